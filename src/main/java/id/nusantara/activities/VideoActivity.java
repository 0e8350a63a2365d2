// The add-on's own screen that splits a video into statuses; its content isn't in this code: it shows its name.
package id.nusantara.activities;

import com.minerix.HostScreen;

/**
 * Everything is inherited from HostScreen; no members are added.
 */
public class VideoActivity extends HostScreen {
}
