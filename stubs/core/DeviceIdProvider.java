// Stand-in for the host's device id: one random id for the app's run.
package core;

import java.util.UUID;

public class DeviceIdProvider {
    static final String DEVICE_ID = UUID.randomUUID().toString();

    public String getDeviceId() { return DEVICE_ID; }
}
