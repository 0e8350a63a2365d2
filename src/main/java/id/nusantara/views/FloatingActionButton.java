/*
 * A round image button in the accent colour. All styling is fixed once in the constructor, so a
 * later change to the accent setting shows only on a newly created button.
 */
package id.nusantara.views;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import id.nusantara.utils.Colors;
import id.nusantara.utils.Tools;

/** A round button in the accent colour showing one icon. */
public class FloatingActionButton extends ImageView {

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        // The accent colour is read once here, not on each draw.
        background.setColor(Colors.setWarnaAksen());
        setBackground(background);
        setScaleType(ScaleType.CENTER_INSIDE);
        // 16dp of padding on every side with CENTER_INSIDE keeps the icon inside the oval; at
        // density 2 that is 32 px.
        int pad = Tools.dpToPx(context, 16.0F);
        setPadding(pad, pad, pad, pad);
        setElevation(Tools.dpToPx(context, 4.0F));
    }

    public void setIconResource(int resId) {
        setImageResource(resId);
    }
}
