/*
 * Uploads at most one native crash dump per run and counts the other dumps as crash events. It
 * first empties the app's private "minidumps" directory. It then lists crash dumps from
 * AppDirectories, sorts them, keeps the first and deletes the rest. The kept dump is either
 * discarded when the intent reports a version change, or compressed and sent through
 * CrashUploader. logNativeCrashEvent records a NativeCrashEvent for the dumps removed along the
 * way.
 */
package com.lanvedor.breakpad;

import shared.AppDirectories;
import shared.BaseIntentService;
import shared.CrashFileComparator;
import shared.CrashFileCompressor;
import shared.CrashLogType;
import shared.CrashUploader;
import shared.EventLogger;
import shared.LogText;
import shared.MinidumpFilter;
import shared.NativeCrashEvent;

import android.content.Context;
import android.content.Intent;

import com.lanvedor.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.EnumSet;

public class NativeCrashDumpUploadService extends BaseIntentService {
    public final CrashUploader uploader = CrashUploader.getInstance();
    public final EventLogger eventLogger = EventLogger.getInstance();

    @Override
    public void onHandleIntent(Intent intent) {
        // Every entry in this directory is deleted on each call, separately from the crash dump
        // directory handled below.
        File dumpDir = getDir("minidumps", Context.MODE_PRIVATE);
        for (String dumpFileName : dumpDir.list()) {
            new File(dumpDir, dumpFileName).delete();
        }
        File[] dumpFiles = AppDirectories.getCrashDumpDirectory(this).listFiles(MinidumpFilter.INSTANCE);
        if (dumpFiles != null) {
            int length = dumpFiles.length;
            if (length != 0) {
                Arrays.sort(dumpFiles, CrashFileComparator.INSTANCE);
                // Keeps only dumpFiles[0] after sorting and reports the rest as one event. For
                // example, 4 dumps means 3 are deleted and logNativeCrashEvent(3) is called.
                for (int i = 1; i < length; i++) {
                    dumpFiles[i].delete();
                }
                logNativeCrashEvent(length - 1);
                // A dump from before a version change is counted and deleted without being
                // compressed or uploaded.
                if (intent.getBooleanExtra("app_version_changed", false)) {
                    logNativeCrashEvent(1);
                    dumpFiles[0].delete();
                    return;
                }
                File errorFile = dumpFiles[0];
                File compressed;
                // On a null result or an IOException the method returns before deleting errorFile,
                // so the dump stays on disk and is found again on the next run.
                try {
                    compressed = CrashFileCompressor.compress(this, errorFile);
                    if (compressed == null) {
                        Log.w("NativeCrashDumpUpload/compress/empty; exit");
                        return;
                    }
                } catch (IOException e) {
                    Log.w("NativeCrashDumpUpload/compress/fail; exit", e);
                    return;
                }
                LogText.logWithFile(compressed, LogText.startLine("NativeCrashDumpUpload/upload/native crash dmp file: "));
                // The upload result is only logged; the steps below delete the dump and the
                // compressed copy whatever it returned.
                Log.i("NativeCrashDumpUpload/upload/success/" + this.uploader.upload(false, false, false, false, EnumSet.of(CrashLogType.NATIVE), compressed, "upload_file_minidump"));
                // The exists check logs an event only when the dump was still on disk at this
                // point.
                if (errorFile.exists()) {
                    errorFile.delete();
                    logNativeCrashEvent(1);
                }
                if (compressed.exists()) {
                    compressed.delete();
                }
            }
        }
    }

    /**
     * Counts below 1 are dropped, so a single dump (length 1, giving count 0 from the trimming
     * step) logs no event there.
     */
    public final void logNativeCrashEvent(int count) {
        if (count < 1) {
            return;
        }
        NativeCrashEvent event = new NativeCrashEvent();
        event.status = 0;
        event.count = count;
        event.crashType = "native";
        this.eventLogger.log(event, null, true);
    }
}
