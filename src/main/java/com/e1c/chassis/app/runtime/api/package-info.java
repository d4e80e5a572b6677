/**
 * Treats parameters in this package as non-null unless annotated otherwise.
 */
@ParametersAreNonnullByDefault
package com.e1c.chassis.app.runtime.api;

import com.e1c.annotations.ParametersAreNonnullByDefault;
