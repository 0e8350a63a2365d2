package id.nusantara.value;

import id.nusantara.utils.Prefs;
import id.nusantara.utils.Tools;

public class Card {
    /** How deep the header's bottom curve dips, key_curvature_height in dp, in pixels. */
    public static int curvatureHeight() {
        // Default 24dp, which is 48 pixels at density 2.0.
        return Tools.dpToPx(Prefs.getInt("key_curvature_height", 24));
    }
}
