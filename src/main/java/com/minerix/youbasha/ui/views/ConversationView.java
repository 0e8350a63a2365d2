/*
 * A FrameLayout that wires up a floating action menu when it is attached to a window and supplies
 * the geometry for the menu's reveal animation. Child views are looked up by resource name through
 * yo.getID. A layout-change listener stores the menu button's centre and a covering radius in
 * package-visible fields, which RevealMenuListener reads whenever the menu expands or collapses.
 * The other buttons open screens on yo.Homeac or flip the hide-seen setting.
 */
package com.minerix.youbasha.ui.views;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.OM7753.GOLD;
import com.minerix.ContactPicker;
import com.minerix.yo.x.rlf;
import com.minerix.yo.yo;
import com.minerix.youbasha.task.utils;
import com.minerix.youbasha.ui.YoSettings.AllSettings;

public class ConversationView extends FrameLayout {

    /**
     * Only the layout listener in onAttachedToWindow sets this, so it stays 0 until the first
     * layout pass after attachment; the same holds for the centre fields below.
     */
    double revealRadius;
    private double revealSpan;
    int revealCenterX;
    int revealCenterY;
    private Context context;

    public ConversationView(Context context) {
        super(context);
        this.context = context;
    }

    public ConversationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public ConversationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public ConversationView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        View menuButton = findViewById(yo.getID("fab_expand_menu_button", "id"));
        // The reveal grows from the menu button's centre to a radius that covers the whole view.
        addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            // The rect starts in the button's own coordinates and is shifted into this view's, so
            // a 100x100 button placed at (900, 1700) gives centre (950, 1750).
            Rect button = new Rect(0, 0, menuButton.getWidth(), menuButton.getHeight());
            offsetDescendantRectToMyCoords(menuButton, button);
            revealCenterX = button.centerX();
            revealCenterY = button.centerY();
            // The diagonal is the largest distance between two points in the view, so a circle of
            // this radius from any centre inside it reaches every corner; a 3x4 view gives 5.
            revealRadius = Math.hypot(getWidth(), getHeight());
        });
        ((FloatingActionsMenu) findViewById(yo.getID("fab_menu", "id"))).setOnFloatingActionsMenuUpdateListener(
                new RevealMenuListener(this, findViewById(yo.getID("fab_reveal", "id"))));
        // Returning true consumes the long press so it does not also fire as a click.
        menuButton.setOnLongClickListener(ConversationView::onAnyNumLongClick);
        findViewById(yo.getID("fab_rlf", "id")).setOnClickListener(ConversationView::openRlfActivity);
        findViewById(yo.getID("fab_new_chat", "id")).setOnClickListener(ConversationView::openContactPicker);
        findViewById(yo.getID("fab_settings", "id")).setOnClickListener(ConversationView::openSettings);
        findViewById(yo.getID("fab_hide_seen", "id")).setOnClickListener(ConversationView::toggleHideSeen);
    }

    private static void openRlfActivity(View view) {
        yo.Homeac.startActivity(new Intent(yo.getCtx(), rlf.class));
    }

    private static boolean onAnyNumLongClick(View v) {
        GOLD.anyNum();
        return true;
    }

    private static void openContactPicker(View view) {
        // Request code 1283 identifies this pick in the result delivered to yo.Homeac; without the
        // contacts permission only a toast is shown.
        if (utils.isReadContactsGranted()) yo.Homeac.startActivityForResult(new Intent(yo.getCtx(), ContactPicker.class), 1283);
        else {
            Toast.makeText(yo.getCtx(), yo.getString("permission_contacts_access_request"), Toast.LENGTH_SHORT).show();
        }
    }

    private static void openSettings(View view) {
        yo.Homeac.startActivity(new Intent(yo.getCtx(), AllSettings.class));
    }

    private static void toggleHideSeen(View view) {
        // Flips the stored flag before yo.rebootYo() is called.
        yo.setHideSeen(!yo.yoHideSeen());
        yo.rebootYo();
    }
}
