/*
 * Shows a yes/no dialog that switches on a stored boolean flag and then calls yo.rebootYo after a
 * 200 ms delay. The static getter and setter read and write that same flag under the
 * "yo_airplanemode" key of the "WhatsAppriv" preferences, so Home can check and clear it without
 * building the dialog.
 */
package id.nusantara.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;

import com.minerix.yo.yo;

import id.nusantara.utils.SharedPrefs;
import id.nusantara.utils.Tools;

public class DialogDnd {
	Context context;
	
	public DialogDnd(Context context) {
		this.context = context;
	}
	
	public static boolean getDndMode() {
		// Returns false when the key has never been written.
		return SharedPrefs.getBoolean("WhatsAppriv", "yo_airplanemode", false);
	}
	
	public static void setDndMode(boolean enabled) {
		SharedPrefs.putBoolean("WhatsAppriv", "yo_airplanemode", enabled);
	}
	
	public void show() {
		
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(Tools.intString("disable_internet_dialog_title"));
		builder.setMessage(Tools.intString("disable_internet_dialog_msg"));
		
		builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface p1, int p2) {
					// The flag is written before the delayed restart is posted, so the new value
					// is already stored when rebootYo runs.
					setDndMode(true);
					
					new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								yo.rebootYo();
							}
						}, 200);
				}
			});
		
		builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();	
				}
			});
		
		builder.create().show();
		
	}
	
}
