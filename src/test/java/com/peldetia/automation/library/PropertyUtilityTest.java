/*
 * Checks that PropertyUtility reads the DB key from its default file, reads keys of a named file
 * directly or as a Properties object, and returns null for an absent key.
 */
package com.peldetia.automation.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class PropertyUtilityTest {

	@Test
	public void readsDefaultAndNamedFiles() throws Exception {
		assertEquals("database.properties", new PropertyUtility().getValue("DB"));
		assertEquals("root", new PropertyUtility().getValue("database.properties", "user"));
		assertEquals("jdbc:mariadb://localhost:3306/test",
				new PropertyUtility().getProperty("database.properties").getProperty("url"));
		assertNull(new PropertyUtility().getValue("missing"));
	}
}
