// Stand-in for the host app's crash file compressor: a gzip copy beside the file, null for an empty file.
package shared;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.zip.GZIPOutputStream;

public class CrashFileCompressor {
    public static File compress(Context context, File file) throws IOException {
        if (file.length() == 0) {
            return null;
        }
        File compressed = new File(file.getPath() + ".gz");
        try (OutputStream out = new GZIPOutputStream(new FileOutputStream(compressed))) {
            Files.copy(file.toPath(), out);
        }
        return compressed;
    }
}
