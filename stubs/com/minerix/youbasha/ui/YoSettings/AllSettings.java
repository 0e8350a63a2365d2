// Stand-in for the add-ons' settings screen, whose code isn't here.
package com.minerix.youbasha.ui.YoSettings;

import com.minerix.HostScreen;

public class AllSettings extends HostScreen {
}
