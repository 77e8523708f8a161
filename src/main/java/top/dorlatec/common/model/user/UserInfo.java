package top.dorlatec.common.model.user;

import java.io.Serializable;

/**
 * The logged-in user. It is stored whole in SharedPref, so it and everything it holds are
 * Serializable. token is issued at login and sent with every request.
 */
public class UserInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public String userId;
    public String token;
    public String nickName;
    public String phone;
    public String headPic;
    /**
     * 1 is male, any other value female.
     */
    public int sex;
    /**
     * 0 is a usable account, -1 a disabled one.
     */
    public int userStatus;
    private PartnerInfo partnerInfo;

    public PartnerInfo getPartnerInfo() {
        return partnerInfo;
    }

    /**
     * The user's partner grade; a level of 0 means the user is not a partner.
     */
    public static class PartnerInfo implements Serializable {
        private static final long serialVersionUID = 1L;

        private int parterGradeLevel;
        private String partnerGradeName;

        public int getParterGradeLevel() {
            return parterGradeLevel;
        }

        public String getPartnerGradeName() {
            return partnerGradeName;
        }
    }
}
