/*
 * Inflates R.layout.home into a plain activity and checks the floating menu inside
 * ConversationView: the circular reveal's geometry and timing, and the screen each menu button
 * starts. Actions is shadowed so that a restart request is counted instead of run. setUp stores
 * the activity in yo.Homeac and idles the looper before any test clicks a view, and views are
 * looked up by name through yo.getID.
 */
package com.minerix.youbasha.ui.views;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.minerix.ContactPicker;
import com.minerix.R;
import com.minerix.yo.shp;
import com.minerix.yo.x.rlf;
import com.minerix.yo.yo;
import com.minerix.youbasha.ui.YoSettings.AllSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import id.nusantara.utils.Actions;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ConversationViewTest.ShadowActions.class)
public class ConversationViewTest {
    @Implements(Actions.class)
    public static class ShadowActions {
        /**
         * Counts restartApp calls; it is static and not reset in setUp.
         */
        static int restarts;

        @Implementation
        protected static void restartApp() {
            restarts++;
        }
    }

    private Activity home;

    @Before
    public void setUp() {
        home = Robolectric.buildActivity(Activity.class).setup().get();
        home.setContentView(R.layout.home);
        yo.Homeac = home;
        // Idling lets posted layout work finish, so views have their sizes before the reveal math
        // is checked.
        shadowMainLooper().idle();
    }

    private View view(String name) {
        return home.findViewById(yo.getID(name, "id"));
    }

    private void assertOpened(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Resolving through the package manager shows the target screen is declared, not only
        // named in the intent.
        assertNotNull(home.getPackageManager().resolveActivity(intent, 0));
    }

    @Test
    public void revealGrowsFromTheMenuButton() {
        View reveal = view("fab_reveal"), menuButton = view("fab_expand_menu_button");
        ConversationView conversation = (ConversationView) reveal.getParent();
        menuButton.performClick();
        assertEquals(View.VISIBLE, reveal.getVisibility());
        // The reveal centre is the middle of the menu button, placed at the view's bottom-right
        // corner; for a 1080 by 1920 view with a 56-pixel button the centre is (1052, 1892).
        assertEquals(conversation.getWidth() - menuButton.getWidth() / 2, conversation.revealCenterX);
        assertEquals(conversation.getHeight() - menuButton.getHeight() / 2, conversation.revealCenterY);
        // The radius must reach the top-left corner from the centre so the circle covers the whole
        // view; in that example it is at least about 2164.8.
        assertTrue(conversation.revealRadius >= Math.hypot(conversation.revealCenterX, conversation.revealCenterY));

        menuButton.performClick();
        // A second click starts the closing reveal, which leaves the view visible until the
        // animation ends within 700 ms.
        assertEquals(View.VISIBLE, reveal.getVisibility());
        shadowMainLooper().idleFor(Duration.ofMillis(700));
        assertEquals(View.GONE, reveal.getVisibility());
    }

    @Test
    public void buttonsOpenTheirScreens() {
        view("fab_expand_menu_button").performClick();
        view("fab_rlf").performClick();
        assertOpened(rlf.class, shadowOf(home).getNextStartedActivity());
        view("fab_settings").performClick();
        assertOpened(AllSettings.class, shadowOf(home).getNextStartedActivity());

        view("fab_new_chat").performClick();
        // Without READ_CONTACTS the new-chat button only shows the permission toast and starts
        // nothing.
        assertEquals(yo.getString("permission_contacts_access_request"), ShadowToast.getTextOfLatestToast());
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        view("fab_new_chat").performClick();
        IntentForResult picker = shadowOf(home).getNextStartedActivityForResult();
        assertOpened(ContactPicker.class, picker.intent);
        // Once the permission is granted, ContactPicker is started for result with request code
        // 1283.
        assertEquals(1283, picker.requestCode);

        // A long click on the menu button asks for a number in a dialog with an EditText.
        view("fab_expand_menu_button").performLongClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) shadowOf(dialog).getView()).setText("+1 555-0100");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowMainLooper().idle();
        Intent chat = shadowOf(home).getNextStartedActivity();
        assertOpened(com.minerix.Conversation.class, chat);
        // The plus sign, space and hyphen are dropped, so only the digits of the typed number
        // reach the jid extra.
        assertEquals("15550100", chat.getStringExtra("jid"));

        view("fab_hide_seen").performClick();
        assertTrue(shp.getBoolean("hide_seen"));
        // Hiding seen state saves the flag and then asks for one restart.
        assertEquals(1, ShadowActions.restarts);
    }
}
