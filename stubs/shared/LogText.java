// Stand-in for the host app's log line builder: a line started with a prefix, logged with a file's path and size.
package shared;

import com.lanvedor.util.Log;

import java.io.File;

public class LogText {
    public static StringBuilder startLine(String prefix) {
        return new StringBuilder(prefix);
    }

    public static void logWithFile(File file, StringBuilder line) {
        Log.i(line.append(file.getPath()).append(" (").append(file.length()).append(" bytes)").toString());
    }
}
