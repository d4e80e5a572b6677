/*
 * Checks the runtime API module's descriptor: which packages it exports to everyone and which
 * modules it requires transitively. Expected package names come from contract classes, so the test
 * follows a package rename.
 */
package com.e1c.chassis.app.runtime.api;

import static java.util.stream.Collectors.toSet;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.e1c.chassis.app.runtime.api.lifecycle.ILifecycleRuntime;
import com.e1c.chassis.app.runtime.api.service.IServiceRuntimeAcceptor;

import java.lang.module.ModuleDescriptor;
import java.util.Set;

import org.junit.jupiter.api.Test;

class RuntimeContractsTest {

    @Test
    void contractsAreExportedWithAnnotationModulesPassedOn() {
        final ModuleDescriptor descriptor = IRuntime.class.getModule().getDescriptor();

        // Qualified exports reach only named modules and are filtered out; set equality fails on
        // any extra or missing unqualified export.
        assertEquals(Set.of(IRuntime.class.getPackageName(), IServiceRuntimeAcceptor.class.getPackageName(),
                        ILifecycleRuntime.class.getPackageName()),
                descriptor.exports().stream().filter(e -> !e.isQualified()).map(ModuleDescriptor.Exports::source)
                        .collect(toSet()));
        // A transitive require makes every module that reads the API also read these two
        // annotation modules.
        assertEquals(Set.of("com.e1c.annotations", "com.e1c.jcip.annotations"), descriptor.requires().stream()
                .filter(r -> r.modifiers().contains(ModuleDescriptor.Requires.Modifier.TRANSITIVE))
                .map(ModuleDescriptor.Requires::name).collect(toSet()));
    }
}
