/*
 * Robolectric tests that drive the account screens through their views. They check the results in
 * the saved user, the server's state, started intents, toasts and log tags. Before each test a
 * hook counts scheduled Rx actions, and after it the previous hook is put back. This lets quiet()
 * wait until all scheduled work has run before a test asserts that nothing was sent. The helpers
 * read SMS codes out of the SMSSDK log and walk started intents until one matches.
 */
package com.ixvafen.rfjh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.jpush.android.api.TagAliasCallback;
import cn.smssdk.SMSSDK;

import com.ixvafen.rfjh.activity.ChangeActivity;
import com.ixvafen.rfjh.activity.CodeLoginActivity;
import com.ixvafen.rfjh.activity.DaiJinQuanActivity;
import com.ixvafen.rfjh.activity.FuWuActivity;
import com.ixvafen.rfjh.activity.GuanLiActivity;
import com.ixvafen.rfjh.activity.JiLuActivity;
import com.ixvafen.rfjh.activity.JiaMengActivity;
import com.ixvafen.rfjh.activity.KaiPiaoActivity;
import com.ixvafen.rfjh.activity.LoginActivity;
import com.ixvafen.rfjh.activity.MainActivity;
import com.ixvafen.rfjh.activity.MyOrderActivity;
import com.ixvafen.rfjh.activity.MyShopActivity;
import com.ixvafen.rfjh.activity.MyTuiGuangActivity;
import com.ixvafen.rfjh.activity.RegisterActivity;
import com.ixvafen.rfjh.activity.RegisterTwoActivity;
import com.ixvafen.rfjh.activity.SettingActivity;
import com.ixvafen.rfjh.activity.TelActivity;
import com.ixvafen.rfjh.activity.WebUrlActivity;
import com.ixvafen.rfjh.activity.XuQiuActivity;
import com.ixvafen.rfjh.base.BaseApp;
import com.ixvafen.rfjh.beans.ShopBean;
import com.ixvafen.rfjh.beans.UserBean;
import com.ixvafen.rfjh.fragment.MyChangFragment;
import com.ixvafen.rfjh.fragment.SelfFragemnt;
import com.ixvafen.rfjh.utils.ToolsUtils;
import com.ixvafen.rfjh.utils.UserUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;

import rx.functions.Action0;
import rx.functions.Func1;
import rx.plugins.RxJavaHooks;
import server.State;

/** J3 password login, J4 SMS login, J5 register, J6 forgot password, J7 session expiry, J8 settings, J9 update, J10 push alias, J11 location, J36 me tab. */
public class AccountTest extends AppTestBase {
    /** Requests on their way: each Retrofit call runs as one action on the IO scheduler and posts its reply before it ends. */
    private static final AtomicInteger inFlight = new AtomicInteger();
    /**
     * The hook that was in place before the test; restore puts it back so later tests don't keep
     * this counter.
     */
    private Func1<Action0, Action0> scheduleHook;

    @Before
    public void countRequests() {
        // The counter is static, so it is reset here; a count left over from an earlier test would
        // otherwise keep quiet() waiting.
        inFlight.set(0);
        scheduleHook = RxJavaHooks.getOnScheduleAction();
        // Wraps each scheduled action. The count rises when the action is scheduled and falls in
        // finally after it runs, even if it throws, so it is 0 only when no wrapped action is
        // pending or running.
        RxJavaHooks.setOnScheduleAction(a -> {
            inFlight.incrementAndGet();
            return () -> {
                try {
                    a.call();
                } finally {
                    inFlight.decrementAndGet();
                }
            };
        });
    }

    @After
    public void restore() {
        RxJavaHooks.setOnScheduleAction(scheduleHook);
        // Clears the update properties set by the J9 tests so they don't carry over into later
        // tests in the same JVM.
        System.clearProperty("pgyer.versionCode");
        System.clearProperty("pgyer.downloadUrl");
    }

    // ---- J3 password login

    @Test
    public void passwordLoginSavesTheUserAndOpensMain() {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.et_tel, "13800000000");
        type(login, R.id.et_password, "123456");
        click(login.findViewById(R.id.tv_login));
        // The main screen must start and the login screen finish; the saved user then holds the id
        // and shop name from the login reply.
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertEquals("1", UserUtil.getUser().id);
        assertEquals("鲜果便利店", UserUtil.getUser().shop.name);
        // the account is bound to this device
        assertEquals(ToolsUtils.getIMEI(app), server.state.users.get(0).code);
    }

    @Test
    public void loginRefusesAMissingOrBadPhoneAndAnEmptyPasswordWithoutSending() {
        LoginActivity login = launch(LoginActivity.class);
        // Each row is phone, password and the expected toast: an empty phone, a ten-digit phone,
        // then an empty password. The same screen is reused, so each click must be refused on its
        // own.
        String[][] cases = {{"", "123456", "手机号不能为空！"}, {"1380000000", "123456", "手机号格式无效！"},
                {"13800000000", "", "密码不能为空！"}};
        for (String[] c : cases) {
            type(login, R.id.et_tel, c[0]);
            type(login, R.id.et_password, c[1]);
            click(login.findViewById(R.id.tv_login));
            assertEquals(c[2], lastToast());
        }
        // quiet() lets any request a click might have sent come back. A still-null device code and
        // no started screen show that none of the three reached the server.
        quiet();
        assertNull(server.state.users.get(0).code);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.et_tel, "13800000000");
        type(login, R.id.et_password, "654321");
        click(login.findViewById(R.id.tv_login));
        // The toast appears only after the server's reply, so the test polls for it instead of
        // asserting right after the click.
        waitFor(() -> "密码错误".equals(lastToast()));
        assertFalse(login.isFinishing());
        assertNull(UserUtil.getUser());
    }

    @Test
    public void showAndHideToggleThePasswordsVisibility() {
        LoginActivity login = launch(LoginActivity.class);
        TextView open = login.findViewById(R.id.tv_open);
        EditText password = login.findViewById(R.id.et_password);
        // The password starts masked. Each click on tv_open flips both the transformation method
        // and the label.
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        click(open);
        assertEquals("隐藏", open.getText().toString());
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        // still a text field, for the keyboard
        assertEquals(InputType.TYPE_CLASS_TEXT, password.getInputType() & InputType.TYPE_MASK_CLASS);
        click(open);
        assertEquals("显示", open.getText().toString());
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    // ---- J4 SMS code login

    @Test
    public void theSentSmsCodeLogsInWithNoSavedUser() {
        CodeLoginActivity a = launch(CodeLoginActivity.class);
        type(a, R.id.et_tel, "13800000000");
        // The code must be requested before it can be read. smsCode then takes the four-digit code
        // logged for this phone.
        click(a.findViewById(R.id.tv_code));
        type(a, R.id.et_code, smsCode("13800000000"));
        click(a.findViewById(R.id.tv_login));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(a.isFinishing());
        assertEquals("1", UserUtil.getUser().id);
        // No user was saved before, so the id and xiangmu can only come from the code-login reply.
        assertEquals("cang", UserUtil.getUser().xiangmu);
    }

    @Test
    public void theCodeCountsDownAndAWrongOneIsRefused() {
        CodeLoginActivity a = launch(CodeLoginActivity.class);
        TextView code = a.findViewById(R.id.tv_code);
        type(a, R.id.et_tel, "13800000000");
        click(code);
        smsCode("13800000000");
        // During the countdown the label is a number of seconds with an "s", such as 59s. A click
        // then must not log a second SMSSDK send, so the count stays 1.
        assertTrue(code.getText().toString().matches("\\d+s"));
        click(code);
        assertEquals(1, ShadowLog.getLogsForTag("SMSSDK").size());
        type(a, R.id.et_code, "0000");
        click(a.findViewById(R.id.tv_login));
        // A refused code must bring the server's toast and leave no started screen and no saved
        // user.
        waitFor(() -> "验证码错误".equals(lastToast()));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(UserUtil.getUser());
        // Advancing the main looper by 60 seconds ends the countdown. The label returns to 获取验证码
        // and the next click logs a second send.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("获取验证码", code.getText().toString());
        click(code);
        assertEquals(2, ShadowLog.getLogsForTag("SMSSDK").size());
    }

    @Test
    public void aSavedUsersPrefilledPhoneLogsInByCode() {
        loginSeeded();
        CodeLoginActivity a = launch(CodeLoginActivity.class);
        // With a saved user the phone field comes prefilled, so only the code is typed. The device
        // code is then bound as with a password login.
        assertEquals("13800000000", ((EditText) a.findViewById(R.id.et_tel)).getText().toString());
        click(a.findViewById(R.id.tv_code));
        type(a, R.id.et_code, smsCode("13800000000"));
        click(a.findViewById(R.id.tv_login));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(ToolsUtils.getIMEI(app), server.state.users.get(0).code);
    }

    // ---- J5 register

    @Test
    public void registerCreatesTheUserInTheChosenWarehouse() throws Exception {
        RegisterActivity one = launch(RegisterActivity.class);
        type(one, R.id.et_tel, "13600000009");
        // iv_agree ticks the privacy agreement, without which tv_next is refused (see the next
        // test). ll_xieyi opens the privacy page with type 0, which loads the bundled asset.
        click(one.findViewById(R.id.iv_agree));
        click(one.findViewById(R.id.ll_xieyi));
        Intent privacy = nextStarted();
        assertEquals(0, privacy.getIntExtra("type", -1));
        assertEquals("file:///android_asset/index.html", ((WebUrlActivity) launch(privacy)).url);
        click(one.findViewById(R.id.tv_next));
        Intent next = nextStarted();
        assertEquals(RegisterTwoActivity.class.getName(), next.getComponent().getClassName());

        RegisterTwoActivity two = launch(next);
        // The second step shows the phone masked, keeping the first three and last four digits.
        assertEquals("136****0009", ((TextView) two.findViewById(R.id.tv_tel)).getText().toString());
        // No code button is clicked here: launching the second step is enough for a code to be
        // logged for this phone.
        String code = smsCode("13600000009");
        click(two.findViewById(R.id.tv_cang));
        // tv_cang opens a popup window. Picking ll_zhengzhou and confirming puts 郑州仓 on the field,
        // and the server user below ends up with xiangmu "cangs".
        click(two.window.getContentView().findViewById(R.id.ll_zhengzhou));
        click(two.window.getContentView().findViewById(R.id.tv_sure));
        assertEquals("郑州仓", ((TextView) two.findViewById(R.id.tv_cang)).getText().toString());
        type(two, R.id.et_code, code);
        type(two, R.id.et_password, "abc123");
        // et_up holds the referrer's phone, which the server stores as tels on the new user.
        type(two, R.id.et_up, "13800000000");
        click(two.findViewById(R.id.tv_login));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Both register steps must finish once the main screen starts.
        assertTrue(one.isFinishing() && two.isFinishing());

        State.User u = server.state.userByTel("13600000009");
        assertEquals("cangs", u.xiangmu);
        assertEquals("abc123", u.password);
        assertEquals("13800000000", u.tels);
        assertEquals(u.id, UserUtil.getUser().id);
        assertEquals("cangs", UserUtil.getUser().xiangmu);
    }

    @Test
    public void registerNeedsTheAgreementAndAFreePhone() throws Exception {
        RegisterActivity one = launch(RegisterActivity.class);
        // 13800000000 is the seeded user's phone. The missing agreement is refused first, on the
        // screen and with no screen started; then the server refuses the taken number.
        type(one, R.id.et_tel, "13800000000");
        click(one.findViewById(R.id.tv_next));
        assertEquals("注册需同意隐私声明", lastToast());
        assertNull(shadowOf(app).getNextStartedActivity());
        click(one.findViewById(R.id.iv_agree));
        click(one.findViewById(R.id.tv_next));

        RegisterTwoActivity two = launch(nextStarted());
        type(two, R.id.et_code, smsCode("13800000000"));
        type(two, R.id.et_password, "abc123");
        click(two.findViewById(R.id.tv_login));
        waitFor(() -> "该手机号已注册".equals(lastToast()));
        assertNull(shadowOf(app).getNextStartedActivity());
        // The existing password is untouched and the server still holds 3 users, so no account was
        // created or overwritten.
        assertEquals("123456", server.state.userByTel("13800000000").password);
        assertEquals(3, server.state.users.size());
    }

    // ---- J6 forgot / change password

    @Test
    public void aNewPasswordSetByCodeWorksForTheNextLogin() {
        ChangeActivity change = launch(ChangeActivity.class);
        type(change, R.id.et_tel, "13800000000");
        click(change.findViewById(R.id.tv_code));
        type(change, R.id.et_code, smsCode("13800000000"));
        type(change, R.id.et_password, "654321");
        type(change, R.id.et_passwords, "654321");
        // The screen finishes and shows 修改成功 only after the reply, so the test polls for
        // isFinishing. A password login with the new value then reaches the main screen.
        click(change.findViewById(R.id.tv_save));
        waitFor(change::isFinishing);
        assertEquals("修改成功", lastToast());

        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.et_tel, "13800000000");
        type(login, R.id.et_password, "654321");
        click(login.findViewById(R.id.tv_login));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void mismatchedPasswordsAreRefusedBeforeSending() {
        ChangeActivity change = launch(ChangeActivity.class);
        type(change, R.id.et_tel, "13800000000");
        click(change.findViewById(R.id.tv_code));
        type(change, R.id.et_code, smsCode("13800000000"));
        type(change, R.id.et_password, "654321");
        // The two entries differ in the last digit, so the screen refuses before sending and the
        // seeded password 123456 stays on the server.
        type(change, R.id.et_passwords, "654320");
        click(change.findViewById(R.id.tv_save));
        assertEquals("两次密码不一致！", lastToast());
        assertFalse(change.isFinishing());
        assertEquals("123456", server.state.users.get(0).password);
    }

    // ---- J7 session expiry

    @Test
    public void aLoginOnAnotherDeviceClosesEveryScreenAndOffersAPasswordChange() throws Exception {
        loginSeeded();
        MainActivity main = launch(MainActivity.class);
        SettingActivity setting = launch(SettingActivity.class);
        // The server's device code no longer matches this device. After the local ADDCAR
        // broadcast, a login screen must start and both open screens must finish.
        server.state.users.get(0).code = "another-device";
        LocalBroadcastManager.getInstance(main).sendBroadcast(new Intent("android.intent.action.ADDCAR"));
        // started skips any intents started before the login one.
        Intent login = started(screen(LoginActivity.class));
        assertTrue(main.isFinishing());
        assertTrue(setting.isFinishing());

        launch(login);
        // Launching that intent shows the alert, and its negative button must lead to the password
        // change.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("账号在其他设备登录，如非本人操作，请及时修改密码", shadowOf(dialog).getMessage().toString());
        click(dialog.getButton(AlertDialog.BUTTON_NEGATIVE));
        started(screen(ChangeActivity.class));
    }

    // ---- J8 settings

    @Test
    public void settingsShowTheCacheSizeAndVersionAndClearTheCache() throws Exception {
        File cached = new File(app.getCacheDir(), "cached.bin");
        // 2048 bytes, that is 2 × 1024, must show as 2.00KB. Clearing deletes the file and the
        // label drops to 0.00KB.
        Files.write(cached.toPath(), new byte[2048]);
        SettingActivity setting = launch(SettingActivity.class);
        TextView size = setting.findViewById(R.id.tv_clean);
        assertEquals("2.00KB", size.getText().toString());
        assertEquals("V1.0", ((TextView) setting.findViewById(R.id.tv_update)).getText().toString());
        click(setting.findViewById(R.id.ll_clean));
        assertEquals("0.00KB", size.getText().toString());
        assertFalse(cached.exists());
    }

    @Test
    public void logoutAfterConfirmingRemovesTheUserAndOpensLogin() {
        loginSeeded();
        MainActivity main = launch(MainActivity.class);
        SettingActivity setting = launch(SettingActivity.class);
        click(setting.findViewById(R.id.tv_exit));
        // tv_exit opens a confirm popup. tv_no only closes it and keeps the user; tv_sure removes
        // the saved user, finishes the open screens and starts login.
        click(setting.window.getContentView().findViewById(R.id.tv_no));
        assertFalse(setting.window.isShowing());
        assertNotNull(UserUtil.getUser());

        click(setting.findViewById(R.id.tv_exit));
        click(setting.window.getContentView().findViewById(R.id.tv_sure));
        assertNull(UserUtil.getUser());
        assertTrue(main.isFinishing());
        assertTrue(setting.isFinishing());
        started(screen(LoginActivity.class));
    }

    @Test
    public void theAccountEntriesOpenThePasswordChange() {
        LoginActivity login = launch(LoginActivity.class);
        // Two routes lead to the password change: from login through tv_edit to GuanLi and then
        // ll_change, and from settings through ll_account directly.
        click(login.findViewById(R.id.tv_edit));
        assertEquals(GuanLiActivity.class.getName(), nextStarted().getComponent().getClassName());
        GuanLiActivity guanLi = launch(GuanLiActivity.class);
        click(guanLi.findViewById(R.id.ll_change));
        assertEquals(ChangeActivity.class.getName(), nextStarted().getComponent().getClassName());
        SettingActivity setting = launch(SettingActivity.class);
        click(setting.findViewById(R.id.ll_account));
        assertEquals(ChangeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    // ---- J9 update

    @Test
    public void aNewerVersionIsOfferedDownloadedAndInstalled() {
        server.state.version.code = 2;
        server.state.version.android = "1.1";
        server.state.version.content_android = "新增发票功能";
        // The server's version code and the pgyer.versionCode property are both set to 2. The
        // popup must then show the version name and notes from the server state.
        System.setProperty("pgyer.versionCode", "2");
        // The download URL points at the test server, whose file the checks below expect to be 256
        // KB.
        System.setProperty("pgyer.downloadUrl", server.url() + "download/rfjh.apk");
        loginSeeded();
        MainActivity main = launch(MainActivity.class);
        waitFor(() -> main.window != null && main.window.isShowing());
        String popup = text(main.window.getContentView());
        assertTrue(popup, popup.contains("1.1") && popup.contains("新增发票功能"));

        // the progress the download reports, as the app hands it to its dialog
        List<Integer> progress = new ArrayList<>();
        Handler dialogProgress = main.handler;
        // The activity's handler is wrapped, not replaced: each message's "msg" int is recorded,
        // then passed on so the dialog still updates.
        main.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                progress.add(msg.getData().getInt("msg"));
                dialogProgress.handleMessage(msg);
            }
        };
        click(main.window.getContentView().findViewById(R.id.tv_update));
        assertFalse(main.window.isShowing());
        assertEquals("文件下载", shadowOf(main.progressDialog).getTitle().toString());
        // The install intent opens the apk through the FileProvider with read permission granted.
        // The file itself is saved as yijiaxian.apk under the external Pictures directory.
        Intent install = started(i -> Intent.ACTION_VIEW.equals(i.getAction()));
        assertEquals("content://com.ixvafen.rfjh.FileProvider/apk/yijiaxian.apk", install.getData().toString());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        File apk = new File(main.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "yijiaxian.apk");
        assertEquals(256 * 1024, apk.length());
        assertFalse(main.progressDialog.isShowing());
        waitFor(() -> progress.contains(100));
        // More than two values, the first below 100, and 100 among them show the download reported
        // progress in steps rather than once.
        assertTrue(progress.toString(), progress.size() > 2 && progress.get(0) < 100);
    }

    @Test
    public void aFailedDownloadClosesItsDialog() {
        server.state.version.code = 2;
        System.setProperty("pgyer.versionCode", "2");
        // The download URL is a port on the local host where nothing is expected to listen, so the
        // download fails. The test then expects the 下载失败 toast and a closed progress dialog.
        System.setProperty("pgyer.downloadUrl", "http://127.0.0.1:1/rfjh.apk");
        loginSeeded();
        MainActivity main = launch(MainActivity.class);
        waitFor(() -> main.window != null && main.window.isShowing());
        click(main.window.getContentView().findViewById(R.id.tv_update));
        waitFor(() -> "下载失败".equals(lastToast()));
        assertFalse(main.progressDialog.isShowing());
    }

    @Test
    public void theSameVersionOffersNothing() {
        server.state.version.code = ToolsUtils.getVersionCode(app);
        loginSeeded();
        MainActivity main = launch(MainActivity.class);
        // quiet() waits for the version check to come back, so a null window means no popup was
        // made rather than not made yet.
        quiet();
        assertNull(main.window);
    }

    // ---- J10 push alias and J11 location

    @Test
    public void theUserIdBecomesThePushAliasRetriedAMinuteAfterATimeout() throws Exception {
        loginSeeded();
        MainActivity main = launch(MainActivity.class);
        waitFor(() -> aliases() == 1);
        // The first JPush log must set alias 1, the seeded user's id.
        assertTrue(ShadowLog.getLogsForTag("JPush").get(0).msg.startsWith("alias: 1,"));

        // The callback is private, so reflection reaches it. After result 6002 the test expects no
        // new alias call at 59 seconds of looper time and one at 60.
        Field f = MainActivity.class.getDeclaredField("mAliasCallback");
        f.setAccessible(true);
        ((TagAliasCallback) f.get(main)).gotResult(6002, "1", null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertEquals(1, aliases());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, aliases());
        assertTrue(ShadowLog.getLogsForTag("JPush").get(1).msg.startsWith("alias: 1,"));
    }

    @Test
    public void theLocationFixIsStored() {
        loginSeeded();
        launch(MainActivity.class);
        // The district is polled because the location arrives later; once it is there, the other
        // stored fields are checked.
        waitFor(() -> "东城区".equals(BaseApp.getModel().getDistrict()));
        assertEquals("39.9042", BaseApp.getModel().getLat());
        assertEquals("116.4074", BaseApp.getModel().getLng());
        assertEquals("北京市", BaseApp.getModel().getProvince());
        assertEquals("北京市", BaseApp.getModel().getCity());
    }

    // ---- J36 me tab

    @Test
    public void theMeTabShowsTheShopAndNoUnreadCount() {
        // signedIn saves a user with a shop, so the me tab can show the shop name and load its
        // image; tv_count stays hidden.
        signedIn();
        View self = meTab(launch(MainActivity.class));
        TextView name = self.findViewById(R.id.tv_name2);
        waitFor(() -> "鲜果便利店".equals(name.getText().toString()));
        assertEquals("张三", ((TextView) self.findViewById(R.id.tv_head)).getText().toString());
        ImageView head = self.findViewById(R.id.iv_head);
        waitFor(() -> head.getDrawable() != null);
        assertEquals(View.GONE, self.findViewById(R.id.tv_count).getVisibility());
    }

    @Test
    public void eachMeTabEntryOpensItsScreen() {
        signedIn();
        MainActivity main = launch(MainActivity.class);
        View self = meTab(main);
        // Each row pairs a view id with the screen its click must start.
        Object[][] entries = {{R.id.tv_youhuiquan, DaiJinQuanActivity.class}, {R.id.iv_setting, SettingActivity.class},
                {R.id.iv_setting2, SettingActivity.class}, {R.id.iv_head, MyShopActivity.class},
                {R.id.ll_shouhou, FuWuActivity.class}, {R.id.ll_jilu, JiLuActivity.class}, {R.id.ll_xuqiu, XuQiuActivity.class},
                {R.id.ll_fapiao, KaiPiaoActivity.class}, {R.id.ll_fuwu, TelActivity.class}, {R.id.ll_tuiguang, MyTuiGuangActivity.class}};
        for (Object[] e : entries) {
            click(self.findViewById((Integer) e[0]));
            assertEquals(((Class<?>) e[1]).getName(), nextStarted().getComponent().getClassName());
        }
        // The five order entries open MyOrderActivity with position 0 to 4 in this order.
        int[] orders = {R.id.iv_dingdan_more, R.id.ll_daifukuan, R.id.ll_daifahuo, R.id.ll_daishouhuo, R.id.ll_yishouhuo};
        for (int tab = 0; tab < orders.length; tab++) {
            click(self.findViewById(orders[tab]));
            Intent i = nextStarted();
            assertEquals(MyOrderActivity.class.getName(), i.getComponent().getClassName());
            assertEquals(tab, i.getIntExtra("position", -1));
        }
        int[] listings = {R.id.ll_jiameng, R.id.ll_zhuanzu};
        // The two listing entries open JiaMengActivity with type 1 and 2.
        for (int type = 1; type <= 2; type++) {
            click(self.findViewById(listings[type - 1]));
            Intent i = nextStarted();
            assertEquals(JiaMengActivity.class.getName(), i.getComponent().getClassName());
            assertEquals(type, i.getIntExtra("type", 0));
        }

        click(self.findViewById(R.id.ll_kefu));
        // Customer service logs the user's id, shop name and phone under the Sobot tag. ll_qingdan
        // starts no screen but shows MyChangFragment inside main, so the test polls the fragments.
        assertTrue(ShadowLog.getLogsForTag("Sobot").get(0).msg.contains("uid=1, uname=鲜果便利店, tel=13800000000"));
        click(self.findViewById(R.id.ll_qingdan));
        waitFor(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof MyChangFragment && !f.isHidden()) return true;
            }
            return false;
        });
    }

    // ---- helpers

    /** The seeded user as a login saves it: with the shop the server sends. */
    private void signedIn() {
        // putUser replaces the whole saved user, so the shop is set on the returned user and that
        // user is saved again.
        UserBean u = loginSeeded();
        u.shop = new ShopBean();
        u.shop.name = "鲜果便利店";
        u.shop.store_src = "img/store101.png";
        UserUtil.putUser(u);
    }

    private View meTab(MainActivity main) {
        // ll_wode switches to the me tab. Its fragment's view is taken from main's fragments, and
        // if there is none the test fails.
        click(main.findViewById(R.id.ll_wode));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof SelfFragemnt) return f.getView();
        }
        throw new AssertionError("no me tab");
    }

    /** The code the SMS stand-in last "sent" to the phone. */
    private static String smsCode(String phone) {
        // A one-slot array lets the lambda hand its result out.
        String[] code = new String[1];
        waitFor(() -> {
            for (ShadowLog.LogItem l : ShadowLog.getLogsForTag("SMSSDK")) {
                // The code is the last four characters of a log line naming this phone. The loop
                // keeps overwriting, so the last such line wins.
                if (l.msg.contains(phone)) code[0] = l.msg.substring(l.msg.length() - 4);
            }
            return code[0] != null;
        });
        // the service answers the screen from its own thread: let that answer land first
        waitFor(() -> "验证码已经发送".equals(lastToast()));
        return code[0];
    }

    private static int aliases() {
        return ShadowLog.getLogsForTag("JPush").size();
    }

    /** Waits for a started screen that matches, passing over the others. */
    private Intent started(Predicate<Intent> match) {
        // Intents passed over are consumed, so later nextStarted calls no longer see them.
        while (true) {
            Intent i = nextStarted();
            if (match.test(i)) return i;
        }
    }

    private static Predicate<Intent> screen(Class<?> cls) {
        // Matches only intents with an explicit component; implicit ones, such as the install view
        // intent, never match.
        return i -> i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName());
    }

    /** Waits until every request sent so far has been answered and its reply handled. */
    private static void quiet() {
        waitFor(() -> inFlight.get() == 0);
        // Once no action is pending, idle runs the work they posted to the main thread, such as
        // reply callbacks.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
