// Replacement for the Crescento library's container (no registry here serves it): a RelativeLayout whose bottom edge is cut into a curve, curvature height pixels deep at the sides.
package id.shivam;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class CrescentoContainer extends RelativeLayout {
    int mCurvatureHeight;
    Path mClip = new Path();

    /**
     * Ignores attrs, unlike the library: curvature stays 0 until set.
     */
    public CrescentoContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCurvatureHeight(int height) {
        mCurvatureHeight = height;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int width = getWidth();
        int bottom = getHeight() - mCurvatureHeight;
        mClip.reset();
        mClip.moveTo(0, 0);
        mClip.lineTo(width, 0);
        mClip.lineTo(width, bottom);
        mClip.quadTo(width / 2f, getHeight() + mCurvatureHeight, 0, bottom);
        mClip.close();
        canvas.save();
        canvas.clipPath(mClip);
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
