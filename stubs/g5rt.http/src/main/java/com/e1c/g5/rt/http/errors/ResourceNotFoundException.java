// Stands in for the platform's HTTP error 404: the host answers it with status 404.
package com.e1c.g5.rt.http.errors;

public final class ResourceNotFoundException extends RuntimeException
{
	private static final long serialVersionUID = 1L;
}
