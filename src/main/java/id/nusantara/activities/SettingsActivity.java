// The add-on's own home settings screen; its content isn't in this code: it shows its name.
package id.nusantara.activities;

import com.minerix.HostScreen;

/**
 * All behaviour comes from HostScreen; this class adds nothing.
 */
public class SettingsActivity extends HostScreen {
}
