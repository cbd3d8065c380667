package com.dorredor.core.service;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class EndPointTest {

	@Test
	public void endPointUrlIsTheServerFollowedByItsName() {
		// Each URL is the server address, a slash and the lowercase constant name.
		assertEquals("http://localhost:8080/website", EndPoint.WEBSITE.getEndpoint());
		assertEquals("http://localhost:8080/system", EndPoint.SYSTEM.getEndpoint());
		assertEquals("http://localhost:8080/teacher", EndPoint.TEACHER.getEndpoint());
		assertEquals("http://localhost:8080/student", EndPoint.STUDENT.getEndpoint());
	}
}
