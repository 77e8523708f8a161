// Stand-in for the app's API server (test scope): the data it ships with (data.json) and the
// answers it computes from that data.
package stubserver;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Accounts, their customers (each customer belongs to one partner: a direct customer of that
 * partner and an indirect customer of the partner who invited that partner), the customers'
 * service cards with their orders, the partner grades, share texts and the update. Dates in the
 * file are offsets in days before today. The answers are maps in the JSON shape the app reads.
 */
final class StubData {
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    static final class Grade {
        int level;
        String name;
        String directRatio;
        String indirectRatio;
        int monthlyTarget;
        int upgradeAt;
    }

    static final class Account {
        String userId;
        String phone;
        String nickName;
        int sex;
        int userStatus;
        int parterGradeLevel;
        String inviterUserId;
        String invitationCode;
        List<String> withdrawals = new ArrayList<>();
        /** Relative to the server's base ("" until an avatar is uploaded). */
        String headPic = "";
    }

    static final class Customer {
        String customerUserId;
        String partnerUserId;
        String invitedBy;
        String nickName;
        String userSex;
        String userPhone;
        String headPic = "";
        int registerDaysAgo;
        List<Card> cards = new ArrayList<>();
    }

    static final class Card {
        String serviceCardName;
        int serviceCardTimes;
        int cycleDays;
        int buyDaysAgo;
        List<Order> orders = new ArrayList<>();
    }

    static final class Order {
        String orderCode;
        String orderInfo;
        int fixDaysAgo;
        Integer finishDaysAgo;
        String actualPayFee;
        String fixOrderChooseInfo;
        String retailOrderChooseInfo;
    }

    static final class Share {
        String shareTitle;
        String shareDesc;
        String invitePath;
    }

    static final class Update {
        String clientVersion;
        String versionDesc;
        int novatioNecessariaEnum;
    }

    List<Grade> grades;
    List<Account> accounts;
    List<Customer> customers;
    String withdrawTip;
    Share share;
    Update update;
    /** The day the offsets count from: the day the data was loaded. */
    transient LocalDate today;

    static StubData load(String resource) throws IOException {
        InputStream in = StubData.class.getResourceAsStream(resource);
        if (in == null) {
            throw new IOException(resource + " is not on the class path");
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            StubData data = new Gson().fromJson(reader, StubData.class);
            data.today = LocalDate.now();
            return data;
        }
    }

    // ---- look-ups ----

    Account accountByPhone(String phone) {
        for (Account account : accounts) {
            if (account.phone.equals(phone)) {
                return account;
            }
        }
        return null;
    }

    Account accountById(String userId) {
        for (Account account : accounts) {
            if (account.userId.equals(userId)) {
                return account;
            }
        }
        return null;
    }

    private Grade grade(int level) {
        for (Grade grade : grades) {
            if (grade.level == level) {
                return grade;
            }
        }
        return null;
    }

    private String gradeName(int level) {
        Grade grade = grade(level);
        return grade != null ? grade.name : "";
    }

    /** 1 for a direct customer of the partner, 2 for an indirect one, 0 for neither. */
    private int relationshipLevel(Account partner, Customer customer) {
        if (partner.userId.equals(customer.partnerUserId)) {
            return 1;
        }
        Account owner = accountById(customer.partnerUserId);
        return owner != null && partner.userId.equals(owner.inviterUserId) ? 2 : 0;
    }

    private List<Customer> customersOf(Account partner, int level) {
        List<Customer> list = new ArrayList<>();
        for (Customer customer : customers) {
            if (relationshipLevel(partner, customer) == level) {
                list.add(customer);
            }
        }
        return list;
    }

    private List<Customer> customersOf(Account partner) {
        List<Customer> list = customersOf(partner, 1);
        list.addAll(customersOf(partner, 2));
        return list;
    }

    // ---- dates, cards and money ----

    private LocalDate day(int daysAgo) {
        return today.minusDays(daysAgo);
    }

    /** period 1: today; period 2: this calendar month. */
    private boolean inPeriod(Integer daysAgo, int period) {
        if (daysAgo == null || daysAgo < 0) {
            return false;
        }
        return period == 1 ? daysAgo == 0 : YearMonth.from(day(daysAgo)).equals(YearMonth.from(today));
    }

    /** The customer's cards, newest first. */
    private static List<Card> cardsNewestFirst(Customer customer) {
        List<Card> cards = new ArrayList<>(customer.cards);
        cards.sort(Comparator.comparingInt(card -> card.buyDaysAgo));
        return cards;
    }

    /** The first card a customer bought is a first purchase, every later one a rebuy. */
    private static boolean isRebuy(Customer customer, Card card) {
        for (Card other : customer.cards) {
            if (other.buyDaysAgo > card.buyDaysAgo) {
                return true;
            }
        }
        return false;
    }

    private static int useTimes(Card card) {
        int used = 0;
        for (Order order : card.orders) {
            if (order.finishDaysAgo != null) {
                used++;
            }
        }
        return used;
    }

    private static String orderStatus(Order order) {
        return order.finishDaysAgo != null ? "已完成" : "服务中";
    }

    private BigDecimal ratio(Account partner, Customer customer) {
        Grade grade = grade(partner.parterGradeLevel);
        if (grade == null) {
            return BigDecimal.ZERO;
        }
        return new BigDecimal(relationshipLevel(partner, customer) == 1 ? grade.directRatio : grade.indirectRatio);
    }

    private static BigDecimal deduct(Order order, BigDecimal ratio) {
        return new BigDecimal(order.actualPayFee).multiply(ratio).setScale(2, RoundingMode.HALF_UP);
    }

    private static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String absolute(String base, String path) {
        return path == null || path.isEmpty() ? "" : base + path;
    }

    // ---- answers ----

    Map<String, Object> userInfo(Account account, String token, String base) {
        Map<String, Object> partnerInfo = new LinkedHashMap<>();
        partnerInfo.put("parterGradeLevel", account.parterGradeLevel);
        partnerInfo.put("partnerGradeName", gradeName(account.parterGradeLevel));
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("userId", account.userId);
        user.put("token", token);
        user.put("nickName", account.nickName);
        user.put("phone", account.phone);
        user.put("headPic", absolute(base, account.headPic));
        user.put("sex", account.sex);
        user.put("userStatus", account.userStatus);
        user.put("partnerInfo", partnerInfo);
        return user;
    }

    /**
     * The home figures (PartnerIndexBean). Income is the commission on every order of the
     * partner's direct and indirect customers at the partner's grade ratios; the four report
     * counts are for today (period 1) or this month (period 2).
     */
    Map<String, Object> home(Account partner, String base, int period) {
        BigDecimal income = BigDecimal.ZERO;
        BigDecimal yesterday = BigDecimal.ZERO;
        int cards = 0;
        int rebuyCards = 0;
        int fixOrders = 0;
        int finishOrders = 0;
        int soldThisMonth = 0;
        int soldTotal = 0;
        for (Customer customer : customersOf(partner)) {
            BigDecimal ratio = ratio(partner, customer);
            for (Card card : customer.cards) {
                soldTotal++;
                if (inPeriod(card.buyDaysAgo, 2)) {
                    soldThisMonth++;
                }
                if (inPeriod(card.buyDaysAgo, period)) {
                    cards++;
                    if (isRebuy(customer, card)) {
                        rebuyCards++;
                    }
                }
                for (Order order : card.orders) {
                    income = income.add(deduct(order, ratio));
                    if (order.fixDaysAgo == 1) {
                        yesterday = yesterday.add(deduct(order, ratio));
                    }
                    if (inPeriod(order.fixDaysAgo, period)) {
                        fixOrders++;
                    }
                    if (inPeriod(order.finishDaysAgo, period)) {
                        finishOrders++;
                    }
                }
            }
        }
        BigDecimal withdrawn = BigDecimal.ZERO;
        for (String amount : partner.withdrawals) {
            withdrawn = withdrawn.add(new BigDecimal(amount));
        }

        Grade grade = grade(partner.parterGradeLevel);
        Grade next = grade(partner.parterGradeLevel + 1);
        String upgradeTip = next == null ? "您已是最高等级" + gradeName(partner.parterGradeLevel)
                : soldTotal >= next.upgradeAt ? "已达到" + next.name + "升级条件，等待审核"
                : "再售出" + (next.upgradeAt - soldTotal) + "张服务卡即可升级为" + next.name;
        int target = grade != null ? grade.monthlyTarget : 0;
        String checkTip = soldThisMonth >= target ? "本月考核已达标"
                : "本月还需售出" + (target - soldThisMonth) + "张服务卡完成考核";

        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("userName", partner.nickName != null && !partner.nickName.isEmpty() ? partner.nickName : partner.phone);
        bean.put("parterGradeLevel", partner.parterGradeLevel);
        bean.put("partnerGradeName", gradeName(partner.parterGradeLevel));
        bean.put("partnerGradeUpgradeTip", upgradeTip);
        bean.put("availableBalance", money(income.subtract(withdrawn)));
        bean.put("yesterdayEarnings", money(yesterday));
        bean.put("withdrawTip", withdrawTip);
        bean.put("historyWithdraw", money(withdrawn));
        bean.put("accumulatedIncome", money(income));
        bean.put("serviceCardCount", cards);
        bean.put("rebuyServiceCardCount", rebuyCards);
        bean.put("fixOrderCount", fixOrders);
        bean.put("finishOrderCount", finishOrders);
        bean.put("checkIndex", String.valueOf(target));
        bean.put("soldServiceCardCount", soldThisMonth);
        bean.put("checkTip", checkTip);
        bean.put("invitationCode", partner.invitationCode);
        bean.put("invitationShareUrl", inviteUrl(partner, base));
        bean.put("headPic", absolute(base, partner.headPic));
        return bean;
    }

    /**
     * One page of the partner's customers at a relationship level: sorted by register date, newest
     * first, then by id; count customers after the customer lastId ("" for the first page),
     * grouped by register day. lastId in the answer is the page's last customer, or "" when no
     * more follow.
     */
    Map<String, Object> customersPage(Account partner, int level, String lastId, int count) {
        List<Customer> all = customersOf(partner, level);
        all.sort(Comparator.comparingInt((Customer customer) -> customer.registerDaysAgo)
                .thenComparing(customer -> customer.customerUserId));
        int from = 0;
        if (lastId != null && !lastId.isEmpty()) {
            from = all.size();
            for (int i = 0; i < all.size(); i++) {
                if (all.get(i).customerUserId.equals(lastId)) {
                    from = i + 1;
                    break;
                }
            }
        }
        int to = Math.min(all.size(), from + count);
        List<Customer> page = all.subList(from, to);

        List<Map<String, Object>> record = new ArrayList<>();
        Map<String, Object> group = null;
        for (Customer customer : page) {
            String registerTime = day(customer.registerDaysAgo).format(DAY);
            if (group == null || !registerTime.equals(group.get("registerTime"))) {
                group = new LinkedHashMap<>();
                group.put("registerTime", registerTime);
                group.put("partnerCustomers", new ArrayList<Map<String, Object>>());
                record.add(group);
            }
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> rows = (List<Map<String, Object>>) group.get("partnerCustomers");
            rows.add(customerInfo(customer));
        }

        boolean hasMore = to < all.size();
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("result", 1);
        bean.put("errorCode", 0);
        bean.put("errorMessage", "");
        bean.put("partnerInfo", partnerInfo(partner, all));
        bean.put("record", record);
        bean.put("hasMore", hasMore);
        bean.put("lastId", hasMore ? page.get(page.size() - 1).customerUserId : "");
        bean.put("pageSize", count);
        bean.put("pageNo", from / count + 1);
        bean.put("totalCount", all.size());
        bean.put("pageCount", (all.size() + count - 1) / count);
        return bean;
    }

    /** Member counts, and the card counts of the customers at the level asked for. */
    private Map<String, Object> partnerInfo(Account partner, List<Customer> atLevel) {
        int buy = 0;
        int rebuy = 0;
        for (Customer customer : atLevel) {
            if (!customer.cards.isEmpty()) {
                buy++;
            }
            if (customer.cards.size() > 1) {
                rebuy++;
            }
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("directMemberCount", customersOf(partner, 1).size());
        info.put("indirectMemberCount", customersOf(partner, 2).size());
        info.put("buyServiceCardCount", buy);
        info.put("notBuyServiceCardCount", atLevel.size() - buy);
        info.put("rebuyServiceCardCount", rebuy);
        info.put("notRebuyServiceCardCount", buy - rebuy);
        return info;
    }

    /** The customer row: who, and the state of the newest card and its newest order. */
    private Map<String, Object> customerInfo(Customer customer) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("customerUserId", customer.customerUserId);
        info.put("userSex", customer.userSex);
        info.put("nickName", customer.nickName);
        info.put("userPhone", customer.userPhone);
        info.put("headPic", customer.headPic);
        int invitedBuyers = 0;
        for (Customer other : customers) {
            if (customer.customerUserId.equals(other.invitedBy) && !other.cards.isEmpty()) {
                invitedBuyers++;
            }
        }
        info.put("inviteUserBuyServiceCardCount", invitedBuyers);
        List<Card> cards = cardsNewestFirst(customer);
        if (cards.isEmpty()) {
            info.put("serviceCardStaus", "未购买");
            info.put("serviceCardName", "");
            info.put("serviceCardUseTimes", 0);
            info.put("serviceCardTimes", 0);
            info.put("servicePlanCycle", "");
            info.put("orderStatus", "");
            return info;
        }
        Card card = cards.get(0);
        info.put("serviceCardStaus", cardUseStatus(card));
        info.put("serviceCardName", card.serviceCardName);
        info.put("serviceCardUseTimes", useTimes(card));
        info.put("serviceCardTimes", card.serviceCardTimes);
        info.put("servicePlanCycle", day(card.buyDaysAgo).format(DAY) + "至"
                + day(card.buyDaysAgo).plusDays(card.cycleDays).format(DAY));
        List<Order> orders = ordersNewestFirst(card);
        info.put("orderStatus", orders.isEmpty() ? "" : orderStatus(orders.get(0)));
        return info;
    }

    private static String cardUseStatus(Card card) {
        return useTimes(card) < card.serviceCardTimes ? "使用中" : "已用完";
    }

    private static List<Order> ordersNewestFirst(Card card) {
        List<Order> orders = new ArrayList<>(card.orders);
        orders.sort(Comparator.comparingInt(order -> order.fixDaysAgo));
        return orders;
    }

    /** A customer of the partner with its cards and their orders, or null when not its customer. */
    Map<String, Object> customerDetail(Account partner, String customerUserId) {
        for (Customer customer : customers) {
            if (customer.customerUserId.equals(customerUserId) && relationshipLevel(partner, customer) > 0) {
                BigDecimal ratio = ratio(partner, customer);
                String ratioText = ratio.multiply(new BigDecimal(100)).stripTrailingZeros().toPlainString() + "%";
                List<Map<String, Object>> cards = new ArrayList<>();
                for (Card card : cardsNewestFirst(customer)) {
                    BigDecimal total = BigDecimal.ZERO;
                    List<Map<String, Object>> rebates = new ArrayList<>();
                    for (Order order : ordersNewestFirst(card)) {
                        total = total.add(deduct(order, ratio));
                        Map<String, Object> rebate = new LinkedHashMap<>();
                        rebate.put("orderCode", order.orderCode);
                        rebate.put("orderInfo", order.orderInfo);
                        rebate.put("orderStatus", orderStatus(order));
                        rebate.put("fixTime", day(order.fixDaysAgo).format(DAY) + " 10:30");
                        rebate.put("finishTime", order.finishDaysAgo != null ? day(order.finishDaysAgo).format(DAY) + " 17:00" : "");
                        rebate.put("fixOrderChooseInfo", order.fixOrderChooseInfo);
                        rebate.put("retailOrderChooseInfo", order.retailOrderChooseInfo);
                        rebate.put("actualPayFee", order.actualPayFee);
                        rebate.put("deductRatio", ratioText);
                        rebate.put("deductAmount", money(deduct(order, ratio)));
                        rebates.add(rebate);
                    }
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("serviceCardType", isRebuy(customer, card) ? "复购" : "首购");
                    item.put("serviceCardUseStatus", cardUseStatus(card));
                    item.put("serviceCardName", card.serviceCardName);
                    item.put("serviceCardUseTimes", useTimes(card));
                    item.put("serviceCardTimes", card.serviceCardTimes);
                    item.put("totalDeduct", money(total));
                    item.put("partnerCustomerRebates", rebates);
                    cards.add(item);
                }
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("result", 1);
                bean.put("errorCode", 0);
                bean.put("errorMessage", "");
                bean.put("partnerCustomerInfo", customerInfo(customer));
                bean.put("partnerCustomerCards", cards);
                return bean;
            }
        }
        return null;
    }

    /**
     * The partners the partner invited, grouped by grade from the highest, with the cards their
     * own customers bought this month and in all.
     */
    Map<String, Object> subPartners(Account partner, String base) {
        List<Grade> byLevel = new ArrayList<>(grades);
        byLevel.sort(Comparator.comparingInt((Grade grade) -> grade.level).reversed());
        List<Map<String, Object>> categories = new ArrayList<>();
        for (Grade grade : byLevel) {
            List<Map<String, Object>> members = new ArrayList<>();
            for (Account account : accounts) {
                if (partner.userId.equals(account.inviterUserId) && account.parterGradeLevel == grade.level) {
                    int month = 0;
                    int total = 0;
                    for (Customer customer : customersOf(account, 1)) {
                        for (Card card : customer.cards) {
                            total++;
                            if (inPeriod(card.buyDaysAgo, 2)) {
                                month++;
                            }
                        }
                    }
                    Map<String, Object> member = new LinkedHashMap<>();
                    member.put("headPic", absolute(base, account.headPic));
                    member.put("nickName", account.nickName);
                    member.put("userPhone", account.phone);
                    member.put("serviceCardCountOfMonth", month);
                    member.put("totalServiceCardCount", total);
                    members.add(member);
                }
            }
            Map<String, Object> category = new LinkedHashMap<>();
            category.put("partnerGradeName", grade.name);
            category.put("subPartnerCount", members.size());
            category.put("appSubPartners", members);
            categories.add(category);
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("result", 1);
        bean.put("errorCode", 0);
        bean.put("errorMessage", "");
        bean.put("subPartnerCategoryList", categories);
        return bean;
    }

    private String inviteUrl(Account account, String base) {
        return base + share.invitePath + account.invitationCode;
    }

    Map<String, Object> shareInfo(Account account, String base) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("invitationCode", account.invitationCode);
        info.put("invitationShareUrl", inviteUrl(account, base));
        info.put("headPic", absolute(base, account.headPic));
        info.put("shareUrl", inviteUrl(account, base));
        info.put("shareTitle", share.shareTitle);
        info.put("shareDesc", share.shareDesc);
        info.put("sharePicUrl", absolute(base, account.headPic));
        return info;
    }

    Map<String, Object> updateInfo(String base) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("clientVersion", update.clientVersion);
        info.put("clientDownloadUrl", base + "download/app.apk");
        info.put("versionDesc", update.versionDesc);
        info.put("novatioNecessariaEnum", update.novatioNecessariaEnum);
        return info;
    }
}
