/*
 * Holds the result of one customer-detail lookup: status fields (result, errorCode, errorMessage,
 * msg, extraValue), a single PartnerCustomerInfo profile, and a list of PartnerCustomerCardsBean.
 * Each card carries its own rebate list, so the data path runs from this bean to a card and then
 * to a PartnerCustomerRebatesBean. It stores values only and judges none of them.
 */
package top.dorlatec.common.model.main.partnercustomerdetail;

import java.util.List;

@SuppressWarnings("unused")
public class PartnerCustomerDetailBean {

    /**
     * result and errorCode are independent ints, both 0 until set; this class does not decide
     * which one signals success.
     */
    private int result;
    private String msg;
    private PartnerCustomerInfo partnerCustomerInfo;
    private String extraValue;
    private int errorCode;
    private String errorMessage;
    /**
     * partnerCustomerCards is null until set, and the getter returns that same list, so calling
     * setSelect on a card obtained through it changes the element held here.
     */
    private List<PartnerCustomerCardsBean> partnerCustomerCards;

    public void setResult(int result) {
        this.result = result;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPartnerCustomerInfo(PartnerCustomerInfo partnerCustomerInfo) {
        this.partnerCustomerInfo = partnerCustomerInfo;
    }

    public void setPartnerCustomerCards(List<PartnerCustomerCardsBean> partnerCustomerCards) {
        this.partnerCustomerCards = partnerCustomerCards;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setExtraValue(String extraValue) {
        this.extraValue = extraValue;
    }

    public int getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public PartnerCustomerInfo getPartnerCustomerInfo() {
        return partnerCustomerInfo;
    }

    public List<PartnerCustomerCardsBean> getPartnerCustomerCards() {
        return partnerCustomerCards;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getExtraValue() {
        return extraValue;
    }

}
