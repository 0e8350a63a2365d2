// Stand-in for the host app's media composer, for one video (intent data: its file; extras: recipients, trim, gif,
// doodle): it places the video's page as the composer's pager does and runs its enter transition into it.
package com.minerix.gallerypicker;

import android.app.Activity;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.lanvedor.jid.Jid;

import common.InvalidVideoException;
import common.MediaPreviewHost;
import common.PreviewTransition;
import common.VideoInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MediaComposerActivity extends Activity implements MediaPreviewHost {
    public VideoPreviewFragment page;
    private final PreviewTransition transition = new PreviewTransition();
    private VideoInfo info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            info = new VideoInfo(getFile(getInitialUri()));
        } catch (InvalidVideoException e) {
            // Not known here: the page reads it from the file itself.
        }
        FrameLayout pages = new FrameLayout(this);
        setContentView(pages);
        page = new VideoPreviewFragment();
        page.mediaUri = getInitialUri();
        page.onAttach(this);
        View view = page.onCreateView(getLayoutInflater(), pages, savedInstanceState);
        pages.addView(view);
        page.onViewCreated(view, savedInstanceState);
        page.setupControls(view);
        page.onPageSelected();
    }

    @Override
    protected void onResume() {
        super.onResume();
        page.onResume();
    }

    @Override
    protected void onPause() {
        page.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        page.onDestroy();
        super.onDestroy();
    }

    @Override
    public void startPostponedEnterTransition() {
        super.startPostponedEnterTransition();
        transition.run();
    }

    public File getFile(Uri uri) { return new File(uri.getPath()); }

    public VideoInfo getVideoInfo(Uri uri) { return info; }

    public Uri getInitialUri() { return getIntent().getData(); }

    public boolean isSendAsGif(Uri uri) { return getIntent().getBooleanExtra("gif", false); }

    public List<Jid> getRecipients() {
        List<Jid> recipients = new ArrayList<>();
        for (String raw : getIntent().getStringArrayExtra("recipients")) {
            recipients.add(new Jid(raw));
        }
        return recipients;
    }

    public Point getTrim(Uri uri) { return getIntent().getParcelableExtra("trim"); }

    public PreviewTransition getTransition() { return transition; }

    public String getDoodleJson(Uri uri) { return getIntent().getStringExtra("doodle"); }
}
