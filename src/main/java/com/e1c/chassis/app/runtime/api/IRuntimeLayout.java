package com.e1c.chassis.app.runtime.api;

import com.e1c.annotations.Nonnull;

import java.nio.file.Path;

import net.jcip.annotations.ThreadSafe;

/**
 * Provides relative directories from application home. Does all file system operations with resolving.
 * Structure looks like:
 * <pre>
 *     ./bin/ - here all binary executables (scripts, exe files and so on).
 *     ./lib/ - main part of application, here you'll find jar files, shared libraries and so on.
 *     ./lib/natives - here you'll find native libraries compiled for every platform.
 * </pre>
 */
@ThreadSafe
public interface IRuntimeLayout {

    /**
     * Absolute path to component root (application root directory).
     */
    @Nonnull
    Path componentRoot();

    /**
     * Absolute path to bin directory, which contains binary executables.
     */
    @Nonnull
    Path bin();

    /**
     * Absolute path to jar root directory.
     */
    @Nonnull
    Path lib();

    /**
     * Root path of the boot layer. May be not exists.
     */
    @SuppressWarnings("unused")
    @Nonnull
    ILayerLayout bootLayer();

    /**
     * Root path of the base layer. Should be exists.
     */
    @Nonnull
    ILayerLayout baseLayer();

    /**
     * Root path of the chassis layer. Should be exists.
     */
    @Nonnull
    ILayerLayout chassisLayer();

    /**
     * Root path of the custom layer with the given name. May be not exists.
     */
    @Nonnull
    ILayerLayout customLayer(String name);

    /**
     * Absolute path to native libraries directory.
     */
    @Nonnull
    Path natives();

    /**
     * Directory layout of one layer. Paths are only computed, never checked, so callers must cope
     * with layers that do not exist, such as boot or custom ones. In the shipped implementation
     * modules() and unnamed() are fixed subdirectories of path().
     */
    interface ILayerLayout {

        /**
         * Path to directory with modules.
         */
        @Nonnull
        Path modules();

        /**
         * Path to directory with unnamed modules.
         */
        @Nonnull
        Path unnamed();

        /**
         * Layer path.
         */
        @Nonnull
        Path path();
    }
}
