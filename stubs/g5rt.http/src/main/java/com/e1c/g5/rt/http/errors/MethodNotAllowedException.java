// Stands in for the platform's HTTP error 405: the host answers it with status 405 and an Allow header.
package com.e1c.g5.rt.http.errors;

import com.e1c.g5.rt.http.HttpMethod;

import java.util.Set;

public final class MethodNotAllowedException extends RuntimeException
{
	private static final long serialVersionUID = 1L;

	private final Set<HttpMethod> allowedMethods;

	public MethodNotAllowedException(Set<HttpMethod> allowedMethods)
	{
		this.allowedMethods = allowedMethods;
	}

	public Set<HttpMethod> getAllowedMethods()
	{
		return allowedMethods;
	}
}
