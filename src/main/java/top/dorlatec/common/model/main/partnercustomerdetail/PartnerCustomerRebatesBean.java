/*
 * Describes one rebate entry for a service card: order identifiers and info strings, amounts, a
 * ratio, a status and two time values. PartnerCustomerCardsBean holds a list of these. Every field
 * is a String, so no number or time is parsed, rounded or compared here.
 */
package top.dorlatec.common.model.main.partnercustomerdetail;

public class PartnerCustomerRebatesBean {
    /**
     * finishTime : 完成时间
     * deductAmount : 合伙人提成金额
     * retailOrderChooseInfo : 零售单选择参数信息
     * actualPayFee : 订单实付金额
     * deductRatio : 提成比例
     * orderStatus : 订单状态
     * fixTime : 订单预计完成时间
     */

    private String finishTime;
    /**
     * fixOrderChooseInfo, orderInfo and retailOrderChooseInfo are opaque strings; this class
     * neither parses nor validates their contents.
     */
    private String fixOrderChooseInfo;
    /**
     * deductAmount, actualPayFee and deductRatio are text, so arithmetic needs parsing first; new
     * BigDecimal throws NullPointerException on null and NumberFormatException on text such as an
     * empty string. Nothing here relates the three values to one another.
     */
    private String deductAmount;
    private String orderInfo;
    private String retailOrderChooseInfo;
    private String actualPayFee;
    private String deductRatio;
    private String orderStatus;
    /**
     * fixTime and finishTime keep whatever text they were set with; comparing or sorting them
     * requires parsing into a date type first.
     */
    private String fixTime;
    private String orderCode;

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public void setFixOrderChooseInfo(String fixOrderChooseInfo) {
        this.fixOrderChooseInfo = fixOrderChooseInfo;
    }

    public void setDeductAmount(String deductAmount) {
        this.deductAmount = deductAmount;
    }

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }

    public void setRetailOrderChooseInfo(String retailOrderChooseInfo) {
        this.retailOrderChooseInfo = retailOrderChooseInfo;
    }

    public void setActualPayFee(String actualPayFee) {
        this.actualPayFee = actualPayFee;
    }

    public void setDeductRatio(String deductRatio) {
        this.deductRatio = deductRatio;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setFixTime(String fixTime) {
        this.fixTime = fixTime;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public String getFixOrderChooseInfo() {
        return fixOrderChooseInfo;
    }

    public String getDeductAmount() {
        return deductAmount;
    }

    public String getOrderInfo() {
        return orderInfo;
    }

    public String getRetailOrderChooseInfo() {
        return retailOrderChooseInfo;
    }

    public String getActualPayFee() {
        return actualPayFee;
    }

    public String getDeductRatio() {
        return deductRatio;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getFixTime() {
        return fixTime;
    }

    public String getOrderCode() {
        return orderCode;
    }
}
