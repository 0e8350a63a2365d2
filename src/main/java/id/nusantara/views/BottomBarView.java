/*
 * Floating bottom navigation bar for HomeActivity. The chat, status and calls buttons switch the
 * home pager, the menu button opens DialogStories and the settings button starts the settings
 * screen. Child views are looked up on the first global layout, when the inflated children exist,
 * and that pass also styles the card from Tabs values and marks the current page. onClick and
 * onTabSelected use the fields filled there, so they only work after that pass.
 */
package id.nusantara.views;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.minerix.HomeActivity;

import id.nusantara.dialog.DialogStories;
import id.nusantara.utils.Actions;
import id.nusantara.utils.Colors;
import id.nusantara.utils.Prefs;
import id.nusantara.utils.Tools;
import id.nusantara.value.Tabs;

public class BottomBarView extends FrameLayout implements ViewTreeObserver.OnGlobalLayoutListener, View.OnClickListener {
    /**
     * Built with the same corner radius and colour as the card plus a stroke, then set as the
     * card's background.
     */
    GradientDrawable mBackground = new GradientDrawable();
    CardView mCard;
    HomeActivity mHome;
    ImageView mICalls;
    ImageView mIChats;
    ImageView mIMenu;
    ImageView mISettings;
    ImageView mIStatus;
    LinearLayout mLCalls;
    LinearLayout mLChats;
    LinearLayout mLMenu;
    LinearLayout mLSettings;
    LinearLayout mLStatus;
    TextView mTMenu;
    TextView mTSettings;

    /**
     * Ordinals are compared with the pager's current item and passed to deltaSelectPage, so CHATS,
     * STATUS and CALLS stand for pages 1, 2 and 3; CAMERA, at 0, has no button here.
     */
    public enum TAB {
        CAMERA,
        CHATS,
        STATUS,
        CALLS
    }

    public BottomBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // The cast throws ClassCastException if this view is inflated anywhere but a HomeActivity.
        mHome = (HomeActivity) context;
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mLSettings) {
            Actions.startSettings(mHome);
        } else if (v == mLMenu) {
            new DialogStories(mHome).show();
        } else if (v == mLCalls) {
            // The bar repaints its icons itself right after asking the home screen to change page.
            mHome.deltaSelectPage(TAB.CALLS.ordinal());
            onTabSelected(TAB.CALLS.ordinal());
        } else if (v == mLChats) {
            mHome.deltaSelectPage(TAB.CHATS.ordinal());
            onTabSelected(TAB.CHATS.ordinal());
        } else if (v == mLStatus) {
            mHome.deltaSelectPage(TAB.STATUS.ordinal());
            onTabSelected(TAB.STATUS.ordinal());
        }
    }

    @Override
    public void onGlobalLayout() {
        mCard = (CardView) findViewById(Tools.intId("mCard"));
        mIChats = (ImageView) findViewById(Tools.intId("mIChats"));
        mIStatus = (ImageView) findViewById(Tools.intId("mIStatus"));
        mICalls = (ImageView) findViewById(Tools.intId("mICalls"));
        mIMenu = (ImageView) findViewById(Tools.intId("mIMenu"));
        mISettings = (ImageView) findViewById(Tools.intId("mISettings"));
        mLChats = (LinearLayout) findViewById(Tools.intId("mLChats"));
        mLStatus = (LinearLayout) findViewById(Tools.intId("mLStatus"));
        mLCalls = (LinearLayout) findViewById(Tools.intId("mLCalls"));
        mLMenu = (LinearLayout) findViewById(Tools.intId("mLMenu"));
        mLSettings = (LinearLayout) findViewById(Tools.intId("mLSettings"));
        // Tabs.tabRounded() is treated as dp, and one radius is shared by the card and its
        // background drawable.
        int radius = Tools.dpToPx(Tabs.tabRounded());
        mCard.setRadius(radius);
        mCard.setCardBackgroundColor(Tabs.cardColor());
        mBackground.setCornerRadius(radius);
        mBackground.setColor(Tabs.cardColor());
        mBackground.setStroke(Tools.dpToPx(Tabs.tabStroke()), Tabs.tabBorder());
        mCard.setBackground(mBackground);
        // Elevation is set only on API 21 and later; the preference defaults to true, which gives
        // a 2dp shadow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (Prefs.getBoolean("key_tab_elevation", true)) {
                mCard.setCardElevation(Tools.dpToPx(2.0f));
            } else {
                mCard.setCardElevation(Tools.dpToPx(0.0f));
            }
        }
        mTSettings = (TextView) findViewById(Tools.intId("mTSettings"));
        mTMenu = (TextView) findViewById(Tools.intId("mTMenu"));
        // Syncs the highlight with whatever page the pager shows at the first layout.
        onTabSelected(mHome.A0I.getCurrentItem());
        mLSettings.setOnClickListener(this);
        mLStatus.setOnClickListener(this);
        mLMenu.setOnClickListener(this);
        mLCalls.setOnClickListener(this);
        mLChats.setOnClickListener(this);
        // Menu and settings never act as tabs, so they keep the unselected colour.
        mIMenu.setColorFilter(Tabs.setUnselectsColor());
        mISettings.setColorFilter(Tabs.setUnselectsColor());
        mTMenu.setTextColor(Tabs.setUnselectsColor());
        mTSettings.setTextColor(Tabs.setUnselectsColor());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }

    /**
     * Tints the icon for pos with the selected colour and the other two with the unselected one. A
     * pos matching no button, such as 0 for CAMERA, changes nothing. If this is called before the
     * first layout, the icon fields are still null and the exception is caught and printed.
     */
    public void onTabSelected(int pos) {
        try {
            int normal = Tabs.setUnselectColor();
            int selected = Colors.alphaColor(Tabs.setTabSelected(), 25);
            if (pos == TAB.CHATS.ordinal()) {
                mIChats.setColorFilter(selected);
                mICalls.setColorFilter(normal);
                mIStatus.setColorFilter(normal);
            }
            if (pos == TAB.STATUS.ordinal()) {
                mIStatus.setColorFilter(selected);
                mICalls.setColorFilter(normal);
                mIChats.setColorFilter(normal);
            }
            if (pos == TAB.CALLS.ordinal()) {
                mICalls.setColorFilter(selected);
                mIStatus.setColorFilter(normal);
                mIChats.setColorFilter(normal);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
