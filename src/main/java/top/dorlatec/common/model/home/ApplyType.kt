/*
 * Maps each integer code from 0 to 7 to one enum constant, and getType turns a code back into its
 * constant.
 */
package top.dorlatec.common.model.home

enum class ApplyType(var value: Int) {

    FUN_USER(0),
    FUN_LEVEL(1),
    FUN_ORDER(2),
    FUN_CHECK(3),
    FUN_COMPANY(4),
    FUN_MATERIAL(5),
    FUN_KNOW(6),
    FUN_SPREAD(7);

    companion object {
        @JvmStatic
        fun getType(value: Int): ApplyType {
            // Linear scan over all constants; an unmatched code such as 9 or -1 ends at FUN_USER.
            for (type in values()) {
                if (type.value == value) {
                    return type
                }
            }

            return FUN_USER // 默认值
        }
    }
}
