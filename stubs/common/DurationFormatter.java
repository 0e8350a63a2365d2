// Stand-in for the host app's duration formatter: seconds as m:ss, or h:mm:ss from an hour on.
package common;

public class DurationFormatter {
    public static String formatDuration(AppLocale locale, long seconds) {
        if (seconds >= 3600) {
            return String.format(locale.locale, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        }
        return String.format(locale.locale, "%d:%02d", seconds / 60, seconds % 60);
    }
}
