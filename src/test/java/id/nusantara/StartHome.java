package id.nusantara;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.minerix.HomeActivity;
import com.minerix.Main;
import com.minerix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

import id.nusantara.data.UpdateServer;

/** The README's start: the launcher opens the home (style 0); prints what it shows, saves target/home.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class StartHome {
    @Test
    public void start() throws Exception {
        // The host's own user, the "show my name" setting, and the local update server.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.minerix_preferences_light", 0).edit()
                .putString("push_name", "Dewi").putString("my_current_status", "At work").commit();
        UpdateServer server = new UpdateServer("{\"versionCode\":2,\"version\":\"2.0\",\"changelog\":\"A new home\",\"url\":\"http://127.0.0.1/home.apk\"}");
        RuntimeEnvironment.getApplication().getSharedPreferences("com.minerix_preferences", 0).edit()
                .putBoolean("my_name", true).putString("key_update_url", server.address()).commit();

        Main main = Robolectric.buildActivity(Main.class).setup().get();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        for (int i = 0; i < 100 && ShadowDialog.getLatestDialog() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        server.stop();

        View header = home.mHeaderBg;
        System.out.println("header background: " + (header.getBackground() instanceof ColorDrawable
                ? String.format("#%08X", ((ColorDrawable) header.getBackground()).getColor()) : "gradient") + ", " + header.getHeight() + "px high");
        System.out.println("title: " + text(home, R.id.mTitle) + " / subtitle: " + text(home, R.id.mSubTitle));
        System.out.println("avatar, search, DND, FABs shown: " + shown(home, R.id.mAvatarView, R.id.mSearch, R.id.mDnd, R.id.mFab, R.id.mCustom));
        System.out.println("stories: " + ((TextView) home.mStatusFragment.getView()).getText() + " / page: " + home.A0I.getCurrentItem());
        System.out.println("bottom holder: " + home.findViewById(R.id.mBottomTabHolder).getHeight() + "px (56dp and the navigation bar)");
        System.out.println("wave, curve shown: " + shown(home, R.id.mWave, R.id.mCurve));
        System.out.println("update dialog: " + (ShadowDialog.getLatestDialog() instanceof AlertDialog ? "shown" : "none"));

        View decor = home.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/home.png");
    }

    static String text(Activity activity, int id) {
        View view = activity.findViewById(id);
        return view.getVisibility() == View.VISIBLE ? ((TextView) view).getText().toString() : "(hidden)";
    }

    static String shown(Activity activity, int... ids) {
        StringBuilder out = new StringBuilder();
        for (int id : ids) out.append(activity.findViewById(id).isShown() ? "yes " : "no ");
        return out.toString().trim();
    }
}
