/*
 * Static helpers for starting activities and restarting the app. Both restarts launch Main and
 * then end the process with System.exit, either directly from an activity or through an alarm that
 * fires once the process is gone.
 */
package id.nusantara.utils;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.minerix.Main;

import id.nusantara.activities.SettingsActivity;
import id.nusantara.activities.SettingsFragment;

public class Actions {

    private Actions() {
    }

    public static void restart(Activity act) {
        Intent intent = new Intent(act, Main.class);
        // These flags clear the old back stack so Main starts as the root of a new task, and the
        // launch is requested before System.exit ends the process.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        act.startActivity(intent);
        System.exit(0);
    }

    public static void restartApp() {
        Intent mStartActivity = new Intent(Tools.getContext(), Main.class);
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Request code that identifies this PendingIntent to the system.
        int mPendingIntentId = 31783;
        PendingIntent mPendingIntent = PendingIntent.getActivity(Tools.getContext(), mPendingIntentId, mStartActivity, 0);
        AlarmManager mgr = (AlarmManager) Tools.getContext().getSystemService(Context.ALARM_SERVICE);
        // The system service holds the alarm, so it still fires about 100 ms of wall-clock time
        // after the process exits below.
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100, mPendingIntent);
        System.exit(1);
    }

    public static void startActivity(Activity act, Class<?> cls) {
        try {
            act.startActivity(new Intent(act, cls));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void startActivity(Context ctxt, Class<?> cls) {
        try {
            ctxt.startActivity(new Intent(ctxt, cls));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void startBrowserIntent(String url, Activity act) {
        // Unlike startActivity, this call is not wrapped in a try, so an exception from having no
        // handler for the URI reaches the caller.
        act.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void startFinish(Activity act, Class<?> cls) {
        try {
            // startActivity catches its own exceptions, so finish still runs when the launch
            // fails.
            startActivity(act, cls);
            act.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            act.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void startSettings(Activity act) {
        // The result comes back to act's onActivityResult under request code
        // SettingsFragment.REFRESH.
        act.startActivityForResult(new Intent(act, SettingsActivity.class), SettingsFragment.REFRESH);
    }
}
