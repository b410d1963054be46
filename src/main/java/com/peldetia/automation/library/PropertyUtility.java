package com.peldetia.automation.library;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Properties;

/**
 * Every load goes into the same Properties object. Loading another file merges its keys into it,
 * and later files override keys with the same name.
 */
public class PropertyUtility {

	private Properties properties = new Properties();

	/**
	 * Constructor that loads the file
	 * 
	 * @param nothing
	 * @return PropertyUtility class object with file loaded
	 */
	public PropertyUtility() throws FileNotFoundException, IOException {

		// The path is resolved against the working directory, so file.properties must sit in a
		// properties folder under the directory the JVM was started from.
		properties.load(
				new FileInputStream(System.getProperty("user.dir") + "/properties/" + "file.properties"));

	}

	/**
	 * Method to get value of a property from properties file
	 * 
	 * @param : key, The name of the property
	 * @return String, value of the property
	 */
	public String getValue(String key) {

		// Returns null when the key is absent.
		return properties.getProperty(key);
	}

	/**
	 * Method to get value of a property from properties file
	 * 
	 * @param : fileName, The name of the file you need to read from the
	 *        properties folder and key, the name of the property
	 * @return String, value of the property
	 */

	public String getValue(String fileName, String key) throws FileNotFoundException, IOException {

		// Keys from file.properties and from earlier loads stay visible alongside the new file.
		properties
				.load(new FileInputStream(System.getProperty("user.dir") + "/properties/" + fileName));
		return properties.getProperty(key);
	}

	/**
	 * Method to get the properties of a particular file
	 * 
	 * @param : fileName, file name you need to read from the properties folder
	 * @return Properties class object, the object loaded with the named file
	 *         properties
	 */
	public Properties getProperty(String fileName) throws FileNotFoundException, IOException {
		properties
				.load(new FileInputStream(System.getProperty("user.dir") + "/properties/" + fileName));
		return properties;
	}

}
