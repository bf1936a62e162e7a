// Stand-in for Coil 3's bitmap configs that transformations can work on.
package coil3.util

import android.graphics.Bitmap

val VALID_TRANSFORMATION_CONFIGS = arrayOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16)
