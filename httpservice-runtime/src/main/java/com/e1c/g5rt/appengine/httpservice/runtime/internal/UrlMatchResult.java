package com.e1c.g5rt.appengine.httpservice.runtime.internal;

import com.e1c.g5.rt.http.QueryOptions;

/**
 * Contains the result of HTTP-service UrlTemplate matching
 *
 */
public final class UrlMatchResult
{
	/**
	 * One shared instance serves every failed match, so its options must never be modified.
	 */
	private static final UrlMatchResult NO_MATCH = new UrlMatchResult(false, new QueryOptions());
	private final boolean matched;
	private final QueryOptions options;

	private UrlMatchResult(boolean matched, QueryOptions options)
	{
		this.matched = matched;
		this.options = options;
	}

	/**
	 * @return {@link UrlMatchResult} for no match
	 */
	public static UrlMatchResult noMatch()
	{
		return NO_MATCH;
	}

	/**
	 * @param options
	 *            the options extracted from template
	 * @return {@link UrlMatchResult} for matched URL with options
	 */
	public static UrlMatchResult matched(QueryOptions options)
	{
		// The given options object is stored and later returned by getOptions() as is. The caller
		// merges query options into that same object.
		return new UrlMatchResult(true, options);
	}

	/**
	 * @return {@code true} if template is matched, otherwise {@code false}
	 */
	public boolean isMatched()
	{
		return matched;
	}

	/**
	 * @return {@link QueryOptions} extracted from request path to URL template
	 */
	public QueryOptions getOptions()
	{
		return options;
	}
}
