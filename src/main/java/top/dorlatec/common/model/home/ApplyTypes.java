/*
 * Maps integer codes to function types.
 */
package top.dorlatec.common.model.home;

public enum ApplyTypes {
    FUN_USER(0),
    FUN_LEVEL(1),
    FUN_ORDER(2),
    FUN_CHECK(3),
    FUN_COMPANY(4),
    FUN_MATERIAL(5),
    FUN_KNOW(6),
    FUN_SPREAD(7);
    private int value;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    ApplyTypes(int value) {
        this.value = value;
    }

    /**
     * Linear scan over all constants; any unmatched code, such as 9 or -1, falls back to FUN_USER
     * rather than null.
     */
    public static ApplyTypes getType(int value) {
        for (ApplyTypes type : ApplyTypes.values()) {
            if (type.value == value) {
                return type;
            }
        }
        return ApplyTypes.FUN_USER;
    }
}
