package top.dorlatec.common.model.main.subpartner;

import java.util.List;

/**
 * One grade of sub-partners: the grade name, how many sub-partners have it and who they are.
 */
public class SubPartnerCategoryListBean {

    private String partnerGradeName;
    private int subPartnerCount;
    private List<AppSubPartnersBean> appSubPartners;
    /**
     * Whether the grade's list is expanded. The getter isSelect and setter setSelect make the
     * property select.
     */
    private boolean isSelect = false;//此变量非服务器返回

    public String getPartnerGradeName() {
        return partnerGradeName;
    }

    public int getSubPartnerCount() {
        return subPartnerCount;
    }

    public List<AppSubPartnersBean> getAppSubPartners() {
        return appSubPartners;
    }

    public void setAppSubPartners(List<AppSubPartnersBean> appSubPartners) {
        this.appSubPartners = appSubPartners;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
