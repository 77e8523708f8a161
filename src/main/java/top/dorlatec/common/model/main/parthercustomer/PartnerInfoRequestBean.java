/*
 * Collects the parameters of a partner-customer list query: a partner id, a lastId string, and
 * five int selectors whose codes are noted beside each field. It only stores what callers set.
 * Every int starts at 0 under Java's defaults, not at the value 1 named in the notes for
 * registerTimeType and relationshipLevel, so a caller that wants 1 must call the setter.
 */
package top.dorlatec.common.model.main.parthercustomer;

@SuppressWarnings("unused")
public class PartnerInfoRequestBean {
    private String partnerUserId;
    private String lastId;

    private int registerTimeType;//注册时间段类型 1:近一个月注册用户 2:近三个月注册用户，默认传1
    private int buyServiceCardStatus;//购买服务卡状态 1:已购买服务卡 2:未购买服务卡 质押类型 0:已续费服务卡 1:未续费服务卡，默认传0
    private int relationshipLevel;//上下级关系类型 1:我的下级，2:我伯乐的下级，默认传1
    /**
     * count is a plain int with no lower or upper bound; 0 or a negative number is stored as
     * given.
     */
    private int count;//获取数量
    /**
     * As an int, orderStatus can never be absent from the object; when unset it reads back as 0,
     * which is not one of the listed codes.
     */
    private int orderStatus;//订单状态类型 1：审核中，2：通过，3：未通过，不传为未购买

    public void setBuyServiceCardStatus(int buyServiceCardStatus) {
        this.buyServiceCardStatus = buyServiceCardStatus;
    }

    public void setRegisterTimeType(int registerTimeType) {
        this.registerTimeType = registerTimeType;
    }

    public void setPartnerUserId(String partnerUserId) {
        this.partnerUserId = partnerUserId;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setLastId(String lastId) {
        this.lastId = lastId;
    }

    public void setRelationshipLevel(int relationshipLevel) {
        this.relationshipLevel = relationshipLevel;
    }

    public int getBuyServiceCardStatus() {
        return buyServiceCardStatus;
    }

    public int getRegisterTimeType() {
        return registerTimeType;
    }

    public String getPartnerUserId() {
        return partnerUserId;
    }

    public int getCount() {
        return count;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getLastId() {
        return lastId;
    }

    public int getRelationshipLevel() {
        return relationshipLevel;
    }
}
