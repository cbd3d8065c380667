/*
 * Copies the elements at indexes begin through end-1 into a new ArrayList; if begin is not below
 * end, the result is empty.
 */
package com.dorredor.core.util;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 集合工具类
 */
public class CollectionTools {

	public static <T> List<T> subList(List<T> list, int begin, int end) {
		List<T> result = new ArrayList<T>();
		// Out-of-range indexes throw from list.get.
		for (int i = begin; i < end; i++) {
			result.add(list.get(i));
		}
		return result;
	}
}
