/*
 * Derives a layer's modules and unnamed subdirectories by resolving fixed names against the layer
 * root, without checking that either exists on disk.
 */
package com.e1c.chassis.app.runtime.api.internal;

import com.e1c.chassis.app.runtime.api.IRuntimeLayout;

import java.nio.file.Path;

public class LayerLayout implements IRuntimeLayout.ILayerLayout {

    private final Path path;

    /**
     * Package-private, so layers are built inside this package.
     */
    LayerLayout(Path path) {
        this.path = path;
    }

    @Override
    public Path modules() {
        return path.resolve("modules");
    }

    @Override
    public Path unnamed() {
        return path.resolve("unnamed");
    }

    @Override
    public Path path() {
        return path;
    }
}
