/*
 * onNotified takes no arguments, so the observer learns only that an end happened.
 */
package unnamed;

/**
 * Told when a transition it watches ends. The caller supplies it.
 */
public interface TransitionObserver {
    void onNotified();
}
