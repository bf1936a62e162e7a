// Stand-in for com.google.gson.reflect.TypeToken under its short name: TypeToken, with a the raw class and b the type.
package unnamed

import java.lang.reflect.Type

typealias la1 = TypeToken

val TypeToken.a: Class<*> get() = rawType
val TypeToken.b: Type get() = type
