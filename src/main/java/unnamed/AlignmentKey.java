package unnamed;

/**
 * Names an alignment line; the caller makes them.
 */
public class AlignmentKey {}
