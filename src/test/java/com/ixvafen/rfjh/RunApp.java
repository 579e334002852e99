/*
 * Runs the app screen by screen. Each pass waits for the intent the current screen started, builds
 * that activity, prints its text, and acts only on the intro and login screens, until the main
 * screen is reached.
 */
package com.ixvafen.rfjh;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.ixvafen.rfjh.activity.IntroActivity;
import com.ixvafen.rfjh.activity.LoginActivity;
import com.ixvafen.rfjh.activity.MainActivity;
import com.ixvafen.rfjh.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ShopServer;

/**
 * Starts the app as a user does: the launcher activity under Robolectric, permissions granted,
 * through the first-run intro and the login of the seeded user to the main screen, printing each
 * screen it reaches and what it shows. Not part of the test run: `mvn test -Dtest=RunApp`, with
 * -Drfjh.server=http://127.0.0.1:PORT/ for a running server stand-in (else it starts one).
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    @Test
    public void run() throws Exception {
        ShopServer own = null;
        // When no server URL is given, a server is started on port 0, which picks a free port. Its
        // URL is stored in the property so later reads of it find this server.
        if (System.getProperty("rfjh.server") == null) {
            own = ShopServer.start(0);
            System.setProperty("rfjh.server", own.url());
        }
        System.out.println("server: " + System.getProperty("rfjh.server"));
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION);
        // setup takes the launcher activity through its lifecycle to resumed, as a real start
        // would.
        Activity screen = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        show(screen);
        while (!(screen instanceof MainActivity)) {
            // A one-element array lets the lambda store the intent it polled.
            Intent[] next = new Intent[1];
            AppTestBase.waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
            // The next screen's class comes from the started intent's component name, and that
            // intent is passed in, so the screen gets its extras.
            screen = Robolectric.buildActivity(Class.forName(next[0].getComponent().getClassName())
                    .asSubclass(Activity.class), next[0]).setup().get();
            show(screen);
            if (screen instanceof IntroActivity) {
                ViewPager pager = screen.findViewById(R.id.viewpager);
                // Jumps to the intro's last page and waits until every page view is attached,
                // since the submit view is looked up in each page.
                pager.setCurrentItem(pager.getAdapter().getCount() - 1);
                AppTestBase.waitFor(() -> pager.getChildCount() == pager.getAdapter().getCount());
                for (int i = 0; i < pager.getChildCount(); i++) {
                    View submit = pager.getChildAt(i).findViewById(R.id.tv_submit);
                    // Only visible submit views are tapped, which lets the intro's own page rules
                    // decide which one ends it.
                    if (submit.getVisibility() == View.VISIBLE) {
                        System.out.println("> tap " + ((android.widget.TextView) submit).getText());
                        submit.performClick();
                    }
                }
            } else if (screen instanceof LoginActivity) {
                // Phone and password default to the seeded user and can be overridden with system
                // properties.
                String phone = System.getProperty("rfjh.phone", "13800000000");
                System.out.println("> log in as " + phone);
                ((EditText) screen.findViewById(R.id.et_tel)).setText(phone);
                ((EditText) screen.findViewById(R.id.et_password)).setText(System.getProperty("rfjh.password", "123456"));
                screen.findViewById(R.id.tv_login).performClick();
            }
        }
        // Only a server this run started is stopped; a server given through the property is left
        // running.
        if (own != null) {
            own.stop();
        }
    }

    private static void show(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName());
        // Prints each non-blank line of the screen's text, trimmed, under the screen's class name.
        for (String line : AppTestBase.text(screen.getWindow().getDecorView()).split("\n")) {
            if (!line.trim().isEmpty()) {
                System.out.println("   " + line.trim());
            }
        }
    }
}
