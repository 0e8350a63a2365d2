// Stand-in for the host's string helpers for log lines.
package core;

import com.lanvedor.util.Log;

public class StringHelper {
    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static void appendAndLog(StringBuilder builder, String text) {
        Log.i(builder.append(text).toString());
    }
}
