/*
 * Groups customer rows under one registerTime string: PartnerCustomerInfoPageBean holds a list of
 * these, and each one holds its own list of PartnerCustomersInfo rows.
 */
package top.dorlatec.common.model.main.parthercustomer;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("unused")
public class RecordInfo implements Serializable {

    private String registerTime;
    private List<PartnerCustomersInfo> partnerCustomers;

    public void setRegisterTime(String registerTime) {
        this.registerTime = registerTime;
    }

    public void setPartnerCustomers(List<PartnerCustomersInfo> partnerCustomers) {
        this.partnerCustomers = partnerCustomers;
    }

    public String getRegisterTime() {
        return registerTime;
    }

    public List<PartnerCustomersInfo> getPartnerCustomers() {
        return partnerCustomers;
    }

}
