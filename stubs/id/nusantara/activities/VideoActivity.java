// Stand-in for the home's screen that splits a video into statuses, whose code isn't here.
package id.nusantara.activities;

import com.minerix.HostScreen;

public class VideoActivity extends HostScreen {
}
