/*
 * Checks matchTemplate directly on pairs of template and path. A {name} segment matches exactly
 * one segment and puts its value into the result's options under that name, * matches the
 * remaining segments (two here), letter case is ignored, and otherwise the segment counts must
 * agree in both directions.
 */
package com.e1c.g5rt.appengine.httpservice.runtime.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.e1c.g5.rt.http.ResourcePath;
import com.e1c.g5rt.appengine.httpservice.common.rtmetadata.UrlTemplate;

import org.junit.jupiter.api.Test;

/**
 * The rules by which a URL template matches a request path.
 */
final class UrlTemplateDispatcherTest
{
	@Test
	void matchesTemplateSegments()
	{
		UrlMatchResult item = match("items/{id}", "/items/5");
		assertTrue(item.isMatched());
		assertEquals("5", item.getOptions().get("id"));
		assertTrue(match("files/*", "/files/a/b").isMatched());
		assertTrue(match("items", "/ITEMS").isMatched());
		assertFalse(match("items", "/items/5").isMatched());
		assertFalse(match("items/{id}", "/items").isMatched());
	}

	private static UrlMatchResult match(String template, String path)
	{
		return UrlTemplateDispatcher.matchTemplate(new UrlTemplate(ResourcePath.parse(template)),
			ResourcePath.parse(path));
	}
}
