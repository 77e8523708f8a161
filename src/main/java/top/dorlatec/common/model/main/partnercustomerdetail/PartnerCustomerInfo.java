/*
 * Carries a single customer's profile inside PartnerCustomerDetailBean: identity and contact
 * strings, an order status, and service-card name, status, cycle and use counts. Its twelve fields
 * match PartnerCustomersInfo in the list package by name and type, yet the two classes are
 * unrelated. Turning a list row into this type therefore means copying each field, and a field
 * added to one is missing from the other. No field is computed or checked.
 */
package top.dorlatec.common.model.main.partnercustomerdetail;

@SuppressWarnings("unused")
public class PartnerCustomerInfo {

    /**
     * customerUserId is held as a String and may be null or empty; nothing here checks it.
     */
    private String customerUserId;
    private String userSex;
    private String nickName;
    private String userPhone;
    /**
     * orderStatus and serviceCardStaus are free text with no enforced set of values, so any
     * string, null included, is kept as given.
     */
    private String orderStatus;
    private String serviceCardName;
    /**
     * inviteUserBuyServiceCardCount reads 0 until set and accepts negative values unchanged.
     */
    private int inviteUserBuyServiceCardCount;
    /**
     * serviceCardUseTimes is not limited by serviceCardTimes. Any difference, such as
     * serviceCardTimes 10 minus serviceCardUseTimes 4 = 6, is left to the caller, which gets a
     * negative result when use exceeds the total.
     */
    private int serviceCardUseTimes;
    private String servicePlanCycle;
    private String serviceCardStaus;
    private String headPic;
    private int serviceCardTimes;

    public void setUserSex(String userSex) {
        this.userSex = userSex;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public void setCustomerUserId(String customerUserId) {
        this.customerUserId = customerUserId;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setServiceCardName(String serviceCardName) {
        this.serviceCardName = serviceCardName;
    }

    public void setInviteUserBuyServiceCardCount(int inviteUserBuyServiceCardCount) {
        this.inviteUserBuyServiceCardCount = inviteUserBuyServiceCardCount;
    }

    public void setServiceCardUseTimes(int serviceCardUseTimes) {
        this.serviceCardUseTimes = serviceCardUseTimes;
    }

    public void setServicePlanCycle(String servicePlanCycle) {
        this.servicePlanCycle = servicePlanCycle;
    }

    public void setServiceCardStaus(String serviceCardStaus) {
        this.serviceCardStaus = serviceCardStaus;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public void setServiceCardTimes(int serviceCardTimes) {
        this.serviceCardTimes = serviceCardTimes;
    }

    public String getUserSex() {
        return userSex;
    }

    public String getNickName() {
        return nickName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getCustomerUserId() {
        return customerUserId;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getServiceCardName() {
        return serviceCardName;
    }

    public int getInviteUserBuyServiceCardCount() {
        return inviteUserBuyServiceCardCount;
    }

    public int getServiceCardUseTimes() {
        return serviceCardUseTimes;
    }

    public String getServicePlanCycle() {
        return servicePlanCycle;
    }

    public String getServiceCardStaus() {
        return serviceCardStaus;
    }

    public String getHeadPic() {
        return headPic;
    }

    public int getServiceCardTimes() {
        return serviceCardTimes;
    }

}
