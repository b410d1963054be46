package com.peldetia.automation.library;

import java.io.FileInputStream;
import java.io.IOException;

import org.apache.log4j.Logger;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.util.CellRangeAddress;
import org.junit.Assert;

/**
 * Reads one .xls workbook. setSheet must be called before any read method, otherwise sheet is null
 * and every read fails with a NullPointerException.
 */
public class ExcelUtil {

	private static final Logger logger = Logger.getLogger(ExcelUtil.class);
	private HSSFWorkbook workbook;
	private Sheet sheet;
	private DataFormatter formatter = new DataFormatter();

	/**
	 * Opens the .xls workbook present at the given path
	 * 
	 * @param : path, the path of the workbook
	 */
	public ExcelUtil(String path) {
		try (FileInputStream input = new FileInputStream(path)) {
			workbook = new HSSFWorkbook(input);
		} catch (IOException e) {
			// The IOException becomes a JUnit failure (AssertionError), so callers never see an
			// IOException and workbook is left null.
			logger.debug("Error in opening the workbook : " + e.getMessage());
			Assert.fail(e.getMessage());
		}
	}

	/**
	 * This method closes the workbook
	 * 
	 * @param : Nothing
	 * @return Nothing
	 */
	public void close() {
		try {
			workbook.close();
		} catch (IOException e) {
			logger.debug("Error in closing the workbook : " + e.getMessage());
			Assert.fail(e.getMessage());
		}
	}

	/**
	 * This method selects the sheet that the other methods read
	 * 
	 * @param : sheetName, the name of the sheet
	 * @return Nothing
	 */
	public void setSheet(String sheetName) {
		// For a name the workbook does not have, getSheet returns null and later reads fail.
		sheet = workbook.getSheet(sheetName);
	}

	/**
	 * This method returns the texts of all the cells of a row
	 * 
	 * @param : row, the index of the row
	 * @return String[]
	 */
	public String[] getRowContent(int row) {
		Row sheetRow = sheet.getRow(row);
		// getLastCellNum is one past the last cell index (cells 0 to 2 give 3) and -1 for a row
		// without cells, hence the clamp to 0. A missing row also gives an empty array.
		String[] rowValues = new String[sheetRow == null ? 0 : Math.max(sheetRow.getLastCellNum(), 0)];
		for (int column = 0; column < rowValues.length; column++) {
			rowValues[column] = getCellContent(row, column);
		}
		return rowValues;
	}

	/**
	 * This method returns the texts of a column, one per row
	 * 
	 * @param : column, the index of the column
	 * @return String[]
	 */
	public String[] getColumnContent(int column) {
		String[] columnValues = new String[getRowCount()];
		for (int row = 0; row < columnValues.length; row++) {
			columnValues[row] = getCellContent(row, column);
		}
		return columnValues;
	}

	/**
	 * This method returns the text of a cell as the sheet shows it, "" for a
	 * missing cell
	 * 
	 * @param : row, column, the indexes of the cell
	 * @return String
	 */
	public String getCellContent(int row, int column) {
		Row sheetRow = sheet.getRow(row);
		// The formatter turns a null cell into "" and shows a numeric 3 as "3", not "3.0".
		return sheetRow == null ? "" : formatter.formatCellValue(sheetRow.getCell(column));
	}

	/**
	 * This method returns the index of the column whose header in the first
	 * row holds the given text
	 * 
	 * @param : header, the text of the header
	 * @return int, -1 when no column has that header
	 */
	public int getColumnIndex(String header) {
		for (int column = 0; column < getColumnCount(); column++) {
			if (getCellContent(0, column).equals(header)) {
				return column;
			}
		}
		return -1;
	}

	/**
	 * This method returns the index of the first row whose first cell holds
	 * the given text
	 * 
	 * @param : cellContent, the text of the first cell
	 * @return int, -1 when no row has that text
	 */
	public int getRowIndex(String cellContent) {
		for (int row = 0; row < getRowCount(); row++) {
			if (getCellContent(row, 0).equals(cellContent)) {
				return row;
			}
		}
		return -1;
	}

	/**
	 * This method returns the number of rows of the sheet
	 * 
	 * @param : Nothing
	 * @return int
	 */
	public int getRowCount() {
		// getLastRowNum is the zero-based index of the last row, so missing rows before it still
		// count.
		return sheet.getLastRowNum() + 1;
	}

	/**
	 * This method returns the number of columns of the first row
	 * 
	 * @param : Nothing
	 * @return int
	 */
	public int getColumnCount() {
		// Row 0 must exist. A header row without cells gives -1, which is clamped to 0.
		return Math.max(sheet.getRow(0).getLastCellNum(), 0);
	}

	/**
	 * This method finds, among the rows of the merged region whose first cell
	 * holds mergedValue, the row in which a cell holds cellValue and returns
	 * the text of its cell at the given column
	 * 
	 * @param : mergedValue, cellValue, column
	 * @return String, null when there is no such region or row
	 */
	public String getDataFromMergedCell(String mergedValue, String cellValue, int column) {
		for (CellRangeAddress region : sheet.getMergedRegions()) {
			// Only the top-left cell of a merged region holds the value; the other cells of the
			// region read "".
			if (getCellContent(region.getFirstRow(), region.getFirstColumn()).equals(mergedValue)) {
				for (int row = region.getFirstRow(); row <= region.getLastRow(); row++) {
					// Any column of the row can match. The first match wins, taking regions in
					// sheet order and rows from top to bottom.
					for (String value : getRowContent(row)) {
						if (value.equals(cellValue)) {
							return getCellContent(row, column);
						}
					}
				}
			}
		}
		return null;
	}
}
