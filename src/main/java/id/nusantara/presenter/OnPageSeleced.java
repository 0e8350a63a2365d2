/*
 * Adjusts the style-0 home screen when the pager moves to mPage. It clears and collapses the
 * search view. On page 0 it hides the status container, toolbar holder and bottom holder; on other
 * pages it shows them and sets the two buttons' icons for pages 1 to 3. It then forwards the page
 * to whichever bottom bar type is present. It relies on the fields that Home.initHome sets.
 */
package id.nusantara.presenter;

import android.view.View;

import com.minerix.HomeActivity;

import id.nusantara.utils.Tools;
import id.nusantara.views.BottomBarView;
import id.nusantara.views.BottomTabView;

public class OnPageSeleced {
	HomeActivity mHome;
	int mPage;
	
	public OnPageSeleced(HomeActivity mHome, int mPage) {
		this.mHome = mHome;
		this.mPage = mPage;
	}
	
	public void onPageListener() {
		
		if(Home.home() == 0) {
			mHome.mSearchView.A0K("", false);
			mHome.mSearchView.setIconified(true);
			
			if(mPage == 0) {
				mHome.mStatusContainer.setVisibility(View.GONE);
				mHome.mToolbarHolder.setVisibility(View.GONE);
				mHome.mBottomHolder.setVisibility(View.GONE);
			} else {
				
				mHome.mStatusContainer.setVisibility(View.VISIBLE);
				mHome.mToolbarHolder.setVisibility(View.VISIBLE);
				mHome.mBottomHolder.setVisibility(View.VISIBLE);
				
				// Pages above 3 match no case and keep whatever icons were set before.
				switch (mPage) {
					case 1:
						mHome.mFab.setIconResource(Tools.intDrawable("delta_ic_whatsapp"));
						mHome.mCustom.setIconResource(Tools.intDrawable("delta_ic_contact"));
						break;
					case 2:
						mHome.mFab.setIconResource(Tools.intDrawable("delta_ic_camera"));
						mHome.mCustom.setIconResource(Tools.intDrawable("delta_ic_pencil"));
						break;
					case 3:
						mHome.mFab.setIconResource(Tools.intDrawable("delta_tab_calls"));
						mHome.mCustom.setIconResource(Tools.intDrawable("delta_ic_contact"));
						break;
				}
			}
			
			// If the view is neither bar type, no tab is marked as selected.
			if(mHome.mBottomBarView instanceof BottomBarView) {
				((BottomBarView)mHome.mBottomBarView).onTabSelected(mPage);
			} else if(mHome.mBottomBarView instanceof BottomTabView) {
				((BottomTabView)mHome.mBottomBarView).onTabSelected(mPage);
			}
		}
	}
}
