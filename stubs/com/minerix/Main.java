// Stand-in for the host app's launcher screen.
package com.minerix;

public class Main extends HostScreen {
}
