// Stand-in for the library's two-part source interface (c and d hand out its parts).
package unnamed

interface iy0 {
    fun c(): cy0

    fun d(): ny0
}
