/*
 * Raises or lowers the depth counter of either a UiComposerImpl or a GroupWriter, chosen by kind:
 * 0 selects UiComposerImpl, and any other value selects GroupWriter.
 */
package unnamed;

public final class CounterAdjuster {
   public final Object counter;
   public final int kind;

   public CounterAdjuster(Object counter, int kind) {
      this.kind = kind;
      this.counter = counter;
   }

   public final void decrement() {
      if (kind == 0) {
         --((UiComposerImpl) counter).depth;
         return;
      }

      --((GroupWriter) counter).depth;
   }

   public final void increment() {
      if (kind == 0) {
         ++((UiComposerImpl) counter).depth;
         return;
      }

      ++((GroupWriter) counter).depth;
   }
}
