package com.e1c.chassis.app.runtime.api.service;

import com.e1c.chassis.app.runtime.api.IRuntime;
import com.e1c.chassis.app.runtime.api.ShutdownRequest;

/**
 * Service runtime. This is a middleware between application specific runtime and IRuntime, required for service
 * specific lifecycle handling.
 */
public interface IServiceRuntime extends IRuntime {

    /**
     * Unlike requestShutdown, this reports an outcome to the caller as a boolean.
     */
    boolean declareShutdownIntent(ShutdownRequest shutdownRequest);
}
