/*
 * A frame whose single GradientDrawable background is changed in place by the setters, so each
 * change shows without setting the background again.
 */
package id.nusantara.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import id.nusantara.utils.Tools;

/** A frame with rounded corners, its own fill and a 1dp border. */
public class RoundedView extends FrameLayout {
    /**
     * The one drawable that every setter mutates; it is also the view's background.
     */
    GradientDrawable mBackground = new GradientDrawable();

    public RoundedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // It starts transparent with no radius or stroke until the setters are called.
        mBackground.setColor(Color.TRANSPARENT);
        setBackground(mBackground);
    }

    public void setRoundedCornerRadius(float radius) {
        mBackground.setCornerRadius(radius);
    }

    public void setBgColor(int color) {
        mBackground.setColor(color);
    }

    public void setRoundingBorderColor(int color) {
        // The stroke width is fixed at 1dp converted to pixels; only its colour comes from the
        // caller.
        mBackground.setStroke(Tools.dpToPx(getContext(), 1.0F), color);
    }
}
