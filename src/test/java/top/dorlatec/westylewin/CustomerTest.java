/*
 * Robolectric tests of customer management and customer detail against the stub server. Expected
 * data is fetched first with blocking API calls: page builds a paged request for a relationship
 * level and lastId, and the detail test queries by customer id. The screens are then read through
 * their fragments, bindings and rows and compared with that data. The tests cover paging by
 * lastId, pull to refresh, the empty-list view, expanding detail cards, and a failed refresh after
 * the server session is ended with a logout.
 */
package top.dorlatec.westylewin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import top.dorlatec.common.model.main.parthercustomer.PartnerCustomerInfoPageBean;
import top.dorlatec.common.model.main.parthercustomer.PartnerInfo;
import top.dorlatec.common.model.main.parthercustomer.PartnerInfoRequestBean;
import top.dorlatec.common.model.main.parthercustomer.RecordInfo;
import top.dorlatec.common.model.main.partnercustomerdetail.PartnerCustomerCardsBean;
import top.dorlatec.common.model.main.partnercustomerdetail.PartnerCustomerDetailBean;
import top.dorlatec.common.model.main.partnercustomerdetail.PartnerCustomerRebatesBean;
import top.dorlatec.common.model.user.UserInfo;
import top.dorlatec.common.net.WestyleinRepository;
import top.dorlatec.westylewin.databinding.ActiivtyCustomerDetailBinding;
import top.dorlatec.westylewin.databinding.ItemCustomerDetailBoxBinding;
import top.dorlatec.westylewin.databinding.ItemCustomerDetailChildrenBinding;
import top.dorlatec.westylewin.databinding.ItemCustomerManageBinding;
import top.dorlatec.westylewin.databinding.ItemCustomerManageChildrenBinding;
import top.dorlatec.westylewin.main.activity.CustomerDetailActivity;
import top.dorlatec.westylewin.main.activity.CustomerManageActivity;
import top.dorlatec.westylewin.main.fragment.CustomerManageFragment;

/** Customer management (tabs, paging, head card) and the customer detail screen. */
@RunWith(RobolectricTestRunner.class)
public class CustomerTest {
    /**
     * Logged in for every test; its userId is the partner the requests are made for.
     */
    private UserInfo partner;

    @Before
    public void setUp() {
        TestSupport.reset();
        partner = TestSupport.login(TestSupport.PARTNER);
    }

    /**
     * orderStatus 1 and count 20 are fixed, and an empty lastId asks for the first page, which is
     * why the screens are expected to show 20 customers at first.
     */
    private PartnerCustomerInfoPageBean page(int level, String lastId) {
        PartnerInfoRequestBean request = new PartnerInfoRequestBean();
        request.setPartnerUserId(partner.userId);
        request.setRelationshipLevel(level);
        request.setOrderStatus(1);
        request.setCount(20);
        request.setLastId(lastId);
        return WestyleinRepository.getWestyleApi().getCustomerManage(request).blockingGet();
    }

    /**
     * Finds a tab's fragment by its type, 1 for the direct tab and 2 for the indirect one as the
     * tests use them; no match fails the test with an AssertionError.
     */
    private static CustomerManageFragment fragment(CustomerManageActivity activity, int type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof CustomerManageFragment && ((CustomerManageFragment) f).getType() == type) {
                return (CustomerManageFragment) f;
            }
        }
        throw new AssertionError("no fragment of type " + type);
    }

    /**
     * Customers come grouped under registration dates, so the count sums the groups: groups of 12
     * and 8 make 20.
     */
    private static int customersShown(CustomerManageFragment fragment) {
        int count = 0;
        for (RecordInfo group : fragment.getRecordInfos()) {
            count += group.getPartnerCustomers().size();
        }
        return count;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void tabsCountsHeadAndPagingFollowTheServer() {
        PartnerCustomerInfoPageBean first = page(1, "");
        PartnerInfo counts = first.getPartnerInfo();
        CustomerManageActivity activity = Robolectric.buildActivity(CustomerManageActivity.class).setup().get();
        SlidingTabLayout tabs = activity.findViewById(R.id.tab_layout);
        // The tab titles change once the counts arrive, so the test waits on the indirect title,
        // e.g. "间接客户(7)" for 7 indirect members, before checking the direct one.
        TestSupport.waitFor(() -> tabs.getTitleView(1).getText().toString().equals("间接客户(" + counts.getIndirectMemberCount() + ")"));
        assertEquals("直接客户(" + counts.getDirectMemberCount() + ")", tabs.getTitleView(0).getText().toString());

        CustomerManageFragment direct = fragment(activity, 1);
        TestSupport.waitFor(() -> customersShown(direct) == 20);
        List<String> dates = new ArrayList<>();
        for (RecordInfo group : direct.getRecordInfos()) {
            dates.add(group.getRegisterTime());
        }
        // One group per record of the first page, so the screen neither merges nor splits dates.
        assertEquals(first.getRecord().size(), dates.size());

        // The head card shows the four purchase counts from partnerInfo.
        View head = direct.getAdapter().getHeadView();
        assertEquals(String.valueOf(counts.getBuyServiceCardCount()), text(head, R.id.tv_yigouka));
        assertEquals(String.valueOf(counts.getNotBuyServiceCardCount()), text(head, R.id.tv_weigouka));
        assertEquals(String.valueOf(counts.getRebuyServiceCardCount()), text(head, R.id.tv_yifugou));
        assertEquals(String.valueOf(counts.getNotRebuyServiceCardCount()), text(head, R.id.tv_weifugou));
        // The indirect tab's head hides the not-rebought entry.
        assertEquals(View.GONE, fragment(activity, 2).getAdapter().getHeadView().findViewById(R.id.ll_weifugou).getVisibility());

        // The question mark shows the explanation banner; its close icon hides it.
        head.findViewById(R.id.ll_wenhao).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_all_show).getVisibility());
        activity.findViewById(R.id.iv_close).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.ll_all_show).getVisibility());

        // Load more asks the next page by lastId until the server has no more.
        SmartRefreshLayout refresh = direct.requireView().findViewById(R.id.refresh_layout);
        // With, say, 45 direct members, load more pulls pages of 20 until 45 are shown; the
        // request's lastId is then empty again.
        int total = counts.getDirectMemberCount();
        refresh.autoLoadMore();
        TestSupport.waitFor(() -> customersShown(direct) == total);
        assertEquals("", direct.getMPartnerInfoRequestBean().getLastId());

        // Pull to refresh starts again from the first page.
        TestSupport.idleFor(1000);
        refresh.autoRefresh();
        TestSupport.idleFor(1000);
        TestSupport.waitFor(() -> customersShown(direct) == 20);

        // A failed refresh shows the server's message and the spinner closes.
        WestyleinRepository.getWestyleApi().getLoginout(new java.util.HashMap<>()).blockingGet();
        refresh.autoRefresh();
        TestSupport.waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        // After 2000 ms the layout must be back in RefreshState.None rather than left refreshing.
        TestSupport.idleFor(2000);
        assertEquals(RefreshState.None, refresh.getState());
    }

    @Test
    public void rowShowsTheCustomerAndOpensTheDetail() {
        // The first date group of the first page is what the top list row should show.
        RecordInfo group = page(1, "").getRecord().get(0);
        CustomerManageActivity activity = Robolectric.buildActivity(CustomerManageActivity.class).setup().get();
        CustomerManageFragment direct = fragment(activity, 1);
        TestSupport.waitFor(() -> customersShown(direct) == 20);
        RecyclerView list = direct.requireView().findViewById(R.id.recyclerview);
        // Row 0 is the head card, so the first date group sits at position 1.
        ItemCustomerManageBinding groupRow = TestSupport.row(list, 1);
        assertEquals(group.getRegisterTime(), groupRow.tvTime.getText().toString());
        ItemCustomerManageChildrenBinding customer = TestSupport.row(groupRow.recyclerview, 0);
        assertEquals(group.getPartnerCustomers().get(0).getNickName(), customer.head.tvName.getText().toString());
        // The list shortens the stored sex: "男士" shows as "男", and any other value as "女".
        assertEquals("男士".equals(group.getPartnerCustomers().get(0).getUserSex()) ? "男" : "女",
                customer.head.tvSex.getText().toString());

        customer.head.llAll.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(CustomerDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen gets the customer through the customerUserId extra.
        assertEquals(group.getPartnerCustomers().get(0).getCustomerUserId(), detail.getStringExtra("customerUserId"));
    }

    @Test
    public void emptyFirstPageShowsTheNoDataView() {
        // This login has no indirect customers, so the indirect tab's first page comes back empty.
        TestSupport.login("13800000002");
        CustomerManageActivity activity = Robolectric.buildActivity(CustomerManageActivity.class).setup().get();
        CustomerManageFragment indirect = fragment(activity, 2);
        TestSupport.waitFor(() -> indirect.requireView().findViewById(R.id.ll_none_data).getVisibility() == View.VISIBLE);
        // An empty first page shows the no-data view in place of the refresh layout.
        assertEquals(View.GONE, indirect.requireView().findViewById(R.id.refresh_layout).getVisibility());
    }

    @Test
    public void detailShowsCardsThatExpandIntoRebateOrders() {
        String customerId = page(1, "").getRecord().get(0).getPartnerCustomers().get(0).getCustomerUserId();
        // The detail query takes the partner's and the customer's ids.
        java.util.Map<String, String> map = new java.util.LinkedHashMap<>();
        map.put("partnerUserId", partner.userId);
        map.put("customerUserId", customerId);
        PartnerCustomerDetailBean expected = WestyleinRepository.getWestyleApi().getPartnerCustomerDetail(map).blockingGet();
        PartnerCustomerCardsBean card = expected.getPartnerCustomerCards().get(0);

        Intent intent = new Intent().putExtra("customerUserId", customerId);
        CustomerDetailActivity activity = Robolectric.buildActivity(CustomerDetailActivity.class, intent).setup().get();
        ActiivtyCustomerDetailBinding views = TestSupport.binding(activity);
        // The list holds one leading item plus one box per card, so two cards make three items.
        TestSupport.waitFor(() -> views.recyclerview.getAdapter().getItemCount() == 1 + expected.getPartnerCustomerCards().size());
        assertEquals(expected.getPartnerCustomerInfo().getNickName(),
                ((TextView) views.titlebar.findViewById(R.id.tv_title)).getText().toString());

        ItemCustomerDetailBoxBinding box = TestSupport.row(views.recyclerview, 1);
        // The box title reads type-status:name(used/total), so 2 of 10 uses ends in "(2/10)".
        assertEquals(card.getServiceCardType() + "-" + card.getServiceCardUseStatus() + ":" + card.getServiceCardName()
                + "(" + card.getServiceCardUseTimes() + "/" + card.getServiceCardTimes() + ")", box.tvTitle.getText().toString());
        assertEquals("累计收益：" + card.getTotalDeduct() + "元", box.tvContent.getText().toString());
        // Boxes start folded, with their rebate list hidden.
        assertEquals(View.GONE, box.recyclerview.getVisibility());

        box.llAll.performClick();
        // The box is looked up again so the checks see it as rebound after the tap.
        box = TestSupport.row(views.recyclerview, 1);
        assertEquals(View.VISIBLE, box.recyclerview.getVisibility());
        PartnerCustomerRebatesBean order = card.getPartnerCustomerRebates().get(0);
        ItemCustomerDetailChildrenBinding row = TestSupport.row(box.recyclerview, 0);
        assertNotNull(row);
        assertEquals(order.getOrderCode(), row.tvNumber.getText().toString());
        // Only the first rebate order is compared.
        assertEquals(order.getActualPayFee() + "元", row.tvJiaoyiShifu.getText().toString());

        box.llAll.performClick();
        // A second tap folds the box again.
        assertTrue(TestSupport.<ItemCustomerDetailBoxBinding>row(views.recyclerview, 1).recyclerview.getVisibility() == View.GONE);

        // A failed refresh shows the server's message and the spinner closes.
        WestyleinRepository.getWestyleApi().getLoginout(new java.util.HashMap<>()).blockingGet();
        SmartRefreshLayout refresh = activity.findViewById(R.id.refresh_layout);
        refresh.autoRefresh();
        TestSupport.waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        TestSupport.idleFor(2000);
        // Like the list, the detail's refresh layout must return to RefreshState.None after the
        // failure.
        assertEquals(RefreshState.None, refresh.getState());
    }
}
