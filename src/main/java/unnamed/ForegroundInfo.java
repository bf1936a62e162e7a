/*
 * Holds an immutable notification id, its Notification and a foreground service type. equals needs
 * an exact class match and compares all three fields. equals and hashCode both call methods on
 * notification, so it must be non-null.
 */
package unnamed;

import android.app.Notification;

public final class ForegroundInfo {
    public final int notificationId;
    public final Notification notification;
    public final int foregroundServiceType;

    public ForegroundInfo(final int mNotificationId, final Notification mNotification, final int mForegroundServiceType) {
        notificationId = mNotificationId;
        notification = mNotification;
        foregroundServiceType = mForegroundServiceType;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            final Class<?> class1 = this.getClass();
            Class<?> class2;
            if ((class2 = o.getClass()) == class1) {
                final ForegroundInfo foregroundInfo;
                if (notificationId != (foregroundInfo = (ForegroundInfo) o).notificationId || foregroundServiceType != foregroundInfo.foregroundServiceType || !notification.equals((Object) foregroundInfo.notification)) {
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: id 1 and type 8 give (31 + 8) * 31 = 1209, plus the notification's hash.
        return (this.notificationId * 31 + this.foregroundServiceType) * 31 + this.notification.hashCode();
    }

    @Override
    public final String toString() {
        return "ForegroundInfo{mNotificationId=" + this.notificationId + ", mForegroundServiceType=" + this.foregroundServiceType + ", mNotification=" + this.notification + '}';
    }
}
