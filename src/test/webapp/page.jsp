<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="x" uri="urn:com.dorredor.core:tags"%>
<x:page requestUrl="/list" pageNo="${param.pageNo}" pageSize="${param.pageSize}" totalRecords="${param.totalRecords}"/>
