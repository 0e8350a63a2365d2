// The add-on's own dialer screen (a chat with any number); its content isn't in this code: it shows its name.
package id.nusantara.activities;

import com.minerix.HostScreen;

/**
 * All behaviour comes from HostScreen; nothing is added here.
 */
public class DialerActivity extends HostScreen {
}
