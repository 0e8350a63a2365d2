// Stand-in for the host app's event logger: keeps each event it is given.
package shared;

import java.util.ArrayList;
import java.util.List;

public class EventLogger {
    private static final EventLogger INSTANCE = new EventLogger();
    public final List<NativeCrashEvent> events = new ArrayList<>();

    public static EventLogger getInstance() {
        return INSTANCE;
    }

    public void log(NativeCrashEvent event, Object sampling, boolean now) {
        events.add(event);
    }
}
