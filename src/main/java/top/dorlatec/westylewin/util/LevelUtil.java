/*
 * Maps a partner grade number to its level icon's mipmap resource id.
 */
package top.dorlatec.westylewin.util;

import top.dorlatec.westylewin.R;

/**
 * 合伙人等级图标
 */
public class LevelUtil {

    /**
     * 根据合伙人等级返回对应的等级图标，1~4 级各有一个图标，其他等级显示默认图标
     *
     * @param level 合伙人等级
     * @return 图标资源 id
     */
    public static int getLevelUI(int level) {
        switch (level) {
            case 1:
                return R.mipmap.ic_level_1;
            case 2:
                return R.mipmap.ic_level_2;
            case 3:
                return R.mipmap.ic_level_3;
            case 4:
                return R.mipmap.ic_level_4;
            default:
                // Any other value, such as 0, -1 or 5, lands here instead of failing.
                return R.mipmap.ic_level_default;
        }
    }
}
