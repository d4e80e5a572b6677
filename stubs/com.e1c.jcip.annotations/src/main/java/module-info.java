/**
 * Stand-in for the maker's module of the same name: it only hands on to the real annotations of
 * net.jcip:jcip-annotations, whose jar is the automatic module jcip.annotations.
 */
module com.e1c.jcip.annotations
{
    requires transitive jcip.annotations;
}
