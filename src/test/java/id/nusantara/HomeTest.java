/*
 * Builds the app's home screens under Robolectric after writing preferences, then checks the
 * header, tab bar, status sheet, do-not-disturb button, themes, custom views, helper actions and
 * the update check. Each test writes the default preference file through settings and commits
 * before building HomeActivity, since the activity reads those values while it is set up. Small
 * static helpers read a view's drawable resource, fill colour, bitmap or colour filter so
 * assertions can compare them. launch goes through Main and opens the home with the intent Main
 * started, while home builds HomeActivity directly.
 */
package id.nusantara;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.graphics.*;
import android.graphics.drawable.*;
import android.os.*;
import android.view.*;
import android.widget.*;

import com.OM7753.Gold.*;
import com.minerix.*;
import com.minerix.R;
import com.minerix.camera.CameraActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

import java.io.FileOutputStream;
import java.util.function.Supplier;

import id.nusantara.activities.*;
import id.nusantara.data.*;
import id.nusantara.dialog.*;
import id.nusantara.utils.*;
import id.nusantara.value.Tabs;
import id.nusantara.value.Theme;
import id.nusantara.views.*;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    static SharedPreferences.Editor settings() {
        // The caller must commit the returned editor before building an activity, or the new
        // values are not seen.
        return RuntimeEnvironment.getApplication().getSharedPreferences("com.minerix_preferences", Context.MODE_PRIVATE).edit();
    }

    static HomeActivity home() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    static <T> T await(Supplier<T> what) throws InterruptedException {
        // Polls at most 200 times, 50 ms apart, idling the main looper between tries, so
        // background work that posts back gets about ten seconds.
        for (int i = 0; i < 200 && what.get() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Returns null if nothing showed up in time, leaving the failure to the caller's
        // assertion.
        return what.get();
    }

    static int icon(View view) {
        // Returns the drawable resource the image was created from, so icons are compared by
        // resource id.
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    static int fill(View view) {
        return ((GradientDrawable) view.getBackground()).getColor().getDefaultColor();
    }

    static Bitmap picture(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    static ColorFilter tint(int color) {
        // Views are expected to use SRC_ATOP filters, so a filter built the same way compares
        // equal to the view's filter.
        return new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }

    static View view(Activity activity, int id) {
        return activity.findViewById(id);
    }

    static ColorFilter tint(Activity activity, int id) {
        return ((ImageView) view(activity, id)).getColorFilter();
    }

    static String text(Activity activity, int id) {
        return ((TextView) view(activity, id)).getText().toString();
    }

    /** The launcher, as the app starts, with the host's own user and "show my name" on. */
    static HomeActivity launch() {
        // The push name and status go into the separate _light preference file, which the header
        // reads for its title and subtitle.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.minerix_preferences_light", Context.MODE_PRIVATE).edit()
                .putString("push_name", "Dewi").putString("my_current_status", "At work").commit();
        settings().putBoolean("my_name", true).commit();
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        // Main's next started intent is used so the test follows the launcher's own path into the
        // home.
        return Robolectric.buildActivity(HomeActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @Test
    public void launcherOpensTheHome() {
        settings().putInt("ModConPickColor", Color.RED).commit();
        HomeActivity home = launch();
        assertEquals(Color.RED, ((ColorDrawable) home.mHeaderBg.getBackground()).getColor());
        // The header is 180 dp tall plus the status bar height; the tab holder below is likewise
        // 56 dp plus the navigation bar height.
        assertEquals(Tools.dpToPx(180) + Themes.statusbarHeight(home), home.mHeaderBg.getHeight());
        assertEquals("Dewi", text(home, R.id.mTitle));
        assertEquals("At work", text(home, R.id.mSubTitle));
        // The do-not-disturb icon is tinted white over the coloured header.
        assertEquals(tint(Color.WHITE), tint(home, R.id.mDnd));
        assertEquals(R.drawable.delta_ic_whatsapp, icon(home.mFab));
        assertSame(view(home, R.id.stories_fragment), home.mStatusFragment.getView().getParent());
        View tabs = view(home, R.id.mBottomTabHolder);
        assertEquals(Tools.dpToPx(56) + Themes.navigationBarHeight(home), tabs.getHeight());
        assertEquals(Color.RED, ((ColorDrawable) tabs.getBackground()).getColor());
        assertTrue(home.mBottomBarView instanceof BottomBarView && view(home, R.id.mWave).isShown());
    }

    @Test
    public void headerBranches() {
        // Turning on both gradients, the tab background and the hiding flags switches every header
        // branch away from its default.
        settings().putBoolean("ModConPickColor_isGradient", true).putInt("ModConPickColor_endColor", Color.BLUE)
                .putBoolean("my_name", true).putBoolean("my_statusd", true).putBoolean("key_toolbar_wave", true)
                .putBoolean("key_hide_search", true).putBoolean("key_tab_bg", true).putBoolean("key_tab_color_isGradient", true).commit();
        HomeActivity home = home();
        // The gradient runs from the primary colour to the stored end colour.
        assertArrayEquals(new int[] {Colors.primaryColor, Color.BLUE}, ((GradientDrawable) home.mHeaderBg.getBackground()).getColors());
        assertTrue(home.mBottomBarView instanceof BottomTabView && view(home, R.id.mBottomTabHolder).getBackground() instanceof GradientDrawable);
        assertFalse(view(home, R.id.mSubTitle).isShown() || view(home, R.id.mWave).isShown() || view(home, R.id.mSearch).isShown());
    }

    @Test
    public void barAndPillsSelectPages() {
        // ModConPickColor_isGradient selects between the left-bar views (mL prefix) and the pill
        // views (mR prefix); both sets are checked in turn.
        for (boolean pills : new boolean[] {false, true}) {
            settings().putBoolean("ModConPickColor_isGradient", pills).commit();
            HomeActivity home = home();
            // A selected icon is tinted with the selected tab colour at alpha 25.
            ColorFilter selected = tint(Colors.alphaColor(Tabs.setTabSelected(), 25));
            String prefix = pills ? "mR" : "mL";
            view(home, Tools.intId(prefix + "Status")).performClick();
            assertEquals(2, home.A0I.getCurrentItem());
            // Moving to the status page swaps the main button icon to the camera.
            assertEquals(R.drawable.delta_ic_camera, icon(home.mFab));
            assertEquals(selected, tint(home, R.id.mIStatus));
            if (pills) {
                // The pill keeps the selected-background RGB and replaces its alpha with 0x40, so
                // 0xFF2196F3 becomes 0x402196F3.
                assertEquals(Tabs.setTabSelectedBg() & 0xffffff | 0x40000000, fill(view(home, R.id.mRStatus)));
                assertTrue(view(home, R.id.mTStatus).isShown() && !view(home, R.id.mTChats).isShown());
            }
            view(home, Tools.intId(prefix + "Calls")).performClick();
            assertEquals(3, home.A0I.getCurrentItem());
            assertEquals(selected, tint(home, R.id.mICalls));
            // Page 0 hides the status container, toolbar and bottom holder; going back to chats
            // shows them again.
            home.deltaSelectPage(0);
            assertFalse(home.mStatusContainer.isShown() || home.mToolbarHolder.isShown() || home.mBottomHolder.isShown());
            view(home, Tools.intId(prefix + "Chats")).performClick();
            assertEquals(1, home.A0I.getCurrentItem());
            assertTrue(home.mStatusContainer.isShown() && home.mToolbarHolder.isShown() && home.mBottomHolder.isShown());
        }
    }

    @Test
    public void statusSheetStartsScreens() {
        HomeActivity home = home();
        String[] buttons = {"Camera", "Text", "Split", "Add", "Schedule", "Reply"};
        Class<?>[] screens = {CameraActivity.class, TextStatusComposerActivity.class, VideoActivity.class,
                SettingsActivity.class, ListMessages.class, Auto_message.class};
        // Each sheet button starts its matching screen and dismisses the sheet, so the sheet is
        // reopened on every pass.
        for (int i = 0; i < buttons.length; i++) {
            view(home, R.id.mLMenu).performClick();
            Dialog sheet = ShadowDialog.getLatestDialog();
            sheet.findViewById(Tools.intId("mR" + buttons[i])).performClick();
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
            assertFalse(sheet.isShowing());
        }
        DialerActivity dialer = Robolectric.buildActivity(DialerActivity.class).setup().get();
        new DialogStories(dialer).show();
        ShadowDialog.getLatestDialog().findViewById(R.id.mRAdd).performClick();
        // Built from DialerActivity, the sheet's Add button starts nothing.
        assertNull(shadowOf(dialer).getNextStartedActivity());
        view(home, R.id.mLSettings).performClick();
        // Settings is opened for result with SettingsFragment.REFRESH as the request code.
        assertEquals(SettingsFragment.REFRESH, shadowOf(home).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void dndFollowsTheStoredFlag() {
        settings().putBoolean("yo_want_airplanemode", true).commit();
        // With the stored airplane-mode flag set, the button is not shown at all.
        assertFalse(view(home(), R.id.mDnd).isShown());
        settings().clear().commit();
        assertEquals(R.drawable.delta_ic_online, icon(view(home(), R.id.mDnd)));
        // With the flag on, the button shows the offline icon and runs an animation.
        DialogDnd.setDndMode(true);
        HomeActivity home = home();
        View dnd = view(home, R.id.mDnd);
        assertEquals(R.drawable.delta_ic_offline, icon(dnd));
        assertNotNull(dnd.getAnimation());
        // The restart ends in System.exit: it stays pending on the main looper and never runs.
        long now = SystemClock.uptimeMillis();
        // Turning the mode off schedules the restart at least 200 ms ahead.
        dnd.performClick();
        assertFalse(DialogDnd.getDndMode());
        assertTrue(shadowOf(Looper.getMainLooper()).getLastScheduledTaskTime().toMillis() >= now + 200);
        dnd.performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // Turning it back on asks first, and only the positive button sets the mode.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(DialogDnd.getDndMode());
    }

    @Test
    public void stylesAndThemes() {
        int[] backgrounds = {Color.WHITE, 0xFF121212, Color.TRANSPARENT, 0xFF121212};
        // Passes use theme values 0, 1, 2 and 7 with home styles 0, 1, 2 and 0, so even passes get
        // a light theme and only the third pass is translucent.
        for (int i = 0; i < 4; i++) {
            settings().putString("key_application_theme", "" + (i < 3 ? i : 7)).putString("key_home_style", "" + i % 3).commit();
            HomeActivity home = home();
            var theme = home.getTheme().obtainStyledAttributes(new int[] {android.R.attr.isLightTheme, android.R.attr.windowIsTranslucent});
            assertEquals(i % 2 == 0, theme.getBoolean(0, false));
            assertEquals(i == 2, theme.getBoolean(1, false));
            assertEquals(backgrounds[i], Themes.windowBackground());
            View first = ((ViewGroup) ((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
            // Style 0 has the main button, style 1 adds fab_menu, and style 2 puts a HomePager
            // first in the content.
            assertEquals(i % 3 == 0, home.mFab != null);
            if (i == 0) assertTrue(!view(home, R.id.mSubTitle).isShown() && view(home, R.id.mSearch).isShown());
            assertEquals(i % 3 == 1, home.findViewById(R.id.fab_menu) != null);
            assertEquals(i % 3 == 2, first instanceof HomePager);
            Theme.setSystemBar(home);
            // setSystemBar colours the status bar with the primary colour on the home screen.
            assertEquals(Colors.setWarnaPrimer(), home.getWindow().getStatusBarColor());
        }
        settings().putString("key_application_theme", "dark").putString("key_home_style", "0").commit();
        // A non-numeric theme value still builds style 0 with its button shown.
        assertTrue(home().mFab.isShown());
        DialerActivity dialer = Robolectric.buildActivity(DialerActivity.class).setup().get();
        Theme.setSystemBar(dialer);
        // For DialerActivity, setSystemBar leaves the status bar transparent instead.
        assertEquals(Color.TRANSPARENT, dialer.getWindow().getStatusBarColor());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void viewsTakeTheirSettings() throws Exception {
        settings().putInt("key_accent_color", Color.MAGENTA).putInt("HomeCounterBK", Color.CYAN)
                .putBoolean("key_wave_color_check", true).putInt("key_wave_color", Color.YELLOW).commit();
        HomeActivity home = home();
        assertEquals(Color.MAGENTA, new AccentTextView(home).getCurrentTextColor());
        assertEquals(tint(Color.MAGENTA), new AccentImageView(home).getColorFilter());
        assertEquals(tint(Color.YELLOW), new CloudView(home).getColorFilter());
        assertEquals(Color.CYAN, fill(new IndicatorView(home)));
        // Thumbnails get 3 dp padding by default; key_border_padding set to true removes it.
        assertEquals(Tools.dpToPx(3), new BorderThumbnail(home, null).getPaddingTop());
        assertEquals(96, picture(new AvatarView(home, null)).getWidth());
        Bitmap own = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        own.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(home.mMeManager.A01.picture)) {
            own.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Reading pixel (100, 100) only works because the 8 by 8 picture is scaled up to a larger
        // avatar bitmap.
        assertEquals(Color.BLUE, picture(new AvatarView(home, null)).getPixel(100, 100));
        settings().putBoolean("key_wave_color_check", false).putBoolean("key_border_padding", true).commit();
        // With the wave colour check off, the cloud goes back to a white tint.
        assertEquals(tint(Color.WHITE), new CloudView(home).getColorFilter());
        assertEquals(0, new BorderThumbnail(home, null).getPaddingTop());
    }

    @Test
    public void actionsAndSharedPrefs() {
        DialerActivity dialer = Robolectric.buildActivity(DialerActivity.class).setup().get();
        Actions.startBrowserIntent("http://127.0.0.1/", dialer);
        assertEquals("http://127.0.0.1/", shadowOf(dialer).getNextStartedActivity().getDataString());
        // From here, starting an undeclared activity fails; Actions.startActivity must return
        // without throwing, and nothing is recorded.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Actions.startActivity(dialer, Activity.class);
        assertNull(shadowOf(dialer).getNextStartedActivity());
        // startFinish starts the screen and finishes the caller.
        Actions.startFinish(dialer, CameraActivity.class);
        assertEquals(CameraActivity.class.getName(), shadowOf(dialer).getNextStartedActivity().getComponent().getClassName());
        assertTrue(dialer.isFinishing());
        SharedPrefs.putInt("file", "count", 3);
        assertEquals(3, SharedPrefs.getInt("file", "count", 0));
        // Clearing the named file makes later reads fall back to the given default.
        SharedPrefs.clear("file");
        assertEquals(0, SharedPrefs.getInt("file", "count", 0));
    }

    @Test
    public void updateCheckOffersNewerVersion() throws Exception {
        // A local server answers the update query with this version, which the home reads from
        // key_update_url while it starts.
        UpdateServer server = new UpdateServer("{\"versionCode\":5,\"version\":\"5.0\",\"url\":\"http://127.0.0.1/home.apk\"}");
        settings().putString("key_update_url", server.address()).commit();
        HomeActivity home = home();
        // The check runs off the main thread, so the test polls until the offer dialog appears.
        AlertDialog offer = (AlertDialog) await(ShadowDialog::getLatestDialog);
        server.stop();
        // Accepting the offer opens the download URL from the reply.
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://127.0.0.1/home.apk", shadowOf(home).getNextStartedActivity().getDataString());
    }
}
