/*
 * Restates ContentSlot's invoke with Object types so Java classes can implement it.
 */
package unnamed;

/**
 * The Java name of a two-argument composable slot.
 */
public interface TwoArgFunction extends ContentSlot {
    @Override
    Object invoke(Object composer, Object changed);
}
