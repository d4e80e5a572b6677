/*
 * Checks that the layout found through ServiceLoader places every directory relative to a root
 * four levels above the API module's own location. The test reads that location from the module's
 * layer configuration, derives each expected path from the root and compares it with the layout's
 * answer.
 */
package com.e1c.chassis.app.runtime.api;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import java.util.ServiceLoader;

import org.junit.jupiter.api.Test;

class RuntimeLayoutTest {

    @Test
    void serviceLoaderGivesLayoutRootedFourLevelsAboveModule() {
        // The tests run inside the library's module, which declares no uses clause; a caller would.
        final Module module = IRuntimeLayout.class.getModule();
        module.addUses(IRuntimeLayout.class);
        final IRuntimeLayout layout = ServiceLoader.load(IRuntimeLayout.class).findFirst().orElseThrow();

        // The module reference's location is a URI; `Path.of` turns it into a file path, and
        // `orElseThrow` fails the test if the module has no recorded location.
        final Path location = Path.of(module.getLayer().configuration().findModule(module.getName())
                .orElseThrow().reference().location().orElseThrow());
        // For a location of /opt/app/a/b/c/api.jar, four parents give /opt/app; a shallower
        // location makes some `getParent` return null and the test fails with
        // NullPointerException.
        final Path root = location.getParent().getParent().getParent().getParent();
        assertEquals(root, layout.componentRoot());
        assertEquals(root.resolve("bin"), layout.bin());
        assertEquals(root.resolve("lib"), layout.lib());
        assertEquals(root.resolve("lib/natives"), layout.natives());
        assertLayer(root.resolve("lib/base"), layout.baseLayer());
        assertLayer(root.resolve("lib/chassis"), layout.chassisLayer());
        // A custom layer name resolves under lib just like the fixed layers.
        assertLayer(root.resolve("lib/plugins"), layout.customLayer("plugins"));
    }

    /**
     * Every layer is expected to hold "modules" and "unnamed" subdirectories directly under its
     * path.
     */
    private static void assertLayer(Path path, IRuntimeLayout.ILayerLayout layer) {
        assertEquals(path, layer.path());
        assertEquals(path.resolve("modules"), layer.modules());
        assertEquals(path.resolve("unnamed"), layer.unnamed());
    }
}
