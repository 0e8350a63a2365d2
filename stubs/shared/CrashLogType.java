// Stand-in for the host app's crash log kinds.
package shared;

public enum CrashLogType {
    NATIVE
}
