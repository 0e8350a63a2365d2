/*
 * Shows one saved account as a clickable row and, on click, offers to switch to that account or
 * delete its stored data. Each constructor derives accountsFolder from the application path and
 * then calls init. init inflates the row layout into this view and registers the row as its own
 * click listener. setAccount fills the name, phone and avatar views and must run before any click,
 * since the dialog actions use mAccount.
 */
package com.DorreZo.ui.views;

import X._05J;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.DorreZo.SamMods;
import com.DorreZo.task.AccountsManager;
import com.DorreZo.task.CommonUtils;
import com.minerix.yo.yo;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;

public class AccountRow extends RelativeLayout implements View.OnClickListener {
    private Context mContext;
    private AccountsManager.Account mAccount;
    /**
     * Base folder; each account's data sits in a subfolder named by its id.
     */
    private final String accountsFolder;
    
    public AccountRow(Context context, AttributeSet attributeSet, int defStyle, int defStyleRes){
        super(context, attributeSet, defStyle, defStyleRes);
        accountsFolder = CommonUtils.getApplicationPath(yo.getCtx()) + SamMods.getString(-3135402805133263629l);
        init(context);
    }
    
    public AccountRow(Context context, AttributeSet attributeSet, int defStyle){
        super(context, attributeSet, defStyle);
        accountsFolder = CommonUtils.getApplicationPath(yo.getCtx()) + SamMods.getString(-3135402762183590669l);
        init(context);
    }

    public AccountRow(Context context, AttributeSet attributeSet){
        super(context, attributeSet);
        accountsFolder = CommonUtils.getApplicationPath(yo.getCtx()) + SamMods.getString(-3135402719233917709l);
        init(context);
    }

    public AccountRow(Context context){
        super(context);
        accountsFolder = CommonUtils.getApplicationPath(yo.getCtx()) + SamMods.getString(-3135402676284244749l);
        init(context);
    }
    
    private void init(Context context){
        mContext = context;
        setOnClickListener(this);
        // Inflated with attachToRoot true, so the layout's views become children of this row and
        // setAccount can find them with findViewById.
        LayoutInflater.from(mContext)
        .inflate(yo.getID(SamMods.getString(-3135402848082936589l), SamMods.getString(-3135402933982282509l)), this, true);
    }

    @Override
    public void onClick(View p1){
    	AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(SamMods.getString(-3135403208860189453l));
        builder.setMessage(SamMods.getString(-3135403247514895117l));
        // The switch is delegated entirely to the accounts manager, using the account bound by
        // setAccount.
        builder.setPositiveButton(SamMods.getString(-3135403337709208333l), (p1p, p2) -> SamMods.getAccountsManager().switchToAccount(mAccount));
        builder.setNeutralButton(SamMods.getString(-3135403402133717773l), (p1p, p2) -> {
            // Scans the manager's list for the entry whose id matches mAccount. A match has its
            // folder deleted and triggers a restart; if nothing matches, the button does nothing.
            for(int i = 0; i<SamMods.getAccountsManager().getAccounts().size(); i++){
                if(SamMods.getAccountsManager().getAccounts().get(i).getId() == mAccount.getId()){
                    try {
                        FileUtils.deleteDirectory(new File(accountsFolder +
                        File.separator+SamMods.getAccountsManager().getAccounts().get(i).getId()));
                        // Reached only when deletion throws no IOException; on failure a toast is
                        // shown instead and the app keeps running.
                        CommonUtils.restart(mContext);
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(mContext, SamMods.getString(-3135403466558227213l), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }
    
    public void setAccount(AccountsManager.Account account){
        mAccount = account;
        TextView waName = findViewById(yo.getID(SamMods.getString(-3135402964047053581l), SamMods.getString(-3135402985521890061l)));
        TextView waPhone = findViewById(yo.getID(SamMods.getString(-3135402998406791949l), SamMods.getString(-3135403024176595725l)));
        CircleImageView waAvatar = findViewById(yo.getID(SamMods.getString(-3135403037061497613l), SamMods.getString(-3135403071421235981l)));
        String name = mAccount.getName();
        // A null name, or one equal to the preset string, is replaced by a fallback label.
        name = (name == null || name.contentEquals(SamMods.getString(-3135403084306137869l))) ? SamMods.getString(-3135403088601105165l) : name;
        Drawable avatar = account.getProfilePicture();
        // When the account has no profile picture, a drawable resolved through _05J.A01 from a
        // resource id is used instead.
        avatar = (avatar == null) ? _05J.A01(yo.getCtx(), yo.getID(SamMods.getString(-3135403105780974349l), SamMods.getString(-3135403170205483789l))) : avatar;
        
        waName.setText(name);
        waPhone.setText(mAccount.getPhoneNumber());
        waAvatar.setImageDrawable(avatar);
    }
}
