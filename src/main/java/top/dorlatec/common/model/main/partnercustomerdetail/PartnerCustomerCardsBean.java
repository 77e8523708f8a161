/*
 * Describes one service card of a customer, together with the rebate entries for it, held as a
 * list of PartnerCustomerRebatesBean. PartnerCustomerDetailBean keeps a list of these cards.
 * Beyond plain storage, the class carries an isSelect flag that a caller can set on any number of
 * cards; nothing here limits selection to one card.
 */
package top.dorlatec.common.model.main.partnercustomerdetail;

import java.util.List;

public class PartnerCustomerCardsBean {

    /**
     * totalDeduct is stored as text and is never computed from the rebate list here; adding up the
     * list's deductAmount strings requires parsing each one first.
     */
    private String totalDeduct;
    private String serviceCardType;
    private String serviceCardUseStatus;
    private List<PartnerCustomerRebatesBean> partnerCustomerRebates;
    private String serviceCardName;
    private int serviceCardUseTimes;
    private int serviceCardTimes;
    /**
     * isSelect starts false on every new instance, and only setSelect and isSelect touch it; the
     * setter's parameter name differs from the field, so it assigns without this.
     */
    private boolean isSelect = false;//此变量非服务器返回

    public void setTotalDeduct(String totalDeduct) {
        this.totalDeduct = totalDeduct;
    }

    public void setServiceCardType(String serviceCardType) {
        this.serviceCardType = serviceCardType;
    }

    public void setServiceCardUseStatus(String serviceCardUseStatus) {
        this.serviceCardUseStatus = serviceCardUseStatus;
    }

    public void setPartnerCustomerRebates(List<PartnerCustomerRebatesBean> partnerCustomerRebates) {
        this.partnerCustomerRebates = partnerCustomerRebates;
    }

    public void setServiceCardName(String serviceCardName) {
        this.serviceCardName = serviceCardName;
    }

    public void setServiceCardUseTimes(int serviceCardUseTimes) {
        this.serviceCardUseTimes = serviceCardUseTimes;
    }

    public void setServiceCardTimes(int serviceCardTimes) {
        this.serviceCardTimes = serviceCardTimes;
    }

    public String getTotalDeduct() {
        return totalDeduct;
    }

    public String getServiceCardType() {
        return serviceCardType;
    }

    public String getServiceCardUseStatus() {
        return serviceCardUseStatus;
    }

    public List<PartnerCustomerRebatesBean> getPartnerCustomerRebates() {
        return partnerCustomerRebates;
    }

    public String getServiceCardName() {
        return serviceCardName;
    }

    public int getServiceCardUseTimes() {
        return serviceCardUseTimes;
    }

    public int getServiceCardTimes() {
        return serviceCardTimes;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
