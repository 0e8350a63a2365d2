/*
 * Shows the "delta_wave_header" drawable tinted with a single colour in SRC_ATOP mode. That mode
 * keeps the drawable's shape and transparency but replaces its colours.
 */
package id.nusantara.views;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

import com.minerix.WaImageView;

import id.nusantara.utils.Prefs;
import id.nusantara.utils.Themes;
import id.nusantara.utils.Tools;

public class CloudView extends WaImageView {

    public CloudView(Context context) {
        super(context);
        init();
    }

    public CloudView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CloudView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        setImageResource(Tools.intDrawable("delta_wave_header"));
        // When the boolean under Tools.CHECK("key_wave_color") is true, the colour stored under
        // "key_wave_color" is used, defaulting to the dialog background; otherwise the wave takes
        // the window background colour.
        if(Prefs.getBoolean(Tools.CHECK("key_wave_color"), false)) {
            setColorFilter(Prefs.getInt("key_wave_color", Themes.dialogBackground()), PorterDuff.Mode.SRC_ATOP);
        } else {
            setColorFilter(Themes.windowBackground(), PorterDuff.Mode.SRC_ATOP);
        }
    }
}
