// The add-on's own home settings page; its content isn't in this code: REFRESH is the request code its screen answers.
package id.nusantara.activities;

public class SettingsFragment {
    /**
     * Must stay distinct from other request codes used by the same activity.
     */
    public static final int REFRESH = 100;
}
