package com.minerix.yo;

import android.app.Activity;
import android.app.ActivityThread;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.lanvedor.jid.Jid;
import com.lanvedor.jid.UserJid;
import com.minerix.youbasha.ui.YoSettings.AllSettings;

import id.nusantara.utils.Actions;

/**
 * The add-on base: the app's context, resources by name, jids and the state that the host hands
 * over (the running HomeActivity, the open chat, the chat count, the message database).
 */
public class yo {
    /** The running HomeActivity, set by the host when it starts. */
    public static Activity Homeac;
    /** The host's message database. */
    public static SQLiteOpenHelper sql;
    /** The open chat's jid, set by the host's chat screen. */
    public static String curr_sJid = "";
    /** The number of chats the host holds, set by the host's chat list. */
    public static int chatsCount;

    public static Context getCtx() {
        // The running Application, so callers need no context of their own.
        return ActivityThread.currentApplication();
    }

    /** A resource id by name and type, or 0 when the app has no such resource. */
    public static int getID(String name, String type) {
        return getCtx().getResources().getIdentifier(name, type, getCtx().getPackageName());
    }

    public static String getString(String name) {
        // An unknown name gives id 0, which getString rejects with Resources.NotFoundException.
        return getCtx().getString(getID(name, "string"));
    }

    /** The user part of a jid: "123@server" gives "123". */
    public static String stripJID(String jid) {
        // A jid without "@" comes back whole, and null gives "".
        return jid == null ? "" : jid.split("@")[0];
    }

    public static Jid gen_b(String jid) {
        // Wraps the jid string exactly as given.
        return new UserJid(jid);
    }

    public static String getCurr_sJid() {
        // "" while no chat has set curr_sJid.
        return stripJID(curr_sJid);
    }

    /** Whether the contact has its own privacy settings instead of the general ones. */
    public static boolean wantsSpecific(String jid) {
        // The key is the user part plus "_specific": "123@server" reads "123_specific" from the
        // private file.
        return shp.getBooleanPriv(stripJID(jid) + "_specific");
    }

    public static String ChatCount() {
        // The count as text, e.g. 42 gives "42"; it is 0 until the host sets it.
        return String.valueOf(chatsCount);
    }

    /** Colour of the text and icons on the home header. */
    public static int mainpagercolor() {
        // White while the colour isn't set.
        return shp.getInt("mainpagercolor", Color.WHITE);
    }

    /** The own status, or def when none is set. */
    public static String getMyStatus(String def) {
        String status = shp.getLightString("my_current_status");
        return TextUtils.isEmpty(status) ? def : status;
    }

    /** A tap on the home title opens the settings page. */
    public static void a(View view) {
        // Started from the view's context, which has no new-task flag, so it must be an Activity.
        view.getContext().startActivity(new Intent(view.getContext(), AllSettings.class));
    }

    public static boolean yoHideSeen() {
        return shp.getBoolean("hide_seen");
    }

    /** Written at once: the restart that follows ends the process. */
    public static void setHideSeen(boolean hide) {
        shp.prefs().edit().putBoolean("hide_seen", hide).commit();
    }

    public static void rebootYo() {
        // The process ends here, so background apply writes may be lost; values needed after it
        // are committed.
        Actions.restartApp();
    }
}
