package unnamed;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class DateFormats {

    /** RFC 822 date of RSS pubDate, e.g. "Sat, 07 Sep 2002 09:42:31 GMT" or "... +0000". */
    public static final SimpleDateFormat pubDateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.US);

    private DateFormats() {
    }
}
