package com.peldetia.automation.library;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import org.apache.commons.io.FileUtils;
import org.apache.log4j.Logger;
import org.testng.Assert;

/**
 * I/O failures end the calling test through TestNG Assert.fail. Writers and streams are held in
 * fields that every call reassigns.
 */
public class FileUtility {

	private String fileContent;
	private static final Logger logger = Logger.getLogger(FileUtility.class);
	BufferedWriter writer = null;
	FileWriter fileWritter;
	FileInputStream fileInputStream;
	FileOutputStream fileOutputStream;

	/**
	 * This method converts the data from the file into a string
	 * 
	 * @param : Takes the file path as the string argument
	 * @return String
	 * @exception FileNotFoundException
	 */
	public String fileToString(String file) throws FileNotFoundException {
		try {
			// The whole file is read into memory as UTF-8 and kept in fileContent.
			fileContent = FileUtils.readFileToString(new File(file), "UTF-8");
		} catch (IOException e) {
			org.testng.Assert.fail(e.getMessage());
			logger.debug("Error in converting file to string : "+e.getMessage());
		}
		return fileContent;
	}

	/**
	 * This method converts the data from string into the file
	 * 
	 * @param : Takes two string arguments one is the string data and the other
	 *        is the path of the file where the data is to be converted
	 * @return Nothing
	 */
	public void stringToFile(String stringValue, String fileName) {
		try {
			// FileWriter without the append flag creates the file or truncates it. It writes in
			// the platform default charset, while fileToString reads UTF-8.
			writer = new BufferedWriter(new FileWriter(fileName));
			writer.write(stringValue);
			writer.close();

		} catch (IOException e) {

			org.testng.Assert.fail(e.getMessage());
			logger.debug("Error in converting string to file : "+e.getMessage());
		}
	}

	/**
	 * This method appends the give string to the existing contents of file
	 * present at the given path
	 * 
	 * @param : Takes two string arguments one is the string data and the other
	 *        is the path of the file
	 * @return Nothing
	 */
	public void appendToFile(String fileContent, String fileName) {

		try {
			// The true flag opens the file in append mode, so the content goes after the existing
			// data. A missing file is created.
			fileWritter = new FileWriter(fileName, true);
			// appending contents to file
			fileWritter.write(fileContent);
			fileWritter.close();

		} catch (IOException e) {

			org.testng.Assert.fail(e.getMessage());
			logger.debug("Error in appending to a file : "+e.getMessage());
		}
	}

	/**
	 * This method overwrites the contents of the file present at the given path
	 * with the given string
	 * 
	 * @param : Takes two string arguments one is the string data and the other
	 *        is the path of the file
	 * @return Nothing
	 */
	public void overwriteFile(String fileContent, String fileName) {
		try {
			// overwriting contents to file
			fileWritter = new FileWriter(fileName);
			fileWritter.write(fileContent);
			fileWritter.close();

		} catch (IOException e) {

			org.testng.Assert.fail(e.getMessage());
			logger.debug("Error in overwriting to a file : "+e.getMessage());
		}
	}

	/**
	 * This method search the for the given string in the file present at the
	 * given path and returns true or false accordingly
	 * 
	 * @param : Takes two string arguments one is the string data to be searched
	 *        and the other is the path of the file
	 * @return boolean
	 */
	public boolean searchStringFile(String searchString, String fileName) {
		try {
			BufferedReader br = new BufferedReader(new FileReader(fileName));
			String line;
			int linecount = 0, indexfound;
			// Matching is done line by line, so a search string that spans a line break is not
			// found. The first hit logs its 1-based line and 0-based position and returns true.
			while ((line = br.readLine()) != null) {
				linecount++;
				indexfound = line.indexOf(searchString);
				if (indexfound > -1) {
					logger.info("The word is found at position " + indexfound + " on line " + linecount);
					br.close();
					return true;
				}
			}
			br.close();
		} catch (IOException e) {
			org.testng.Assert.fail(e.getMessage());
			logger.debug("Error in searching string in a file : "+e.getMessage());
		}
		return false;
	}

	/**
	 * This method replaces the given matching string in the file present at the
	 * given path with the given string
	 * 
	 * @param : Takes three string arguments one is the string data tobe replace
	 *        , other is the actual string data and last is the path of the file
	 * @return Nothing
	 */
	public void replaceFileString(String actualString, String replaceString, String fileName) {
		try {
			String content = FileUtils.readFileToString(new File(fileName), "UTF-8");
			// actualString is used as a regex between word boundaries, so metacharacters in it
			// change the match. A $ or \ in replaceString is read as a group reference. For
			// example, "cat" matches in "a cat" but not in "concat".
			content = content.replaceAll("\\b" + actualString + "\\b", replaceString);
			fileWritter = new FileWriter(fileName);
			fileWritter.write(content);
			fileWritter.close();

		} catch (FileNotFoundException e) {
			org.testng.Assert.fail(e.getMessage());
			logger.debug("Error in replacing string in a file : "+e.getMessage());
		} catch (IOException e) {
			org.testng.Assert.fail(e.getMessage());
			logger.debug("Error in relplacing string in a file : "+e.getMessage());
		}
	}

	/**
	 * This method deletes the file which is present in the given file path
	 * 
	 * @param : string argument which is the path of the file
	 * @return Nothing
	 */
	public void fileDelete(String file) {
		try {
			File fl = new File(file);
			// delete reports failure by returning false, not by throwing, so a missing file passes
			// without failing the test.
			fl.delete();
		} catch (Exception e) {
			org.testng.Assert.fail(e.getMessage());
			logger.debug("Error in deleting a file : "+e.getMessage());
		}
	}

	/**
	 * This method copy the file which is present in the given file path to
	 * another file path
	 * 
	 * @param : Takes two string arguments of path (source path and destination
	 *        path)
	 * @return Nothing
	 */
	public void copyFile(String srcFile, String destFile) {
		try {
			fileInputStream = new FileInputStream(srcFile);
			fileOutputStream = new FileOutputStream(destFile);
			byte buffer[] = new byte[512];
			int bufferSize;
			// read returns -1 at end of file. The data is copied in 512-byte chunks: 1300 bytes go
			// as 512, 512 and 276.
			while ((bufferSize = fileInputStream.read(buffer)) > 0) {
				fileOutputStream.write(buffer, 0, bufferSize);
			}
			fileInputStream.close();
			fileOutputStream.close();
		} catch (Exception e) {
			org.testng.Assert.fail(e.getMessage());
			logger.debug("Error in copying a file : "+e.getMessage());
		}
	}

	/**
	 * This method moves the file which is present in the given file path to
	 * another file path
	 * 
	 * @param : Takes two string arguments of path (source path and destination
	 *        path)
	 * @return Nothing
	 */
	public void moveFile(String srcFile, String destFile) {
		try {
			File fl = new File(srcFile);
			fileInputStream = new FileInputStream(srcFile);
			fileOutputStream = new FileOutputStream(destFile);
			byte buffer[] = new byte[512];
			int bufferSize;
			while ((bufferSize = fileInputStream.read(buffer)) > 0) {
				fileOutputStream.write(buffer, 0, bufferSize);
			}
			fileInputStream.close();
			fileOutputStream.close();
			// The source is deleted only after both streams are closed, so a copy that throws
			// leaves the source in place.
			fl.delete();
		} catch (Exception e) {
			org.testng.Assert.fail(e.getMessage());
			logger.debug("Error in moving a file : "+e.getMessage());
		}
	}
}
