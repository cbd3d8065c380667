/*
 * Tests PageTag end to end: an embedded Tomcat serves src/test/webapp, whose page.jsp renders the
 * tag for the pageNo, pageSize and totalRecords given as query parameters. page fetches the whole
 * response, and numbers cuts it down to the visible page labels. The tests check the window of
 * page numbers with ellipses, links of the form /list/{page}/{size}, unlinked current and edge
 * buttons, and the page-size select.
 */
package com.dorredor.core.tag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import org.apache.catalina.startup.Tomcat;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * PageTag through embedded Tomcat: src/test/webapp/page.jsp uses the tag through the TLD's URI.
 */
public class PageTagTest {

	private static Tomcat tomcat;

	@BeforeClass
	public static void start() throws Exception {
		tomcat = new Tomcat();
		tomcat.setBaseDir(new File("target/tomcat").getAbsolutePath());
		// Port 0 lets the system choose a free port; page reads the real one back through
		// getLocalPort.
		tomcat.setPort(0);
		// Calling getConnector creates the default HTTP connector, which Tomcat needs before start
		// to listen at all.
		tomcat.getConnector();
		tomcat.addWebapp("", new File("src/test/webapp").getAbsolutePath());
		tomcat.start();
	}

	@AfterClass
	public static void stop() throws Exception {
		tomcat.stop();
		tomcat.destroy();
	}

	private static String page(int pageNo, int pageSize, long totalRecords) throws Exception {
		URL url = new URL("http://localhost:" + tomcat.getConnector().getLocalPort() + "/page.jsp?pageNo=" + pageNo
				+ "&pageSize=" + pageSize + "&totalRecords=" + totalRecords);
		try (InputStream in = url.openStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
			// The \A delimiter matches only at the start of input, so next returns the entire
			// response.
			return scanner.useDelimiter("\\A").next();
		}
	}

	/** The page numbers and gaps shown, as text: the links' and spans' contents. */
	private static String numbers(String html) {
		// Adding 9, the length of "</select>", starts the cut just after the page-size select and
		// ends it before the last closing div.
		String links = html.substring(html.indexOf("</select>") + 9, html.lastIndexOf("</div>"));
		return links.replaceAll("<[^>]+>", " ").trim().replaceAll(" +", " ");
	}

	@Test
	public void createLinkShowsThePagesOfEachCase() throws Exception {
		assertEquals("上一页 1 2 3 4 5 6 7 8 9 10 下一页", numbers(page(4, 10, 100)));
		// 200 records at 10 per page give 20 pages: near the start the run reaches 7 and then
		// jumps to 19 and 20; near the end it starts at 13 after page 1.
		assertEquals("上一页 1 2 3 4 5 6 7 … 19 20 下一页", numbers(page(6, 10, 200)));
		assertEquals("上一页 1 … 13 14 15 16 17 18 19 20 下一页", numbers(page(14, 10, 200)));
		assertEquals("上一页 1 … 8 9 10 11 12 … 19 20 下一页", numbers(page(10, 10, 200)));
	}

	@Test
	public void linksTakeTheFormUrlPageSizeAndLeaveTheCurrentOneUnlinked() throws Exception {
		String first = page(1, 20, 45);
		assertTrue(first.contains("<span class=\"text-unlink\">上一页</span><span class=\"unlink-span\">1</span>"
				+ "<span class=\"number\"><a href=\"/list/2/20\">2</a></span>"));
		assertTrue(first.contains("<span class=\"text-link\"><a href=\"/list/2/20\">下一页</a></span>"));
		String last = page(3, 20, 45);
		assertTrue(last.contains("<span class=\"text-link\"><a href=\"/list/2/20\">上一页</a></span>"));
		assertTrue(last.contains("<span class=\"unlink-span\">3</span><span class=\"text-unlink\">下一页</span>"));
		// With zero records the next button stays unlinked even on page 1.
		assertTrue(page(1, 10, 0).contains("<span class=\"text-unlink\">下一页</span>"));
	}

	@Test
	public void showsTheCountAndThePageSizeSelect() throws Exception {
		// Every option links to page 1 at its size, and only the current size 30 is marked
		// selected.
		assertTrue(page(2, 30, 75).contains("<span class=\"info\">条目数：75</span><select id=\"definePageSize\">"
				+ "<option value=\"/list/1/10\">10</option><option value=\"/list/1/20\">20</option>"
				+ "<option value=\"/list/1/30\" selected=\"selected\">30</option><option value=\"/list/1/50\">50</option>"
				+ "<option value=\"/list/1/80\">80</option><option value=\"/list/1/100\">100</option></select>"));
	}
}
