/*
 * Image view given a rounded badge background: a 1dp accent-coloured stroke and a fill from the
 * "HomeCounterBK" preference, which defaults to the dialog background. On API 21 and later it also
 * gets a 2dp shadow.
 */
package id.nusantara.views;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;

import com.minerix.WaImageView;

import id.nusantara.utils.Colors;
import id.nusantara.utils.Prefs;
import id.nusantara.utils.Themes;
import id.nusantara.utils.Tools;

public class IndicatorView extends WaImageView {
    public IndicatorView(Context context) {
        super(context);
        init();
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    void init(){
        GradientDrawable background = new GradientDrawable();
        // 100dp is more than half the height of a small badge, and GradientDrawable limits the
        // radius to half the shorter side, so the ends come out fully round.
        background.setCornerRadius(Tools.dpToPx(100.0F));
        background.setStroke(Tools.dpToPx(1.0F), Colors.setWarnaAksen());
        background.setColor(Prefs.getInt("HomeCounterBK", Themes.dialogBackground()));
        setBackground(background);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            setElevation(Tools.dpToPx(2.0F));
    }
}
