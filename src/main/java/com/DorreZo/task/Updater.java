/*
 * Checks a remote JSON document for a newer build and, if one is found, shows a dialog that can
 * open a web page. checkUpdate fetches the response on a one-shot background executor and stores
 * it in mJsonResponse. It then posts to the main looper, where the JSON is parsed, its version is
 * compared against buildNo and the AlertDialog is built. latestMajor and latestMinor are static
 * and are overwritten by each successful parse.
 */
package com.DorreZo.task;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.DorreZo.SamMods;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public class Updater {
    /**
     * Used both to build the dialog and to start the browser activity, so it must still be usable
     * when the response arrives.
     */
    private final Context mContext;
    public static int latestMajor;
    public static int latestMinor;
    private static String WEBSITE = SamMods.getString(-3135402152298234637l);
    public static String buildNo = SamMods.getString(-3135402156593201933l);
    /**
     * Written by the background task and read by the main-thread callback; it stays null if the
     * request fails, and then no dialog is shown.
     */
    private String mJsonResponse;
    
    public Updater(Context context){
        mContext = context;
    }
    
    public static String getCurrentVersion(){
        // buildNo must hold major and minor joined by the separator; index [1] throws
        // ArrayIndexOutOfBoundsException if the separator is absent.
        String major = buildNo.split(SamMods.getString(-3135401555297780493l))[0];
        String minor = buildNo.split(SamMods.getString(-3135401576772616973l))[1];
        return major + SamMods.getString(-3135401568182682381l) + minor;
    }
    
    public void checkUpdate(){
        // Each call creates a fresh single-thread executor. It is shut down right after the task
        // is submitted, which lets that task finish but accepts no further work.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
    	try {
    	    URL url = new URL(SamMods.getString(-3135401589657518861l));
    	    HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
    	    InputStream in = urlConnection.getInputStream();
    	    
    	    mJsonResponse = CommonUtils.inputStreamToString(in);
    	    in.close();
    	    urlConnection.disconnect();
    	} catch (IOException e) {
    	    e.printStackTrace();
    	}
    
    	// Dialogs must be created on the main thread, so parsing and UI work are handed to a
    	// Handler bound to the main looper.
    	Handler mainHandler = new Handler(Looper.getMainLooper());
    	
    	mainHandler.post(() -> {
    	    if (mJsonResponse != null){
    		try {
    		    JSONObject json = new JSONObject(mJsonResponse);
    		    // A missing or non-integer key throws JSONException, which is caught below, so no
    		    // dialog appears.
    		    latestMajor = json.getInt(SamMods.getString(-3135401679851832077l));
    		    latestMinor = json.getInt(SamMods.getString(-3135401692736733965l));
    		    boolean cancelable = json.getBoolean(SamMods.getString(-3135401705621635853l));
    		    String changelog = json.getString(SamMods.getString(-3135401735686406925l));
    		    // The remote build counts as newer when its major is greater, or when the majors
    		    // are equal and its minor is greater. For a local 2 and 5, a remote 2 and 7 or 3
    		    // and 0 shows the dialog, while 2 and 5 or 1 and 9 does not.
    		    if (latestMajor > Integer.parseInt(buildNo.split(SamMods.getString(-3135401748571308813l))[0]) || latestMajor == Integer.parseInt(buildNo.split(SamMods.getString(-3135401748571308813l))[0]) && latestMinor > Integer.parseInt(buildNo.split(SamMods.getString(-3135401761456210701l))[1])) {
    		        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
    		        builder.setCancelable(cancelable);
    		        builder.setTitle(SamMods.getString(-3135401774341112589l) + latestMajor + SamMods.getString(-3135401847355556621l) + latestMinor)
    		        .setMessage(SamMods.getString(-3135401855945491213l) + changelog);
    		        builder.setPositiveButton(SamMods.getString(-3135401907485098765l), (p1, p2) -> {
    				// WEBSITE is replaced from the JSON only while it still equals the preset
    				// string. Because it is static, the replacement holds for the rest of the
    				// process. If the lookup fails, the old value is kept and still opened.
    				if(WEBSITE.equals(SamMods.getString(-3135401997679411981l))){
    				    try {
    				        WEBSITE = json.getString(SamMods.getString(-3135402001974379277l));
    				    } catch (JSONException e){
    				        e.printStackTrace();
    				    }
    				}
    		            Intent intent = new Intent(SamMods.getString(-3135402036334117645l), Uri.parse(WEBSITE));
    		            // mContext may not be an Activity, and starting an activity from such a
    		            // context without this flag throws.
    		            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    		            mContext.startActivity(intent);
    		        });
    		        builder.setNegativeButton(SamMods.getString(-3135401971909608205l), (dialog, which) -> dialog.dismiss());
    		        AlertDialog alert = builder.create();
    		        alert.show();
    		    }
    		} catch (JSONException e){
    		    e.printStackTrace();
    		}
    	    }
    	});
        });
        executor.shutdown();
    }
}
