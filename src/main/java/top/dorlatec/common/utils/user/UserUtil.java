/*
 * Static read, write and remove helpers over the SharedPref singleton for the current user's
 * profile and a few app flags. GetData reads, SaveData writes and RemoveData deletes. The three
 * classes are linked only by shared key strings: the profile sits under the literal "UserInfo"
 * key, and the flags sit under the constants below. The profile is stored as a whole object and
 * cast back to UserInfo on each read. The flags use the typed string and boolean accessors, with
 * defaults of an empty string and false.
 */
package top.dorlatec.common.utils.user;

import top.dorlatec.common.model.user.UserInfo;
import top.dorlatec.common.utils.sharepre.SharedPref;

/**
 * 获取用户数据封装类
 */
public class UserUtil {

    /**
     * Each key is used by both a getter and a setter, so changing a value makes earlier saved data
     * unreachable.
     */
    private static final String FIRST_SHOW = "first_show";
    private static final String IS_AGREE_PRIVACY_POLICY = "isAgreePrivacyPolicy";
    private static final String HAS_LOGIN = "has_login";

    public static class GetData {


        public static boolean isLogin() {
            return SharedPref.getInstance().get("UserInfo", "") != null;
        }

        /**
         * 获取用户性别
         */
        public static int getUserSex() {
            // With no stored profile this returns 0.
            UserInfo userInfo = (UserInfo) SharedPref.getInstance().get("UserInfo", "");
            if (userInfo != null) {
                return userInfo.sex;
            }
            return 0;
        }

        /**
         * 是否是业务伙伴
         *
         * @return isPartner
         */
        public static boolean isPartner() {
            UserInfo userInfo = (UserInfo) SharedPref.getInstance().get("UserInfo", "");
            // Each link is checked before the grade is read, so a missing profile or partner info
            // gives false. Grade level 0 also gives false, and level 1 gives true.
            if (userInfo != null && userInfo.getPartnerInfo() != null && userInfo.getPartnerInfo().getParterGradeLevel() > 0) {
                return true;
            }
            return false;
        }

        /**
         * 获取用户信息
         *
         * @return UserInfo
         */
        public static UserInfo getUserInfo() {
            return (UserInfo) SharedPref.getInstance().get("UserInfo", "");
        }

        /**
         * 获取第一次展示的信息
         *
         * @return str
         */
        public static String getFirstShow() {
            return SharedPref.getInstance().getString(FIRST_SHOW, "");
        }

        /**
         * 获取是否同意隐私协议
         *
         * @return boolean
         */
        public static boolean isAgreePrivacyPolicy() {
            // Reads false until setAgreePrivacyPolicy(true) has been stored.
            return SharedPref.getInstance().getBoolean(IS_AGREE_PRIVACY_POLICY, false);
        }

        /**
         * 获取是否登陆过app
         */
        public static boolean getHasLogin(){
            return SharedPref.getInstance().getBoolean(HAS_LOGIN,false);
        }
    }

    public static class SaveData {

        /**
         * 设置用户信息
         */
        public static void setUserBean(UserInfo userBean) {
            // Written under the same "UserInfo" key that getUserInfo, getUserSex and isPartner
            // read.
            SharedPref.getInstance().put("UserInfo", userBean);
        }

        /**
         * 设置第一次展示的信息
         */
        public static void setFirstShow(String str) {
            SharedPref.getInstance().putString(FIRST_SHOW, str);
        }


        /**
         * 设置是否同意隐私协议 true:是
         */
        public static void setAgreePrivacyPolicy(boolean agree) {
            SharedPref.getInstance().putBoolean(IS_AGREE_PRIVACY_POLICY, agree);
        }

        /**
         * 设置是否登陆过APP
         */
        public static void setHasLogin(boolean hasLogin) {
            SharedPref.getInstance().putBoolean(HAS_LOGIN, hasLogin);
        }
    }

    public static class RemoveData {

        public static void removeUser() {
            // Only the profile entry is deleted; the first-show, privacy-policy and has-login
            // entries are kept.
            SharedPref.getInstance().remove("UserInfo");
        }
    }
}
