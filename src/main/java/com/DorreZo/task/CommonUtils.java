/*
 * Static helpers that keep no state beyond a fixed language list. Each wraps one platform or
 * library call, so screens and worker threads can share them.
 */
package com.DorreZo.task;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.minerix.yo.yo;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.IOUtils;

public class CommonUtils {
    private static final String[] LANGUAGES = {
            "English", "Arabic", "Chinese", "Dutch", "French", "German", "Greek", "Hindi",
            "Indonesian", "Italian", "Japanese", "Korean", "Malay", "Persian", "Polish", "Portuguese",
            "Russian", "Spanish", "Swahili", "Thai", "Turkish", "Urdu", "Vietnamese"
    };

    /** Shows a toast from any thread: it is posted to the main thread. */
    public static void showToastOnWorkerThread(Context context, String text, boolean isLong) {
        // A new Handler on the main looper is made per call; the toast appears after the caller
        // has returned, not during the call.
        new Handler(Looper.getMainLooper()).post(() ->
                Toast.makeText(context, text, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show());
    }

    /** The app's data folder. */
    public static String getApplicationPath(Context context) {
        return context.getApplicationInfo().dataDir;
    }

    public static void restart(Context context) {
        yo.rebootYo();
    }

    public static String inputStreamToString(InputStream in) throws IOException {
        // The stream is read to its end as UTF-8; closing it is left to the caller.
        return IOUtils.toString(in, StandardCharsets.UTF_8);
    }

    /** The languages the translator offers, in the order of its choices. */
    public static String[] getLanguages() {
        // The same array is returned on each call, so any change a caller makes shows up in every
        // later call.
        return LANGUAGES;
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The text serves as both the clip's label and its content.
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text));
    }

    public static void shareText(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        // A null chooser title lets the system show its default one.
        context.startActivity(Intent.createChooser(intent, null));
    }
}
