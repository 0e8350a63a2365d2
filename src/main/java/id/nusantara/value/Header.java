package id.nusantara.value;

import id.nusantara.utils.Prefs;

public class Header {
    /** The home header's height in dp, below the status bar. */
    public static int headerHeight() {
        // Returned in dp; unlike Card.curvatureHeight, the caller converts it.
        return Prefs.getInt("key_header_height", 180);
    }
}
