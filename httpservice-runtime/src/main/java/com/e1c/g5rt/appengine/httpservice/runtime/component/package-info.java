/**
 * Carries the non-null parameter default of this package.
 */
@ParametersAreNonnullByDefault
package com.e1c.g5rt.appengine.httpservice.runtime.component;

import com.e1c.annotations.ParametersAreNonnullByDefault;
