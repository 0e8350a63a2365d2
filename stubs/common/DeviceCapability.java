// Stand-in for the host app's device capabilities: transcode level 1 when the device can re-encode video (encoder surface input, API 18).
package common;

import android.os.Build;

public class DeviceCapability {
    public static int getTranscodeLevel() { return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 ? 1 : 0; }
}
