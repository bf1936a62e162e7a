// Stand-in name k1 for androidx.appcompat.view.ActionMode: it is ActionModeBase.
package unnamed

typealias k1 = ActionModeBase
