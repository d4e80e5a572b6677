/*
 * Contract for asking the running application to shut down, optionally with a request.
 */
package com.e1c.chassis.app.runtime.api;

import net.jcip.annotations.ThreadSafe;

@ThreadSafe
public interface IRuntime {

    void requestShutdown();

    void requestShutdown(ShutdownRequest request);
}
