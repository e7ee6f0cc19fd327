// Stands in for the application runtime server's component, which includes the HTTP-services runtime's module.
package application.runtime.server;

import com.e1c.g5rt.appengine.core.http.runtime.ApiRequestHandler;
import com.e1c.g5rt.appengine.core.runtime.api.RuntimeScope;
import com.e1c.g5rt.appengine.httpservice.runtime.HttpServiceRegistry;
import com.e1c.g5rt.appengine.httpservice.runtime.component.HttpServiceModule;

import dagger.Component;

import java.util.Set;

import javax.inject.Named;

/**
 * The host's runtime: the HTTP-services runtime over what the host binds.
 */
@RuntimeScope
@Component(modules = { HttpServiceModule.class, HostModule.class })
public interface HostComponent
{
	/** The handlers the host hands API requests to. */
	@Named("api")
	Set<ApiRequestHandler> apiHandlers();

	/** The registry of the HTTP services. */
	HttpServiceRegistry registry();
}
