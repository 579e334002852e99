package com.ixvafen.rfjh;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixvafen.rfjh.beans.UserBean;
import com.ixvafen.rfjh.network.Net;
import com.ixvafen.rfjh.utils.UserUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import cn.smssdk.SMSSDK;
import server.ShopServer;
import server.State;

/**
 * Runs each test against a fresh server stand-in on a free port of this machine, with the app's
 * permissions granted as a user grants them, and waits for replies the way the app gets them:
 * Retrofit answers on an IO thread and hands them to the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected ShopServer server;
    protected Application app;

    @Before
    public void startServer() throws Exception {
        server = ShopServer.start(0);
        System.setProperty("rfjh.server", server.url());
        Net.retrofits = null;
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CALL_PHONE);
        // static state of earlier tests: ButterKnife's click debounce and the SMS stand-in's handlers
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        SMSSDK.unregisterAllEventHandler();
    }

    @After
    public void stopServer() {
        server.stop();
        // the broadcast manager outlives the test's application: drop it with the screens that registered in it
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
    }

    /** Runs the main looper until the condition holds (replies arrive from IO threads). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the next screen the app starts and returns its intent. */
    protected Intent nextStarted() {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Starts the screen that the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T launch(Intent intent) throws ClassNotFoundException {
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected <T extends Activity> T launch(Class<T> cls) {
        return Robolectric.buildActivity(cls, new Intent(app, cls)).setup().get();
    }

    /** Saves the seeded user as a login would, so the screens behind the login can open. */
    protected UserBean loginSeeded() {
        State.User u = server.state.users.get(0);
        UserBean user = new UserBean();
        user.id = u.id;
        user.mobile = u.mobile;
        user.realname = u.realname;
        user.xiangmu = u.xiangmu;
        UserUtil.putUser(user);
        return user;
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }


    /** A click as the user makes it; the main looper then runs (ButterKnife takes one click per frame). */
    protected static void click(View v) {
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    /** The data row (no header or footer) of the list that shows the text. */
    protected static View row(RecyclerView list, String shown) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View r = list.getChildAt(i);
            if (list.getChildViewHolder(r).getItemViewType() == 1 && text(r).contains(shown)) {
                return r;
            }
        }
        throw new AssertionError("no row with " + shown + " in " + text(list));
    }

    /** The first view whose text is exactly s (an empty EditText for ""). */
    protected static View find(View v, String s) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(s)) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), s);
            if (f != null) {
                return f;
            }
        }
        return null;
    }

    protected static void assertShows(Activity a, String... parts) {
        String shown = text(a.findViewById(android.R.id.content));
        for (String p : parts) {
            assertTrue(p + " not in " + shown, shown.contains(p));
        }
    }

    /** Puts a line into the seeded user's cart on the server. */
    protected State.CartLine cart(String goods, int num, int ticked) {
        State.CartLine l = new State.CartLine();
        l.id = server.state.newId();
        l.userid = "1";
        l.goods_id = goods;
        l.num = num;
        l.statusd = ticked;
        server.state.cart.add(l);
        return l;
    }

    /** All the text a view tree shows, for asserting what a screen displays. */
    protected static String text(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            sb.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }
}
