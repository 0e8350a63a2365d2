/*
 * Lets the user open a chat with any number, saved contact or not, through a phone-keypad dialog
 * shown on the running home screen.
 */
package com.OM7753;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.InputType;
import android.widget.EditText;

import com.minerix.yo.yo;

public class GOLD {
    /** Asks for any phone number and opens its chat in the host's chat screen. */
    public static void anyNum() {
        final EditText number = new EditText(yo.Homeac);
        number.setInputType(InputType.TYPE_CLASS_PHONE);
        new AlertDialog.Builder(yo.Homeac)
                .setView(number)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // Only digits are kept: "+1 (555) 010" gives "1555010". Empty input closes the
                    // dialog without opening a chat.
                    String digits = number.getText().toString().replaceAll("[^0-9]", "");
                    if (digits.isEmpty()) return;
                    yo.Homeac.startActivity(new Intent(yo.getCtx(), com.minerix.Conversation.class).putExtra("jid", digits));
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
