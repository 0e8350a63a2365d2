// Stand-in for the home's settings screen, whose code isn't here.
package id.nusantara.activities;

import com.minerix.HostScreen;

public class SettingsActivity extends HostScreen {
}
