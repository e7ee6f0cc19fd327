// Stands in for the platform's API request: a request under a base path, with its options and its response.
package com.e1c.g5rt.appengine.core.http.espi;

import com.e1c.g5.rt.http.HttpMethod;
import com.e1c.g5.rt.http.QueryOptions;
import com.e1c.g5.rt.http.ResourcePath;

import java.util.List;
import java.util.stream.Stream;

public final class ApiRequest
{
	/** The part of the path consumed before the resource path. */
	public record Base(ResourcePath resourcePath)
	{
	}

	private final HttpMethod method;
	private final Base base;
	private final ResourcePath resourcePath;
	private final QueryOptions queryOptions;
	private final HttpServiceResponse response;

	public ApiRequest(HttpMethod method, Base base, ResourcePath resourcePath, QueryOptions queryOptions,
		HttpServiceResponse response)
	{
		this.method = method;
		this.base = base;
		this.resourcePath = resourcePath;
		this.queryOptions = queryOptions;
		this.response = response;
	}

	public HttpMethod getMethod()
	{
		return method;
	}

	public Base getBase()
	{
		return base;
	}

	public ResourcePath getResourcePath()
	{
		return resourcePath;
	}

	public QueryOptions getQueryOptions()
	{
		return queryOptions;
	}

	public HttpServiceResponse getResponse()
	{
		return response;
	}

	/** Moves the first segments of the resource path to the base; options and response stay. */
	public ApiRequest subRequest(int segmentsCount)
	{
		List<String> segments = resourcePath.segments();
		List<String> baseSegments =
			Stream.concat(base.resourcePath().segments().stream(), segments.stream().limit(segmentsCount)).toList();
		return new ApiRequest(method, new Base(new ResourcePath(baseSegments)),
			new ResourcePath(segments.subList(segmentsCount, segments.size())), queryOptions, response);
	}

	/** The same request with other options. */
	public ApiRequest withOptions(QueryOptions options)
	{
		return new ApiRequest(method, base, resourcePath, options, response);
	}
}
