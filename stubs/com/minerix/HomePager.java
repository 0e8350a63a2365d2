// Stand-in for the host app's home pager: four pages (0 camera, 1 chats, 2 status, 3 calls), each shown by its name; it opens on chats.
package com.minerix;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class HomePager extends FrameLayout {
    static final String[] PAGES = {"Camera", "Chats", "Status", "Calls"};
    int mCurrent = 1;
    Listener mListener;
    TextView mName;

    public interface Listener {
        void onPageSelected(int page);
    }

    public HomePager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mName = new TextView(context);
        mName.setGravity(Gravity.CENTER);
        mName.setText(PAGES[mCurrent]);
        addView(mName);
    }

    public int getCurrentItem() {
        return mCurrent;
    }

    /** Shows the page; the listener hears of it when the page changes. */
    public void setCurrentItem(int page) {
        if (page == mCurrent) return;
        mCurrent = page;
        mName.setText(PAGES[page]);
        if (mListener != null) mListener.onPageSelected(page);
    }

    public void setOnPageChangeListener(Listener listener) {
        mListener = listener;
    }
}
