/**
 * Example module that reads the runtime API and looks up layout providers.
 */
module com.e1c.chassis.app.runtime.example
{
    requires com.e1c.chassis.app.runtime.api;

    uses com.e1c.chassis.app.runtime.api.IRuntimeLayout;
}
