// Stand-in for the host app's drawable loader: a drawable by resource id.
package X;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class _05J {
    public static Drawable A01(Context context, int id) {
        return context.getDrawable(id);
    }
}
