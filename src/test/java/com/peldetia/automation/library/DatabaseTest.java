/*
 * Exercises the Database helper against a live database whose connection file is named by the DB
 * property, with an automation table holding ids 1 and 2. Each test gets a fresh connection in
 * setUp that tearDown closes, and results are read through a cursor that moveNextRecord advances.
 * The tests expect failures as JUnit AssertionErrors, not checked exceptions.
 */
package com.peldetia.automation.library;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DatabaseTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private Database db;

	@Before
	public void setUp() throws Exception {
		// With DB mapped to database.properties, this opens that file in the properties folder of
		// the working directory.
		db = new Database(System.getProperty("user.dir") + "/properties/" + new PropertyUtility().getValue("DB"));
		db.connectToDB();
	}

	@After
	public void tearDown() {
		db.closeConnection();
	}

	@Test
	public void queriesAndReadsRows() {
		assertTrue(db.executeQuery("select id, widget from automation order by id"));
		assertArrayEquals(new String[] { "1", "ListBox" }, db.getRowContent());
		// The cursor starts on id 1, so one move reaches id 2 and a second move past the last row
		// returns false.
		assertTrue(db.moveNextRecord());
		assertEquals("2", db.getColumnContent("id"));
		assertFalse(db.moveNextRecord());
		// Row count and column list still cover both rows after the cursor has reached the end.
		assertEquals(2, db.getNumberOfRows());
		assertArrayEquals(new String[] { "1", "2" }, db.getColumnContents("id"));
	}

	@Test
	public void updatesRows() {
		assertTrue(db.updateQuery("update automation set widget='ListBox' where id=1"));
		// Only ids 1 and 2 exist, so an update matching no row is expected to fail.
		assertThrows(AssertionError.class, () -> db.updateQuery("update automation set widget='None' where id=99"));
	}

	@Test
	public void assertsOnContent() {
		db.executeQuery("select id, widget from automation where id=1");
		assertTrue(db.assertNumberOfRows(1));
		// Expected to pass although the stored widget is ListBox, so the test relies on the row
		// check ignoring case.
		assertTrue(db.assertRowContent(new String[] { "1", "listbox" }));
		assertTrue(db.assertColumnContent("widget", "ListBox"));
		assertTrue(db.assertColumnContents("id", new String[] { "1" }));
		db.executeQuery("select id, widget from automation where id=1");
		assertThrows(AssertionError.class, () -> db.assertNumberOfRows(2));
		assertThrows(AssertionError.class, () -> db.assertRowContent(new String[] { "1", "TextBox" }));
		assertThrows(AssertionError.class, () -> db.assertColumnContent("widget", "TextBox"));
		assertThrows(AssertionError.class, () -> db.assertColumnContents("id", new String[] { "2" }));
	}

	@Test
	public void failsOnUnknownColumnAndWrongPassword() throws Exception {
		db.executeQuery("select id from automation");
		assertThrows(AssertionError.class, () -> db.getColumnContent("missing"));
		File wrong = folder.newFile("wrong.properties");
		new FileUtility().stringToFile("url=jdbc:mariadb://localhost:3306/test\nuser=root\npassword=wrong\n",
				wrong.getPath());
		// A rejected password is expected as an AssertionError from getConnection, not a
		// SQLException.
		assertThrows(AssertionError.class, () -> new Database(wrong.getPath()).getConnection());
	}
}
