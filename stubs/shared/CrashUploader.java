// Replacement for the host app's crash upload client (the crash server can't be had): keeps each file
// it is sent in the local folder crash-server under the temp directory and returns whether it stored it.
package shared;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.EnumSet;

public class CrashUploader {
    private static final CrashUploader INSTANCE = new CrashUploader();
    private final File folder = new File(System.getProperty("java.io.tmpdir"), "crash-server");

    public static CrashUploader getInstance() {
        return INSTANCE;
    }

    public boolean upload(boolean option1, boolean option2, boolean option3, boolean option4, EnumSet<CrashLogType> types, File file, String fieldName) {
        try {
            folder.mkdirs();
            Files.copy(file.toPath(), new File(folder, file.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
