package id.nusantara.data;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;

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

    /** auto: the check at home start, the only one there is; nothing is said unless there is an update. */
    public Updater(Activity activity, boolean auto) {
        mActivity = activity;
    }

    public void checkUpdate() {
        final String address = Prefs.getString("key_update_url", "");
        // With no address set there is no check and no network access.
        if (TextUtils.isEmpty(address)) return;
        // Network access on Android's main thread throws, so the request runs on its own thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
                    // A body that is not JSON, or a failed connection, ends the check with only a
                    // stack trace.
                    final JSONObject update = new JSONObject(CommonUtils.inputStreamToString(connection.getInputStream()));
                    // The dialog must be built on the UI thread, so the result is handed back to
                    // it.
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            onUpdate(update);
                        }
                    });
                } catch (final Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    void onUpdate(final JSONObject update) {
        // The activity may have finished while the request ran, and showing a dialog then would
        // fail.
        if (mActivity.isFinishing()) return;
        // A missing versionCode reads as 0, so it never beats an installed version above 0. An
        // equal version is no update.
        if (update.optLong("versionCode") <= appVersion()) return;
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
            // versionCode is an int, widened here to compare with optLong.
            return mActivity.getPackageManager().getPackageInfo(mActivity.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            // If the version can't be read it counts as 0, so any versionCode above 0 offers the
            // update.
            return 0;
        }
    }
}
