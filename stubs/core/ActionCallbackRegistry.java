// Stand-in for the host's Bloks callback registry: pending action callbacks by action, and the
// params of the screen to open.
package core;

import java.util.HashMap;
import java.util.Map;

public class ActionCallbackRegistry {
    public static final ActionCallbackRegistry instance = new ActionCallbackRegistry();
    public final Map<String, Object> callbacks = new HashMap<>();
    public Map screenParams;

    public void setScreenParams(Map params) {
        screenParams = params;
    }
}
