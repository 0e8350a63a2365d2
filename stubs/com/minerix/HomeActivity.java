// Stand-in for the host app's home screen: only the host's part (theme, layout, pager, search) and the fields the add-on's home sets.
package com.minerix;

import X.DialogToastActivity;
import X._083;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SearchView;

import androidx.appcompat.widget.Toolbar;

import com.minerix.camera.CameraActivity;
import com.minerix.yo.yo;

import id.nusantara.activities.DialerActivity;
import id.nusantara.presenter.Home;
import id.nusantara.presenter.OnPageSeleced;
import id.nusantara.value.Theme;
import id.nusantara.views.FloatingActionButton;

public class HomeActivity extends DialogToastActivity {
    public HomePager A0I;
    public SearchBox mSearchView;
    public FloatingActionButton mFab;
    public FloatingActionButton mCustom;
    public View mNav;
    public View mBottomBarView;
    public LinearLayout mToolbarHolder;
    public View mStatusContainer;
    public View mBottomHolder;
    public View mHeaderBg;
    public View mTopInset;
    public Fragment mStatusFragment;

    /** The host's search field: A0K sets the query. */
    public static class SearchBox extends SearchView {
        public SearchBox(Context context) {
            super(context);
        }

        public void A0K(String query, boolean submit) {
            setQuery(query, submit);
        }
    }

    /** The host's fragment manager: A07 begins a transaction. */
    public class Fragments {
        public _083 A07() {
            return new _083(getFragmentManager().beginTransaction());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Theme.setHomeTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(Home.homeLayout());
        yo.Homeac = this;
        mSearchView = new SearchBox(this);
        A0I = (HomePager) findViewById(R.id.mPager);
        new Home(this).setupHome();
        A0I.setOnPageChangeListener(new HomePager.Listener() {
            @Override
            public void onPageSelected(int page) {
                new OnPageSeleced(HomeActivity.this, page).onPageListener();
            }
        });
    }

    /** Makes the toolbar the action bar. */
    public void A0F(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    /** Opens the search with a query. */
    public void A0j(String query) {
        mSearchView.setIconified(false);
        mSearchView.A0K(query, false);
    }

    public Fragments A07() {
        return new Fragments();
    }

    public void deltaSelectPage(int page) {
        A0I.setCurrentItem(page);
    }

    /** The new-item button: a photo status on the status page, a new chat or call elsewhere. */
    public void deltaCreateNew() {
        startActivity(new Intent(this, A0I.getCurrentItem() == 2 ? CameraActivity.class : DialerActivity.class));
    }
}
