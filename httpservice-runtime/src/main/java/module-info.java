/**
 * Declares the HTTP-service runtime module and the injection, logging, metadata, access control
 * and HTTP modules it reads.
 */
module com.e1c.g5rt.appengine.httpservice.runtime {
    requires java.compiler;

    requires dagger;
    requires com.google.common;
    requires javax.inject;
    requires org.slf4j;
    requires streamsupport_all;

    requires com.e1c.annotations;
    requires com.e1c.g5rt.appengine.core.accesscontrol.common;
    requires com.e1c.g5rt.appengine.core.accesscontrol.runtime;
    requires com.e1c.g5rt.appengine.core.http.espi;
    requires com.e1c.g5rt.appengine.core.http.runtime;
    requires com.e1c.g5rt.appengine.core.mdd.common;
    requires com.e1c.g5rt.appengine.core.mdd.model;
    requires com.e1c.g5rt.appengine.core.rtmetadata.api;
    requires com.e1c.g5rt.appengine.core.runtime.api;
    requires com.e1c.g5rt.appengine.httpservice.common;
    requires com.e1c.g5rt.types;
    requires com.e1c.g5rt.utils.common;
    requires g5rt.http;

    // These three packages are exported to every module, while the internal package below is
    // exported only to application.runtime.server.
    exports com.e1c.g5rt.appengine.httpservice.runtime;
    exports com.e1c.g5rt.appengine.httpservice.runtime.component;
    exports com.e1c.g5rt.appengine.httpservice.runtime.spi;

    exports com.e1c.g5rt.appengine.httpservice.runtime.internal to application.runtime.server;
}
