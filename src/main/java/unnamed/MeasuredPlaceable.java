package unnamed;

/**
 * A measured layout that can be placed.
 */
public abstract class MeasuredPlaceable {}
