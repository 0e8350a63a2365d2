// Stand-in for the host app's file size formatter: bytes as B, KB or MB.
package common;

public class FileSizeFormatter {
    public static String format(AppLocale locale, long bytes) {
        if (bytes < 1024) {
            return String.format(locale.locale, "%d B", bytes);
        }
        if (bytes < 1048576) {
            return String.format(locale.locale, "%.1f KB", bytes / 1024.0);
        }
        return String.format(locale.locale, "%.1f MB", bytes / 1048576.0);
    }
}
