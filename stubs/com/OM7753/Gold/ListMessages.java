// Stand-in for the add-on's scheduled messages list screen, whose code isn't here.
package com.OM7753.Gold;

import com.minerix.HostScreen;

public class ListMessages extends HostScreen {
}
