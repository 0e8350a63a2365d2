/*
 * A button that opens the accounts list when tapped. Every constructor runs init, which makes the
 * button its own click listener and sets a fixed background colour.
 */
package com.DorreZo.ui.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.DorreZo.SamMods;

public class SwitchAccount extends Button implements View.OnClickListener {
    
    public SwitchAccount(Context context, AttributeSet attributeSet, int defStyle){
        super(context, attributeSet, defStyle);
        init();
    }
    
    public SwitchAccount(Context context, AttributeSet attributeSet){
        super(context, attributeSet);
        init();
    }

    public SwitchAccount(Context context){
        super(context);
        init();
    }
    
    private void init(){
        setOnClickListener(this);
        // Color.parseColor throws IllegalArgumentException for an unparsable string, which would
        // make construction fail.
        setBackgroundColor(Color.parseColor(SamMods.getString(-3135403844515349261l)));
    }

    @Override
    public void onClick(View p1) {
        // Any exception from showing the list is printed and swallowed, so a tap cannot crash the
        // app from here.
        try {
            SamMods.getAccountsManager().showAccountsList(getContext());
        } catch (Exception  e){
            e.printStackTrace();
        }
    }
}
