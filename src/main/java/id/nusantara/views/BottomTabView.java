/*
 * Bottom navigation for HomeActivity. The selected tab's rounded container gets a translucent fill
 * and a border, its icon takes the selected colour, and its title appears and widens from nothing.
 * The chats, status and calls containers switch the home pager, while menu opens DialogStories and
 * settings starts the settings screen. Children are found and styled on the first global layout,
 * and onClick, onTabSelected and onChange use the fields filled there, so they must run after it.
 */
package id.nusantara.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.minerix.HomeActivity;

import id.nusantara.dialog.DialogStories;
import id.nusantara.utils.Actions;
import id.nusantara.utils.Colors;
import id.nusantara.utils.Tools;
import id.nusantara.value.Tabs;

public class BottomTabView extends FrameLayout implements ViewTreeObserver.OnGlobalLayoutListener, View.OnClickListener {
    HomeActivity mHome;
    ImageView mICalls;
    ImageView mIChats;
    ImageView mIMenu;
    ImageView mISettings;
    ImageView mIStatus;
    /**
     * Cap for an animated title's width: 80dp, converted once when the view is created.
     */
    float mMaxWidth = Tools.dpToPx(80.0F);
    LinearLayout mLCalls;
    LinearLayout mLChats;
    LinearLayout mLMenu;
    LinearLayout mLSettings;
    LinearLayout mLStatus;
    RoundedView mRCalls;
    RoundedView mRChats;
    RoundedView mRMenu;
    RoundedView mRSettings;
    RoundedView mRStatus;
    TextView mTCalls;
    TextView mTChats;
    TextView mTStatus;
    /**
     * Holds the capped width of the title most recently passed to onChange.
     */
    float measuredTitleWidth;

    /**
     * Ordinals are compared with the pager's current item and passed to deltaSelectPage, so CHATS,
     * STATUS and CALLS stand for pages 1, 2 and 3; CAMERA, at 0, has no tab here.
     */
    public enum TAB {
        CAMERA,
        CHATS,
        STATUS,
        CALLS
    }

    public BottomTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // The cast throws ClassCastException if this view is inflated outside a HomeActivity.
        mHome = (HomeActivity) context;
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    /**
     * Grows the title's width from 0 to its measured width over 300 ms, capped at mMaxWidth. At
     * density 2 the cap is 160px, so a 120px title animates 0→120 and a 200px one 0→160. The
     * listener reads the shared field on every frame, so starting another animation changes the
     * target of one still running.
     */
    private void onChange(final TextView title) {
        this.measuredTitleWidth = title.getMeasuredWidth();
        if (this.measuredTitleWidth > this.mMaxWidth) {
            this.measuredTitleWidth = this.mMaxWidth;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                // The int cast truncates, so at fraction 0.33 a 160px target gives 52px, not 52.8.
                title.setWidth((int) (measuredTitleWidth * ((Float) animation.getAnimatedValue()).floatValue()));
            }
        });
        animator.start();
    }

    public void onClick(View v) {
        // Clicks come from the RoundedView containers, the only views given this listener.
        if (v == mRSettings) {
            Actions.startSettings(mHome);
        } else if (v == mRMenu) {
            new DialogStories(mHome).show();
        } else if (v == mRCalls) {
            mHome.deltaSelectPage(TAB.CALLS.ordinal());
            // Repaints the tab state directly after asking the home screen to change page.
            onTabSelected(TAB.CALLS.ordinal());
        } else if (v == mRChats) {
            mHome.deltaSelectPage(TAB.CHATS.ordinal());
            onTabSelected(TAB.CHATS.ordinal());
        } else if (v == mRStatus) {
            mHome.deltaSelectPage(TAB.STATUS.ordinal());
            onTabSelected(TAB.STATUS.ordinal());
        }
    }

    public void onGlobalLayout() {
        mRMenu = (RoundedView) findViewById(Tools.intId("mRMenu"));
        mRSettings = (RoundedView) findViewById(Tools.intId("mRSettings"));
        mRChats = (RoundedView) findViewById(Tools.intId("mRChats"));
        mRStatus = (RoundedView) findViewById(Tools.intId("mRStatus"));
        mRCalls = (RoundedView) findViewById(Tools.intId("mRCalls"));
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
        // tabRounded() is treated as dp, and one radius is applied to all five containers.
        int radius = Tools.dpToPx(Tabs.tabRounded());
        mRStatus.setRoundedCornerRadius(radius);
        mRCalls.setRoundedCornerRadius(radius);
        mRChats.setRoundedCornerRadius(radius);
        mRMenu.setRoundedCornerRadius(radius);
        mRSettings.setRoundedCornerRadius(radius);
        // Titles are looked up before onTabSelected runs, because each of its branches changes a
        // title's colour, visibility and width.
        mTChats = (TextView) findViewById(Tools.intId("mTChats"));
        mTStatus = (TextView) findViewById(Tools.intId("mTStatus"));
        mTCalls = (TextView) findViewById(Tools.intId("mTCalls"));
        // Marks the page the pager shows at the first layout, before any click.
        onTabSelected(mHome.A0I.getCurrentItem());
        // Menu and settings are never selected, so their fill and border are cleared to 0, which
        // is fully transparent.
        mRMenu.setBgColor(0);
        mRMenu.setRoundingBorderColor(0);
        mRSettings.setBgColor(0);
        mRSettings.setRoundingBorderColor(0);
        mRSettings.setOnClickListener(this);
        mRStatus.setOnClickListener(this);
        mRMenu.setOnClickListener(this);
        mRCalls.setOnClickListener(this);
        mRChats.setOnClickListener(this);
        // Removing the listener makes the setup run once; below API 16 it goes by its older name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
            getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
    }

    public void onTabSelected(int pos) {
        // As an example for activeBg, a stored 0xFF4CAF50 becomes 0x404CAF50: the same RGB at
        // about a quarter opacity.
        try {
            // selected background colour with its alpha forced to 0x40
            int activeBg = Tabs.setTabSelectedBg() & 0xffffff | 0x40000000;
            int normal = Tabs.setUnselectsColor();
            int activeBorder = Tabs.setTabSelectedBorder();
            // selected colours the active icon and title; normal colours every other icon.
            int selected = Colors.alphaColor(Tabs.setTabSelected(), 25);
            // Menu and settings icons are reset to the unselected colour on every call.
            mIMenu.setColorFilter(normal);
            mISettings.setColorFilter(normal);
            // Each branch lights one container and clears the other two to 0, shows only that
            // tab's title and animates it open. A pos matching none, such as 0, changes only the
            // menu and settings icons.
            if (pos == TAB.CHATS.ordinal()) {
                mRChats.setBgColor(activeBg);
                mRChats.setRoundingBorderColor(activeBorder);
                mIChats.setColorFilter(selected);
                mRCalls.setBgColor(0);
                mRStatus.setBgColor(0);
                mRCalls.setRoundingBorderColor(0);
                mRStatus.setRoundingBorderColor(0);
                mICalls.setColorFilter(normal);
                mIStatus.setColorFilter(normal);
                mTChats.setTextColor(selected);
                mTChats.setVisibility(View.VISIBLE);
                // Titles of unselected tabs are GONE, so they take no space in the row.
                mTStatus.setVisibility(View.GONE);
                mTCalls.setVisibility(View.GONE);
                onChange(mTChats);
            }
            if (pos == TAB.STATUS.ordinal()) {
                mRStatus.setBgColor(activeBg);
                mRStatus.setRoundingBorderColor(activeBorder);
                mIStatus.setColorFilter(selected);
                mICalls.setColorFilter(normal);
                mIChats.setColorFilter(normal);
                mRCalls.setBgColor(0);
                mRCalls.setRoundingBorderColor(0);
                mRChats.setBgColor(0);
                mRChats.setRoundingBorderColor(0);
                mTChats.setVisibility(View.GONE);
                mTCalls.setVisibility(View.GONE);
                mTStatus.setTextColor(selected);
                mTStatus.setVisibility(View.VISIBLE);
                onChange(mTStatus);
            }
            if (pos == TAB.CALLS.ordinal()) {
                mRCalls.setBgColor(activeBg);
                mRCalls.setRoundingBorderColor(activeBorder);
                mICalls.setColorFilter(selected);
                mIStatus.setColorFilter(normal);
                mIChats.setColorFilter(normal);
                mRChats.setBgColor(0);
                mRChats.setRoundingBorderColor(0);
                mRStatus.setBgColor(0);
                mRStatus.setRoundingBorderColor(0);
                mTStatus.setVisibility(View.GONE);
                mTCalls.setTextColor(selected);
                mTCalls.setVisibility(View.VISIBLE);
                mTChats.setVisibility(View.GONE);
                onChange(mTCalls);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
