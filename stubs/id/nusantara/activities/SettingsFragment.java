// Stand-in for the home's settings page: REFRESH is the request code its screen answers.
package id.nusantara.activities;

public class SettingsFragment {
    public static final int REFRESH = 100;
}
