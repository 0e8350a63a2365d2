/*
 * Builds a bottom sheet from the delta_add_dialog layout that holds six floating buttons. Each
 * button is found by the id "mR" plus a label from STATUS and gets the drawable at the same index
 * in ICON, so the two arrays must keep the same length and order. Tapping a button compares its id
 * against each label's id, starts the matching screen and dismisses the sheet. Tapping the
 * mContent area only dismisses it.
 */
package id.nusantara.dialog;

import X.BottomSheetDialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.OM7753.Gold.Auto_message;
import com.OM7753.Gold.ListMessages;
import com.minerix.HomeActivity;
import com.minerix.TextStatusComposerActivity;
import com.minerix.camera.CameraActivity;

import id.nusantara.activities.VideoActivity;
import id.nusantara.utils.Actions;
import id.nusantara.utils.Tools;
import id.nusantara.views.FloatingActionButton;

public class DialogStories {
	
	Context context;
	
	public DialogStories(Context context) {
		this.context = context;
	}
	
	public void show() {
		
		// Each label doubles as part of a view id name: "Camera" becomes "mRCamera". The layout
		// must contain a FloatingActionButton for every such id, or findViewById returns null and
		// setIconResource throws.
		final String[] STATUS = {
			"Camera",
			"Text",
			"Split",
			"Add",
			"Schedule",
			"Reply"
		};
		
		int[] ICON = {
			Tools.intDrawable("delta_ic_camera"),
			Tools.intDrawable("delta_ic_text"),
			Tools.intDrawable("delta_ic_split"),
			Tools.intDrawable("delta_tab_settings"),
			Tools.intDrawable("delta_ic_schedule"),
			Tools.intDrawable("delta_ic_reply")
		};
		
		View view = ((LayoutInflater) 
		context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
			.inflate(Tools.intLayout("delta_add_dialog"), null);
		
		// Declared final so the click listeners below can dismiss it.
		final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(context, Tools.intStyle("BottomDialog"));
		mBottomSheetDialog.setContentView(view);
		
		View contentView = view.findViewById(Tools.intId("mContent"));
		
		contentView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mBottomSheetDialog.dismiss();
				}
			});
		
		for(int i = 0; i < STATUS.length; i++) {
			
			FloatingActionButton fab = (FloatingActionButton) view.findViewById(Tools.intId("mR"+STATUS[i]));
			fab.setIconResource(ICON[i]);
			
			fab.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						
						if(v.getId() == Tools.intId("mR"+STATUS[0])) {
							Actions.startActivity(context, CameraActivity.class);
						}
						if(v.getId() == Tools.intId("mR"+STATUS[1])) {
							Actions.startActivity(context, TextStatusComposerActivity.class);
						}
						if(v.getId() == Tools.intId("mR"+STATUS[2])) {
							Actions.startActivity(context, VideoActivity.class);
						}
						// The Add button opens settings only when the context is a HomeActivity.
						// Otherwise nothing starts, but the sheet is still dismissed below.
						if(v.getId() == Tools.intId("mR"+STATUS[3])) {
							if(context instanceof HomeActivity) {
								Actions.startSettings((HomeActivity) context);
							}
						}
						if(v.getId() == Tools.intId("mR"+STATUS[4])) {
							Actions.startActivity(context, ListMessages.class);
						}
						if(v.getId() == Tools.intId("mR"+STATUS[5])) {
							Actions.startActivity(context, Auto_message.class);
						}
						
						// Runs after the id checks for every button, so any tap closes the sheet.
						mBottomSheetDialog.dismiss();
					}
				});
		}
		
		mBottomSheetDialog.show();
	}
	
}
