// Stand-in for the host app's page base of the media composer: the doodle layer, the gesture state and the hooks the
// composer calls on its pages.
package com.minerix.gallerypicker;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.minerix.R;
import com.minerix.doodle.DoodleView;

import common.AppFragment;
import common.DoodleController;
import common.GestureHelper;
import common.PageAnimator;

import java.io.File;

public abstract class MediaPreviewFragment extends AppFragment {
    public Uri mediaUri;
    public DoodleController doodleController;
    public AssetManager doodleAssets;
    public File doodleStore;
    public GestureHelper gestureHelper;

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        doodleController = new DoodleController((DoodleView) view.findViewById(R.id.doodle_view));
        doodleAssets = getContext().getAssets();
        doodleStore = new File(getContext().getFilesDir(), "doodles");
        gestureHelper = new GestureHelper();
    }

    public void applyInsets(Rect rect) {
    }

    public void setupControls(View view) {
    }

    public abstract PageAnimator createPageAnimator();

    public abstract void onPageSelected();

    public abstract void onPageUnselected();

    public abstract void showContent();

    public abstract void hideContent();

    public abstract void onReset();

    public abstract boolean shouldInterceptTouch(float x, float y);

    public abstract Bitmap getPreviewBitmap();

    public abstract boolean pauseVideo();

    public abstract void playVideo();
}
