/*
 * Exercises Database against the automation table, printing results rather than checking them,
 * apart from failures raised inside Database's helpers. Before each test, setUp builds a Database
 * from a path named by key DB in properties/file.properties. Each test calls connectToDB first
 * because queries run on the statement it creates.
 */
package com.peldetia.automation.library;

import java.io.FileNotFoundException;
import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class DataBaseTests {

	public Database db;
	public DatabaseConnection conn;

	@Before
	public void setUp() {

		try {
			// Retrieves the properties located in the properties/file.properties
			String databasePropLocation = System.getProperty("user.dir") + "/properties/"
					+ new PropertyUtility().getValue("DB");
			db = new Database(databasePropLocation);

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	@After
	public void tearDown() {
	}

	@Test
	public void testMethod() {
		db.connectToDB();
		db.executeQuery("select * from automation where id=1");
		// executeQuery leaves the cursor on the first row, so this prints only that row's columns.
		String[] values = db.getRowContent();
		for (String value : values) {
			System.out.println(value);
		}

	}

	@Test
	public void testMethod2() {
		db.connectToDB();
		db.executeQuery("select * from automation");
		System.out.println(db.getNumberOfRows());

	}

	@Test
	public void testMethod3() {
		db.connectToDB();
		db.executeQuery("select * from automation");
		String value = db.getColumnContent("id");
		System.out.println(value);
	}

	@Test
	public void testMethod4() {
		db.connectToDB();
		db.executeQuery("select id from automation");
		String[] values = db.getColumnContents("id");

		for (String value : values) {
			System.out.println(value);
		}
	}

	@Test
	public void testMethod6() {
		// Splits into the label id and the expected values 1 and 2, which must match the column in
		// order, ignoring case.
		String result = "id,1-2";
		String[] values = result.split(",");

		db.connectToDB();
		db.executeQuery("select id from automation");

		String columnLabel = values[0];
		String[] expectedResult = values[1].split("-");
		System.out.println(db.assertColumnContents(columnLabel, expectedResult));
	}

	@Test
	public void testMethod5() {
		db.connectToDB();
		// updateQuery fails the test when no row changes, so this print is reached only with true.
		boolean rowStatus = db.updateQuery("update automation set widget='ListBox' where id =1");
		if (rowStatus) {
			System.out.println("Rows Affected::" + rowStatus);
		} else {
			System.out.println("Rows Affected::" + rowStatus);
		}

	}

}
