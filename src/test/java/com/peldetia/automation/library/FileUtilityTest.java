/*
 * Exercises FileUtility on files in a temporary folder: writing, appending, overwriting,
 * searching, replacing, copying, moving and deleting. Each test reads results back through
 * fileToString or checks existence with File.
 */
package com.peldetia.automation.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileUtilityTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private FileUtility files = new FileUtility();

	@Test
	public void writesAppendsAndOverwrites() throws Exception {
		String file = folder.getRoot() + "/text.txt";
		files.stringToFile("first", file);
		files.appendToFile(" second", file);
		assertEquals("first second", files.fileToString(file));
		files.overwriteFile("third", file);
		assertEquals("third", files.fileToString(file));
		// Reading a file that does not exist is expected to fail with an AssertionError.
		assertThrows(AssertionError.class, () -> files.fileToString(folder.getRoot() + "/missing.txt"));
	}

	@Test
	public void searchesAndReplacesWholeWords() throws Exception {
		String file = folder.getRoot() + "/text.txt";
		files.stringToFile("cat\ncatalog cat", file);
		// The search matches inside words, since talo only occurs within catalog.
		assertTrue(files.searchStringFile("talo", file));
		assertFalse(files.searchStringFile("dog", file));
		files.replaceFileString("cat", "dog", file);
		// Replacement changes only the standalone cat words, leaving catalog unchanged.
		assertEquals("dog\ncatalog dog", files.fileToString(file));
	}

	@Test
	public void copiesMovesAndDeletes() throws Exception {
		String source = folder.getRoot() + "/source.txt";
		String copy = folder.getRoot() + "/copy.txt";
		String moved = folder.getRoot() + "/moved.txt";
		files.stringToFile("content", source);
		files.copyFile(source, copy);
		assertEquals("content", files.fileToString(copy));
		// Copying leaves the source in place, while moving removes it.
		assertTrue(new File(source).exists());
		files.moveFile(source, moved);
		assertEquals("content", files.fileToString(moved));
		assertFalse(new File(source).exists());
		files.fileDelete(moved);
		assertFalse(new File(moved).exists());
	}
}
