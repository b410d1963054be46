package com.peldetia.automation.library;

import java.io.FileInputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

/**
 * Opens a new connection on every call to getConnection; the file is read again each time, so
 * edits to it take effect on the next call.
 */
public class DatabaseConnection {

	// Full path of the database properties file (keys url, user, password)
	String databasePropLocation;

	public DatabaseConnection(String databasePropLocation) {
		this.databasePropLocation = databasePropLocation;
	}

	/**
	 * Opens a connection with the JDBC url, user and password of the database
	 * properties file
	 * 
	 * @param : Nothing
	 * @return A <code>Connection</code> object
	 */
	public Connection getConnection() throws IOException, SQLException {
		// The stream is closed as soon as the keys are loaded, before connecting. A key absent
		// from the file is passed on as null.
		Properties properties = new Properties();
		try (FileInputStream input = new FileInputStream(databasePropLocation)) {
			properties.load(input);
		}
		return DriverManager.getConnection(properties.getProperty("url"), properties.getProperty("user"),
				properties.getProperty("password"));
	}
}
