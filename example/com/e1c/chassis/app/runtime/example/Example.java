/*
 * Prints where the runtime layout puts the component's directories and layers, then the fields of
 * one shutdown request. The layout comes from the first `IRuntimeLayout` service provider found.
 * Each layer is handed to `printLayer`, which prints its path, modules and unnamed directories.
 */
package com.e1c.chassis.app.runtime.example;

import com.e1c.chassis.app.runtime.api.IRuntimeLayout;
import com.e1c.chassis.app.runtime.api.ShutdownRequest;

import java.util.ServiceLoader;

/**
 * Prints the runtime layout found through ServiceLoader, then a shutdown request built from the reason
 * given on the command line, if any.
 */
public final class Example {

    public static void main(String[] args) {
        // `orElseThrow` throws `NoSuchElementException` when no provider is visible, and the
        // lookup only works because this module declares it uses the service.
        final IRuntimeLayout layout = ServiceLoader.load(IRuntimeLayout.class).findFirst().orElseThrow();
        System.out.println("root:    " + layout.componentRoot());
        System.out.println("bin:     " + layout.bin());
        System.out.println("lib:     " + layout.lib());
        System.out.println("natives: " + layout.natives());
        printLayer("boot", layout.bootLayer());
        printLayer("base", layout.baseLayer());
        printLayer("chassis", layout.chassisLayer());

        // With no command-line argument, null goes in as the reason; the class and caller name
        // "example" feed the full name printed below.
        final ShutdownRequest request = ShutdownRequest.ofReason(args.length > 0 ? args[0] : null, Example.class,
                "example");
        System.out.println("cause:   " + request.getCause());
        System.out.println("by:      " + request.getFullName());
        System.out.println("fast:    " + request.isFast());
        System.out.println("moment:  " + request.getMomentAsLocaleAwareFormattedString());
    }

    private static void printLayer(String name, IRuntimeLayout.ILayerLayout layer) {
        System.out.println(name + " layer: " + layer.path() + ", modules " + layer.modules() + ", unnamed "
                + layer.unnamed());
    }
}
