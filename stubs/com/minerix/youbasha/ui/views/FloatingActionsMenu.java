// Stand-in for the floating action menu library: a main button that shows or hides the buttons above it and tells its listener.
package com.minerix.youbasha.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.minerix.R;

public class FloatingActionsMenu extends LinearLayout {
    public interface OnFloatingActionsMenuUpdateListener {
        void onMenuExpanded();

        void onMenuCollapsed();
    }

    private OnFloatingActionsMenuUpdateListener listener;
    private boolean expanded;

    public FloatingActionsMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setVisibility(GONE);
        ImageButton button = new ImageButton(getContext());
        button.setId(R.id.fab_expand_menu_button);
        button.setImageResource(android.R.drawable.ic_input_add);
        button.setOnClickListener(v -> toggle());
        addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnFloatingActionsMenuUpdateListener(OnFloatingActionsMenuUpdateListener listener) {
        this.listener = listener;
    }

    /**
     * Here the buttons appear and vanish at once; the library's menu animates them sliding out
     * from the main button and back into it.
     */
    private void toggle() {
        expanded = !expanded;
        for (int i = 0; i < getChildCount() - 1; i++) getChildAt(i).setVisibility(expanded ? VISIBLE : GONE);
        if (listener == null) return;
        if (expanded) listener.onMenuExpanded();
        else listener.onMenuCollapsed();
    }
}
