// Stand-in for the host app's doodle controller of a preview page: it holds the page's doodle view.
package common;

import com.minerix.doodle.DoodleView;

public class DoodleController {
    public final DoodleView doodleView;

    public DoodleController(DoodleView doodleView) { this.doodleView = doodleView; }

    public void refresh(boolean animate) { doodleView.invalidate(); }

    // A loaded doodle takes the touches so its items can be moved.
    public boolean handlesTouchAt(float x, float y) { return doodleView.doodle != null; }
}
