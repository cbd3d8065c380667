package com.dorredor.core.service;

/**
 * @description the url of the end points , the default is in localhost
 */
public enum EndPoint {
	WEBSITE("website"), SYSTEM("system"), TEACHER("teacher"), STUDENT("student");

	private String endPoint;
	private static final String SERVERNAME = "http://localhost:8080/";

	private EndPoint(String endPoint) {
		this.endPoint = endPoint;
	}

	public String getEndpoint() {
		return SERVERNAME + endPoint;
	}
}
