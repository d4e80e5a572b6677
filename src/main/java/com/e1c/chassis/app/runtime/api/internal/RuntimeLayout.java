/*
 * Singleton that finds the install root from the location of the code source that holds this
 * class, then resolves bin, lib, natives and layer directories beneath it. Every call recomputes
 * the path from scratch, and no path is cached or checked for existence.
 */
package com.e1c.chassis.app.runtime.api.internal;

import com.e1c.chassis.app.runtime.api.IRuntimeLayout;

import java.net.URISyntaxException;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class RuntimeLayout implements IRuntimeLayout {

    /**
     * Built eagerly when the class loads, and handed out by provider().
     */
    private static final IRuntimeLayout INSTANCE = new RuntimeLayout();

    public static IRuntimeLayout provider() {
        return INSTANCE;
    }

    private RuntimeLayout() {

    }

    /**
     * Absolute path to component root (application root directory).
     */
    @Override
    public Path componentRoot() {
        return getInstallDirectoryPath();
    }

    /**
     * Absolute path to bin directory, which contains binary executables.
     */
    @Override
    public Path bin() {
        return getInstallDirectoryPath().resolve("bin");
    }

    /**
     * Absolute path to jar root directory.
     */
    @Override
    public Path lib() {
        return getLibDirectoryPath();
    }

    @Override
    public ILayerLayout bootLayer() {
        return new LayerLayout(getLibDirectoryPath().resolve("boot"));
    }

    @Override
    public ILayerLayout baseLayer() {
        return new LayerLayout(getLibDirectoryPath().resolve("base"));
    }

    @Override
    public ILayerLayout chassisLayer() {
        return new LayerLayout(getLibDirectoryPath().resolve("chassis"));
    }

    @Override
    public ILayerLayout customLayer(String name) {
        // The name is resolved directly under lib, so "boot" yields the same directory as
        // bootLayer().
        return new LayerLayout(getLibDirectoryPath().resolve(name));
    }

    /**
     * Absolute path to native libraries directory.
     */
    @Override
    public Path natives() {
        return getLibDirectoryPath().resolve("natives");
    }

    private Path getLibDirectoryPath() {
        return getInstallDirectoryPath().resolve("lib");
    }

    private Path getInstallDirectoryPath() {
        try {
            // Four getParent calls climb from the code source, for example from
            // root/lib/chassis/modules/x.jar to modules, chassis, lib and then root.
            return Paths.get(getClass().getProtectionDomain().getCodeSource().getLocation().toURI()).getParent()
                        .getParent().getParent().getParent();
        } catch (URISyntaxException e) {
            // Wrapped as unchecked so the interface methods need no throws clause.
            throw new IllegalStateException("Cannot get install directory.", e);
        }
    }
}
