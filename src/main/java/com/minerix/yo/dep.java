/*
 * Reads the user's own name and contacts' names from host data, and sends reactions through the
 * host's sender.
 */
package com.minerix.yo;

import X.ChatMessage;
import X.ReactionSender;

import android.text.TextUtils;

import com.OM7753.SideBar.utils.ContactHelper;

public class dep {
    public static String getMyName() {
        return shp.getLightString("push_name");
    }

    /** The contact's name, or the number when the contact isn't known. */
    public static String getContactName(String jid) {
        String name = new ContactHelper(yo.gen_b(jid)).getFullName();
        // A null or empty contact name falls back to the jid without its server part.
        return TextUtils.isEmpty(name) ? yo.stripJID(jid) : name;
    }

    public static void sendAReaction(ChatMessage message, String reaction) {
        ReactionSender.getInstance().send(message, reaction);
    }
}
