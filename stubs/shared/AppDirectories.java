// Stand-in for the host app's directory helper: the crash dump folder under the app's files.
package shared;

import android.content.Context;

import java.io.File;

public class AppDirectories {
    public static File getCrashDumpDirectory(Context context) {
        return new File(context.getFilesDir(), "crash_dumps");
    }
}
