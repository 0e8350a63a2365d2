/*
 * Shows one video page of a media preview pager and prepares the video for sending. onViewCreated
 * loads the file and its VideoInfo, creates the VideoPlayer, limits the trim range by the size and
 * duration limits, and wires the timeline, player, transition and doodle layer to listener objects
 * that take this fragment. trimStartMs and trimEndMs are the shared state: updateEstimatedSize and
 * setupControls read them, and onViewCreated and the timeline seed them. playVideo and pauseVideo
 * flip the player, the doodle animation, the screen-on flag and the play button together, and
 * playVideo reposts progressRunnable on the player view.
 */
package com.minerix.gallerypicker;

import common.AppLocale;
import common.AppState;
import common.AssertUtils;
import common.DeviceCapability;
import common.Doodle;
import common.DoodleController;
import common.DurationFormatter;
import common.FileSizeFormatter;
import common.FrameMetadataRetriever;
import common.GifToggleClickListener;
import common.InflaterHelper;
import common.InvalidVideoException;
import common.JidUtils;
import common.LogHelper;
import common.MediaConfig;
import common.MediaManager;
import common.MediaPreviewHost;
import common.PageAnimator;
import common.PlayButtonClickListener;
import common.PlaybackController;
import common.PlayerClickListener;
import common.PreviewTransition;
import common.ProgressUpdateRunnable;
import common.StatusJid;
import common.TransitionEndCallback;
import common.TransitionStartCallback;
import common.TransitionUtils;
import common.TrimPositionListener;
import common.TrimRangeListener;
import common.VideoInfo;
import common.VideoLimitTracker;
import common.VideoPageAnimator;
import common.VideoPlayer;
import common.VideoPlayerListener;
import common.VideoThumbnails;
import common.VideoTranscodeHelper;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.minerix.R;
import com.minerix.VideoTimelineView;
import com.minerix.doodle.DoodleView;
import com.minerix.videoplayback.VideoSurfaceView;
import com.lanvedor.jid.Jid;
import com.lanvedor.util.Log;

import java.io.File;
import java.util.List;

import org.json.JSONException;

public class VideoPreviewFragment extends MediaPreviewFragment {
   /**
    * Longest trim the page allows. It starts as the full duration and can be shortened by the size
    * limit, and by the duration limit when the only recipient is a status.
    */
   public long maxDurationMs;
   /**
    * Together with trimEndMs, the selected window in milliseconds that the size estimate, timeline
    * and GIF toggle read.
    */
   public long trimStartMs;
   public long trimEndMs;
   public View playButton;
   public View trimInfoContainer;
   public View videoControls;
   public ImageView gifToggle;
   public TextView durationText;
   public TextView sizeText;
   public TextView trimInfoText;
   public VideoTimelineView timelineView;
   public VideoInfo videoInfo;
   public VideoPlayer videoPlayer;
   public File videoFile;
   public boolean sendAsGif;
   public boolean needsTranscode;
   /**
    * Cap on the longer side used by the transcode size estimate. onViewCreated lowers it to the
    * video's longer side when that side is under 640.
    */
   public int maxDimension = 640;
   /**
    * Holds -1 until pauseVideo first records the player position.
    */
   public long lastPosition = -1L;
   public final VideoLimitTracker videoLimitTracker = VideoLimitTracker.getInstance();
   public final AppState appState;
   public final MediaConfig mediaConfig;
   public final MediaManager mediaManager;
   public final VideoTranscodeHelper transcodeHelper;
   public final AppLocale locale;
   public final Runnable progressRunnable;

   /**
    * AppState.instance must already be set when the fragment is built. progressRunnable is created
    * once so that one same instance can be removed and reposted on the player view.
    */
   public VideoPreviewFragment() {
      AppState state = AppState.instance;
      AssertUtils.requireNotNull(state);
      appState = state;
      mediaConfig = MediaConfig.getInstance();
      mediaManager = MediaManager.getInstance();
      transcodeHelper = VideoTranscodeHelper.getInstance();
      locale = AppLocale.getInstance();
      progressRunnable = new ProgressUpdateRunnable(this);
   }

   @Override
   public void onDestroy() {
      called = true;
      VideoPlayer player = videoPlayer;
      if (player != null) {
         // Pending progress callbacks are removed from the view before the player is stopped and
         // dropped, so none stays queued after videoPlayer is null.
         player.getView().removeCallbacks(progressRunnable);
         videoPlayer.stop();
         videoPlayer = null;
      }
   }

   @Override
   public void onViewCreated(View view, Bundle bundle) {
      super.onViewCreated(view, bundle);
      // onDestroy nulls videoPlayer, so a second player is never created over a live one.
      AssertUtils.assertTrue(videoPlayer == null);
      MediaPreviewHost host = (MediaPreviewHost) getActivity();
      videoFile = host.getFile(super.mediaUri);
      // The host's cached VideoInfo is used first; only when it has none is the file parsed, and a
      // parse failure is logged and leaves videoInfo null.
      if ((videoInfo = host.getVideoInfo(super.mediaUri)) == null) {
         try {
            videoInfo = new VideoInfo(videoFile);
         } catch (InvalidVideoException e) {
            Log.e("videopreview/bad video", e);
         }
      }
      videoPlayer = VideoPlayer.create(getContext(), videoFile, false);
      // For the page the pager opened on, the player view starts transparent and the activity
      // transition is postponed; showContent restores alpha to 1.
      if (super.mediaUri.equals(host.getInitialUri())) {
         videoPlayer.getView().setAlpha(0.0F);
         TransitionUtils.postponeTransition(getActivity());
      }
      sendAsGif = host.isSendAsGif(super.mediaUri);
      needsTranscode = transcodeHelper.needsTranscode((byte) 3, videoFile);
      trimStartMs = 0L;
      VideoInfo info = videoInfo;
      long duration = trimEndMs = info.durationMs;
      // Keeps the longer side at no more than 640, e.g. 1920x1080 gives 640 and 480x360 gives 480.
      maxDimension = Math.min(640, Math.max(info.width, info.height));
      maxDurationMs = duration;
      List recipients = host.getRecipients();
      boolean onlyStatus;
      boolean hasStatus;
      // onlyStatus holds only for a single recipient that is a status Jid; hasStatus holds
      // whenever the list contains StatusJid.INSTANCE.
      if (!recipients.isEmpty()) {
         if (recipients.size() == 1) {
            onlyStatus = JidUtils.isStatusJid((Jid) recipients.get(0));
         } else {
            onlyStatus = false;
         }
         hasStatus = recipients.contains(StatusJid.INSTANCE);
      } else {
         hasStatus = false;
         onlyStatus = false;
      }
      videoControls = view.findViewById(R.id.video_controls);
      (playButton = view.findViewById(R.id.play)).setOnClickListener(new PlayButtonClickListener(this));
      sizeText = (TextView) view.findViewById(R.id.size);
      durationText = (TextView) view.findViewById(R.id.duration);
      trimInfoText = (TextView) view.findViewById(R.id.trim_info);
      trimInfoContainer = view.findViewById(R.id.trim_info_container);
      gifToggle = (ImageView) view.findViewById(R.id.video_gif_toggle);
      // Trim is still 0 to the full duration here, so this first estimate is for the whole video.
      long estimatedSize = updateEstimatedSize();
      // The cut scales linearly: for a 60000 ms video estimated at twice the byte limit,
      // maxDurationMs becomes 30000.
      if (estimatedSize > MediaConfig.getMaxVideoSizeMb() * 1048576L) {
         // Shorten the allowed duration so the estimated size fits within the size limit
         maxDurationMs = videoInfo.durationMs * MediaConfig.getMaxVideoSizeMb() * 1048576L / estimatedSize;
      }
      // The duration limit is enforced only when the sole recipient is a status, but the tracker
      // is told whenever any status recipient is present.
      if (maxDurationMs > MediaConfig.getMaxVideoDurationMs()) {
         if (onlyStatus) {
            maxDurationMs = MediaConfig.getMaxVideoDurationMs();
         }
         if (onlyStatus || hasStatus) {
            videoLimitTracker.onLimitExceeded();
         }
      }
      // The end moves to the allowed maximum and the size and duration texts are refreshed, before
      // a trim the host already saved for this URI overrides both ends.
      trimEndMs = maxDurationMs;
      updateEstimatedSize();
      Point trim = host.getTrim(super.mediaUri);
      if (trim != null) {
         trimStartMs = trim.x;
         trimEndMs = trim.y;
      }
      VideoTimelineView timeline = (VideoTimelineView) view.findViewById(R.id.timeline_view);
      timelineView = timeline;
      File file = videoFile;
      long knownDuration = videoInfo.durationMs;
      timeline.videoFile = file;
      timeline.frames = null;
      // Any earlier frame loader is cancelled and frames cleared so the timeline doesn't mix
      // thumbnails from another file.
      AsyncTask task = timeline.frameLoaderTask;
      if (task != null) {
         task.cancel(true);
         timeline.frameLoaderTask = null;
      }
      if (file != null) {
         // A known duration of 0 means unknown, so it is read from the file's metadata. The
         // retriever is released on both the success and the failure path, and the failure is
         // rethrown.
         if (knownDuration == 0L) {
            // Duration unknown, read it from the file metadata
            FrameMetadataRetriever retriever = new FrameMetadataRetriever();
            try {
               retriever.setDataSource(file.getAbsolutePath());
               timeline.durationMs = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            } catch (Throwable e) {
               try {
                  retriever.release();
               } catch (Throwable ignored) {
               }
               throw e;
            }
            retriever.release();
         } else {
            timeline.durationMs = knownDuration;
         }
      } else {
         timeline.durationMs = 0L;
      }
      // The full range is drawn first, then narrowed to the trim window.
      timeline.startMs = 0L;
      timeline.endMs = timeline.durationMs;
      timeline.invalidate();
      timeline.startMs = trimStartMs;
      timeline.endMs = trimEndMs;
      timeline.invalidate();
      // GIF mode caps the selectable length at 7000 ms, e.g. a 30000 ms maximum becomes 7000.
      timeline.maxDurationMs = sendAsGif ? Math.min(maxDurationMs, 7000L) : maxDurationMs;
      timeline.rangeListener = new TrimRangeListener(this);
      timeline.positionListener = new TrimPositionListener(this);
      VideoPlayer player = videoPlayer;
      player.listener = new VideoPlayerListener(this);
      // A rotated video has its width and height swapped, so 1920x1080 rotated is declared as
      // 1080x1920.
      if (player.getView() instanceof VideoSurfaceView) {
         VideoSurfaceView surfaceView = (VideoSurfaceView) player.getView();
         int width;
         if (videoInfo.isRotated()) {
            width = videoInfo.height;
         } else {
            width = videoInfo.width;
         }
         int height;
         if (videoInfo.isRotated()) {
            height = videoInfo.width;
         } else {
            height = videoInfo.height;
         }
         LogHelper.info("videoview/setVideoDimensions: ", width, "x", height);
         surfaceView.videoWidth = width;
         surfaceView.videoHeight = height;
         TransitionStartCallback startCallback = new TransitionStartCallback(this);
         TransitionEndCallback endCallback = new TransitionEndCallback(this, surfaceView);
         PreviewTransition transition = host.getTransition();
         if (transition != null) {
            transition.setCallbacks(startCallback, endCallback);
         }
      }
      // Doodle setup runs only on a fresh creation, not when state is restored. Without saved
      // JSON, the bitmap and crop rects cover the whole frame in display orientation.
      if (bundle == null) {
         String doodleJson = host.getDoodleJson(super.mediaUri);
         if (doodleJson == null) {
            RectF rect = new RectF(0.0F, 0.0F, videoInfo.isRotated() ? videoInfo.height : videoInfo.width,
                  videoInfo.isRotated() ? videoInfo.width : videoInfo.height);
            DoodleView doodleView = super.doodleController.doodleView;
            doodleView.setBitmapRect(rect);
            doodleView.setCropRect(rect);
         } else {
            Doodle doodle = new Doodle();
            try {
               // On a JSON error the doodle is still applied with whatever it loaded.
               doodle.loadFromJson(doodleJson, getContext(), super.doodleAssets, mediaConfig, locale, super.doodleStore);
            } catch (JSONException e) {
               Log.e("videopreview/error-loading-doodle", e);
            }
            DoodleController controller = super.doodleController;
            controller.doodleView.setDoodle(doodle);
            controller.refresh(false);
         }
      }
      ViewGroup playerContainer = (ViewGroup) view.findViewById(R.id.video_player);
      playerContainer.addView(videoPlayer.getView(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
      // Shows the frame one millisecond past the trim start without playing.
      videoPlayer.seekTo((int) trimStartMs + 1);
      View colorPicker = view.findViewById(R.id.color_picker_container);
      // Doubles only the top padding of the color picker.
      colorPicker.setPadding(colorPicker.getPaddingLeft(), colorPicker.getPaddingTop() << 1, colorPicker.getPaddingRight(),
            colorPicker.getPaddingBottom());
      playerContainer.setOnClickListener(new PlayerClickListener(this));
      // The initial page keeps its content hidden until showContent fades it in.
      if (super.mediaUri.equals(host.getInitialUri())) {
         View root = rootView;
         AssertUtils.assertNotNull(root);
         root.findViewById(R.id.content).setVisibility(View.INVISIBLE);
      }
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
      return InflaterHelper.inflate(locale, inflater, R.layout.video_preview_page, group, false);
   }

   @Override
   public void onPause() {
      called = true;
      pauseVideo();
   }

   @Override
   public void onResume() {
      called = true;
      VideoPlayer player = videoPlayer;
      // Seeks to where the player reports being and does not call playVideo, so playback stays
      // paused after onPause.
      player.seekTo(player.getCurrentPosition());
   }

   @Override
   public PageAnimator createPageAnimator() {
      return new VideoPageAnimator(this);
   }

   @Override
   public void onPageSelected() {
      // Only GIF mode starts playing when the page is selected.
      if (sendAsGif) {
         playVideo();
      }
   }

   @Override
   public void onPageUnselected() {
      pauseVideo();
   }

   @Override
   public void showContent() {
      View root = rootView;
      AssertUtils.assertNotNull(root);
      View content = root.findViewById(R.id.content);
      content.setVisibility(View.VISIBLE);
      Animation animation = new AlphaAnimation(0.0F, 1.0F);
      animation.setDuration(300L);
      content.startAnimation(animation);
      videoPlayer.getView().setAlpha(1.0F);
      videoPlayer.getView().setVisibility(View.VISIBLE);
   }

   @Override
   public void hideContent() {
      videoPlayer.stop();
      videoPlayer.getView().setVisibility(View.INVISIBLE);
      View root = rootView;
      AssertUtils.assertNotNull(root);
      root.findViewById(R.id.content).setVisibility(View.INVISIBLE);
   }

   @Override
   public void onReset() {
      super.gestureHelper.reset();
   }

   @Override
   public void applyInsets(Rect rect) {
      super.applyInsets(rect);
      if (rootView != null) {
         // Controls are inset by the window insets plus the action bar height at both top and
         // bottom.
         videoControls.setPadding(rect.left, getResources().getDimensionPixelSize(R.dimen.actionbar_height) + rect.top, rect.right,
               getResources().getDimensionPixelSize(R.dimen.actionbar_height) + rect.bottom);
         trimInfoContainer.setPadding(rect.left, rect.top, rect.right, 0);
      }
   }

   @Override
   public void setupControls(View view) {
      view.findViewById(R.id.crop).setVisibility(View.GONE);
      super.setupControls(view);
      // setupControls dereferences gifToggle, so onViewCreated must have run first.
      gifToggle.setImageResource(sendAsGif ? R.drawable.ic_gif_on : R.drawable.ic_gif_off);
      gifToggle.setOnClickListener(new GifToggleClickListener(this));
      // The GIF toggle appears only for a window of 7000 ms or less, the same cap the timeline
      // uses in GIF mode.
      if (trimEndMs - trimStartMs <= 7000L) {
         gifToggle.setVisibility(View.VISIBLE);
         return;
      }
      gifToggle.setVisibility(View.GONE);
   }

   @Override
   public boolean shouldInterceptTouch(float x, float y) {
      // Touches are intercepted when the doodle layer handles the point or the timeline reports a
      // non-zero currentAction.
      if (!super.doodleController.handlesTouchAt(x, y)) {
         boolean timelineActive = timelineView.currentAction != 0;
         if (!timelineActive) {
            return false;
         }
      }
      return true;
   }

   /**
    * Picks one of three estimates for the trimmed output, writes the duration and size texts, and
    * returns the byte count.
    */
   public final long updateEstimatedSize() {
      long end = trimEndMs;
      long start = trimStartMs;
      long durationMs = end - start;
      // Floored at 1000 ms so the whole-seconds factor and the shown duration are at least 1.
      if (durationMs < 1000L) {
         durationMs = 1000L;
      }
      long size;
      // The file length is returned unchanged only when no transcode is needed, the trim spans the
      // whole video and the file already fits the limit.
      if (!needsTranscode && start == 0L && end == videoInfo.durationMs && videoFile.length() <= MediaConfig.getMaxVideoSizeMb() * 1048576L) {
         // Untrimmed video small enough to be sent as is
         size = videoFile.length();
      } else if (DeviceCapability.getTranscodeLevel() == 1 && (needsTranscode || videoInfo.canTranscode(sendAsGif ? (byte) 13 : (byte) 3))) {
         // Estimate from the transcoded dimensions and bitrate
         VideoInfo info = videoInfo;
         int width = info.width;
         int height = info.height;
         int scaledHeight = maxDimension;
         int scaledWidth;
         // Scales the longer side to maxDimension with integer division: 1920x1080 with 640 gives
         // 640x360, and 1080x1920 gives 360x640.
         if (width >= height) {
            int heightForWidth = height * scaledHeight / width;
            scaledWidth = scaledHeight;
            scaledHeight = heightForWidth;
         } else {
            scaledWidth = width * scaledHeight / height;
         }
         // Bits per second are pixels times bits per pixel (2 for GIF), plus 96000 for non-GIF,
         // times whole seconds, divided by 8. A 640x360 GIF of 5000 ms gives 640*360*2*5/8 =
         // 288000 bytes.
         size = (long) ((scaledWidth * scaledHeight * (sendAsGif ? 2.0F : VideoTranscodeHelper.getBitsPerPixel(scaledWidth, scaledHeight, durationMs, 9)) + (sendAsGif ? 0.0F : 96000.0F)) * (durationMs / 1000L)
               / 8.0F);
      } else {
         // Otherwise the size is the file length prorated by the trimmed share of the full
         // duration, or the whole length when that duration is unknown (0).
         size = videoInfo.durationMs == 0L ? videoFile.length() : videoFile.length() * durationMs / videoInfo.durationMs;
      }
      durationText.setText(DurationFormatter.formatDuration(locale, durationMs / 1000L));
      sizeText.setText(FileSizeFormatter.format(locale, size));
      return size;
   }

   public final void togglePlayback() {
      // Toggles: a playing video is paused, otherwise playback starts.
      if (videoPlayer.isPlaying()) {
         pauseVideo();
         return;
      }
      // The view's background is cleared before playback starts.
      videoPlayer.getView().setBackgroundDrawable(null);
      // Starting within 2000 ms of the trim end restarts from the trim start, e.g. with the end at
      // 10000 a position of 8500 seeks back.
      if (videoPlayer.getCurrentPosition() > trimEndMs - 2000L) {
         videoPlayer.seekTo((int) trimStartMs);
      }
      playVideo();
   }

   @Override
   public Bitmap getPreviewBitmap() {
      Bitmap bitmap = videoPlayer.getCurrentFrame();
      // When the player has no current frame, a thumbnail is made from the file instead.
      return bitmap == null ? VideoThumbnails.createThumbnail(videoFile, -1) : bitmap;
   }

   @Override
   public boolean pauseVideo() {
      // Returns whether the video was playing before this call. The position is saved in
      // lastPosition, the doodle animation stops and the play button fades in.
      boolean wasPlaying = videoPlayer.isPlaying();
      videoPlayer.pause();
      lastPosition = videoPlayer.getCurrentPosition();
      DoodleView doodleView = super.doodleController.doodleView;
      doodleView.animating = false;
      doodleView.invalidate();
      videoPlayer.getView().setKeepScreenOn(false);
      Animation animation = new AlphaAnimation(0.0F, 1.0F);
      animation.setDuration(200L);
      playButton.startAnimation(animation);
      playButton.setVisibility(View.VISIBLE);
      return wasPlaying;
   }

   @Override
   public void playVideo() {
      // Any other PlaybackController marked as current is stopped before this video starts.
      PlaybackController controller = PlaybackController.current;
      if (controller != null) {
         controller.stop();
      }
      // Only GIF mode loops.
      videoPlayer.setLooping(sendAsGif);
      videoPlayer.start();
      DoodleView doodleView = super.doodleController.doodleView;
      doodleView.animating = true;
      doodleView.animationStartTime = SystemClock.elapsedRealtime();
      doodleView.invalidate();
      videoPlayer.getView().setKeepScreenOn(true);
      // Removing before posting keeps only one pending progress callback, which first fires after
      // 50 ms.
      videoPlayer.getView().removeCallbacks(progressRunnable);
      videoPlayer.getView().postDelayed(progressRunnable, 50L);
      Animation animation = new AlphaAnimation(1.0F, 0.0F);
      animation.setDuration(200L);
      playButton.startAnimation(animation);
      playButton.setVisibility(View.INVISIBLE);
   }
}
