// Stand-in for okhttp3.Request under its short name: the same class as Request.
package unnamed

typealias os0 = Request
