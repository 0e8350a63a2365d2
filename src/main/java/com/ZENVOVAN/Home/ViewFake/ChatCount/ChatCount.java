/*
 * Fills a chat row's badge with the text from yo.ChatCount() and makes it visible, tinted with the
 * name text's colours.
 */
package com.ZENVOVAN.Home.ViewFake.ChatCount;

import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.minerix.yo.yo;

public class ChatCount {
    
    public static void ParseChatCount(View view) {
        
        // Assumes a fixed hierarchy: child 1 of the row is a ViewGroup, and its first child holds
        // the name TextView at index 0 and the badge at index 1. Any other shape throws
        // ClassCastException or NullPointerException.
        ViewGroup body = (ViewGroup) ((ViewGroup) view).getChildAt(1);
        
        ViewGroup topLine = (ViewGroup) body.getChildAt(0);
        
        TextView nameView = (TextView) topLine.getChildAt(0);
        
        TextView chatPin = (TextView) topLine.getChildAt(1);
        
        ColorStateList colorChat = nameView.getTextColors();
        
        chatPin.setBackgroundTintList(colorChat);
        
        chatPin.setText(yo.ChatCount());
        
        chatPin.setVisibility(View.VISIBLE);
        
        // Alpha is reset as well as visibility, so a badge that was faded out becomes fully shown.
        chatPin.setAlpha(1.0f);
        
    }
}
