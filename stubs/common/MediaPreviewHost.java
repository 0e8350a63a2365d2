// Stand-in for the host app's media composer as its pages see it: the media, the recipients and the enter transition.
package common;

import android.graphics.Point;
import android.net.Uri;

import com.lanvedor.jid.Jid;

import java.io.File;
import java.util.List;

public interface MediaPreviewHost {
    File getFile(Uri uri);

    VideoInfo getVideoInfo(Uri uri);

    Uri getInitialUri();

    boolean isSendAsGif(Uri uri);

    List<Jid> getRecipients();

    Point getTrim(Uri uri);

    PreviewTransition getTransition();

    String getDoodleJson(Uri uri);
}
