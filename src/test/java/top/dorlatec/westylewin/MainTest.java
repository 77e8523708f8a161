/*
 * Drives MainActivity under Robolectric against the stub server, with a partner logged in before
 * each test. The four bottom tabs must show and hide one shared set of fragments and move the
 * selected state between their icons and labels. The back key must finish the activity only on its
 * second press. A newer server version must open UpdateAppActivity, download the APK, hand it to
 * the package installer and report the download to the server. Other tests call showUpdate
 * directly with hand-built beans to cover a forced update and versions that must open nothing.
 */
package top.dorlatec.westylewin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import stubserver.StubServer;
import top.dorlatec.common.model.update.UpdateBean;
import top.dorlatec.westylewin.databinding.ActivityMainBinding;
import top.dorlatec.westylewin.main.activity.MainActivity;
import update.UpdateAppActivity;

/** The main screen's tabs, the double back to exit, and the update check and download. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {
    /**
     * Kept from setUp so the update test can read the server's download counter before and after
     * the click.
     */
    private StubServer server;

    @Before
    public void setUp() {
        // reset clears the click throttle and the RxBus subscribers and sets the server property,
        // which the login's requests on the next line need.
        server = TestSupport.reset();
        TestSupport.login(TestSupport.PARTNER);
    }

    @Test
    public void bottomTabsSwitchFragmentsAndSelection() {
        // setup() drives the activity through create, start and resume, so the home fragment is
        // already added and shown before any click.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ActivityMainBinding views = TestSupport.binding(main);
        assertTrue(main.mHomeFragment.isVisible());
        assertTrue(views.llBottom.ivHome.isSelected() && views.llBottom.tvHome.isSelected());

        // The previous tab's fragment is hidden rather than removed, so it stays in the fragment
        // manager.
        views.llBottom.llApple.performClick();
        assertTrue(main.mAppleFragment.isVisible());
        assertTrue(main.mHomeFragment.isHidden());
        assertTrue(views.llBottom.ivApple.isSelected() && views.llBottom.tvApple.isSelected());
        // The old tab's icon and label both lose the selected state, so at most one tab reads as
        // selected.
        assertFalse(views.llBottom.ivHome.isSelected() || views.llBottom.tvHome.isSelected());

        views.llBottom.llMessage.performClick();
        assertTrue(main.mMessageFragment.isVisible());
        views.llBottom.llMe.performClick();
        assertTrue(main.mMeFragment.isVisible());
        assertFalse(views.llBottom.ivMessage.isSelected());

        // Home comes back as the same, already added fragment.
        views.llBottom.llHome.performClick();
        assertTrue(main.mHomeFragment.isVisible());
        assertTrue(main.mMeFragment.isHidden());
        // Four fragments in R.id.content means each tab was added exactly once, even though home
        // was clicked twice.
        assertEquals(4, main.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment.getId() == R.id.content).count());
    }

    @Test
    public void secondBackWithinTwoSecondsExits() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first press is consumed (true), only shows the exit hint and leaves the activity
        // running.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(main.getString(R.string.app_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // The second press follows at once, well inside the two-second window, so the activity
        // finishes.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }

    @Test
    public void newerServerVersionOffersAndDownloadsTheUpdate() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null
                && UpdateAppActivity.class.getName().equals(shadowOf(app).peekNextStartedActivity().getComponent().getClassName()));
        Intent dialog = shadowOf(app).getNextStartedActivity();
        UpdateAppActivity update = Robolectric.buildActivity(UpdateAppActivity.class, dialog).setup().get();
        // The dialog title is built from the version the stub server reports.
        assertEquals("版本：1.1.0", ((TextView) update.findViewById(R.id.tv_update_title)).getText().toString());

        // Counter taken before the click, so the last wait can require exactly one more reported
        // download.
        int reported = server.downloadCount();
        update.findViewById(R.id.btn_update_sure).performClick();
        // The download runs off the main thread, so the install intent only appears after some
        // polling.
        TestSupport.waitFor(() -> shadowOf(update).peekNextStartedActivity() != null);
        Intent install = shadowOf(update).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The APK is written as update.apk under the app's external "update" folder, and it must
        // not be empty.
        assertTrue(new File(update.getExternalFilesDir("update"), "update.apk").length() > 0);
        // The download report can reach the server after the install intent is started, so it is
        // waited for separately.
        TestSupport.waitFor(() -> server.downloadCount() == reported + 1);
    }

    @Test
    public void necessaryUpdateCannotBeDismissed() {
        Application app = RuntimeEnvironment.getApplication();
        // get() without setup() creates the activity without driving its lifecycle, so no
        // automatic update check runs and only showUpdate below can start a screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).get();
        UpdateBean bean = new UpdateBean();
        bean.clientVersion = "9.0.0";
        // Setting novatioNecessariaEnum to 1 is what makes this update one that the assertions
        // below expect cannot be dismissed.
        bean.novatioNecessariaEnum = 1;
        main.showUpdate(bean);
        UpdateAppActivity update = Robolectric.buildActivity(UpdateAppActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // With the cancel button gone and back ignored, the only way out of the dialog is
        // updating.
        assertEquals(View.GONE, update.findViewById(R.id.btn_update_cancel).getVisibility());
        update.onBackPressed();
        assertFalse(update.isFinishing());
    }

    @Test
    public void equalOrLowerVersionShowsNothing() {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).get();
        // One version equal to the current one, one with a suffix that must not count as newer,
        // and one lower; none may start a screen.
        for (String version : new String[]{"1.0.0", "1.0.0_beta", "0.9.9"}) {
            UpdateBean bean = new UpdateBean();
            bean.clientVersion = version;
            main.showUpdate(bean);
        }
        // Lets anything posted to the main looper run before checking that no activity was queued.
        TestSupport.idleFor(100);
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
