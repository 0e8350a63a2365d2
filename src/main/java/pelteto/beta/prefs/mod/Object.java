/*
 * Small chat helpers that read and write app preferences: a per-chat pin flag, tap-to-copy for
 * text views with a confirmation toast, a stored group-chat flag, and configured colors or a
 * gradient for a status bar view group and its two text lines.
 */
package pelteto.beta.prefs.mod;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import pelteto.beta.utils.PeltetoPrefs;
import pelteto.beta.utils.Prefs;
import pelteto.beta.utils.Tools;

import com.minerix.yo.yo;

public class Object {
    public static boolean isGroupDescPinned() {
        // The key is per chat, for example "<jid>_group_desc_pinned", so pinning follows the
        // open chat's jid.
        return Prefs.getBoolean(yo.getCurr_sJid() + "_group_desc_pinned", false);
    }
    public static void clickcopytext(TextView textView) {
        String text = textView.getText().toString();
        // The text is captured when the listener is attached, so later setText calls do not change
        // what a tap copies.
        textView.setOnClickListener(v -> copyTextOnClick(text, v));
    }
    private static void copyTextOnClick(String text, View v) {
        copyToClipboard(text);
    }
    static void copyToClipboard(String text) {
        ((ClipboardManager) Tools.getContext().getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("text", text));
        // The toast message comes from a string resource looked up by name.
        Toast.makeText(Tools.getContext(), Tools.getString("pelteto_snap_text"), Toast.LENGTH_SHORT).show();
    }
    public static void setGroupBoolean(boolean isGroupChat) {
        // Stored in the private preference store, replacing any earlier value for the previous
        // chat.
        Prefs.setBooleanPriv("is_group_chat", isGroupChat);
    }
    public static void forwardToSecret(ViewGroup viewGroup) {
        applyChatStyle(viewGroup);
    }
    // Colors (or gradient) for the group status bar and its two text lines; -11 means unset
    private static void applyChatStyle(ViewGroup viewGroup) {
        int backgroundColor = Prefs.getColor("ModChatGStatusB", -11);
        // A gradient takes priority over a solid color, and nothing is changed when neither is
        // set.
        if (PeltetoPrefs.getIsGradiet("ModChatGStatusB")) {
            viewGroup.setBackground(PeltetoPrefs.getGradientDrawable("ModChatGStatusB"));
        } else if (backgroundColor != -11) {
            viewGroup.setBackgroundColor(backgroundColor);
        }
        int textColor = Prefs.getColor("ModChatGStatusT", -11);
        // Both text lines get one color; this assumes children 0 and 1 are TextViews, otherwise
        // the cast throws ClassCastException.
        if (textColor != -11) {
            ((TextView) viewGroup.getChildAt(0)).setTextColor(textColor);
            ((TextView) viewGroup.getChildAt(1)).setTextColor(textColor);
        }
    }
}
