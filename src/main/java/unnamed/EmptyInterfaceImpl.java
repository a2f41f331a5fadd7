/*
 * Empty final implementation of MarkerInterface that adds no state or methods.
 */
package unnamed;

public final class EmptyInterfaceImpl implements MarkerInterface {}
