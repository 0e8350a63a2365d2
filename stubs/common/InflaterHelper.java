// Stand-in for the host app's layout inflater helper.
package common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class InflaterHelper {
    public static View inflate(AppLocale locale, LayoutInflater inflater, int layout, ViewGroup root, boolean attach) {
        return inflater.inflate(layout, root, attach);
    }
}
