/*
 * Robolectric tests that drive the add-on's hooks in Home, Object, Privacy and ChatCount against
 * the stub host classes. Each test checks what a hook leaves behind: texts, layout ids, the
 * clipboard and toast, preference flags, colours and view state. Settings reach the hooks through
 * preference files written directly and through shp, and several tests also set yo's static fields
 * before calling a hook.
 */
package pelteto.beta.prefs.mod;

import static org.junit.Assert.*;

import X.ContactInfoView;
import X._2m5;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ZENVOVAN.Home.ViewFake.ChatCount.ChatCount;
import com.ZENVOVAN.Privacy;
import com.lanvedor.jid.UserJid;
import com.minerix.R;
import com.minerix.yo.shp;
import com.minerix.yo.yo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.IntUnaryOperator;

@RunWith(RobolectricTestRunner.class)
public class HostHooksTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Stores only the given flags as true in BEGALBACKNOW and runs PeltetoHomeName on a header
     * whose two lines both read "old". It returns "name|status", so one string shows what the hook
     * replaced.
     */
    private String homeNameWith(String... flags) {
        // clear() is applied before the puts at commit, so flags from an earlier call never carry
        // over.
        SharedPreferences.Editor editor = context.getSharedPreferences("BEGALBACKNOW", Context.MODE_PRIVATE).edit().clear();
        for (String flag : flags) editor.putBoolean(flag, true);
        editor.commit();
        ContactInfoView view = new ContactInfoView(context);
        view.setNameText("old");
        view.setStatusText("old");
        Home.PeltetoHomeName(view, context);
        return view.name.getText() + "|" + view.status.getText();
    }

    @Test
    public void homeName() {
        // These are the own name, status and number the hook can copy in. The expectations below
        // show that get_names gates the rest, and that with get_number on, the status line shows
        // the number instead of the status.
        context.getSharedPreferences("com.minerix_preferences_light", Context.MODE_PRIVATE).edit().putString("push_name", "Ana")
                .putString("my_current_status", "Busy").putString("registration_jid", "15550100").commit();
        assertEquals("old|old", homeNameWith("get_statuses", "get_number"));
        assertEquals("Ana|old", homeNameWith("get_names"));
        assertEquals("Ana|Busy", homeNameWith("get_names", "get_statuses"));
        assertEquals("Ana|15550100", homeNameWith("get_names", "get_statuses", "get_number"));
    }

    /**
     * Runs the style index from 0 through one past the last layout. Each in-range index must map
     * to its layout, and the index past the end must hand back the -5 passed in unchanged; for
     * three layouts it checks "0", "1" and "2", then "3".
     */
    private void assertStyles(String key, IntUnaryOperator picker, int... layouts) {
        for (int style = 0; style <= layouts.length; style++) {
            // The style is stored as a string, not an int.
            shp.putString(key, String.valueOf(style));
            assertEquals(style < layouts.length ? layouts[style] : -5, picker.applyAsInt(-5));
        }
    }

    @Test
    public void stylePickers() {
        assertStyles("pelteto_settings_style", Home::PeltetoSettingsStyle,
                R.layout.preferences, R.layout.pelteto_preferences, R.layout.pelteto_preferences_v2);
        assertStyles("pelteto_quick", Home::PeltetoContactStyle, R.layout.quick_contact, R.layout.quick_contact_v1,
                R.layout.quick_contact_v2, R.layout.quick_contact_v3, R.layout.quick_contact_v4);
        assertStyles("pelteto_statuses", Home::PeltetoStatusesStyle, R.layout.statuses_row, R.layout.timeline_statuses_row);
        assertStyles("pelteto_calls", Home::PeltetoCallsStyle, R.layout.calls_row, R.layout.timeline_calls_row);
        assertStyles("pelteto_convo", Home::PeltetoConvoStyle, R.layout.conversations_row, R.layout.timeline_conversations_row);
    }

    @Test
    public void chatHooks() {
        shp.putBoolean("123_group_desc_pinned", true);
        yo.curr_sJid = "123@g.example";
        assertTrue(Object.isGroupDescPinned());
        yo.curr_sJid = "456@g.example";
        assertFalse(Object.isGroupDescPinned());

        TextView text = new TextView(context);
        text.setText("rules");
        Object.clickcopytext(text);
        // The copy and the toast happen on click, not when clickcopytext is called.
        text.performClick();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("rules", clipboard.getPrimaryClip().getItemAt(0).getText());
        assertEquals(context.getString(R.string.pelteto_snap_text), ShadowToast.getTextOfLatestToast());

        Object.setGroupBoolean(true);
        assertTrue(shp.getBooleanPriv("is_group_chat"));
    }

    /**
     * Builds a bar of two empty labels, styles it with forwardToSecret and checks that both labels
     * took the expected text colour.
     */
    private LinearLayout groupBar(int textColour) {
        LinearLayout bar = new LinearLayout(context);
        bar.addView(new TextView(context));
        bar.addView(new TextView(context));
        Object.forwardToSecret(bar);
        for (int i = 0; i < 2; i++) assertEquals(textColour, ((TextView) bar.getChildAt(i)).getCurrentTextColor());
        return bar;
    }

    @Test
    public void groupBarStyles() {
        // With no colours stored, the bar gets no background and the labels keep a fresh
        // TextView's default colour.
        assertNull(groupBar(new TextView(context).getCurrentTextColor()).getBackground());
        shp.prefs().edit().putInt("ModChatGStatusB", Color.BLUE).putInt("ModChatGStatusT", Color.RED).commit();
        assertEquals(Color.BLUE, ((ColorDrawable) groupBar(Color.RED).getBackground()).getColor());
        // The gradient flag replaces the plain fill with a gradient from the B colour to the end
        // colour.
        shp.prefs().edit().putBoolean("ModChatGStatusB_isGradient", true).putInt("ModChatGStatusB_endColor", Color.GREEN).commit();
        assertArrayEquals(new int[] {Color.BLUE, Color.GREEN}, ((GradientDrawable) groupBar(Color.RED).getBackground()).getColors());
    }

    @Test
    public void privacy() {
        assertFalse(Privacy.isMemberSelectEnabled(0));
        shp.putBoolean("memberselect", true);
        assertTrue(Privacy.isMemberSelectEnabled(0));
        assertSame(context, Privacy.getContext());
        _2m5 contact = new _2m5();
        contact.A03 = new UserJid("123@s.example");
        assertSame(contact.A03, Privacy.getJid(contact));
    }

    @Test
    public void chatCountOnThePin() {
        // The row holds a spacer and then body, body holds top, and top holds the name and the
        // pin; ParseChatCount must find the pin at that spot.
        LinearLayout row = new LinearLayout(context), body = new LinearLayout(context), top = new LinearLayout(context);
        TextView name = new TextView(context), pin = new TextView(context);
        name.setTextColor(Color.RED);
        // The pin starts hidden and faded, so the asserts show that the hook resets both.
        pin.setVisibility(View.GONE);
        pin.setAlpha(0.3f);
        top.addView(name);
        top.addView(pin);
        body.addView(top);
        row.addView(new View(context));
        row.addView(body);
        yo.chatsCount = 12;

        ChatCount.ParseChatCount(row);
        assertEquals("12", pin.getText().toString());
        assertEquals(View.VISIBLE, pin.getVisibility());
        assertEquals(1f, pin.getAlpha(), 0f);
        // The pin's tint must be the very same ColorStateList as the name's text colours, not an
        // equal copy.
        assertSame(name.getTextColors(), pin.getBackgroundTintList());
    }
}
