/*
 * Each test selects a sheet of the workbook by name and prints what one ExcelUtil read returns,
 * without asserting. setUp opens the workbook at the fixed path before every test and tearDown
 * closes it afterwards, so each test starts with a newly constructed ExcelUtil.
 */
package com.peldetia.automation.library;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ExcelUtilTests {

	public ExcelUtil excel;
	public String path = "C:\\Users\\testuser\\Desktop\\TestData.xls";

	@Before
	public void setUp() {
		excel = new ExcelUtil(path);
	}

	@After
	public void tearDown() {
		excel.close();
	}

	@Test
	public void testGetRowContent() {
		excel.setSheet("Search");
		String[] rowContent = excel.getRowContent(4);

		for (int i = 0; i < rowContent.length; i++) {
			System.out.println(rowContent[i]);
		}
	}

	@Test
	public void testGetColumnContent() {
		excel.setSheet("Search");
		String[] columnContent = excel.getColumnContent(1);

		for (int i = 0; i < columnContent.length; i++) {
			System.out.println(columnContent[i]);
		}

	}

	@Test
	public void testGetCellContent() {
		excel.setSheet("Sheet1");
		String cellContent = excel.getCellContent(2, 1);
		// The match message prints only on exact, case-sensitive equality; the value itself prints
		// either way.
		if (cellContent.equals("Hello")) {
			System.out.println("Value matches");
		}

		System.out.println(cellContent);
	}

	@Test
	public void testColumnPosition() {
		excel.setSheet("Search");
		System.out.println(excel.getColumnIndex("Assert"));

	}

	@Test
	public void testNumberofRows() {
		excel.setSheet("Html");
		System.out.println(excel.getRowCount());
	}

	@Test
	public void testNumberofColumn() {
		excel.setSheet("Sheet1");
		System.out.println(excel.getColumnCount());
	}

	@Test
	public void testGetRowIndex() {
		// The search value is passed as text, so getRowIndex receives the string 3, not a number.
		String cellContent = "3";
		excel.setSheet("Search");
		System.out.println(excel.getRowIndex(cellContent));
	}

	@Test
	public void testMethod()
	{
		excel.setSheet("Search");
		System.out.println(excel.getDataFromMergedCell("2", "3", 2));
	}
}
