// Stand-in for the host app's contact picker screen.
package com.minerix;

public class ContactPicker extends HostScreen {
}
