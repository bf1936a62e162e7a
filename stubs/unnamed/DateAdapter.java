// Stand-in for Gson's DefaultDateTypeAdapter.DateType: turns a parsed Date into the target date type.
package unnamed;

import java.util.Date;

public interface DateAdapter {
    Object adapt(Date date);
}
