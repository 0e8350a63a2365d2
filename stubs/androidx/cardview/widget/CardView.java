// Replacement for androidx.cardview's CardView (no registry here serves it): a frame with a rounded fill and an elevation.
package androidx.cardview.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {
    GradientDrawable mFill = new GradientDrawable();

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mFill.setColor(0xFFFFFFFF);
        setBackground(mFill);
        setClipToOutline(true);
    }

    public void setRadius(float radius) {
        mFill.setCornerRadius(radius);
    }

    public void setCardBackgroundColor(int color) {
        mFill.setColor(color);
    }

    public void setCardElevation(float elevation) {
        setElevation(elevation);
    }
}
