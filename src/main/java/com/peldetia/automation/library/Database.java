package com.peldetia.automation.library;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;

import org.apache.log4j.Logger;
import org.junit.Assert;

/**
 * Holds one statement and one result set. Each connectToDB replaces the statement, and each
 * executeQuery replaces the result, so every reader works on the most recent query. SQL errors end
 * the test through JUnit Assert.fail, which throws AssertionError, so callers do not get the
 * false, null or 0 fallbacks.
 */
public class Database {

	// Get the logger for the current class
	static final Logger logger = Logger.getLogger(Database.class);

	// Globalize the database statement within the database class
	Statement statement;

	// Globalize the result set across the functions within the database class
	ResultSet result;

	// Globalize the property location across the functions within the database
	// class
	String databasePropLocation;
	Connection conn;

	public Database(String databasePropLocation) {
		this.databasePropLocation = databasePropLocation;
	}

	/**
	 * @param Nothing
	 * @return A <code>Connection</code> object Instantiate the data base
	 *         connection
	 */
	public Connection getConnection() {
		try {

			// A new DatabaseConnection is built on every call. The connection is kept in conn so
			// that closeConnection closes the latest one.
			conn = new DatabaseConnection(databasePropLocation).getConnection();
			return conn;
		} catch (Exception e) {
			Assert.fail("Error in establishing the connection");
		}
		return null;
	}

	/**
	 * @param sqlQuery
	 *            The Query that needs to be executed on the Database
	 * @return A <code>Boolean :Status</code>
	 * @exception Category
	 *                <code>SQLException</code> of error is captured
	 */

	public boolean updateQuery(String sqlQuery) {
		boolean status = false;
		try {
			// executeUpdate returns the number of affected rows. Zero rows fails the test, so a
			// normal return always gives true.
			int updatedCount = statement.executeUpdate(sqlQuery);
			if (updatedCount > 0) {
				status = true;
			} else {
				Assert.fail("Updation of the query failed" + sqlQuery);
			}
		} catch (SQLException e) {
			Assert.fail("Error occured in accessing the database" + e.getMessage());
		}
		return status;
	}

	/**
	 * Initializes Driver,Connection and Statement
	 * 
	 * @param Nothing
	 * @return A <code>Boolean :Status</code>
	 * @exception Category
	 *                <code>SQLException</code> of error is captured
	 */
	public boolean connectToDB() {
		boolean status = false;
		try {
			// A scrollable type is required because executeQuery calls first(), getNumberOfRows
			// calls last() and getColumnContents rewinds with beforeFirst(). A forward-only result
			// set rejects all three.
			statement = getConnection().createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,
					ResultSet.CONCUR_UPDATABLE);
			status = true;
		} catch (SQLException e) {
			org.junit.Assert.fail("Error occured in accessing the database" + e.getMessage());
		}
		return status;
	}

	/**
	 * @param query
	 *            TheQuery that needs to be executed on the Database
	 * @return A <code>Boolean :Status</code>
	 * @exception Category
	 *                <code>SQLException</code> of error is captured
	 */

	public boolean executeQuery(String query) {
		boolean status = false;
		try {
			// first() puts the cursor on row one, so single-row readers work without next(). On an
			// empty result first() returns false, that value is ignored, and the cursor is left on
			// no row.
			result = statement.executeQuery(query);
			result.first();
			status = true;
		} catch (SQLException e) {
			org.junit.Assert.fail("Error occured in accessing the database" + e.getMessage());
		}
		return status;
	}

	/******************************************************************************************************
	 * This function returns the total records from the database after executing
	 * the query
	 * 
	 * @param NA
	 * @return int
	 * @exception Category
	 *                <code>SQLException</code> of error is captured
	 ******************************************************************************************************/

	public int getNumberOfRows() {
		try {
			// The number of the last row equals the row count, so 5 rows gives 5. On an empty
			// result getRow() gives 0. The cursor is left on the last row, so later single-row
			// reads see that row.
			result.last();
			return result.getRow();

		} catch (SQLException e) {
			org.junit.Assert.fail("Error occured in accessing the database" + e.getMessage());
		}
		return 0;
	}

	/**
	 * This method returns the value of a column
	 * 
	 * @param : columnLabel
	 *            - name or label of the column
	 * @return String
	 * @exception Category
	 *                <code>SQLException</code> The column is is not found
	 */
	public String getColumnContent(String columnLabel) {
		String columnValues = null;
		try {
			// Reads the row under the cursor. A SQL NULL makes getObject return null, and toString
			// then throws NullPointerException, which this catch does not take.
			columnValues = result.getObject(columnLabel).toString();
		} catch (SQLException e) {
			org.junit.Assert.fail("Error occured in accessing the database" + e.getMessage());
		} 
		return columnValues;
	}

	/**
	 * This method returns an array containing all the values of a column
	 * 
	 * @param : columnLabel
	 *            - name or label of the column
	 * @return String[]
	 * @exception Category
	 *                <code>SQLException</code> The column is is not found
	 */

	public String[] getColumnContents(String columnLabel) {

		// getNumberOfRows moves the cursor to the last row, so beforeFirst is needed before
		// looping. After the loop the cursor sits past the last row.
		String[] columnValues = new String[getNumberOfRows()];
		int index = 0;
		try {
			result.beforeFirst();
			while (result.next()) {
				columnValues[index] = result.getObject(columnLabel).toString();
				index++;
			}
			return columnValues;

		} catch (SQLException e) {
			org.junit.Assert.fail("Error occured in accessing the database" + e.getMessage());
		} 
		return null;
	}

	/**
	 * This method returns an array containing values of all the columns
	 * existing in a record
	 * 
	 * @param : Nothing
	 * @return String[]
	 * @exception Category
	 *                <code>SQLException</code> The row is is not found
	 */

	public String[] getRowContent() {
		String[] rowValues = null;
		try {
			ResultSetMetaData rsmd = result.getMetaData();
			int numberOfColumns = rsmd.getColumnCount();
			rowValues = new String[numberOfColumns];
			// JDBC columns are numbered from 1 and the array from 0. With 3 columns, columns 1..3
			// fill slots 0..2.
			for (int i = 1; i <= numberOfColumns; i++) {
				rowValues[i - 1] = result.getObject(i).toString();

			}
			return rowValues;
		} catch (SQLException e) {
			org.junit.Assert.fail("Error occured in accessing the database" + e.getMessage());
		}
		return null;
	}

	/**
	 * This method returns a boolean value depending on whether there is a next
	 * record
	 * 
	 * @param : Nothing
	 * @return Boolean Status
	 * @exception Category
	 *                <code>SQLException</code> of error is captured
	 */

	public boolean moveNextRecord() {
		try {
			// Advances the shared cursor. False means the cursor has moved past the last row.
			return result.next();

		} catch (SQLException e) {
			org.junit.Assert.fail("Error occured in accessing the database" + e.getMessage());
		}
		return false;

	}

	/*****************************************************
	 * This method gives the actual no of the rows from database query
	 * This is used as an assertion for the row
	 * @param int
	 * @return booleanStatus
	 * 
	 ******************************************************/
	
	public boolean assertNumberOfRows(int expectedRowCount) {
		boolean status = false;
		// getNumberOfRows leaves the cursor on the last row.
		if (getNumberOfRows() == expectedRowCount) {
			status = true;
		} else {
			org.junit.Assert.fail("Actual no of the rows doesnt match the expected value :"+expectedRowCount);
		}
		return status;
	}

	/***************************
	 * 
	 * This method compares the actual value of the row with the expected value
	 * This is used as an assertion for the row
	 * @param String[]
	 * @return booleanStatus
	 * 
	 ***************************/
	
	public boolean assertRowContent(String[] expectedResult) {
		int index = 0;
		String[] rowContent = getRowContent();
		// Values are compared by position, ignoring case. The first mismatch fails the test, so
		// true comes back only when every column matches.
		if (rowContent.length == expectedResult.length) {
			while (index < rowContent.length) {
				if (rowContent[index].equalsIgnoreCase(expectedResult[index])) {
					index++;
				} else {
					org.junit.Assert.fail("Actual row value doesnt match the expected value- Replace with proper order");
				}
			}
		} else {
			org.junit.Assert.fail("Actual row content doesnt match the expected content");
		}
		return true;
	}


	/**
	 * This method compares the actual column value with the expected column
	 * value
	 * 
	 * @param : columnLabel,assertLabel
	 * @return Boolean Status
	 */
	
	public boolean assertColumnContent(String columnLabel, String assertLabel) {
		boolean status = false;
		String columnValue = getColumnContent(columnLabel);
		if (columnValue.equalsIgnoreCase(assertLabel)) {
			status = true;
		} else {
			org.junit.Assert.fail("Actual column value doesnt match the expected column value");
		}
		return status;
	}

	/**
	 * 
	 * This method compares the actual value of the column with the expected
	 * value
	 * 
	 * @param : columnLabel
	 * @param : expectedResult
	 * @return Boolean Status
	 */
	
	public boolean assertColumnContents(String columnLabel, String[] expectedResult) {
		int index = 0;
		String[] columnValues = getColumnContents(columnLabel);
		// The lengths must match first. Values are then compared in result order, ignoring case,
		// so {"1","2"} against rows 2,1 fails.
		if (expectedResult.length == columnValues.length) {
			while (index < columnValues.length) {
				if (columnValues[index].equalsIgnoreCase(expectedResult[index])) {
					index++;
				} else {
					org.junit.Assert.fail("Actual column value doesnt match the expected column value- Replace with proper order");
				}
			}
		} else {
			org.junit.Assert.fail("Actual column content doesnt match the expected content");
		}

		return true;
	}

	public void closeConnection() {
		try {
			// Closes only the connection from the most recent getConnection call.
			conn.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

}
