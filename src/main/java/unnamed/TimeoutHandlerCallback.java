/*
 * Handles message 0, whose obj is a TimeoutRecord. Under the coordinator's target lock, the record
 * is cancelled with code 2 only if it is still the current or next one, so outdated timeouts do
 * nothing. Any other message returns false, meaning unhandled.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public final class TimeoutHandlerCallback implements Handler.Callback {
    public Coordinator dispatcher;

    @Override
    public final boolean handleMessage(Message message) {
        TimeoutRecord timeout;
        switch(message.what) {
            case 0:
                Coordinator dispatcher = this.dispatcher;
                timeout = (TimeoutRecord) message.obj;
                synchronized (dispatcher.target) {
                    if (dispatcher.current == timeout || dispatcher.next == timeout) {
                        dispatcher.cancel(timeout, 2);
                    }

                    return true;
                }

            default:
                return false;
        }

    }
}
