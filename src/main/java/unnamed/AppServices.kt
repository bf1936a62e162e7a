/*
 * Gives callers the shared Databases object for a context's application.
 */
package unnamed

import android.content.Context

object AppServices {
    @JvmStatic fun of(context: Context) = Databases.get(context)
}
