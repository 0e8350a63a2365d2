// Stand-in for the host app's in-app browser screen: shows its own name.
package com.minerix;

public class WaInAppBrowsingActivity extends HostScreen {
}
