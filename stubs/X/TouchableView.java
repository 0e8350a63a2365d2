// Stand-in for the host app's touchable view, the base of its message rows.
package X;

import android.content.Context;
import android.widget.FrameLayout;

public class TouchableView extends FrameLayout {
    public TouchableView(Context context) {
        super(context);
    }
}
