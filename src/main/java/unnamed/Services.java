package unnamed;

import android.content.Context;

public final class Services {
    public static Databases from(Context context) {
        return Databases.get(context);
    }
}
