/*
 * Gson adapter that reads a JSON string as a date. It tries each configured DateFormat in order
 * and falls back to ISO 8601 parsing. The format list is locked while parsing because DateFormat
 * instances are not thread-safe. Each format's time zone is restored after every attempt, since
 * parse can change it. The parsed Date goes through the DateAdapter, which produces the returned
 * value.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.bind.util.ISO8601Utils;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

// Default Date type adapter for Gson.
public final class DefaultDateTypeAdapter extends TypeAdapter {
     public static final DefaultDateTypeFactory FACTORY = new DefaultDateTypeFactory();
     public DateAdapter adapter;
     public ArrayList formats;

     @Override
     public final Object read(JsonReader in) {
          // Peek code 9 is treated as a JSON null: it is consumed and read as null.
          if (in.peek() == 9) {
               in.nextNull();
               return null;
          }
          String dateString = in.nextString();
          ArrayList formats;
          formats = this.formats;
          Date date;
          parsed: {
               synchronized (formats) {
                    int size = formats.size();
                    int i = 0;
                    while (i < size) {
                         DateFormat format = (DateFormat)formats.get(i);
                         i++;
                         TimeZone timeZone = format.getTimeZone();
                         try {
                              date = format.parse(dateString);
                         }
                         catch (ParseException e) {
                              // A format that fails is skipped, and the finally block still
                              // restores its time zone first.
                              continue;
                         }
                         finally {
                              format.setTimeZone(timeZone);
                         }
                         // The first format that parses wins, and later formats are not tried.
                         break parsed;
                    }
               }
               // None of the configured formats matched
               try {
                    date = ISO8601Utils.parse(dateString, new ParsePosition(0));
               }
               catch (ParseException e){
                    // The message includes the input and the reader's path, so the failing field
                    // can be located.
                    throw new JsonSyntaxException((new StringBuilder()).append("Failed parsing '").append(dateString).append("' as Date; at path ").append(in.getPath(true)).toString(), ((Throwable) (e)));
               }
          }
          // Whether parsed by a format or by ISO 8601, the Date is converted by the adapter before
          // it is returned.
          return adapter.adapt(date);
     }

     @Override
     public final String toString() {
          // Requires at least one format, because get(0) throws on an empty list.
          DateFormat format = (DateFormat)formats.get(0);
          if (format instanceof SimpleDateFormat) {
               return (new StringBuilder()).append("DefaultDateTypeAdapter(").append(((SimpleDateFormat)format).toPattern()).append(")").toString();
          }
          return (new StringBuilder()).append("DefaultDateTypeAdapter(").append(format.getClass().getSimpleName()).append(")").toString();
     }
}
