/**
 * Stand-in for the maker's module of the same name: the marker annotations the runtime API uses.
 */
module com.e1c.annotations
{
    exports com.e1c.annotations;
}
