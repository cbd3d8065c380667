package com.dorredor.core.util;

public class StringUtils {

	/**
	 * helper method to check whether the String is null or ""
	 * 
	 * @param text
	 * @return
	 */
	public static boolean hasText(String text) {
		// Whitespace-only text counts as having text; only null and the empty string give false.
		if (text != null && !text.equals("")) {
			return true;
		} else
			return false;
	}
}
