// Stand-in for the home's dialer screen (a chat with any number), whose code isn't here.
package id.nusantara.activities;

import com.minerix.HostScreen;

public class DialerActivity extends HostScreen {
}
