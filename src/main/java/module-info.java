/**
 * Exports the API packages, keeps the internal package hidden, and registers RuntimeLayout as the
 * layout service.
 */
module com.e1c.chassis.app.runtime.api
{
    // Transitive, so consumers can read the annotations used in exported signatures.
    requires transitive com.e1c.annotations;
    requires transitive com.e1c.jcip.annotations;

    exports com.e1c.chassis.app.runtime.api;
    exports com.e1c.chassis.app.runtime.api.service;
    exports com.e1c.chassis.app.runtime.api.lifecycle;

    provides com.e1c.chassis.app.runtime.api.IRuntimeLayout
            with com.e1c.chassis.app.runtime.api.internal.RuntimeLayout;
}
