// Stand-in for the host app's locale holder: the locale that texts and numbers are shown in.
package common;

import java.util.Locale;

public class AppLocale {
    private static final AppLocale INSTANCE = new AppLocale();
    public final Locale locale = Locale.getDefault();

    public static AppLocale getInstance() { return INSTANCE; }
}
