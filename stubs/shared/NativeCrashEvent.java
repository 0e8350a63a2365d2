// Stand-in for the host app's native crash analytics event.
package shared;

public class NativeCrashEvent {
    public int status;
    public long count;
    public String crashType;
}
