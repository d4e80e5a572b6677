/*
 * Adds to the shutdown-requesting runtime a query for the current shutdown request, which may be
 * null.
 */
package com.e1c.chassis.app.runtime.api.lifecycle;

import com.e1c.annotations.Nullable;
import com.e1c.chassis.app.runtime.api.IRuntime;
import com.e1c.chassis.app.runtime.api.ShutdownRequest;

@SuppressWarnings({"unused"})
public interface ILifecycleRuntime extends IRuntime {

    @Nullable
    ShutdownRequest shutdownRequest();
}
