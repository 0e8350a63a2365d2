// Stand-in for the host's date helpers: a date typed as "dd/MM/yyyy".
package core;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    public static Date parseDate(String text) {
        try {
            return new SimpleDateFormat("dd/MM/yyyy", Locale.US).parse(text);
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
