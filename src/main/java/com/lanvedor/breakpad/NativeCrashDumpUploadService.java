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

import android.content.Intent;

import com.lanvedor.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.EnumSet;

public class NativeCrashDumpUploadService extends BaseIntentService {
    public final CrashUploader uploader = CrashUploader.getInstance();
    public final EventLogger jobScheduler = EventLogger.getInstance();

    @Override
    public void onHandleIntent(Intent intent) {
        // Empties the private minidumps directory on every run, before the crash dump directory is
        // scanned.
        File dumpDir = getDir("minidumps", 0);
        for (String dumpFileName : dumpDir.list()) {
            new File(dumpDir, dumpFileName).delete();
        }
        File[] listFiles = AppDirectories.getCrashDumpDirectory(this).listFiles(MinidumpFilter.INSTANCE);
        if (listFiles != null) {
            int length = listFiles.length;
            if (length != 0) {
                Arrays.sort(listFiles, CrashFileComparator.INSTANCE);
                // Keeps only listFiles[0] after sorting and reports the rest as one event. For
                // example, 4 dumps means 3 are deleted and enqueueMinidumpJob(3) is called.
                for (int i = 1; i < length; i++) {
                    listFiles[i].delete();
                    listFiles[i].getPath();
                }
                enqueueMinidumpJob(length - 1);
                // After a version change the remaining dump is discarded and counted without being
                // uploaded.
                if (intent.getBooleanExtra("app_version_changed", false)) {
                    enqueueMinidumpJob(1);
                    listFiles[0].delete();
                    return;
                }
                File errorFile = listFiles[0];
                File compressed;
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
                Log.i("NativeCrashDumpUpload/upload/success/" + this.uploader.upload(false, false, false, false, EnumSet.of(CrashLogType.NATIVE), compressed, "upload_file_minidump"));
                // The dump is counted only if it still exists after the upload attempt. The
                // compressed copy is removed either way.
                if (errorFile.exists()) {
                    errorFile.delete();
                    enqueueMinidumpJob(1);
                }
                if (compressed.exists()) {
                    compressed.delete();
                }
            }
        }
    }

    public final void enqueueMinidumpJob(int i) {
        // Counts below 1 log nothing, so a run with no deleted files produces no event.
        if (i < 1) {
            return;
        }
        NativeCrashEvent event = new NativeCrashEvent();
        event.status = 0;
        event.count = (long) i;
        event.crashType = "native";
        this.jobScheduler.log(event, null, true);
    }
}
