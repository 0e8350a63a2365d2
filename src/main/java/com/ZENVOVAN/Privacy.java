/*
 * Static helpers that read a stored preference, return the context from yo, and extract a UserJid
 * from a contact object.
 */
package com.ZENVOVAN;

import X._2m5;

import android.content.Context;

import com.minerix.yo.shp;
import com.minerix.yo.yo;
import com.lanvedor.jid.UserJid;

public class Privacy {

    // MemberSelect
    public static boolean isMemberSelectEnabled(int e) {
        // The int argument is ignored; the result depends only on the stored "memberselect"
        // boolean.
        if(shp.getBoolean("memberselect")){
            return true;
        }else{
            return false;
        }
    }

    public static Context getContext(){
        return yo.getCtx();
    }

    // JID
    public static UserJid getJid(Object object) {
        // The caller must pass a _2m5, since any other type throws ClassCastException; the result
        // is that object's A03 field.
        _2m5 contact = (_2m5) object;
        return contact.A03;
    }
}
