/*
 * Applies a stored width and height to a ResizeTarget and then calls update, so update runs with
 * both new values already in place.
 */
package unnamed;

public final class UpdateRunnable implements Runnable {
   public final ResizeTarget target;
   public final int width;
   public final int height;

   public UpdateRunnable(ResizeTarget target, int width, int height) {
      this.target = target;
      this.width = width;
      this.height = height;
   }

   @Override
   public final void run() {
      target.width = this.width;
      target.height = this.height;
      target.update();
   }
}
