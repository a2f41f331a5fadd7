/*
 * Single-method interface, so Kotlin and Java lambdas can implement it directly.
 */
package unnamed;

/**
 * Receives a posted int. The caller supplies it.
 */
public interface ValueReceiver {
    void receive(int value);
}
