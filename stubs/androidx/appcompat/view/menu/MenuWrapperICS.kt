// Stand-in for appcompat's MenuWrapperICS: a platform Menu over a support menu (ActionMenu), every call handed on.
package androidx.appcompat.view.menu

import android.content.Context
import android.view.Menu
import unnamed.ActionMenu
import unnamed.MenuWrapperBase

class MenuWrapperICS(val context: Context, val menu: ActionMenu) : MenuWrapperBase(), Menu by menu
