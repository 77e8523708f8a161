/*
 * Robolectric tests for the home tab of MainActivity, checked against figures fetched straight
 * from the stub server. setUp logs in as a partner, builds MainActivity, binds the home fragment
 * and waits until its list holds four rows. Rows are then read by position: 0 is the profile card,
 * 1 money, 2 results and 3 index. The tests compare each row with getHomeInfo or report data,
 * switch the result card between month and today, and reload after an RxBus user event or a
 * pull-to-refresh after logout.
 */
package top.dorlatec.westylewin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.blankj.rxbus.RxBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import top.dorlatec.common.model.home.PartnerIndexBean;
import top.dorlatec.common.model.user.UserInfo;
import top.dorlatec.common.net.WestyleinRepository;
import top.dorlatec.westylewin.databinding.FragmentHomeBinding;
import top.dorlatec.westylewin.databinding.ItemHomeIndexBinding;
import top.dorlatec.westylewin.databinding.ItemHomeMoneyBinding;
import top.dorlatec.westylewin.databinding.ItemHomeQrBinding;
import top.dorlatec.westylewin.databinding.ItemHomeResultBinding;
import top.dorlatec.westylewin.main.activity.MainActivity;
import top.dorlatec.westylewin.user.activity.ExtendActivity;
import top.dorlatec.westylewin.user.activity.QRActivity;

/** The home tab's four cards from the server's figures, the today / month report, reloads. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private MainActivity main;
    private FragmentHomeBinding home;

    @Before
    public void setUp() {
        TestSupport.reset();
        TestSupport.login(TestSupport.PARTNER);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        home = TestSupport.binding(main.mHomeFragment);
        // Four rows means the home data has arrived and every card is bound, so the tests can read
        // fixed positions 0 to 3.
        TestSupport.waitFor(() -> home.recyclerview.getAdapter().getItemCount() == 4);
    }

    /**
     * The report type goes to the server as a string; the tests below use 1 for today and 2 for
     * month.
     */
    private static PartnerIndexBean report(int type) {
        Map<String, String> map = new HashMap<>();
        map.put("type", String.valueOf(type));
        return WestyleinRepository.getWestyleApi().report(map).blockingGet().data;
    }

    private static String text(android.widget.TextView view) {
        return view.getText().toString();
    }

    @Test
    public void fourCardsShowThePartnersFigures() {
        // Fetched again here, so the expected figures are the same ones the screen loaded.
        PartnerIndexBean figures = WestyleinRepository.getWestyleApi().getHomeInfo(new HashMap<>()).blockingGet().data;
        ItemHomeQrBinding profile = TestSupport.row(home.recyclerview, 0);
        assertEquals(figures.getUserName(), text(profile.tvName));
        assertEquals(figures.getPartnerGradeName(), text(profile.tvType));
        assertEquals(figures.getPartnerGradeUpgradeTip(), text(profile.tvContent));

        ItemHomeMoneyBinding money = TestSupport.row(home.recyclerview, 1);
        assertEquals(figures.getAvailableBalance(), text(money.tvMoney));
        // The yesterday text has a fixed prefix joined to the raw figure with a plus sign.
        assertEquals("昨日收益: +" + figures.getYesterdayEarnings(), text(money.tvYesterday));
        assertEquals(figures.getAccumulatedIncome(), text(money.tvLeiji));

        ItemHomeResultBinding result = TestSupport.row(home.recyclerview, 2);
        assertEquals("今日成单", text(result.tvTodayChengdan));
        assertEquals(String.valueOf(figures.getServiceCardCount()), text(result.tvTodayChengdanCount));
        assertEquals(String.valueOf(figures.getFinishOrderCount()), text(result.tvTodayFinishOrderCount));

        ItemHomeIndexBinding index = TestSupport.row(home.recyclerview, 3);
        assertEquals(figures.getCheckIndex(), text(index.tvCheckIndex));
        assertEquals(String.valueOf(figures.getSoldServiceCardCount()), text(index.tvSoldCount));

        // Tapping the avatar opens QRActivity, and the other-invite link opens ExtendActivity.
        profile.iv.performClick();
        assertEquals(QRActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        profile.tvOtherInvite.performClick();
        assertEquals(ExtendActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void monthAndTodaySwitchTheResultCard() {
        PartnerIndexBean month = report(2);
        ItemHomeResultBinding result = TestSupport.row(home.recyclerview, 2);
        // Waiting on the label ensures the month report has been bound before the counts are read.
        result.tvTomonthSelect.performClick();
        TestSupport.waitFor(() -> "本月成单".equals(text(((ItemHomeResultBinding) TestSupport.row(home.recyclerview, 2)).tvTodayChengdan)));
        // The row is looked up again after the switch, because the card is redrawn and the old
        // binding may be stale.
        result = TestSupport.row(home.recyclerview, 2);
        assertEquals(String.valueOf(month.getServiceCardCount()), text(result.tvTodayChengdanCount));
        assertEquals(String.valueOf(month.getFixOrderCount()), text(result.tvTodayOrderCount));

        // Fetched before the click, so the expected figures come from the same server state the
        // screen will load.
        PartnerIndexBean today = report(1);
        result.tvTodaySelect.performClick();
        TestSupport.waitFor(() -> "今日成单".equals(text(((ItemHomeResultBinding) TestSupport.row(home.recyclerview, 2)).tvTodayChengdan)));
        assertEquals(String.valueOf(today.getFixOrderCount()),
                text(((ItemHomeResultBinding) TestSupport.row(home.recyclerview, 2)).tvTodayOrderCount));
    }

    @Test
    public void userEventReloadsAndErrorsShowTheServersMessage() {
        Map<String, String> map = new HashMap<>();
        map.put("nickName", "陈新名");
        // Renames the user at the server; posting a UserInfo event on RxBus makes the home tab
        // reload and show the new name.
        WestyleinRepository.getWestyleApi().updateUserInfo(map).blockingGet();
        RxBus.getDefault().post(new UserInfo());
        TestSupport.waitFor(() -> "陈新名".equals(text(((ItemHomeQrBinding) TestSupport.row(home.recyclerview, 0)).tvName)));

        // After logout the refresh gets an error; the server's message is shown as a toast and the
        // list stays visible.
        WestyleinRepository.getWestyleApi().getLoginout(new HashMap<>()).blockingGet();
        home.srl.autoRefresh();
        TestSupport.waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, home.recyclerview.getVisibility());
    }
}
