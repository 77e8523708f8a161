/*
 * Holds one partner's home-screen data: counts, money amounts kept as strings, tips, invitation
 * details and result or error fields. Access is through plain getters and setters, and clone()
 * makes a field-by-field copy. Values are set one at a time, and no setter validates or converts
 * its input.
 */
package top.dorlatec.common.model.home;

/**
 * Implementing Cloneable is what lets super.clone() in clone() succeed instead of throwing.
 */
public class PartnerIndexBean implements Cloneable{

    private String userName;
    /**
     * Counts are primitive ints, so a count that was never set reads as 0, not null.
     */
    private int finishOrderCount;
    private int fixOrderCount;
    private int parterGradeLevel;
    private String partnerGradeUpgradeTip;
    /**
     * Money values are kept as the strings they were set to, so no rounding or parsing happens
     * here; callers must parse them before doing arithmetic.
     */
    private String accumulatedIncome;
    private String availableBalance;
    private String yesterdayEarnings;
    private String historyWithdraw;
    private int serviceCardCount;
    private String extraValue;
    private String checkIndex;
    private String checkIndexTip;
    private String checkTip;
    private int soldServiceCardCount;
    private int rebuyServiceCardCount;
    private String invitationCode;
    private String invitationShareUrl;
    private String headPic;
    private String withdrawTip;
    /**
     * msg, result, errorCode and errorMessage carry the request outcome next to the data; nothing
     * in this class checks them.
     */
    private String msg;
    private int result;
    private int errorCode;
    private String errorMessage;
    private int reportType;
    /**
     * Starts as an empty string, unlike the other String fields, which start null, so
     * getLayoutType returns "" until setLayoutType is called.
     */
    private String layoutType="";

    @Override
    public Object clone() {
        PartnerIndexBean copy = null;
        try {
            copy = (PartnerIndexBean) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return copy;
    }

    /**
     * Setters store the value as given, null included; none trims, checks ranges or derives other
     * fields.
     */
    public void setYesterdayEarnings(String yesterdayEarnings) {
        this.yesterdayEarnings = yesterdayEarnings;
    }

    public void setRebuyServiceCardCount(int rebuyServiceCardCount) {
        this.rebuyServiceCardCount = rebuyServiceCardCount;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setWithdrawTip(String withdrawTip) {
        this.withdrawTip = withdrawTip;
    }

    public void setHistoryWithdraw(String historyWithdraw) {
        this.historyWithdraw = historyWithdraw;
    }

    public void setCheckIndex(String checkIndex) {
        this.checkIndex = checkIndex;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setCheckTip(String checkTip) {
        this.checkTip = checkTip;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setFinishOrderCount(int finishOrderCount) {
        this.finishOrderCount = finishOrderCount;
    }

    public void setInvitationShareUrl(String invitationShareUrl) {
        this.invitationShareUrl = invitationShareUrl;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public void setExtraValue(String extraValue) {
        this.extraValue = extraValue;
    }

    public void setSoldServiceCardCount(int soldServiceCardCount) {
        this.soldServiceCardCount = soldServiceCardCount;
    }

    public void setAvailableBalance(String availableBalance) {
        this.availableBalance = availableBalance;
    }

    public void setCheckIndexTip(String checkIndexTip) {
        this.checkIndexTip = checkIndexTip;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setAccumulatedIncome(String accumulatedIncome) {
        this.accumulatedIncome = accumulatedIncome;
    }

    public void setFixOrderCount(int fixOrderCount) {
        this.fixOrderCount = fixOrderCount;
    }

    public void setParterGradeLevel(int parterGradeLevel) {
        this.parterGradeLevel = parterGradeLevel;
    }

    public void setServiceCardCount(int serviceCardCount) {
        this.serviceCardCount = serviceCardCount;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public void setPartnerGradeUpgradeTip(String partnerGradeUpgradeTip) {
        this.partnerGradeUpgradeTip = partnerGradeUpgradeTip;
    }

    public String getYesterdayEarnings() {
        return yesterdayEarnings;
    }

    public int getRebuyServiceCardCount() {
        return rebuyServiceCardCount;
    }

    public String getMsg() {
        return msg;
    }

    public String getWithdrawTip() {
        return withdrawTip;
    }

    public String getHistoryWithdraw() {
        return historyWithdraw;
    }

    public String getCheckIndex() {
        return checkIndex;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getCheckTip() {
        return checkTip;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getUserName() {
        return userName;
    }

    public int getFinishOrderCount() {
        return finishOrderCount;
    }

    public String getInvitationShareUrl() {
        return invitationShareUrl;
    }

    public String getHeadPic() {
        return headPic;
    }

    public String getExtraValue() {
        return extraValue;
    }

    public int getSoldServiceCardCount() {
        return soldServiceCardCount;
    }

    public String getAvailableBalance() {
        return availableBalance;
    }

    public String getCheckIndexTip() {
        return checkIndexTip;
    }

    public int getResult() {
        return result;
    }

    public String getAccumulatedIncome() {
        return accumulatedIncome;
    }

    public int getFixOrderCount() {
        return fixOrderCount;
    }

    public int getParterGradeLevel() {
        return parterGradeLevel;
    }

    public int getServiceCardCount() {
        return serviceCardCount;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public String getPartnerGradeUpgradeTip() {
        return partnerGradeUpgradeTip;
    }

    public String getLayoutType() {
        return layoutType;
    }

    /**
     * Passing null replaces the empty-string default, and getLayoutType then returns null.
     */
    public void setLayoutType(String layoutType) {
        this.layoutType = layoutType;
    }

    /**
     * Declared apart from the other fields but handled the same way; it starts null and is copied
     * by clone() like the rest.
     */
    private String partnerGradeName;

    public String getPartnerGradeName() {
        return partnerGradeName;
    }

    public void setPartnerGradeName(String partnerGradeName) {
        this.partnerGradeName = partnerGradeName;
    }

    public int getReportType() {
        return reportType;
    }

    /**
     * A plain int with default 0; this class maps it to no other type or meaning.
     */
    public void setReportType(int reportType) {
        this.reportType = reportType;
    }
}
