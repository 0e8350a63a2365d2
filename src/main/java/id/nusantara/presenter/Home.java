/*
 * Sets up the main screen of HomeActivity for home style 0. setupHome runs an update check and,
 * when the style is 0, calls initHome. initHome looks up views and stores them in HomeActivity
 * fields, sizes the header and status-bar spacer, then runs initAvatar, initFab, initFragment and
 * initNavigationTab in that order. OnPageSeleced later reads the fields set here (mFab, mCustom,
 * mStatusContainer, mToolbarHolder, mBottomHolder, mBottomBarView), so initHome must run before
 * page changes are handled for style 0.
 */
package id.nusantara.presenter;

import X._083;

import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.minerix.ContactStatusThumbnail;
import com.minerix.HomeActivity;
import com.minerix.TextStatusComposerActivity;
import com.minerix.yo.dep;
import com.minerix.yo.shp;
import com.minerix.yo.yo;

import id.nusantara.activities.DialerActivity;
import id.nusantara.data.Updater;
import id.nusantara.dialog.DialogDnd;
import id.nusantara.stories.FragmentStories;
import id.nusantara.utils.Actions;
import id.nusantara.utils.Colors;
import id.nusantara.utils.Prefs;
import id.nusantara.utils.Themes;
import id.nusantara.utils.Tools;
import id.nusantara.value.Card;
import id.nusantara.value.Header;
import id.nusantara.value.Tabs;
import id.nusantara.views.FloatingActionButton;
import id.shivam.CrescentoContainer;

public class Home {
	HomeActivity mHome;
	
	public Home(HomeActivity mHome) {
		this.mHome = mHome;
	}
	
	/**
	 * When the gradient flag for "ModConPickColor" is on, this picks delta_activity_main;
	 * otherwise it picks the _fit variant.
	 */
	public static int deltaLayout() {
		if(Prefs.getBoolean(Tools.ISGRADIENT("ModConPickColor"), false)) {
			return Tools.intLayout("delta_activity_main");
		} else {
			return Tools.intLayout("delta_activity_main_fit");
		}
	}
	
	public static int home() {
		// The style is stored as a string. parseInt throws NumberFormatException if the stored
		// value is not an integer.
		return Integer.parseInt(Prefs.getString("key_home_style", "0"));
	}
	
	public static int homeLayout() {
		int style = home();
		
		if(style == 0) {
			return deltaLayout();
		} else if(style == 1) {
			return Tools.intLayout("home");
		} else if(style == 2) {
			return Tools.intLayout("home_IG");
		} else {
			// Any other value is returned unchanged and used directly as a layout id. For example,
			// a style of 5 returns 5.
			return style;
		}
	}
	
	/**
	 * Reads key_dnd_mode with a default of false. This key is separate from the "yo_airplanemode"
	 * flag that DialogDnd stores.
	 */
	public static boolean dndMode() {
		return Prefs.getBoolean("key_dnd_mode", false);
	}
	
	private void initAvatar() {
		
		final Toolbar mToolbar = (Toolbar) mHome.findViewById(Tools.intId("mToolbar"));
		mHome.A0F(mToolbar);
		// INVISIBLE keeps the toolbar's space in the layout, which GONE would remove.
		mToolbar.setVisibility(View.INVISIBLE);
		
		ContactStatusThumbnail mAvatar = (ContactStatusThumbnail) mHome.findViewById(Tools.intId("mAvatarView"));
		mAvatar.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View p1) {
					mHome.openOptionsMenu();
				}
			});
		
		final TextView mTitle = (TextView) mHome.findViewById(Tools.intId("mTitle"));
		final TextView mSubTitle = (TextView) mHome.findViewById(Tools.intId("mSubTitle"));
		
		mTitle.setTextColor(yo.mainpagercolor());
		mTitle.setTypeface(null, Typeface.BOLD);
		mSubTitle.setTextColor(yo.mainpagercolor());
		
		mTitle.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View p1) {
					yo.a(mTitle);
				}
			});
		
		boolean showMyName = shp.getBoolean("my_name");
		boolean hideMyStatus = shp.getBoolean("my_statusd");
		
		// The title shows the user's own name only when my_name is set. The subtitle appears only
		// when my_name is set and my_statusd is not. In that case the title is 20sp; in every
		// other case it is 26sp.
		if (showMyName) {
			mTitle.setText(dep.getMyName());
		}
		
		if (showMyName && !hideMyStatus) {
			mTitle.setTextSize(20);
			mSubTitle.setVisibility(View.VISIBLE);
			mSubTitle.setText(yo.getMyStatus("-open 'Settings' page'-"));
		} else {
			mTitle.setTextSize(26);
			mSubTitle.setVisibility(View.GONE);
		}
	}
	
	private void initFab() {
		
		ImageView search = (ImageView) mHome.findViewById(Tools.intId("mSearch"));
		ImageView dnd = (ImageView) mHome.findViewById(Tools.intId("mDnd"));
		
		search.setColorFilter(yo.mainpagercolor());
		search.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View p1) {
					mHome.A0j("");
				}
			});
		
		dnd.setColorFilter(yo.mainpagercolor());
		// The icon and the pulse animation reflect the flag as it is at setup. The click handler
		// re-reads the flag on each tap.
		if(!DialogDnd.getDndMode()) {
			dnd.setImageResource(Tools.intDrawable("delta_ic_online"));
		} else {
			dnd.startAnimation(AnimationUtils.loadAnimation(mHome, Tools.intAnim("delta_anim_pulse")));
			dnd.setImageResource(Tools.intDrawable("delta_ic_offline"));
		}
		
		dnd.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View p1) {
					// When the flag is off, the confirm dialog is shown. When it is on, the flag
					// is cleared and the app restarts after 200 ms without asking.
					if(!DialogDnd.getDndMode()) {
						new DialogDnd(mHome).show();
					} else {
						DialogDnd.setDndMode(false);
						new Handler().postDelayed(new Runnable() {
								@Override
								public void run() {
									yo.rebootYo();
								}
							}, 200);
					}
				}
			});
		
		// The button is hidden when yo_want_airplanemode is true.
		if(Prefs.getBoolean("yo_want_airplanemode", false)) {
			dnd.setVisibility(View.GONE);
		} else {
			dnd.setVisibility(View.VISIBLE);
		}
		
		mHome.mFab = (FloatingActionButton) mHome.findViewById(Tools.intId("mFab"));
		mHome.mFab.setIconResource(Tools.intDrawable("delta_ic_whatsapp"));
		mHome.mFab.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View p1) {
					mHome.deltaCreateNew();
				}
			});
		
		mHome.mCustom = (FloatingActionButton) mHome.findViewById(Tools.intId("mCustom"));
		mHome.mCustom.setIconResource(Tools.intDrawable("delta_ic_contact"));
		mHome.mCustom.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View p1) {
					// The action depends on the pager position at click time. Page 2 opens the
					// text status composer and every other page opens the dialer, which matches
					// the pencil icon OnPageSeleced sets for page 2.
					if(mHome.A0I.getCurrentItem() == 2) {
						Actions.startActivity(mHome, TextStatusComposerActivity.class);
					} else {
						Actions.startActivity(mHome, DialerActivity.class);
					}
				}
			});
		
		// The search view is hidden when key_hide_search is true and left as laid out when it is
		// false.
		if(Prefs.getBoolean("key_hide_search", false)) {
			search.setVisibility(View.GONE);
		}
	}
	
	
	private void initFragment() {
		mHome.mStatusFragment = new FragmentStories();
		_083 ft = mHome.A07().A07();
		ft.A00(Tools.intId("stories_fragment"), mHome.mStatusFragment);
		ft.A03();
	}
	
	private void initNavigationTab() {
		
		// The holder gets the system navigation bar's height as a spacer.
		int height = Themes.navigationBarHeight(mHome);
		
		LinearLayout.LayoutParams navParams = new LinearLayout.LayoutParams(
			LinearLayout.LayoutParams.MATCH_PARENT,
			height
		);
		
		mHome.mNav = mHome.findViewById(Tools.intId("mNavHolder"));
		
		FrameLayout.LayoutParams tabParams = new FrameLayout.LayoutParams(
			FrameLayout.LayoutParams.MATCH_PARENT,
			FrameLayout.LayoutParams.WRAP_CONTENT);
		
		// The tab bar height is 56dp plus the navigation bar height, so the tabs sit above the
		// system bar. For example, if dpToPx(56) gives 168 and the bar is 126 px, the height is
		// 294 px.
		tabParams.height = Tools.dpToPx(56) +
			Themes.navigationBarHeight(mHome);
		tabParams.gravity = Gravity.BOTTOM;
		
		LinearLayout mBottomTab = (LinearLayout) mHome.findViewById(Tools.intId("mBottomTabHolder"));
		mBottomTab.setLayoutParams(tabParams);
		mHome.mNav.setLayoutParams(navParams);
		
		// When key_tab_bg is false, the bar uses the primary color. When it is true, it uses
		// either a gradient between the key_tab_color start and end colors or a solid bottom-tab
		// color.
		if(!Prefs.getBoolean("key_tab_bg", false)) {
			
			mBottomTab.setBackgroundColor(Colors.setWarnaPrimer());
			
		} else {
			
			if(Prefs.getBoolean(Tools.ISGRADIENT("key_tab_color"), false)) {
				
				int color1 = Prefs.getInt("key_tab_color", Tabs.setBottomTabColor());
				int color2 = Prefs.getInt(Tools.ENDCOLOR("key_tab_color"), Tabs.setBottomTabColor());
				int orientation = Prefs.getInt(Tools.ORIENTATION("key_tab_color"), 0);
				
				Colors.setGradientBackground(mBottomTab, new int[] {color1, color2}, orientation);
				
			} else {
				
				mBottomTab.setBackgroundColor(Tabs.setBottomTabColor());
				
			}
			
		}
	}
	
	public void initHome() {
		mHome.mBottomBarView = mHome.findViewById(Tools.intId("mBottomBarView"));
		mHome.mToolbarHolder = (LinearLayout) mHome.findViewById(Tools.intId("mToolbarHolder"));
		mHome.mStatusContainer = mHome.findViewById(Tools.intId("mStatusContainer"));
		mHome.mBottomHolder = mHome.findViewById(Tools.intId("mBottomHolder"));
		mHome.mHeaderBg = mHome.findViewById(Tools.intId("mHeaderBg"));
		
		View mWave = mHome.findViewById(Tools.intId("mWave"));
		// The wave is hidden when key_toolbar_wave is true.
		if(Prefs.getBoolean("key_toolbar_wave", false)) {
			mWave.setVisibility(View.GONE);
		}
		
		CrescentoContainer curve = (CrescentoContainer) mHome.findViewById(Tools.intId("mCurve"));
		curve.setCurvatureHeight(Card.curvatureHeight());
		
		// Elevation is only set on API 21 and above, because setElevation does not exist on
		// earlier versions.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			curve.setElevation(Tools.dpToPx(3));
		}
		
		// Inserting a status-bar-high spacer at index 0 pushes the toolbar content below the
		// status bar.
		mHome.mTopInset = new View(mHome);
		LinearLayout.LayoutParams statusbarParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, Themes.statusbarHeight(mHome));
		mHome.mTopInset.setLayoutParams(statusbarParams);
		mHome.mToolbarHolder.addView(mHome.mTopInset, 0);
		
		if(Prefs.getBoolean(Tools.ISGRADIENT("ModConPickColor"), false)) {
			int color1 = Colors.setWarnaPrimer();
			int color2 = Prefs.getInt(Tools.ENDCOLOR("ModConPickColor"), Colors.primaryColor);
			int orientation = Prefs.getInt(Tools.ORIENTATION("ModConPickColor"), 0);
			Colors.setGradientBackground(mHome.mHeaderBg, new int[] {color1, color2}, orientation);
		} else {
			mHome.mHeaderBg.setBackgroundColor(Colors.setWarnaPrimer());
		}
		
		RelativeLayout.LayoutParams headerBg = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		// The header height in dp is converted and the status bar's pixel height is added, so the
		// background also fills the area behind the status bar.
		headerBg.height = Tools.dpToPx(Header.headerHeight()) + Themes.statusbarHeight(mHome);
		mHome.mHeaderBg.setLayoutParams(headerBg);
		
		initAvatar();
		initFab();
		initFragment();
		initNavigationTab();
	}
	
	public void setupHome() {
		
		// The update check runs for every home style. View wiring only runs for style 0.
		new Updater(mHome, true).checkUpdate();
		
		if(home() == 0) {
			initHome();
		}
	}
	
}
