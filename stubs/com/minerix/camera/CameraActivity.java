// Stand-in for the host app's camera screen, whose code isn't here.
package com.minerix.camera;

import com.minerix.HostScreen;

public class CameraActivity extends HostScreen {
}
