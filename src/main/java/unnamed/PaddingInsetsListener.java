/*
 * Pushes a view below the top window inset by adding that inset to a fixed top padding and, when a
 * height is given, to the view's height.
 */
package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class PaddingInsetsListener implements OnApplyWindowInsetsListener {
   public final int height;
   public final View view;
   public final int topPadding;

   public PaddingInsetsListener(View view, int height, int topPadding) {
      this.height = height;
      this.view = view;
      this.topPadding = topPadding;
   }

   @Override
   public final WindowInsetsCompat onApplyWindowInsets(View host, WindowInsetsCompat insets) {
      int topInset = insets.getInsets(519).top;
      View view = this.view;
      int height = this.height;
      // A negative height leaves the layout height alone. Otherwise height 56 with a top inset of
      // 24 gives 80, and setLayoutParams is called so the change is applied.
      if (height >= 0) {
         view.getLayoutParams().height = height + topInset;
         view.setLayoutParams(view.getLayoutParams());
      }

      view.setPadding(view.getPaddingLeft(), this.topPadding + topInset, view.getPaddingRight(), view.getPaddingBottom());
      return insets;
   }
}
