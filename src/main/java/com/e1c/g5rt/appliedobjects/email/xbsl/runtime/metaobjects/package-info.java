/**
 * Marks parameters across this package as non-null by default.
 */
@ParametersAreNonnullByDefault
package com.e1c.g5rt.appliedobjects.email.xbsl.runtime.metaobjects;

import com.e1c.annotations.ParametersAreNonnullByDefault;
