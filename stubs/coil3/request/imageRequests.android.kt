// Stand-in for Coil 3's image request extras keys: the bitmap config, hardware allowed, RGB_565 allowed and the transformations, each with its default.
package coil3.request

import android.graphics.Bitmap
import coil3.Extras

val Extras.Key.Companion.bitmapConfig: Extras.Key
    get() = bitmapConfigKey

private val bitmapConfigKey = Extras.Key(Bitmap.Config.ARGB_8888)

val Extras.Key.Companion.allowHardware: Extras.Key
    get() = allowHardwareKey

private val allowHardwareKey = Extras.Key(true)

val Extras.Key.Companion.allowRgb565: Extras.Key
    get() = allowRgb565Key

private val allowRgb565Key = Extras.Key(false)

val Extras.Key.Companion.transformations: Extras.Key
    get() = transformationsKey

private val transformationsKey = Extras.Key(emptyList<Any>())
