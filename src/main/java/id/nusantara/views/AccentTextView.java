/*
 * Text view whose text takes the accent colour from Colors.setWarnaAksen() when it is constructed.
 */
package id.nusantara.views;

import android.content.Context;
import android.util.AttributeSet;

import com.minerix.WaTextView;

import id.nusantara.utils.Colors;

public class AccentTextView extends WaTextView {

    public AccentTextView(Context context) {
        super(context);
        init();
    }

    public AccentTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AccentTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        // This runs after the superclass constructor has applied any XML textColor, so the accent
        // colour overrides it.
        setTextColor(Colors.setWarnaAksen());
    }
}
