/*
 * Robolectric tests of what WelcomeActivity starts next, depending on whether the intro was seen,
 * whether a saved user can log in again and whether a network is up. Each test launches activities
 * through the base class and reads the started intents one at a time with nextStarted, so each
 * assertion checks the next activity in start order.
 */
package com.ixvafen.rfjh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.ixvafen.rfjh.activity.IntroActivity;
import com.ixvafen.rfjh.activity.LoginActivity;
import com.ixvafen.rfjh.activity.MainActivity;
import com.ixvafen.rfjh.activity.WelcomeActivity;
import com.ixvafen.rfjh.base.BaseApp;
import com.ixvafen.rfjh.beans.UserBean;
import com.ixvafen.rfjh.utils.UserUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** J1 start and J2 intro. */
public class StartTest extends AppTestBase {

    @Test
    public void firstRunShowsTheIntroWhoseLastPageOpensLogin() throws Exception {
        launch(WelcomeActivity.class);
        Intent intro = nextStarted();
        assertEquals(IntroActivity.class.getName(), intro.getComponent().getClassName());

        IntroActivity activity = launch(intro);
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // Jump to the last page, then wait until the pager holds a child view for every page
        // before searching them.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        waitFor(() -> pager.getChildCount() == pager.getAdapter().getCount());
        // The children are searched for a visible tv_submit rather than taking the last child by
        // index, because a child's index need not match its page position.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View submit = pager.getChildAt(i).findViewById(R.id.tv_submit);
            if (submit.getVisibility() == View.VISIBLE) {
                submit.performClick();
            }
        }
        // Finishing the intro stores "1" as isIntro, the same value the other tests set to skip
        // the intro.
        assertEquals("1", BaseApp.getModel().getIsIntro());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void savedUserLogsInAgainSilently() {
        // With isIntro "1", WelcomeActivity is expected to skip IntroActivity and go straight to
        // the saved-user check.
        BaseApp.getModel().setIsIntro("1");
        loginSeeded();
        launch(WelcomeActivity.class);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // the saved user is replaced by the server's whole record
        assertNotNull(UserUtil.getUser().shop);
    }

    @Test
    public void failedReLoginOpensLogin() {
        BaseApp.getModel().setIsIntro("1");
        UserBean u = loginSeeded();
        // The saved user's id is changed to 999999 before launch, so the re-login runs with an id
        // that differs from the seeded account; the test expects this to end on LoginActivity
        // rather than MainActivity.
        u.id = "999999";
        UserUtil.putUser(u);
        launch(WelcomeActivity.class);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void withoutNetworkItOffersTheSettings() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so it can be restored after the trip to the settings.
        NetworkInfo wifi = cm.getActiveNetworkInfo();
        // A null active network is what WelcomeActivity sees as being offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        WelcomeActivity welcome = launch(WelcomeActivity.class);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // While the dialog is up, no activity has been started yet.
        assertEquals(null, shadowOf(app).getNextStartedActivity());

        // the user turns the network on in the settings and comes back
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent settings = nextStarted();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, settings.getAction());
        shadowOf(cm).setActiveNetworkInfo(wifi);
        // A cancelled result is what returning from the settings delivers; WelcomeActivity checks
        // the network again and, since this test never set isIntro, goes on to IntroActivity.
        shadowOf(welcome).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertEquals(IntroActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
