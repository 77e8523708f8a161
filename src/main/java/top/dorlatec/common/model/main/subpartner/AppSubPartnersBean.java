package top.dorlatec.common.model.main.subpartner;

/**
 * One sub-partner row: who it is and how many service cards its customers bought this month and
 * in total.
 */
public class AppSubPartnersBean {

    private String headPic;
    private String nickName;
    private String userPhone;
    private int serviceCardCountOfMonth;
    private int totalServiceCardCount;

    public String getHeadPic() {
        return headPic;
    }

    public String getNickName() {
        return nickName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public int getServiceCardCountOfMonth() {
        return serviceCardCountOfMonth;
    }

    public int getTotalServiceCardCount() {
        return totalServiceCardCount;
    }
}
