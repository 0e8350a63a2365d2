// Stand-in for the add-ons' screen that the floating menu's first button opens, whose code isn't here.
package com.minerix.yo.x;

import com.minerix.HostScreen;

public class rlf extends HostScreen {
}
