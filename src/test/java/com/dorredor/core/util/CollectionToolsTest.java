/*
 * Checks that CollectionTools.subList returns elements from begin up to but not including end, and
 * leaves the source list unchanged.
 */
package com.dorredor.core.util;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class CollectionToolsTest {

	@Test
	public void subListCopiesFromBeginUpToEnd() {
		List<String> list = Arrays.asList("a", "b", "c", "d", "e");
		assertEquals(Arrays.asList("c", "d"), CollectionTools.subList(list, 2, 4));
		assertEquals(Arrays.asList("a", "b", "c", "d", "e"), list);
	}
}
