package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class ContextSupport {
    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
