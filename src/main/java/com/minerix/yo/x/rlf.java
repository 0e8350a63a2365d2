// The add-on's own screen that the floating menu's first button opens; its content isn't in this code: it shows its name.
package com.minerix.yo.x;

import com.minerix.HostScreen;

public class rlf extends HostScreen {
}
