// Stand-in for com.google.gson.internal.bind.util.ISO8601Utils.parse.
package unnamed;

import com.google.gson.internal.bind.util.ISO8601Utils;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Date;

public final class DateParser {
    public static Date parseDate(String date, ParsePosition position) throws ParseException {
        return ISO8601Utils.parse(date, position);
    }
}
