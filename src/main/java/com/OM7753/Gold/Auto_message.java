// The add-on's own auto reply settings screen; its content isn't in this code: it shows its name.
package com.OM7753.Gold;

import com.minerix.HostScreen;

/**
 * Everything comes from HostScreen; this class adds nothing.
 */
public class Auto_message extends HostScreen {
}
