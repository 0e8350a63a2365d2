/*
 * Robolectric tests for SamMods. One checks that init builds the account list from the host's
 * light preferences file and readies SPUtils. The other checks what isEditable returns for
 * incoming and own messages before and after a private flag is set.
 */
package com.DorreZo;

import static org.junit.Assert.assertEquals;

import X.ChatMessage;

import android.content.Context;

import com.DorreZo.task.AccountsManager;
import com.DorreZo.task.SPUtils;
import com.lanvedor.jid.UserJid;
import com.minerix.yo.shp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SamModsTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void initKeepsTheAccountInUseAndReadiesPreferences() {
        // The push name and registration jid are seeded before init, so the accounts manager
        // builds its single account from them. The id is the jid's numeric user part, and the
        // phone number is that part with a leading +.
        app.getSharedPreferences("com.minerix_preferences_light", Context.MODE_PRIVATE).edit()
                .putString("push_name", "Ana").putString("registration_jid", "15550001@s.server").commit();
        SamMods.init(app);

        List<AccountsManager.Account> accounts = SamMods.getAccountsManager().getAccounts();
        assertEquals(1, accounts.size());
        assertEquals(15550001L, accounts.get(0).getId());
        assertEquals("Ana", accounts.get(0).getName());
        assertEquals("+15550001", accounts.get(0).getPhoneNumber());
        // SPUtils works once init has run, and a key that was never set reads back as an empty
        // string.
        SPUtils.setString("time_1", "10:00");
        assertEquals("10:00", SPUtils.getString("time_1"));
        assertEquals("", SPUtils.getString("time_2"));
    }

    @Test
    public void isEditableKeepsDeletedIncomingMessagesWhenTheFlagIsOn() {
        ChatMessage incoming = new ChatMessage(new ChatMessage.Key(new UserJid("1@s.server"), false, "a"), 0, "hi");
        ChatMessage mine = new ChatMessage(new ChatMessage.Key(new UserJid("1@s.server"), true, "b"), 0, "hi");
        // Before the flag is set, the incoming message gets the same value that the own message
        // gets later.
        assertEquals(131072, SamMods.isEditable(incoming));

        // Setting this private flag changes the result for the incoming message only; the message
        // marked as the user's own keeps the earlier value.
        shp.setBooleanPriv("", true);
        assertEquals(2, SamMods.isEditable(incoming));
        assertEquals(131072, SamMods.isEditable(mine));
    }
}
