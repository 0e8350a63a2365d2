/*
 * Robolectric tests for the video preview page of the media composer. Each test writes a file of a
 * chosen size and registers fake width, height, rotation and duration for it with
 * ShadowMediaMetadataRetriever. It then launches MediaComposerActivity with recipients, a stored
 * trim, the GIF flag and a doodle as extras, and inspects the page's views, player and timeline.
 * Time is advanced through the main looper's shadow, so playback and posted callbacks run
 * deterministically.
 */
package com.minerix.gallerypicker;

import static android.media.MediaMetadataRetriever.METADATA_KEY_DURATION;
import static android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT;
import static android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION;
import static android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.minerix.R;
import com.minerix.videoplayback.VideoSurfaceView;

import common.PlaybackController;
import common.VideoLimitTracker;

import java.io.File;
import java.io.RandomAccessFile;
import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

@RunWith(RobolectricTestRunner.class)
public class VideoPreviewFragmentTest {
    private static final String CHAT = "alice@chat";
    private static final String STATUS = "status@status";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private File video(int width, int height, int rotation, long durationMs, long bytes) throws Exception {
        File file = folder.newFile();
        try (RandomAccessFile data = new RandomAccessFile(file, "rw")) {
            // setLength gives a file of exactly that many bytes, so the size shown is predictable:
            // 4 * 1048576 bytes shows as "4.0 MB".
            data.setLength(bytes);
        }
        int[] keys = {METADATA_KEY_VIDEO_WIDTH, METADATA_KEY_VIDEO_HEIGHT, METADATA_KEY_VIDEO_ROTATION, METADATA_KEY_DURATION};
        long[] values = {width, height, rotation, durationMs};
        for (int i = 0; i < keys.length; i++) {
            // Each value is registered as a string under the file's absolute path, which is how
            // the shadow retriever finds it.
            ShadowMediaMetadataRetriever.addMetadata(file.getAbsolutePath(), keys[i], "" + values[i]);
        }
        return file;
    }

    private File twentySeconds() throws Exception {
        // The common fixture: 1920x1080, unrotated, 20000 ms long and 4 MiB.
        return video(1920, 1080, 0, 20000, 4 * 1048576);
    }

    private ActivityController<MediaComposerActivity> compose(File file, Point trim, boolean gif, String doodle,
            String... recipients) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MediaComposerActivity.class)
                .setData(Uri.fromFile(file)).putExtra("recipients", recipients).putExtra("trim", trim)
                .putExtra("gif", gif).putExtra("doodle", doodle);
        // setup() drives the activity through its lifecycle up to visible, so the page is fully
        // built before it is read.
        return Robolectric.buildActivity(MediaComposerActivity.class, intent).setup();
    }

    private VideoPreviewFragment open(File file, Point trim, boolean gif, String doodle, String... recipients) {
        return compose(file, trim, gif, doodle, recipients).get().page;
    }

    private static void idle(long ms) {
        // Runs the main-looper tasks that fall due within the span, in place of real playback
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void previewsVideoBeforeSendingToChat() throws Exception {
        VideoPreviewFragment page = open(twentySeconds(), null, false, null, CHAT);

        assertEquals("0:20", page.durationText.getText().toString());
        assertEquals("4.0 MB", page.sizeText.getText().toString());
        assertEquals(640, page.maxDimension);
        assertEquals(0, page.timelineView.startMs);
        assertEquals(20000, page.timelineView.endMs);
        // With the full 20000 ms selected, the GIF toggle is hidden, unlike the 5000 ms stored
        // trim in a later test.
        assertEquals(View.GONE, page.gifToggle.getVisibility());
        assertEquals(View.GONE, page.rootView.findViewById(R.id.crop).getVisibility());
        VideoSurfaceView surface = (VideoSurfaceView) page.videoPlayer.getView();
        assertEquals(1920, surface.videoWidth);
        assertEquals(1080, surface.videoHeight);
        // The video got ready, the enter transition ran and the page's content faded in.
        assertEquals(View.VISIBLE, page.rootView.findViewById(R.id.content).getVisibility());
        assertEquals(1.0F, surface.getAlpha(), 0.0F);
    }

    @Test
    public void sizeLimitShortensTheDurationAndStatusClampsIt() throws Exception {
        File file = video(1920, 1080, 0, 180000, 60 * 1048576);
        VideoLimitTracker tracker = VideoLimitTracker.getInstance();
        // The tracker is a singleton, so counts are compared to the value taken before this test,
        // not to absolute numbers.
        int told = tracker.exceededCount;

        VideoPreviewFragment chat = open(file, null, false, null, CHAT);
        // For a chat, the 60 MiB, 180000 ms file is shortened by a size limit to somewhere between
        // 30000 ms and its full length. This does not count as an exceeded limit.
        assertTrue(chat.maxDurationMs > 30000 && chat.maxDurationMs < 180000);
        assertEquals(chat.maxDurationMs, chat.timelineView.endMs);
        assertEquals(told, tracker.exceededCount);

        VideoPreviewFragment status = open(file, null, false, null, STATUS);
        // For status, the length is clamped to 30000 ms, and the tracker counts one exceeded
        // limit.
        assertEquals(30000, status.maxDurationMs);
        assertEquals(30000, status.timelineView.endMs);
        assertEquals("0:30", status.durationText.getText().toString());
        assertEquals(told + 1, tracker.exceededCount);

        VideoPreviewFragment both = open(file, null, false, null, STATUS, CHAT);
        // With both recipients the chat limit wins, yet the status clamp is still counted once
        // more.
        assertEquals(chat.maxDurationMs, both.maxDurationMs);
        assertEquals(told + 2, tracker.exceededCount);
    }

    @Test
    public void storedTrimWinsAndShortRangeMaySendAsGif() throws Exception {
        File file = twentySeconds();
        // The Point holds a stored trim start and end in ms. It replaces the full-length
        // selection, while the timeline's maximum stays at the file's 20000.
        VideoPreviewFragment page = open(file, new Point(1000, 6000), false, null, CHAT);
        assertEquals(1000, page.timelineView.startMs);
        assertEquals(6000, page.timelineView.endMs);
        assertEquals(20000, page.timelineView.maxDurationMs);
        // A 5000 ms range shows the GIF toggle, starting in its off state.
        assertEquals(View.VISIBLE, page.gifToggle.getVisibility());
        assertEquals(R.drawable.ic_gif_off, shadowOf(page.gifToggle.getDrawable()).getCreatedFromResId());

        page.gifToggle.performClick();
        assertTrue(page.sendAsGif);
        assertEquals(R.drawable.ic_gif_on, shadowOf(page.gifToggle.getDrawable()).getCreatedFromResId());
        assertEquals("0:05", page.durationText.getText().toString());
        // Turning GIF on changes the size estimate, while the duration still shows the 5000 ms
        // range.
        assertEquals("281.3 KB", page.sizeText.getText().toString());

        // Sent as a GIF, the selection may not pass 7000 ms and playback loops over the trim range.
        VideoPreviewFragment gif = open(file, new Point(1000, 6000), true, null, CHAT);
        // When the page is opened with gif already true, the selectable maximum drops to 7000 ms.
        assertEquals(7000, gif.timelineView.maxDurationMs);
        assertTrue(gif.videoPlayer.looping);
        gif.videoPlayer.seekTo(5950);
        idle(150);
        assertTrue(gif.videoPlayer.isPlaying());
        // Seeking 50 ms before the 6000 ms trim end and idling 150 ms crosses that end. Looping
        // jumps back near the 1000 ms start rather than stopping, hence a position under 2000.
        assertTrue(gif.videoPlayer.getCurrentPosition() < 2000);

        // Moving a trim handle keeps the range, re-estimates and shows the frame there.
        page.timelineView.rangeListener.onRangeChanged(1000, 4000);
        assertEquals(4000, page.trimEndMs);
        // The new 1000 to 4000 range is 3000 ms, shown as 0:03.
        assertEquals("0:03", page.durationText.getText().toString());
        assertEquals(4000, page.videoPlayer.getCurrentPosition());

        // With no stored duration the trimmed size can't be prorated, so it is the file's.
        VideoPreviewFragment unknown = open(video(1920, 1080, 0, 0, 1048576), null, false, null, CHAT);
        // The file has duration 0, so a 1000 ms range still reports the whole 1 MiB as 1.0 MB.
        unknown.timelineView.rangeListener.onRangeChanged(0, 1000);
        assertEquals("1.0 MB", unknown.sizeText.getText().toString());
    }

    @Test
    public void playButtonPlaysAndPauses() throws Exception {
        ActivityController<MediaComposerActivity> composer = compose(twentySeconds(), null, false, null, CHAT);
        VideoPreviewFragment page = composer.get().page;
        PlaybackController other = new PlaybackController();
        // A different controller is made current, so the test can see that starting this page's
        // playback clears it.
        PlaybackController.current = other;

        page.playButton.performClick();
        assertTrue(page.videoPlayer.isPlaying());
        assertNull(PlaybackController.current);
        // INVISIBLE keeps the button's space in the layout while the video plays.
        assertEquals(View.INVISIBLE, page.playButton.getVisibility());
        idle(1000);
        // The timeline position follows playback: after 1000 ms of looper time it is past 900 ms.
        assertTrue(page.timelineView.positionMs > 900);

        page.playButton.performClick();
        assertFalse(page.videoPlayer.isPlaying());
        assertEquals(View.VISIBLE, page.playButton.getVisibility());
        assertEquals(R.drawable.ic_video_play, shadowOf(((ImageView) page.playButton).getDrawable()).getCreatedFromResId());
        // Pausing stores the player's position in lastPosition.
        assertEquals(page.videoPlayer.getCurrentPosition(), page.lastPosition);
        assertTrue(page.lastPosition >= 1000);

        // Within 2000 ms of the trim end it starts over; at the trim end it pauses.
        page.videoPlayer.seekTo(18500);
        // 18500 is within 2000 ms of the 20000 end, so tapping the video surface restarts playback
        // from 0.
        page.rootView.findViewById(R.id.video_player).performClick();
        assertEquals(0, page.videoPlayer.getCurrentPosition());
        page.videoPlayer.seekTo(19950);
        idle(150);
        // Playing across the untrimmed end at 20000 pauses the player and leaves the timeline at
        // that end.
        assertFalse(page.videoPlayer.isPlaying());
        assertEquals(20000, page.timelineView.positionMs);

        page.playButton.performClick();
        composer.pause();
        // Pausing the activity also stops playback.
        assertFalse(page.videoPlayer.isPlaying());

        page.playButton.performClick();
        page.hideContent();
        // hideContent stops playback and makes both the player view and the content invisible,
        // leaving them in place.
        assertFalse(page.videoPlayer.isPlaying());
        assertEquals(View.INVISIBLE, page.videoPlayer.getView().getVisibility());
        assertEquals(View.INVISIBLE, page.rootView.findViewById(R.id.content).getVisibility());
    }

    @Test
    public void doodleFromHostOrRectsOfRotatedVideo() throws Exception {
        VideoPreviewFragment drawn = open(twentySeconds(), null, false, "{\"text\":\"hi\"}", CHAT);
        // A doodle JSON extra is loaded as the doodle's state.
        assertEquals("hi", drawn.doodleController.doodleView.doodle.state.getString("text"));

        VideoPreviewFragment rotated = open(video(1920, 1080, 90, 20000, 1048576), null, false, null, CHAT);
        // With rotation 90, the 1920x1080 frame is treated as upright 1080x1920 for both doodle
        // rects and for the surface's width.
        RectF upright = new RectF(0, 0, 1080, 1920);
        assertEquals(upright, rotated.doodleController.doodleView.bitmapRect);
        assertEquals(upright, rotated.doodleController.doodleView.cropRect);
        assertEquals(1080, ((VideoSurfaceView) rotated.videoPlayer.getView()).videoWidth);
    }

    @Test
    public void insetsPadControlsByActionBar() throws Exception {
        VideoPreviewFragment page = open(twentySeconds(), null, false, null, CHAT);
        int actionBar = page.getResources().getDimensionPixelSize(R.dimen.actionbar_height);

        page.applyInsets(new Rect(1, 2, 3, 4));
        // The top inset 2 and bottom inset 4 each gain the action bar height, while the trim info
        // gets only the top inset.
        assertEquals(2 + actionBar, page.videoControls.getPaddingTop());
        assertEquals(4 + actionBar, page.videoControls.getPaddingBottom());
        assertEquals(2, page.trimInfoContainer.getPaddingTop());
    }
}
