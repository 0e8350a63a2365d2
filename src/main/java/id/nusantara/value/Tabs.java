/*
 * Each getter reads its own key and falls back along a chain of other settings. For example, the
 * selected background and border follow key_tab_selected, which follows the accent colour, which
 * in turn follows key_accent_color or its built-in value. Changing one link changes every colour
 * below it that is left unset.
 */
package id.nusantara.value;

import android.graphics.Color;

import id.nusantara.utils.Colors;
import id.nusantara.utils.Prefs;
import id.nusantara.utils.Themes;

/** The bottom tabs' colours and sizes (sizes in dp). */
public class Tabs {
    public static int setBottomTabColor() {
        // Falls back to the theme's window background, so unset tabs match the window.
        return Prefs.getInt("key_tab_color", Themes.windowBackground());
    }

    public static int cardColor() {
        // Falls back to the theme's dialog background.
        return Prefs.getInt("key_tab_card_color", Themes.dialogBackground());
    }

    public static int tabRounded() {
        return Prefs.getInt("key_tab_rounded", 28);
    }

    public static int tabStroke() {
        return Prefs.getInt("key_tab_stroke", 1);
    }

    public static int tabBorder() {
        return Prefs.getInt("key_tab_border", Colors.setWarnaAksen());
    }

    /** The tabs' icons when not selected. */
    public static int setUnselectColor() {
        return Prefs.getInt("key_tab_unselect", Color.GRAY);
    }

    /** Menu and settings, which are never selected; the unselected colour unless set. */
    public static int setUnselectsColor() {
        // Unset, this follows key_tab_unselect, and then Color.GRAY.
        return Prefs.getInt("key_tab_unselects", setUnselectColor());
    }

    public static int setTabSelected() {
        return Prefs.getInt("key_tab_selected", Colors.setWarnaAksen());
    }

    public static int setTabSelectedBg() {
        return Prefs.getInt("key_tab_selected_bg", setTabSelected());
    }

    public static int setTabSelectedBorder() {
        return Prefs.getInt("key_tab_selected_border", setTabSelected());
    }
}
