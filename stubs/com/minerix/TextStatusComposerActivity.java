// Stand-in for the host app's text status composer screen, whose code isn't here.
package com.minerix;

public class TextStatusComposerActivity extends HostScreen {
}
