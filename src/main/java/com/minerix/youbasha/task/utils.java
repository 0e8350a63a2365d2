package com.minerix.youbasha.task;

import android.Manifest;
import android.content.pm.PackageManager;

import com.minerix.yo.yo;

public class utils {
    public static boolean isReadContactsGranted() {
        // Reflects the current grant only; it stays false until the user grants the permission.
        return yo.getCtx().checkSelfPermission(Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;
    }

    /** Reads back what Arrays.toString wrote: "[a, b]" gives {"a", "b"}. */
    public static String[] StringToStringArray(String s) {
        // Strips the first and last character and splits on ", ": "[]" gives {""}. An element that
        // itself contains ", " splits in two.
        return s.substring(1, s.length() - 1).split(", ");
    }
}
