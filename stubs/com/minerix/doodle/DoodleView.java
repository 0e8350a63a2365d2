// Stand-in for the host app's doodle view: it keeps its doodle, its rects and its animation state; it draws nothing.
package com.minerix.doodle;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import common.Doodle;

public class DoodleView extends View {
    public Doodle doodle;
    public RectF bitmapRect;
    public RectF cropRect;
    public boolean animating;
    public long animationStartTime;

    public DoodleView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setDoodle(Doodle doodle) { this.doodle = doodle; }

    public void setBitmapRect(RectF rect) { bitmapRect = rect; }

    public void setCropRect(RectF rect) { cropRect = rect; }
}
