package com.dorredor.core.util;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 集合工具类
 */
public class CollectionTools {

	public static <T> List<T> subList(List<T> list, int begin, int end) {
		List<T> result = new ArrayList<T>();
		// end is used as a count, not an end index: begin 2, end 3 copies indexes 2, 3 and 4.
		// Out-of-range indexes throw from list.get.
		for (int i = begin; i < end + begin; i++) {
			result.add(list.get(i));
		}
		return result;
	}
}
