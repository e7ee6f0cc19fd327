// Stands in for the platform's HTTP response: what the host writes back.
package com.e1c.g5rt.appengine.core.http.espi;

import java.util.LinkedHashMap;
import java.util.Map;

public final class HttpServiceResponse
{
	private int statusCode = 200;
	private final Map<String, String> headers = new LinkedHashMap<>();
	private String body = "";

	public int getStatusCode()
	{
		return statusCode;
	}

	public void setStatusCode(int statusCode)
	{
		this.statusCode = statusCode;
	}

	public Map<String, String> getHeaders()
	{
		return headers;
	}

	public void setHeader(String name, String value)
	{
		headers.put(name, value);
	}

	public String getBody()
	{
		return body;
	}

	public void setBody(String body)
	{
		this.body = body;
	}
}
