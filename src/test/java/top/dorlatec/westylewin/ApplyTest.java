/*
 * Robolectric tests of the function grid on the main screen, the sub-partner list grouped by
 * grade, and the company profile screen. Each test logs in as the stub server's partner in setUp.
 * Expected values come from the same API called directly with blockingGet. The screens are
 * compared with them through their view bindings and the rows TestSupport.row returns.
 */
package top.dorlatec.westylewin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.dorlatec.common.model.main.subpartner.AppSubPartnersBean;
import top.dorlatec.common.model.main.subpartner.SubPartnerCategoryListBean;
import top.dorlatec.common.model.user.UserInfo;
import top.dorlatec.common.net.WestyleinRepository;
import top.dorlatec.westylewin.databinding.ActivityCompanyProfileBinding;
import top.dorlatec.westylewin.databinding.ActivityMainBinding;
import top.dorlatec.westylewin.databinding.ActivitySubPartnerBinding;
import top.dorlatec.westylewin.databinding.FragmentApplyBinding;
import top.dorlatec.westylewin.databinding.ItemHomeApplyBinding;
import top.dorlatec.westylewin.databinding.ItemSubPartnerBinding;
import top.dorlatec.westylewin.databinding.ItemSubPartnerChildrenBinding;
import top.dorlatec.westylewin.main.activity.CompanyProfileActivity;
import top.dorlatec.westylewin.main.activity.CustomerManageActivity;
import top.dorlatec.westylewin.main.activity.MainActivity;
import top.dorlatec.westylewin.main.activity.SubPartnerActivity;
import top.dorlatec.westylewin.user.activity.ExtendActivity;

/** The function grid, the sub-partners by grade and the company profile. */
@RunWith(RobolectricTestRunner.class)
public class ApplyTest {
    /**
     * The logged-in partner; its userId keys the direct API query that the sub-partner test
     * compares against.
     */
    private UserInfo partner;

    @Before
    public void setUp() {
        TestSupport.reset();
        partner = TestSupport.login(TestSupport.PARTNER);
    }

    /**
     * Fetches the grades with a blocking call, sending only partnerUserId, so the expected list is
     * the one the screen should show.
     */
    private List<SubPartnerCategoryListBean> subPartners() {
        Map<String, String> map = new HashMap<>();
        map.put("partnerUserId", partner.userId);
        return WestyleinRepository.getWestyleApi().getSubPartnerInfo(map).blockingGet().getSubPartnerCategoryList();
    }

    @Test
    public void gridShowsFourEntriesThatOpenTheirScreens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ActivityMainBinding) TestSupport.binding(main)).llBottom.llApple.performClick();
        FragmentApplyBinding apply = TestSupport.binding(main.mAppleFragment);
        // Three columns and four entries lay out as a row of three plus one.
        assertEquals(3, ((GridLayoutManager) apply.recyclerview.getLayoutManager()).getSpanCount());
        assertEquals(4, apply.recyclerview.getAdapter().getItemCount());

        String[] labels = {"客户管理", "子合伙人", "公司简介", "推广"};
        int[] icons = {R.mipmap.ic_apply_fun_user, R.mipmap.ic_apply_fun_level, R.mipmap.ic_apply_fun_company,
                R.mipmap.ic_apply_fun_spread};
        Class<?>[] screens = {CustomerManageActivity.class, SubPartnerActivity.class, CompanyProfileActivity.class,
                ExtendActivity.class};
        for (int i = 0; i < labels.length; i++) {
            ItemHomeApplyBinding entry = TestSupport.row(apply.recyclerview, i);
            assertEquals(labels[i], entry.tvContent.getText().toString());
            // The shadow reports the resource the drawable was created from, so the icon is
            // checked by id rather than by pixels.
            assertEquals(icons[i], shadowOf(entry.ivContent.getDrawable()).getCreatedFromResId());
            entry.getRoot().performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // screen its own click opened.
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void subPartnersByGradeExpandAndFold() {
        List<SubPartnerCategoryListBean> grades = subPartners();
        SubPartnerActivity activity = Robolectric.buildActivity(SubPartnerActivity.class).setup().get();
        ActivitySubPartnerBinding views = TestSupport.binding(activity);
        // The grades load asynchronously; the list is read only once it holds one row per grade.
        TestSupport.waitFor(() -> views.recyclerview.getAdapter().getItemCount() == grades.size());
        // -1 means no grade with sub-partners has been found yet; with counts 0, 3, 1 it ends as
        // 1, the first non-empty grade.
        int withPartners = -1;
        for (int i = 0; i < grades.size(); i++) {
            ItemSubPartnerBinding row = TestSupport.row(views.recyclerview, i);
            assertEquals(grades.get(i).getPartnerGradeName(), row.tvLevelName.getText().toString());
            assertEquals(String.valueOf(grades.get(i).getSubPartnerCount()), row.tvLevelCount.getText().toString());
            // Every grade starts folded.
            assertEquals(View.GONE, row.recyclerview.getVisibility());
            if (withPartners < 0 && grades.get(i).getSubPartnerCount() > 0) {
                withPartners = i;
            }
        }
        int g = withPartners;
        // Expanding needs a grade with at least one sub-partner, so the stub data must have one.
        assertTrue("the partner has sub-partners", g >= 0);

        TestSupport.<ItemSubPartnerBinding>row(views.recyclerview, g).llTitle.performClick();
        // The row is fetched again after the click so the checks read it as bound after expanding.
        ItemSubPartnerBinding grade = TestSupport.row(views.recyclerview, g);
        assertEquals(View.VISIBLE, grade.recyclerview.getVisibility());
        assertEquals(grades.get(g).getSubPartnerCount(), grade.recyclerview.getAdapter().getItemCount());
        // Only the first child is compared field by field.
        AppSubPartnersBean expected = grades.get(g).getAppSubPartners().get(0);
        ItemSubPartnerChildrenBinding child = TestSupport.row(grade.recyclerview, 0);
        assertEquals(expected.getNickName(), child.tvName.getText().toString());
        assertEquals(expected.getUserPhone(), child.tvNumber.getText().toString());
        assertEquals(String.valueOf(expected.getServiceCardCountOfMonth()), child.tvBenyueOrder.getText().toString());
        assertEquals(String.valueOf(expected.getTotalServiceCardCount()), child.tvLeijiOrder.getText().toString());

        // A second tap on the same title folds the grade again.
        grade.llTitle.performClick();
        assertEquals(View.GONE, TestSupport.<ItemSubPartnerBinding>row(views.recyclerview, g).recyclerview.getVisibility());

        // The title bar's back area finishes the activity.
        views.title.findViewById(R.id.layout_left).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void subPartnersErrorShowsTheServersMessage() {
        // Logging out first makes the sub-partner request fail; the toast carries the server's
        // message and the list stays empty.
        WestyleinRepository.getWestyleApi().getLoginout(new HashMap<>()).blockingGet();
        SubPartnerActivity activity = Robolectric.buildActivity(SubPartnerActivity.class).setup().get();
        ActivitySubPartnerBinding views = TestSupport.binding(activity);
        TestSupport.waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, views.recyclerview.getAdapter().getItemCount());
    }

    @Test
    public void companyProfileListsFiveImagesAndGoesBack() {
        CompanyProfileActivity activity = Robolectric.buildActivity(CompanyProfileActivity.class).setup().get();
        ActivityCompanyProfileBinding views = TestSupport.binding(activity);
        // The five images are already there right after setup, with no waiting.
        assertEquals(5, views.recyclerview.getAdapter().getItemCount());
        views.title.findViewById(R.id.layout_left).performClick();
        assertTrue(activity.isFinishing());
    }
}
