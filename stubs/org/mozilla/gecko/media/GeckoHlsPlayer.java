// Stand-in for GeckoView's GeckoHlsPlayer (GeckoView is not served here): its event dispatcher hands a track's
// data-arrived notice to its listener.
package org.mozilla.gecko.media;

import java.util.function.IntConsumer;

public class GeckoHlsPlayer {
    public static final class ComponentEventDispatcher {
        private final IntConsumer onDataArrived;

        public ComponentEventDispatcher(IntConsumer onDataArrived) {
            this.onDataArrived = onDataArrived;
        }

        public static void b(int trackType, ComponentEventDispatcher dispatcher) {
            dispatcher.onDataArrived.accept(trackType);
        }
    }
}
