/*
 * Checks ExcelUtil against a small .xls file that setUp writes to a temporary folder before each
 * test and tearDown closes. The Search sheet mixes text and numeric cells and leaves one cell
 * absent inside a merged region. The Empty sheet holds one row with no cells, so formatting,
 * missing cells and empty rows are all covered.
 */
package com.peldetia.automation.library;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import java.io.FileOutputStream;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.util.CellRangeAddress;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ExcelUtilTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private ExcelUtil excel;

	@Before
	public void setUp() throws Exception {
		String path = folder.getRoot() + "/TestData.xls";
		try (HSSFWorkbook workbook = new HSSFWorkbook(); FileOutputStream out = new FileOutputStream(path)) {
			Sheet sheet = workbook.createSheet("Search");
			Object[][] rows = { { "Id", "Step", "Assert" }, { "1", "open", "Title" }, { "2", 3, "Hello" },
					{ null, 4, "World" } };
			for (int r = 0; r < rows.length; r++) {
				Row row = sheet.createRow(r);
				for (int c = 0; c < rows[r].length; c++) {
					// Integers become numeric cells, which the formatter reads back as 3 and 4
					// with no decimal; null leaves the cell uncreated.
					if (rows[r][c] instanceof Integer) {
						row.createCell(c).setCellValue((Integer) rows[r][c]);
					} else if (rows[r][c] != null) {
						row.createCell(c).setCellValue((String) rows[r][c]);
					}
				}
			}
			// Merges column 0 of rows 2 and 3, so the region's first cell holds 2 while row 3's
			// column 0 stays absent.
			sheet.addMergedRegion(new CellRangeAddress(2, 3, 0, 0));
			workbook.createSheet("Empty").createRow(0);
			workbook.write(out);
		}
		excel = new ExcelUtil(path);
		excel.setSheet("Search");
	}

	@After
	public void tearDown() {
		excel.close();
	}

	@Test
	public void readsRowsColumnsAndCells() {
		assertArrayEquals(new String[] { "2", "3", "Hello" }, excel.getRowContent(2));
		assertArrayEquals(new String[] { "Step", "open", "3", "4" }, excel.getColumnContent(1));
		// Row 3 has no cell at column 0, so the formatter yields an empty string.
		assertEquals("", excel.getCellContent(3, 0));
		assertEquals(4, excel.getRowCount());
		assertEquals(3, excel.getColumnCount());
		excel.setSheet("Empty");
		// The empty row reports a last cell number of -1, which the max with 0 turns into an empty
		// array and a zero count.
		assertArrayEquals(new String[0], excel.getRowContent(0));
		assertEquals(0, excel.getColumnCount());
	}

	@Test
	public void looksUpColumnsRowsAndMergedCells() {
		assertEquals(2, excel.getColumnIndex("Assert"));
		assertEquals(-1, excel.getColumnIndex("Missing"));
		assertEquals(2, excel.getRowIndex("2"));
		assertEquals(-1, excel.getRowIndex("9"));
		// Row 2 reads 2, 3, Hello with no 4; row 3 reads empty, 4, World, so column 2 of row 3 is
		// returned.
		assertEquals("World", excel.getDataFromMergedCell("2", "4", 2));
		// No merged region starts with 1, so the result is null even though row 1 holds open.
		assertNull(excel.getDataFromMergedCell("1", "open", 2));
		assertNull(excel.getDataFromMergedCell("2", "5", 2));
	}

	@Test
	public void failsOnMissingWorkbook() {
		assertThrows(AssertionError.class, () -> new ExcelUtil(folder.getRoot() + "/missing.xls"));
	}
}
