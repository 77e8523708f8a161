package top.dorlatec.common.model.share;

/**
 * The user's promotion data: invitation code and link (shown as a QR code) and the texts of the
 * WeChat share.
 */
public class ShareInfo {
    private String invitationCode;
    private String invitationShareUrl;
    private String headPic;
    private String shareUrl;
    private String shareTitle;
    private String shareDesc;
    private String sharePicUrl;

    public String getInvitationCode() {
        return invitationCode;
    }

    public String getInvitationShareUrl() {
        return invitationShareUrl;
    }

    public String getHeadPic() {
        return headPic;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public String getSharePicUrl() {
        return sharePicUrl;
    }
}
