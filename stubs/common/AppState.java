// Stand-in for the host app's global state, made when the app starts.
package common;

public class AppState {
    public static AppState instance = new AppState();
}
