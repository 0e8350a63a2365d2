package com.minerix.yo;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** Chat helpers: the ids of deleted messages that were kept, and what the chat screen offers. */
public class Conversation {
    /**
     * Static and held only in memory, so a restart empties it; no locking guards it.
     */
    public static List<String> e = new ArrayList<>();

    /** With multi chats on, each chat opens in a task of its own. */
    public static Intent multiChats(Intent intent) {
        // Off unless the setting is on.
        if (shp.getBoolean("multi_chats")) {
            // NEW_DOCUMENT with MULTIPLE_TASK opens a new task every time, even for a chat that is
            // already open.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        }
        // The same intent, changed in place.
        return intent;
    }

    /** Shows the text selectable, so a part of it can be copied. */
    public static void copySelection(String text, Context context) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextIsSelectable(true);
        new AlertDialog.Builder(context).setView(textView).show();
    }

    /** The reaction that a double tap sends. */
    public static String getCustomDTTLreaction() {
        String reaction = shp.getPrefString("custom_dttl_reaction");
        // An unset preference gives "", which falls back to the heart U+2764.
        return reaction.isEmpty() ? "\u2764" : reaction;
    }
}
