/*
 * Image view whose drawable is tinted with the accent colour from Colors.setWarnaAksen(). All
 * three constructors call init, so a view made in code and one inflated from XML get the same
 * tint.
 */
package id.nusantara.views;

import android.content.Context;
import android.util.AttributeSet;

import com.minerix.WaImageView;

import id.nusantara.utils.Colors;

public class AccentImageView extends WaImageView {

    public AccentImageView(Context context) {
        super(context);
        init();
    }

    public AccentImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AccentImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        setColorFilter(Colors.setWarnaAksen());
    }
}
