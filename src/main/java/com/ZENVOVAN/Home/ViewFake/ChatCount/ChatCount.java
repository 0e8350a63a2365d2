package com.ZENVOVAN.Home.ViewFake.ChatCount;

import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.minerix.yo.yo;

public class ChatCount {
    
    public static void ParseChatCount(View view) {
        
        ViewGroup mViewgroup = (ViewGroup) ((ViewGroup) view).getChildAt(1);
        
        ViewGroup ChatLayout = (ViewGroup) mViewgroup.getChildAt(0);
        
        ViewGroup Muted = (ViewGroup) mViewgroup.getChildAt(0);
        
        TextView Textcolor = (TextView) Muted.getChildAt(0);
        
        TextView chatPin = (TextView) Muted.getChildAt(1);
        
        ColorStateList colorChat = Textcolor.getTextColors();
        
        chatPin.setBackgroundTintList(colorChat);
        
        chatPin.setText(yo.ChatCount());
        
        chatPin.setVisibility(View.VISIBLE);
        
        chatPin.setAlpha(1.0f);
        
    }
}
