/*
 * Carries six int counters that PartnerCustomerInfoPageBean keeps as its partnerInfo summary next
 * to the paged records. Each field is set and read on its own, with no arithmetic between them.
 */
package top.dorlatec.common.model.main.parthercustomer;

@SuppressWarnings("unused")
public class PartnerInfo   {

    /**
     * No method sums or cross-checks these counters, and each reads 0 until its setter runs; a
     * combined figure such as buyServiceCardCount 7 plus notBuyServiceCardCount 3 = 10 is left to
     * the caller.
     */
    private int rebuyServiceCardCount;
    private int buyServiceCardCount;
    private int directMemberCount;
    private int notRebuyServiceCardCount;
    private int notBuyServiceCardCount;
    private int indirectMemberCount;

    public void setRebuyServiceCardCount(int rebuyServiceCardCount) {
        this.rebuyServiceCardCount = rebuyServiceCardCount;
    }

    public void setBuyServiceCardCount(int buyServiceCardCount) {
        this.buyServiceCardCount = buyServiceCardCount;
    }

    public void setDirectMemberCount(int directMemberCount) {
        this.directMemberCount = directMemberCount;
    }

    public void setNotRebuyServiceCardCount(int notRebuyServiceCardCount) {
        this.notRebuyServiceCardCount = notRebuyServiceCardCount;
    }

    public void setNotBuyServiceCardCount(int notBuyServiceCardCount) {
        this.notBuyServiceCardCount = notBuyServiceCardCount;
    }

    public void setIndirectMemberCount(int indirectMemberCount) {
        this.indirectMemberCount = indirectMemberCount;
    }

    public int getRebuyServiceCardCount() {
        return rebuyServiceCardCount;
    }

    public int getBuyServiceCardCount() {
        return buyServiceCardCount;
    }

    public int getDirectMemberCount() {
        return directMemberCount;
    }

    public int getNotRebuyServiceCardCount() {
        return notRebuyServiceCardCount;
    }

    public int getNotBuyServiceCardCount() {
        return notBuyServiceCardCount;
    }

    public int getIndirectMemberCount() {
        return indirectMemberCount;
    }
}
