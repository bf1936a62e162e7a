// Stand-in for appcompat's MenuWrapperICS: a platform Menu over a support menu (ActionMenu), every call handed on.
package unnamed

import android.content.Context
import android.view.Menu

class og0(val context: Context, val menu: ActionMenu) : MenuWrapperBase(), Menu by menu
