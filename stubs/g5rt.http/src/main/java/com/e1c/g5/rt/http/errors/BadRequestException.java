// Stands in for the platform's HTTP error 400: the host answers it with status 400.
package com.e1c.g5.rt.http.errors;

public final class BadRequestException extends RuntimeException
{
	private static final long serialVersionUID = 1L;
}
