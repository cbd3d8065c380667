/*
 * Checks that StringUtils.hasText is false for null and the empty string but true for a letter or
 * a single space.
 */
package com.dorredor.core.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StringUtilsTest {

	@Test
	public void onlyNullAndEmptyHaveNoText() {
		assertFalse(StringUtils.hasText(null));
		assertFalse(StringUtils.hasText(""));
		assertTrue(StringUtils.hasText("a"));
		assertTrue(StringUtils.hasText(" "));
	}
}
