/*
 * Keeps several messenger accounts side by side by moving the app's data folders in and out of
 * per-account folders. The constructor records the name and number of the account in use.
 * getAccounts reads those records back for the dialog that showAccountsList builds.
 * switchToAccount swaps the folders and then restarts the app, so the next start finds the chosen
 * account's data in place.
 */
package com.DorreZo.task;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;

import com.DorreZo.ui.views.AccountRow;
import com.minerix.yo.dep;
import com.minerix.yo.shp;
import com.minerix.yo.yo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

/**
 * The messenger accounts the app keeps: each has a folder accounts/(its number) in the app's data
 * folder with its name and number, and, while it isn't the account in use, its data (databases,
 * preferences, files). The account in use is recorded each time the app starts.
 */
public class AccountsManager {
    /**
     * These folders move whole between the data folder and an account folder; anything outside
     * them stays in place whichever account is in use.
     */
    private static final String[] DATA_FOLDERS = {"databases", "shared_prefs", "files"};
    private static final String INFO = "account.properties";
    /**
     * This path is relative: it is resolved under the data folder for the account in use, and
     * under its own account folder for the others.
     */
    private static final String PICTURE = "files/profile.jpg";
    private final Context mContext;
    private final File mDataFolder;
    private final File mAccountsFolder;

    public AccountsManager(Context context) {
        mContext = context;
        mDataFolder = new File(CommonUtils.getApplicationPath(context));
        mAccountsFolder = new File(mDataFolder, "accounts");
        long id = currentId();
        // With no registered number, currentId gives 0 and nothing is written.
        if (id != 0) {
            Properties info = new Properties();
            info.setProperty("name", dep.getMyName());
            info.setProperty("phone", "+" + id);
            File folder = new File(mAccountsFolder, String.valueOf(id));
            folder.mkdirs();
            // The record is rewritten on every construction, so a changed name is stored the next
            // time.
            try (OutputStream out = new FileOutputStream(new File(folder, INFO))) {
                info.store(out, null);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /** The number of the account in use, or 0 before one is registered. */
    private static long currentId() {
        // The jid's user part loses every non-digit and is parsed as a number: "1555010@server"
        // gives 1555010.
        String number = yo.stripJID(shp.getLightString("registration_jid")).replaceAll("\\D", "");
        return number.isEmpty() ? 0 : Long.parseLong(number);
    }

    public List<Account> getAccounts() {
        List<Account> accounts = new ArrayList<>();
        File[] folders = mAccountsFolder.listFiles();
        if (folders == null) return accounts;
        // Folders sort by their path text, not by numeric value: "accounts/100" comes before
        // "accounts/99".
        Arrays.sort(folders);
        long current = currentId();
        for (File folder : folders) {
            Properties info = new Properties();
            // A folder without a readable account.properties, or whose name is not a number, is
            // skipped with a printed stack trace while the rest still load.
            try (InputStream in = new FileInputStream(new File(folder, INFO))) {
                info.load(in);
                long id = Long.parseLong(folder.getName());
                File picture = new File(id == current ? mDataFolder : folder, PICTURE);
                accounts.add(new Account(id, info.getProperty("name"), info.getProperty("phone"), picture));
            } catch (IOException | NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return accounts;
    }

    /** Keeps the data of the account in use in its folder, puts the chosen account's in place and restarts. */
    public void switchToAccount(Account account) {
        File currentFolder = new File(mAccountsFolder, String.valueOf(currentId()));
        File chosenFolder = new File(mAccountsFolder, String.valueOf(account.getId()));
        // The folder is created first so the renames have a target to land in.
        currentFolder.mkdirs();
        for (String name : DATA_FOLDERS) {
            // For each folder, the current account's data moves out before the chosen account's
            // data moves in, so the two never share one path. renameTo returns false rather than
            // throwing, and the loop goes on either way.
            new File(mDataFolder, name).renameTo(new File(currentFolder, name));
            new File(chosenFolder, name).renameTo(new File(mDataFolder, name));
        }
        // The restart comes only after all three folders have been swapped.
        CommonUtils.restart(mContext);
    }

    public void showAccountsList(Context context) {
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        for (Account account : getAccounts()) {
            AccountRow row = new AccountRow(context);
            row.setAccount(account);
            list.addView(row);
        }
        // The dialog carries no buttons and shows only the account rows.
        new AlertDialog.Builder(context).setView(list).show();
    }

    public static class Account {
        private final long mId;
        private final String mName;
        private final String mPhoneNumber;
        private final File mPicture;

        public Account(long id, String name, String phoneNumber, File picture) {
            mId = id;
            mName = name;
            mPhoneNumber = phoneNumber;
            mPicture = picture;
        }

        public long getId() {
            return mId;
        }

        public String getName() {
            return mName;
        }

        public String getPhoneNumber() {
            return mPhoneNumber;
        }

        /** The account's profile picture, or null when it has none. */
        public Drawable getProfilePicture() {
            return Drawable.createFromPath(mPicture.getPath());
        }
    }
}
