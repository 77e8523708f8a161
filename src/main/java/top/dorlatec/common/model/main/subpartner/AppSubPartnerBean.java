package top.dorlatec.common.model.main.subpartner;

import java.util.List;

/**
 * The partner's sub-partners grouped by grade, one SubPartnerCategoryListBean per grade. It has the
 * same result, errorCode and errorMessage fields as PartnerCustomerDetailBean.
 */
public class AppSubPartnerBean {

    private int result;
    private int errorCode;
    private String errorMessage;
    private List<SubPartnerCategoryListBean> subPartnerCategoryList;

    public int getResult() {
        return result;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public List<SubPartnerCategoryListBean> getSubPartnerCategoryList() {
        return subPartnerCategoryList;
    }
}
