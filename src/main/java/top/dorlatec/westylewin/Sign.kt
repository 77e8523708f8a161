/*
 * Computes a signature string in native code after loading native-lib. The map overload passes
 * keys and values as index-aligned arrays.
 */
package top.dorlatec.westylewin

object Sign {
    init {
        System.loadLibrary("native-lib")
    }

    external fun getSign(key: Array<String>?, values: Array<String>?): String

    fun getSign(map: Map<String, String>): String {
        return getSign(map.keys.toTypedArray(), map.values.toTypedArray())
    }

}
