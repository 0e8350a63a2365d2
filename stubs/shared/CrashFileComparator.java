// Stand-in for the host app's crash file ordering: the newest file first.
package shared;

import java.io.File;
import java.util.Comparator;

public enum CrashFileComparator implements Comparator<File> {
    INSTANCE;

    @Override
    public int compare(File a, File b) {
        return Long.compare(b.lastModified(), a.lastModified());
    }
}
