// Stand-in for the host app's contact picture with a status ring: AUC colours the ring, A0A gives the unseen and total statuses (a ring when any).
package com.minerix;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ContactStatusThumbnail extends ImageView {
    Paint mRing = new Paint(Paint.ANTI_ALIAS_FLAG);
    int mTotal;

    public ContactStatusThumbnail(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRing.setStyle(Paint.Style.STROKE);
        mRing.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public void AUC(int color) {
        mRing.setColor(color);
        invalidate();
    }

    public void A0A(int unseen, int total) {
        mTotal = total;
        invalidate();
    }

    public void setBorder(int color, float size) {
        mRing.setColor(color);
        mRing.setStrokeWidth(size);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mTotal > 0) {
            float half = mRing.getStrokeWidth() / 2;
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f - half, mRing);
        }
    }
}
