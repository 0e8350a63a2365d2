/*
 * Chooses what the home header shows and which layout each screen inflates, driven by stored
 * preferences. PeltetoHomeName reads three boolean flags from one private preference file and
 * copies a stored name, and then either a number or a status, from a second preference file into
 * the given view. Each style method parses a numeric preference string, looks up a layout by name
 * through Tools.getResource, and returns that id, or the passed-in id when no case matches or the
 * lookup yields zero or less.
 */
package pelteto.beta.prefs.mod;

import X.ContactInfoView;

import android.content.Context;

import pelteto.beta.utils.Prefs;
import pelteto.beta.utils.Tools;

public class Home {
    //Home name and status
    static boolean getPrivacyB(String key) { return Tools.getContext().getSharedPreferences("BEGALBACKNOW", Context.MODE_PRIVATE).getBoolean(key, false); }
    public static void PeltetoHomeName(ContactInfoView contactInfoView, Context context) {
        if (getPrivacyB("get_names")) {
            contactInfoView.setNameText(getPeltetoName());
            // The status line changes only when names are on as well, and get_number then replaces
            // the status text with the stored registration value.
            if (getPrivacyB("get_statuses")) {
                if (getPrivacyB("get_number")) contactInfoView.setStatusText(getPeltetoNumber());
                else contactInfoView.setStatusText(getPeltetoStatus());
            }
        }
    }
    /**
     * A missing key gives an empty string, so the header can be set to blank text rather than left
     * unchanged.
     */
    public static String getPeltetoName() { return Tools.getContext().getSharedPreferences("com.minerix_preferences_light", Context.MODE_PRIVATE).getString("push_name", ""); }
    public static String getPeltetoNumber() { return Tools.getContext().getSharedPreferences("com.minerix_preferences_light", Context.MODE_PRIVATE).getString("registration_jid", ""); }
    public static String getPeltetoStatus() { return Tools.getContext().getSharedPreferences("com.minerix_preferences_light", Context.MODE_PRIVATE).getString("my_current_status", ""); }
    //Setting mods
    public static int PeltetoSettingsStyle(int i) {
        int get = i;
        // Integer.parseInt throws NumberFormatException if the stored value is not numeric; for
        // example "1" selects pelteto_preferences, and an unknown value such as "5" leaves get
        // equal to i.
        switch (Integer.parseInt(Prefs.getString("pelteto_settings_style", "0"))) {
            case 0:
                get = Tools.getResource("preferences", "layout");
                break;
            case 1:
                get = Tools.getResource("pelteto_preferences", "layout");
                break;
            case 2:
                get = Tools.getResource("pelteto_preferences_v2", "layout");
                break;
        }return get > 0 ? get : i;
    }
    //QuickContact mods
    public static int PeltetoContactStyle(int i) {
        int get = i;
        // Values 0 to 4 each map to one quick contact layout; any other number returns i
        // unchanged.
        switch (Integer.parseInt(Prefs.getString("pelteto_quick", "0"))) {
            case 0:
                get = Tools.getResource("quick_contact", "layout");
                break;
            case 1:
                get = Tools.getResource("quick_contact_v1", "layout");
                break;
            case 2:
                get = Tools.getResource("quick_contact_v2", "layout");
                break;
            case 3:
                get = Tools.getResource("quick_contact_v3", "layout");
                break;
            case 4:
                get = Tools.getResource("quick_contact_v4", "layout");
                break;
        }return get > 0 ? get : i;
    }
    //Status adapter mods
    public static int PeltetoStatusesStyle(int i) {
        int get = i;
        // Only "0" and "1" are handled; the same fallback to i applies when the named layout
        // resolves to zero or less.
        switch (Integer.parseInt(Prefs.getString("pelteto_statuses", "0"))) {
            case 0:
                get = Tools.getResource("statuses_row", "layout");
                break;
            case 1:
                get = Tools.getResource("timeline_statuses_row", "layout");
                break;
        }return get > 0 ? get : i;
    }
    //Callslog adapter mods
    public static int PeltetoCallsStyle(int i) {
        int get = i;
        // Same two-way choice as the statuses row: the plain row or its timeline variant.
        switch (Integer.parseInt(Prefs.getString("pelteto_calls", "0"))) {
            case 0:
                get = Tools.getResource("calls_row", "layout");
                break;
            case 1:
                get = Tools.getResource("timeline_calls_row", "layout");
                break;
        }return get > 0 ? get : i;
    }
    //Conversations adapter mods
    public static int PeltetoConvoStyle(int i) {
        int get = i;
        // Same two-way choice for conversation rows, with i kept as the fallback.
        switch (Integer.parseInt(Prefs.getString("pelteto_convo", "0"))) {
            case 0:
                get = Tools.getResource("conversations_row", "layout");
                break;
            case 1:
                get = Tools.getResource("timeline_conversations_row", "layout");
                break;
        }return get > 0 ? get : i;
    }
}
