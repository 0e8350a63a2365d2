package id.nusantara.data;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.Toast;

import org.json.JSONObject;

import java.net.HttpURLConnection;
import java.net.URL;

import com.DorreZo.task.CommonUtils;

import id.nusantara.utils.Actions;
import id.nusantara.utils.Prefs;

/**
 * The home's update check. key_update_url holds the address of the update description, JSON with
 * versionCode, version, changelog and url (the download address). It is read off the main thread;
 * a versionCode above the app's shows a dialog that opens the download address.
 */
public class Updater {
    Activity mActivity;
    /** At home start: nothing is said unless there is an update. Otherwise "up to date" and failures show too. */
    boolean mAuto;

    public Updater(Activity activity, boolean auto) {
        mActivity = activity;
        mAuto = auto;
    }

    public void checkUpdate() {
        final String address = Prefs.getString("key_update_url", "");
        if (TextUtils.isEmpty(address)) return;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    final JSONObject update = new JSONObject(CommonUtils.inputStreamToString(connection.getInputStream()));
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            onUpdate(update);
                        }
                    });
                } catch (final Exception e) {
                    e.printStackTrace();
                    if (!mAuto) tell("Update check failed: " + e.getMessage());
                }
            }
        }).start();
    }

    void onUpdate(final JSONObject update) {
        if (mActivity.isFinishing()) return;
        if (update.optLong("versionCode") <= appVersion()) {
            if (!mAuto) tell("The app is up to date");
            return;
        }
        new AlertDialog.Builder(mActivity)
                .setTitle("Update " + update.optString("version"))
                .setMessage(update.optString("changelog"))
                .setPositiveButton("Download", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Actions.startBrowserIntent(update.optString("url"), mActivity);
                    }
                })
                .setNegativeButton("Later", null)
                .show();
    }

    long appVersion() {
        try {
            return mActivity.getPackageManager().getPackageInfo(mActivity.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    void tell(final String text) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(mActivity, text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
