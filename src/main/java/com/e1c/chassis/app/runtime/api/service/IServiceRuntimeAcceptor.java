/*
 * Callback type that accepts the service runtime as a plain Consumer.
 */
package com.e1c.chassis.app.runtime.api.service;

import java.util.function.Consumer;

public interface IServiceRuntimeAcceptor extends Consumer<IServiceRuntime> {
}
