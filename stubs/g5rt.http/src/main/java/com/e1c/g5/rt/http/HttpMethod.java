// Stands in for the platform's HTTP methods.
package com.e1c.g5.rt.http;

public enum HttpMethod
{
	GET, HEAD, POST, PUT, PATCH, DELETE, OPTIONS
}
