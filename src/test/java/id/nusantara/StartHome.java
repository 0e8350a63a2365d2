/*
 * Launches the home at 360x740dp xhdpi against a local update server that offers version 2.0. It
 * then prints whether an update dialog appeared, the header colour and height, the titles, and
 * each listed view's pixel size or "hidden". Last it draws the window's decor view into a bitmap
 * and saves it as target/home.png.
 */
package id.nusantara;

import static id.nusantara.HomeTest.*;

import android.graphics.*;
import android.view.View;

import com.minerix.HomeActivity;
import com.minerix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.*;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

import id.nusantara.data.UpdateServer;

/** The README's start: prints what the home shows and saves target/home.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class StartHome {
    @Test
    public void start() throws Exception {
        UpdateServer server = new UpdateServer("{\"versionCode\":2,\"version\":\"2.0\",\"url\":\"http://127.0.0.1/home.apk\"}");
        // The server's address is stored before launch(), so it is already in place when the home
        // starts.
        settings().putString("key_update_url", server.address()).commit();
        HomeActivity home = launch();
        System.out.println("update dialog: " + (await(ShadowDialog::getLatestDialog) != null));
        server.stop();
        // This cast throws a ClassCastException unless the header background is a plain
        // ColorDrawable. The format below prints the colour as eight ARGB hex digits, so opaque
        // red reads #FFFF0000.
        int colour = ((android.graphics.drawable.ColorDrawable) home.mHeaderBg.getBackground()).getColor();
        System.out.println(String.format("header: #%08X, %dpx high", colour, home.mHeaderBg.getHeight()));
        System.out.println("title: " + text(home, R.id.mTitle) + " / " + text(home, R.id.mSubTitle) + ", stories: " + home.mStatusFragment);
        for (int id : new int[] {R.id.mAvatarView, R.id.mSearch, R.id.mDnd, R.id.mFab, R.id.mCustom, R.id.mWave, R.id.mCurve, R.id.mBottomTabHolder}) {
            View view = view(home, id);
            System.out.println(home.getResources().getResourceEntryName(id) + ": " + (view.isShown() ? view.getWidth() + "x" + view.getHeight() + "px" : "hidden"));
        }
        View decor = home.getWindow().getDecorView();
        // createBitmap throws unless the decor view has already been laid out to a nonzero width
        // and height.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The target directory must already exist, or FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/home.png");
    }
}
