// Stand-in for the host app's log helper that joins its parts into one line.
package common;

import com.lanvedor.util.Log;

public class LogHelper {
    public static void info(Object... parts) {
        StringBuilder line = new StringBuilder();
        for (Object part : parts) {
            line.append(part);
        }
        Log.i(line.toString());
    }
}
