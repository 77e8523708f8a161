/*
 * Holds one page of a partner's customer listing: status fields (result, errorCode, errorMessage,
 * msg, extraValue), paging fields, a PartnerInfo of summary counts, and a list of RecordInfo
 * groups. Data runs from this object to RecordInfo, whose getPartnerCustomers list holds the
 * PartnerCustomersInfo rows, so a page's customers sit two list levels down. The class only stores
 * values; it computes nothing and checks no relation between its fields.
 */
package top.dorlatec.common.model.main.parthercustomer;

import java.util.List;

@SuppressWarnings("unused")
public class PartnerCustomerInfoPageBean {

    private String msg;
    private PartnerInfo partnerInfo;
    /**
     * pageCount, pageNo, pageSize, totalCount and hasMore are stored separately and no method
     * derives one from another, so hasMore can read true even while pageNo equals pageCount.
     */
    private int pageCount;
    private boolean hasMore;
    private String errorMessage;
    private int pageSize;
    /**
     * lastId has the same String type as the lastId of PartnerInfoRequestBean, so a value read
     * here can go straight to that setter without conversion.
     */
    private String lastId;
    private int totalCount;
    private String extraValue;
    private int result;
    private int pageNo;
    private int errorCode;
    /**
     * record is null until setRecord runs, and getRecord returns that same list reference, so
     * changes made through the returned list are seen by this bean.
     */
    private List<RecordInfo> record;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPartnerInfo(PartnerInfo partnerInfo) {
        this.partnerInfo = partnerInfo;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setLastId(String lastId) {
        this.lastId = lastId;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setExtraValue(String extraValue) {
        this.extraValue = extraValue;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setRecord(List<RecordInfo> record) {
        this.record = record;
    }

    public String getMsg() {
        return msg;
    }

    public PartnerInfo getPartnerInfo() {
        return partnerInfo;
    }

    public int getPageCount() {
        return pageCount;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getLastId() {
        return lastId;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public String getExtraValue() {
        return extraValue;
    }

    public int getResult() {
        return result;
    }

    public int getPageNo() {
        return pageNo;
    }

    public List<RecordInfo> getRecord() {
        return record;
    }

}
