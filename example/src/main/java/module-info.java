// Stands in for the application runtime server, the host that loads the HTTP-services runtime.
module application.runtime.server
{
	requires java.compiler;

	requires com.e1c.g5rt.appengine.httpservice.runtime;
	requires com.e1c.g5rt.appengine.core.accesscontrol.runtime;
	requires com.e1c.g5rt.appengine.core.http.runtime;
	requires com.e1c.g5rt.appengine.core.rtmetadata.api;
	requires com.e1c.g5rt.appengine.core.runtime.api;
	requires com.e1c.g5rt.appengine.httpservice.common;
	requires com.google.common;
	// Dagger and javax.inject back HostComponent and HostModule.
	requires dagger;
	requires javax.inject;
	// This module supplies com.sun.net.httpserver for HostServer.
	requires jdk.httpserver;
	requires org.slf4j;
}
