// Stand-in name uf0 for appcompat's MenuBuilder: it is ActionMenu.
package unnamed

typealias uf0 = ActionMenu
