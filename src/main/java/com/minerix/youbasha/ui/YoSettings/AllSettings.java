// The add-on's own settings screen; its content isn't in this code: it shows its name.
package com.minerix.youbasha.ui.YoSettings;

import com.minerix.HostScreen;

public class AllSettings extends HostScreen {
}
