/*
 * Function type with five untyped arguments and an untyped result.
 */
package unnamed;

public interface FiveArgFunction extends FunctionType {

    Object apply(Object a, Object b, Object c, Object d, Object e);
}
