/*
 * Builds a JSP paging bar as one HTML string holding the record count, a page-size select and the
 * page links, and prints it to the JSP output. Every helper reads the four attributes, so all must
 * be set before doTag. Page links take the form requestUrl/page/pageSize, and size options take
 * the form requestUrl/1/size.
 */
package com.dorredor.core.tag;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.SimpleTagSupport;

/**
 * 分页标签
 * 
 * @param requestUrl
 *            请求的Url，含上下文路径。示例：<br>
 *            <code>requestUrl="/sys/br/broadcasttemplate/index"</code>
 * @param pageNo
 *            当前页码
 * @param pageSize
 *            页面每一页所显示的数据量
 * @param totalRecords
 *            总数据量
 */
public class PageTag extends SimpleTagSupport {
	private String requestUrl;
	private Integer pageNo;
	private Integer pageSize;
	private Long totalRecords;

	public void doTag() throws JspException, IOException {
		// Pieces are appended to one builder in display order and written with a single println.
		StringBuilder pageDiv = new StringBuilder();
		pageDiv.append("<div class=\"paging-tag\">");
		pageDiv.append("<span class=\"info\">条目数：" + totalRecords + "</span>");
		createOptions(pageDiv);
		createLink(pageDiv);
		pageDiv.append("</div>");
		getJspContext().getOut().println(pageDiv.toString());
	}

	/**
	 * 创建Option下拉选择框
	 * 
	 * @param pageDiv
	 */
	public void createOptions(StringBuilder pageDiv) {
		// If pageSize is not in this list, no option is marked selected, so the browser shows the
		// first one.
		int[] pageSizeList = { 10, 20, 30, 50, 80, 100 };
		pageDiv.append("<select id=\"definePageSize\">");
		for (int ps : pageSizeList) {
			if (ps == pageSize) {
				pageDiv.append("<option value=\"" + createOptionValueUrl(ps) + "\" selected=\"selected\">" + ps
						+ "</option>");
			} else {
				pageDiv.append("<option value=\"" + createOptionValueUrl(ps) + "\">" + ps + "</option>");
			}

		}
		pageDiv.append("</select>");
	}

	/**
	 * 创建页码链接。
	 * <p>
	 * 1、总页数不大于10，则全部显示<br>
	 * 2、如果当前页小于7，则显示前7页，显示【…】，显示最后2页<br>
	 * 3、如果当前页大于总页数减7，则显示第1页，显示【…】，显示最后8页的链接<br>
	 * 4、其余情况显示第1页，显示【…】，显示当前页的前后各2页的链接，显示【…】，显示最后2页
	 * </p>
	 * 
	 * @param pageDiv
	 */
	public void createLink(StringBuilder pageDiv) {
		// With at most 10 pages, every number is listed; for example, 45 records at size 10 gives
		// pages 1 to 5.
		if (getTotalPages() <= 10) {
			previousPage(pageNo, pageDiv);
			for (int i = 1; i <= getTotalPages(); i++) {
				currentPage(pageDiv, pageNo, i);
			}
			nextPage(pageNo, pageDiv);
		} else if (pageNo < 7) {
			// This is the start window: pages 1 to 7, an ellipsis, then the last two pages; with
			// 20 pages and pageNo 3 it shows 1..7 … 19 20.
			previousPage(pageNo, pageDiv);
			for (int i = 1; i <= 7; i++) {
				currentPage(pageDiv, pageNo, i);
			}
			createSubfix(pageDiv);
			nextPage(pageNo, pageDiv);
		} else if (pageNo <= getTotalPages() && pageNo > getTotalPages() - 7) {
			// This is the end window: page 1, an ellipsis, then totalPages-7 through totalPages;
			// with 20 pages and pageNo 16 it shows 1 … 13..20.
			previousPage(pageNo, pageDiv);
			createPrefix(pageDiv);
			for (int i = getTotalPages() - 7; i <= getTotalPages(); i++) {
				currentPage(pageDiv, pageNo, i);
			}
			nextPage(pageNo, pageDiv);
		} else {
			// This is the middle window: two pages on either side of the current one, between both
			// ellipses; with 20 pages and pageNo 10 it shows 1 … 8..12 … 19 20.
			previousPage(pageNo, pageDiv);
			createPrefix(pageDiv);
			for (int i = pageNo - 2; i <= pageNo + 2; i++) {
				currentPage(pageDiv, pageNo, i);
			}
			createSubfix(pageDiv);
			nextPage(pageNo, pageDiv);
		}
	}

	/**
	 * “上一页”链接
	 * 
	 * @param pageNo
	 * @param pageDiv
	 */
	public void previousPage(Integer pageNo, StringBuilder pageDiv) {
		// Page 1 has no previous page, so the label is plain text.
		if (pageNo == 1) {
			pageDiv.append("<span class=\"text-unlink\">上一页</span>");
		} else {
			pageDiv.append("<span class=\"text-link\"><a href=\"" + createRealRequestUrl(pageNo - 1) + "\">上一页</a></span>");
		}
	}

	/**
	 * “下一页”链接
	 * 
	 * @param pageNo
	 * @param pageDiv
	 */
	public void nextPage(Integer pageNo, StringBuilder pageDiv) {
		// An empty list has 0 pages, so page 1 is past the last one.
		if (pageNo >= getTotalPages()) {
			pageDiv.append("<span class=\"text-unlink\">下一页</span>");
		} else {
			pageDiv.append("<span class=\"text-link\"><a href=\"" + createRealRequestUrl(pageNo + 1) + "\">下一页</a></span>");
		}
	}

	/**
	 * 前缀
	 * <p>
	 * 第1页，显示【…】
	 * </p>
	 * 
	 * @param pageDiv
	 */
	public void createPrefix(StringBuilder pageDiv) {
		// This prefix is reached only when pageNo is at least 7, so page 1 is never the current
		// page here.
		pageDiv.append("<span class=\"number\"><a href=\"" + createRealRequestUrl(1) + "\">1</a></span>");
		pageDiv.append("<span class=\"unlink-span\">…</span>");
	}

	/**
	 * 后缀
	 * <p>
	 * 显示【…】，显示最后2页
	 * </p>
	 * 
	 * @param pageDiv
	 */
	public void createSubfix(StringBuilder pageDiv) {
		pageDiv.append("<span class=\"unlink-span\">…</span>");
		// This suffix is used only when there are more than 10 pages, so both of these numbers are
		// at least 10.
		pageDiv.append("<span class=\"number\"><a href=\"" + createRealRequestUrl(getTotalPages() - 1) + "\">"
				+ (getTotalPages() - 1) + "</a></span>");
		pageDiv.append("<span class=\"number\"><a href=\"" + createRealRequestUrl(getTotalPages()) + "\">" + getTotalPages()
				+ "</a></span>");
	}

	/**
	 * 创建当前页链接和尚未访问的链接
	 * 
	 * @param pageDiv
	 * @param pageNo
	 * @param i
	 */
	public void currentPage(StringBuilder pageDiv, Integer pageNo, int i) {
		if (pageNo == i) {
			pageDiv.append("<span class=\"unlink-span\">" + i + "</span>");
		} else {
			pageDiv.append("<span class=\"number\"><a href=\"" + createRealRequestUrl(i) + "\">" + i + "</a></span>");
		}
	}

	public String getRequestUrl() {
		return requestUrl;
	}

	public void setRequestUrl(String requestUrl) {
		this.requestUrl = requestUrl;
	}

	public Integer getPageNo() {
		return pageNo;
	}

	public void setPageNo(Integer pageNo) {
		this.pageNo = pageNo;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

	public Long getTotalRecords() {
		return totalRecords;
	}

	public void setTotalRecords(Long totalRecords) {
		this.totalRecords = totalRecords;
	}

	public Integer getTotalPages() {
		// This is ceiling division: 95 records at size 20 gives (95+19)/20 = 5, and 0 records
		// gives 0 pages.
		return (int) ((totalRecords + pageSize - 1) / pageSize);
	}

	/**
	 * 获取页导航链接
	 * 
	 * @param pageNo
	 *            - 页码
	 * @return
	 */
	public String createRealRequestUrl(Integer pageNo) {
		// Each page link keeps the current size; with requestUrl "/list", page 3 at size 20 gives
		// /list/3/20.
		return this.requestUrl + "/" + pageNo + "/" + this.pageSize;
	}

	/**
	 * 获取下拉框链接
	 * 
	 * @param pageSize
	 *            - 页面容量
	 * @return
	 */
	public String createOptionValueUrl(Integer pageSize) {
		// A size option always targets page 1.
		return this.requestUrl + "/1/" + pageSize;
	}
}
