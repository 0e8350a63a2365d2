// Stand-in for the add-on's auto reply settings screen, whose code isn't here.
package com.OM7753.Gold;

import com.minerix.HostScreen;

public class Auto_message extends HostScreen {
}
