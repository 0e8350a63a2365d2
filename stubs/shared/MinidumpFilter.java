// Stand-in for the host app's minidump file filter: accepts .dmp files.
package shared;

import java.io.File;
import java.io.FileFilter;

public enum MinidumpFilter implements FileFilter {
    INSTANCE;

    @Override
    public boolean accept(File file) {
        return file.isFile() && file.getName().endsWith(".dmp");
    }
}
