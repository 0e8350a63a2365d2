// The add-on's own scheduled messages list screen; its content isn't in this code: it shows its name.
package com.OM7753.Gold;

import com.minerix.HostScreen;

/**
 * Everything comes from HostScreen; this class adds nothing.
 */
public class ListMessages extends HostScreen {
}
