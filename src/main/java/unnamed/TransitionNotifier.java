/*
 * One callback, given the observer to notify and the androidx Transition that ended.
 */
package unnamed;

import androidx.transition.Transition;

public interface TransitionNotifier {
    void onTransitionEnd(TransitionObserver observer, Transition transition);
}
