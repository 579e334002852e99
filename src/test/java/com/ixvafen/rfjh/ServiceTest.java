/*
 * Exercises the shop, receiver, coupon, notice, referral, phone, customer-service, web-page and
 * photo-viewer screens under Robolectric against a local test server seeded through server.state.
 * Tests tap views, answer dialogs and chain activity results by hand: each captured intent is
 * launched or built with an ActivityController, and its result is fed back with receiveResult.
 * Lists built through a controller are reloaded with pause and resume, and the test then waits for
 * the new row. The helpers at the end find laid-out rows, fetch server files, drain intents
 * started for a result, store a location fix, pick a map place, answer an input dialog and make
 * real PNG files in picker results.
 */
package com.ixvafen.rfjh;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixvafen.rfjh.activity.AddShrActivity;
import com.ixvafen.rfjh.activity.CreatShopActivity;
import com.ixvafen.rfjh.activity.DaiJinQuanActivity;
import com.ixvafen.rfjh.activity.KeFuUrlActivity;
import com.ixvafen.rfjh.activity.MainActivity;
import com.ixvafen.rfjh.activity.MyShopActivity;
import com.ixvafen.rfjh.activity.MyTuiGuangActivity;
import com.ixvafen.rfjh.activity.NoticeActivity;
import com.ixvafen.rfjh.activity.PicsActivity;
import com.ixvafen.rfjh.activity.PingActivity;
import com.ixvafen.rfjh.activity.QuanActivity;
import com.ixvafen.rfjh.activity.SendLocationActivity;
import com.ixvafen.rfjh.activity.ShrActivity;
import com.ixvafen.rfjh.activity.TelActivity;
import com.ixvafen.rfjh.activity.WebUrlActivity;
import com.ixvafen.rfjh.activity.WelcomeActivity;
import com.ixvafen.rfjh.base.BaseApp;
import com.ixvafen.rfjh.beans.DaiJinQuanBean;
import com.ixvafen.rfjh.beans.MyShopBean;
import com.ixvafen.rfjh.beans.ShrBean;
import com.ixvafen.rfjh.beans.UserBean;
import com.ixvafen.rfjh.utils.UserUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.State;

/** J28 shops, J29 receivers, J30 coupons, J31 notices, J32 referrals, J33 service phones, J34 customer service, J35 web pages, J37 photo viewer. */
public class ServiceTest extends AppTestBase {

    @Test
    public void createsAShopWithPhotoAndMapLocation() throws Exception {
        loginSeeded();
        // The map screen needs a stored location to list places around it.
        located();
        // The controller is kept so the list can be paused and resumed later, which makes it
        // reload from the server.
        ActivityController<MyShopActivity> c = Robolectric.buildActivity(MyShopActivity.class, new Intent(app, MyShopActivity.class)).setup();
        RecyclerView list = c.get().findViewById(R.id.recycle_view);
        waitFor(() -> text(list).contains("鲜果便利店"));

        click(c.get().findViewById(R.id.tv_add));
        CreatShopActivity creat = launch(nextStarted());
        click(creat.findViewById(R.id.ll_name));
        // Name and address come from input dialogs; answerDialog types into the newest one and
        // confirms.
        answerDialog("城南店");
        click(creat.findViewById(R.id.ll_address));
        answerDialog("2号门");

        pickLocation(creat);
        // The address text is built from the place picked on the map.
        assertEquals("北京市北京市东城区东长安街东长安街东侧", ((TextView) creat.findViewById(R.id.tv_weizhi)).getText().toString());

        click(creat.findViewById(R.id.iv_image));
        File photo = photo(creat, "shop.png");
        // The captured picker intent is answered with a real photo, so the upload has bytes to
        // compare.
        shadowOf(creat).receiveResult(startedForResult(creat, "PictureSelectorActivity"), Activity.RESULT_OK, picked(photo));

        click(creat.findViewById(R.id.tv_edit));
        waitFor(creat::isFinishing);
        State.Store s = server.state.stores.get(server.state.stores.size() - 1);
        assertEquals("1", s.userid);
        assertEquals("城南店", s.name);
        assertEquals("2号门", s.address);
        // District and longitude come from the picked map place, not from the stored location fix.
        assertEquals("东城区", s.district_name);
        assertEquals(116.4084, s.lng, 1e-6);
        // The store's image path is fetched from the server and must hold the same bytes as the
        // local photo.
        assertArrayEquals(Files.readAllBytes(photo.toPath()), fetch(s.store_src));

        c.pause().resume();
        waitFor(() -> text(list).contains("城南店"));
    }

    @Test
    public void withoutAStoredLocationTheMapStillListsPlacesToPick() throws Exception {
        loginSeeded();
        CreatShopActivity creat = launch(new Intent(app, CreatShopActivity.class).putExtra("title", "新建门店"));
        click(creat.findViewById(R.id.ll_weizhi));
        Intent pick = startedForResult(creat, "SendLocationActivity");
        // With no stored location, the pick intent carries lat 0 rather than a missing extra,
        // which would give the default -1.
        assertEquals(0, pick.getDoubleExtra("lat", -1), 0);
        ActivityController<SendLocationActivity> screen = Robolectric.buildActivity(SendLocationActivity.class, pick).setup();
        SendLocationActivity map = screen.get();
        RecyclerView places = map.findViewById(R.id.recycle_view);
        // The map still lists five places without a stored location.
        waitFor(() -> places.getAdapter() != null && places.getAdapter().getItemCount() == 5);
        // a search that fails (no network) answers null and leaves the list as it is
        map.onRegeocodeSearched(null, 1804);
        click(map.findViewById(R.id.tv_edit));
        // Confirming without tapping a row still returns result code 10001 with an address.
        assertEquals(10001, shadowOf(map).getResultCode());
        assertEquals("北京市北京市东城区东长安街东长安街", shadowOf(map).getResultIntent().getStringExtra("address"));
        // Destroying the controller ends the map activity this test built.
        screen.pause().stop().destroy();
    }

    @Test
    public void editsSetsDefaultAndDeletesShops() throws Exception {
        loginSeeded();
        // A second store for the same user, so the list has two rows for the default and delete
        // steps.
        State.Store second = new State.Store();
        second.id = "105";
        second.userid = "1";
        second.name = "城北店";
        second.province_name = second.city_name = "北京市";
        second.district_name = "海淀区";
        second.store_address = "北京市海淀区";
        second.address = "3号";
        second.lng = 116.3;
        second.lat = 39.95;
        server.state.stores.add(second);
        ActivityController<MyShopActivity> c = Robolectric.buildActivity(MyShopActivity.class, new Intent(app, MyShopActivity.class)).setup();
        RecyclerView list = c.get().findViewById(R.id.recycle_view);
        waitFor(() -> list.getChildCount() == 2);

        // edit: the row opens the shop with its values, and the saved change shows in the list
        click(row(list, 0).findViewById(R.id.content_layout));
        CreatShopActivity edit = launch(nextStarted());
        // The edit screen shows the store's id and its receiver's name from the row it was opened
        // with.
        assertTrue(text(edit.getWindow().getDecorView()).contains("门店ID：101"));
        assertEquals("张三", ((TextView) edit.findViewById(R.id.tv_shr)).getText().toString());
        click(edit.findViewById(R.id.ll_name));
        answerDialog("鲜果便利店二部");
        click(edit.findViewById(R.id.tv_edit));
        waitFor(edit::isFinishing);
        assertEquals("鲜果便利店二部", server.state.stores.get(0).name);
        // Fields left untouched keep their values through the save.
        assertEquals("1号楼底商", server.state.stores.get(0).address);
        c.pause().resume();
        waitFor(() -> text(list).contains("鲜果便利店二部"));

        // set default: the request names the user, the server moves the default
        click(row(list, 1).findViewById(R.id.iv_moren));
        waitFor(() -> "设置成功".equals(lastToast()));
        // Setting row 1 as default moves the flag on the server: the new store gets 1 and the
        // first store 0.
        assertEquals(1, second.is_default);
        assertEquals(0, server.state.stores.get(0).is_default);

        // delete: gone from the server and the list; a shop gone already gets the server's message
        click(row(list, 1).findViewById(R.id.tv_del));
        waitFor(() -> list.getChildCount() == 1);
        assertFalse(server.state.stores.contains(second));
        // After the default store is deleted, the remaining store holds the default again.
        assertEquals(1, server.state.stores.get(0).is_default);
        // The store is removed on the server while its row is still listed, so the delete gets the
        // server's not-found message.
        server.state.stores.remove(0);
        click(row(list, 0).findViewById(R.id.tv_del));
        waitFor(() -> "门店不存在".equals(lastToast()));
    }

    @Test
    public void fromCheckoutAPickedOrNewShopGoesBack() throws Exception {
        loginSeeded();
        located();
        // from=jiesuan makes a row tap hand the store back to checkout instead of opening it for
        // editing.
        MyShopActivity shops = launch(new Intent(app, MyShopActivity.class).putExtra("from", "jiesuan"));
        RecyclerView list = shops.findViewById(R.id.recycle_view);
        waitFor(() -> list.getChildCount() == 1);
        click(row(list, 0).findViewById(R.id.content_layout));
        assertTrue(shops.isFinishing());
        // Result code 111 carries the MyShopBean with the store's address id, receiver id and
        // receiver name.
        assertEquals(111, shadowOf(shops).getResultCode());
        MyShopBean picked = (MyShopBean) shadowOf(shops).getResultIntent().getSerializableExtra("MyShopBean");
        assertEquals("101", picked.addressId);
        assertEquals("201", picked.auId);
        assertEquals("张三", picked.names);

        MyShopActivity again = launch(new Intent(app, MyShopActivity.class).putExtra("from", "jiesuan"));
        click(again.findViewById(R.id.tv_add));
        CreatShopActivity creat = launch(nextStarted());
        // In this mode the new-shop form hides its receiver row.
        assertEquals(View.GONE, creat.findViewById(R.id.ll_shr).getVisibility());
        MyShopBean[] created = new MyShopBean[1];
        // The new shop comes back through the XUANZESHOUHUODIZHI local broadcast, not an activity
        // result, so the test listens for it.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                created[0] = (MyShopBean) intent.getSerializableExtra("MyShopBean");
            }
        }, new IntentFilter("android.intent.action.XUANZESHOUHUODIZHI"));
        click(creat.findViewById(R.id.ll_name));
        answerDialog("城南店");
        click(creat.findViewById(R.id.ll_address));
        answerDialog("2号门");
        pickLocation(creat);
        click(creat.findViewById(R.id.tv_edit));
        waitFor(() -> created[0] != null);
        assertTrue(creat.isFinishing());
        // Both the form and the shop list finish, leaving checkout to take the broadcast shop.
        assertTrue(again.isFinishing());
        assertEquals("城南店", created[0].name);
        // The broadcast shop's addressId is the id the server gave the new store.
        assertEquals(server.state.stores.get(server.state.stores.size() - 1).id, created[0].addressId);
    }

    @Test
    public void shopFormRefusesMissingOrLongValuesAndSendsNothing() throws Exception {
        loginSeeded();
        CreatShopActivity creat = launch(new Intent(app, CreatShopActivity.class).putExtra("title", "新建门店"));
        int stores = server.state.stores.size();
        click(creat.findViewById(R.id.tv_edit));
        assertEquals("请输入店铺名称", lastToast());

        click(creat.findViewById(R.id.ll_name));
        // Sixteen characters is over the 15-character limit; the name is refused and the dialog
        // stays open for another try.
        answerDialog("一二三四五六七八九十一二三四五六");
        assertEquals("店铺名称过长，请限制在15个字以内", lastToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        answerDialog("城南店");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // A name without a map location is still refused.
        click(creat.findViewById(R.id.tv_edit));
        assertEquals("请选择收货地址", lastToast());
        // A second of idling gives any request time to reach the server; the store count must stay
        // unchanged.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(stores, server.state.stores.size());
        assertFalse(creat.isFinishing());
    }

    @Test
    public void listsAndAddsAStoresReceivers() throws Exception {
        loginSeeded();
        // address_id 101 limits the list to that store's receivers, so a receiver of another store
        // must not show.
        ActivityController<ShrActivity> c = Robolectric.buildActivity(ShrActivity.class,
                new Intent(app, ShrActivity.class).putExtra("address_id", "101")).setup();
        RecyclerView list = c.get().findViewById(R.id.recycle_view);
        waitFor(() -> text(list).contains("赵六"));
        assertTrue(text(list).contains("13800000000"));
        assertFalse(text(list).contains("李四"));

        click(c.get().findViewById(R.id.tv_edit));
        AddShrActivity add = launch(nextStarted());
        ((EditText) add.findViewById(R.id.et_name)).setText("钱七");
        click(add.findViewById(R.id.tv_save));
        // Saving without a phone does not close the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(add.isFinishing());
        ((EditText) add.findViewById(R.id.et_tel)).setText("13500000007");
        // After one tap on the default mark, the saved receiver has status 0.
        click(add.findViewById(R.id.iv_moren));
        click(add.findViewById(R.id.tv_save));
        waitFor(add::isFinishing);
        State.Receiver v = server.state.receivers.get(server.state.receivers.size() - 1);
        assertEquals("101", v.address_id);
        assertEquals("13500000007", v.tel);
        assertEquals(0, v.status);
        // Pause and resume reload the list, which must then show the new receiver.
        c.pause().resume();
        waitFor(() -> text(list).contains("钱七"));
    }

    @Test
    public void editsPicksAsDefaultAndDeletesReceivers() throws Exception {
        loginSeeded();
        ActivityController<ShrActivity> c = Robolectric.buildActivity(ShrActivity.class,
                new Intent(app, ShrActivity.class).putExtra("address_id", "101")).setup();
        RecyclerView list = c.get().findViewById(R.id.recycle_view);
        waitFor(() -> list.getChildCount() == 2);

        // saved as it is, without touching either field
        click(row(list, 1).findViewById(R.id.ll_edit));
        AddShrActivity same = launch(nextStarted());
        click(same.findViewById(R.id.tv_save));
        waitFor(same::isFinishing);

        click(row(list, 1).findViewById(R.id.ll_edit));
        AddShrActivity edit = launch(nextStarted());
        ((EditText) edit.findViewById(R.id.et_name)).setText("赵六六");
        click(edit.findViewById(R.id.tv_save));
        waitFor(edit::isFinishing);
        assertEquals("赵六六", server.state.receivers.get(1).name);
        c.pause().resume();
        waitFor(() -> text(list).contains("赵六六"));

        // the shop screen picks its receiver here: the pick becomes the default and goes back to it
        click(row(list, 1).findViewById(R.id.iv_select));
        waitFor(c.get()::isFinishing);
        assertEquals(1, server.state.receivers.get(1).status);
        assertEquals(0, server.state.receivers.get(0).status);
        assertEquals(10010, shadowOf(c.get()).getResultCode());
        assertEquals("赵六六", ((ShrBean) shadowOf(c.get()).getResultIntent().getSerializableExtra("shr")).name);

        ShrActivity again = launch(new Intent(app, ShrActivity.class).putExtra("address_id", "101"));
        RecyclerView list2 = again.findViewById(R.id.recycle_view);
        waitFor(() -> list2.getChildCount() == 2);
        // Deleting the first row leaves one receiver for store 101 on the server.
        click(row(list2, 0).findViewById(R.id.ll_del));
        waitFor(() -> list2.getChildCount() == 1);
        assertEquals("删除成功", lastToast());
        assertEquals(1, server.state.receivers.stream().filter(r -> r.address_id.equals("101")).count());
    }

    @Test
    public void myCouponsShowTheirState() throws Exception {
        loginSeeded();
        DaiJinQuanActivity a = launch(DaiJinQuanActivity.class);
        RecyclerView list = a.findViewById(R.id.recycle_view);
        waitFor(() -> list.getChildCount() == 2);
        String shown = text(list);
        // Each coupon's text shows its amount, the minimum spend and its state, in that order.
        assertTrue(shown, shown.contains("￥8.0\n满30可用\n已过期"));
        assertTrue(shown, shown.contains("￥5.0\n满50可用\n未使用"));
    }

    @Test
    public void couponCentreClaimsOnceAndCountsWhatIsLeft() throws Exception {
        loginSeeded();
        QuanActivity a = launch(QuanActivity.class);
        RecyclerView list = a.findViewById(R.id.recycle_view);
        // Four rows are listed; rows 1 and 2 hold the coupons checked here.
        waitFor(() -> list.getChildCount() == 4);
        View first = row(list, 1);
        // The claimed share shown is 20% before the claim. Claiming lowers num from 80 to 79 and
        // the share rises to 21%.
        assertEquals("20%", ((TextView) first.findViewById(R.id.tv_bili)).getText().toString());
        assertEquals("已领取", ((TextView) row(list, 2).findViewById(R.id.tv_ling)).getText().toString());

        click(first.findViewById(R.id.tv_ling));
        waitFor(() -> "21%".equals(((TextView) row(list, 1).findViewById(R.id.tv_bili)).getText().toString()));
        assertEquals("已领取", ((TextView) row(list, 1).findViewById(R.id.tv_ling)).getText().toString());
        assertEquals(79, server.state.coupons.get(0).num);
        // The claim adds exactly one user-coupon record for user 1 and coupon 501.
        assertEquals(1, server.state.userCoupons.stream().filter(x -> x.userid.equals("1") && x.coupon_id.equals("501")).count());

        click(row(list, 1).findViewById(R.id.tv_ling));
        // A second claim is refused by the server and leaves num at 79.
        waitFor(() -> "您已经领取过该优惠券".equals(lastToast()));
        assertEquals(79, server.state.coupons.get(0).num);
    }

    @Test
    public void checkoutPickerReturnsAUsableCouponOrNone() throws Exception {
        loginSeeded();
        // The from extra turns the list into a picker with an extra no-coupon row at position 0.
        DaiJinQuanActivity a = launch(new Intent(app, DaiJinQuanActivity.class).putExtra("from", "from"));
        RecyclerView list = a.findViewById(R.id.recycle_view);
        waitFor(() -> list.getChildCount() == 3);
        assertTrue(text(row(list, 0)).contains("不使用优惠券"));

        click(row(list, 1));
        assertEquals("该优惠券不可用", lastToast());
        assertFalse(a.isFinishing());
        click(row(list, 2));
        assertTrue(a.isFinishing());
        // A usable coupon finishes the picker with result code 222 and the coupon in the
        // daijinquan extra.
        assertEquals(222, shadowOf(a).getResultCode());
        assertEquals("601", ((DaiJinQuanBean) shadowOf(a).getResultIntent().getSerializableExtra("daijinquan")).id);

        DaiJinQuanActivity none = launch(new Intent(app, DaiJinQuanActivity.class).putExtra("from", "from"));
        RecyclerView list2 = none.findViewById(R.id.recycle_view);
        waitFor(() -> list2.getChildCount() == 3);
        click(row(list2, 0));
        assertEquals(222, shadowOf(none).getResultCode());
        // The no-coupon row also returns 222, but with a bean whose coupon_id is null, not a
        // missing extra.
        assertEquals(null, ((DaiJinQuanBean) shadowOf(none).getResultIntent().getSerializableExtra("daijinquan")).coupon_id);
    }

    @Test
    public void noticesShowUnreadAndOpenTheReadingPage() throws Exception {
        loginSeeded();
        // Only the first stored notice is marked as read. The list shows the stored notices in
        // reverse order, so that notice is in row 2, whose unread dot is hidden.
        server.state.notices.get(0).readBy.add("1");
        NoticeActivity a = launch(NoticeActivity.class);
        RecyclerView list = a.findViewById(R.id.recycle_view);
        waitFor(() -> list.getChildCount() == 3);
        assertEquals("配送时间调整", ((TextView) row(list, 0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.tv_dian).getVisibility());
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.tv_dian).getVisibility());

        click(row(list, 0).findViewById(R.id.ll_notice));
        WebUrlActivity page = launch(nextStarted());
        String url = shadowOf((WebView) page.findViewById(R.id.wv_recharge)).getLastLoadedUrl();
        // The page URL carries the notice id and the user id.
        assertEquals(server.url() + "FF/api.php/Hfive/push?id=703&userid=1", url);
        // the WebView doesn't load pages under Robolectric: fetch the page it was given
        assertTrue(new String(fetch(url.substring(server.url().length())), StandardCharsets.UTF_8).contains("配送时间调整"));
        // Opening a notice marks it as read for user 1 on the server.
        assertTrue(server.state.notices.get(2).readBy.contains("1"));
    }

    @Test
    public void readsAllAndDeletesNotices() throws Exception {
        loginSeeded();
        NoticeActivity a = launch(NoticeActivity.class);
        RecyclerView list = a.findViewById(R.id.recycle_view);
        waitFor(() -> list.getChildCount() == 3);
        // The header action marks every notice as read, and the unread dots hide.
        click(a.findViewById(R.id.tv_edit));
        waitFor(() -> row(list, 1).findViewById(R.id.tv_dian).getVisibility() == View.GONE);
        assertTrue(server.state.notices.stream().allMatch(n -> n.readBy.contains("1")));

        click(row(list, 1).findViewById(R.id.tv_del));
        waitFor(() -> list.getChildCount() == 2);
        assertFalse(text(list).contains("新品上架"));
        // Deleting records the user in deletedBy; the notice stays in the server's list but leaves
        // this user's list.
        assertTrue(server.state.notices.get(1).deletedBy.contains("1"));
    }

    @Test
    public void referralsListTheUsersWhoNamedMeWithMaskedPhones() throws Exception {
        loginSeeded();
        MyTuiGuangActivity a = launch(MyTuiGuangActivity.class);
        RecyclerView list = a.findViewById(R.id.recycle_view);
        waitFor(() -> list.getChildCount() == 2);
        String shown = text(list);
        // Phones are shown with their middle four digits masked, and the full number never
        // appears.
        assertTrue(shown, shown.contains("李四\n139****0001"));
        assertTrue(shown, shown.contains("王五\n137****0002"));
        assertFalse(shown, shown.contains("13900000001"));
    }

    @Test
    public void servicePhonesListAndDial() throws Exception {
        loginSeeded();
        TelActivity a = launch(TelActivity.class);
        RecyclerView list = a.findViewById(R.id.recycle_view);
        waitFor(() -> list.getChildCount() == 3);
        // The three phones are listed as name and number pairs in server order.
        assertTrue(text(list).contains("客服电话\n4000000000\n业务经理电话\n13800000009\n投诉电话\n01000000000"));
        click(row(list, 1).findViewById(R.id.iv_call));
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The call icon dials the row's number directly with ACTION_CALL.
        assertEquals("tel:13800000009", call.getDataString());
    }

    @Test
    public void withoutCallPermissionNothingIsDialled() throws Exception {
        loginSeeded();
        shadowOf(app).denyPermissions(Manifest.permission.CALL_PHONE);
        TelActivity a = launch(TelActivity.class);
        RecyclerView list = a.findViewById(R.id.recycle_view);
        waitFor(() -> list.getChildCount() == 3);
        click(row(list, 0).findViewById(R.id.iv_call));
        // Without the permission the screen asks for CALL_PHONE instead of dialling.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        // Drains every started intent so none of them, not just the last, is a call.
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            assertNotEquals(Intent.ACTION_CALL, i.getAction());
        }
    }

    @Test
    public void customerServiceOpensTheChatForThisUser() throws Exception {
        // The intro is marked as seen, so the welcome screen goes straight on to the main screen.
        BaseApp.getModel().setIsIntro("1");
        loginSeeded();
        launch(WelcomeActivity.class);
        MainActivity main = launch(nextStarted());
        click(main.findViewById(R.id.ll_wode));
        click(main.findViewById(R.id.ll_kefu));
        // The chat start logs its visitor data under the Sobot tag; the last entry must name this
        // user, store, phone and store image.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Sobot");
        String visitor = logs.get(logs.size() - 1).msg;
        assertTrue(visitor, visitor.contains("uid=1, uname=鲜果便利店, tel=13800000000, face=" + server.url() + "img/store101.png"));
    }

    @Test
    public void webChatLoadsAndItsFileChooserReturnsThePickedImage() throws Exception {
        loginSeeded();
        KeFuUrlActivity a = launch(KeFuUrlActivity.class);
        WebView web = a.findViewById(R.id.wv_recharge);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("https://cschat-ccs.aliyun.com/index.htm"));

        Uri[][] got = new Uri[2][];
        boolean[] answered = new boolean[2];
        // The file chooser is opened twice: first answered with RESULT_OK, then with
        // RESULT_CANCELED.
        for (int k = 0; k < 2; k++) {
            int n = k;
            assertTrue(shadowOf(web).getWebChromeClient().onShowFileChooser(web, v -> { got[n] = v; answered[n] = true; }, null));
            Intent chooser = startedForResult(a, Intent.ACTION_CHOOSER);
            // The chooser wraps an intent asking for images only.
            assertEquals("image/*", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
            Uri image = Uri.fromFile(new File(a.getCacheDir(), "chat.png"));
            shadowOf(a).receiveResult(chooser, n == 0 ? Activity.RESULT_OK : Activity.RESULT_CANCELED, new Intent().setData(image));
        }
        // A picked image comes back to the page as its Uri.
        assertEquals("chat.png", got[0][0].getLastPathSegment());
        // A cancelled pick still calls the callback, with null, so the page is not left waiting.
        assertTrue(answered[1]);
        assertEquals(null, got[1]);
    }

    @Test
    public void webPagesComeFromAssetsOrTheWarehousesServer() throws Exception {
        loginSeeded();
        // Type 0 loads a bundled asset page under the given title.
        WebUrlActivity privacy = launch(new Intent(app, WebUrlActivity.class).putExtra("title", "隐私声明").putExtra("type", 0));
        assertEquals("隐私声明", ((TextView) privacy.findViewById(R.id.tv_head)).getText().toString());
        String asset = shadowOf((WebView) privacy.findViewById(R.id.wv_recharge)).getLastLoadedUrl();
        assertEquals("file:///android_asset/index.html", asset);
        assertTrue(app.getAssets().open("index.html").read() > 0);

        // The user's xiangmu value becomes the first part of the server path for type 1 pages.
        UserBean u = UserUtil.getUser();
        u.xiangmu = "cangs";
        UserUtil.putUser(u);
        WebUrlActivity team = launch(new Intent(app, WebUrlActivity.class).putExtra("type", 1).putExtra("path", "401"));
        String url = shadowOf((WebView) team.findViewById(R.id.wv_recharge)).getLastLoadedUrl();
        // Type 1 builds the team page URL from the user's xiangmu and the path extra as the id.
        assertEquals(server.url() + "cangs/FF/api.php/Hfive/team?id=401", url);
        assertTrue(new String(fetch(url.substring(server.url().length())), StandardCharsets.UTF_8).contains("新店开业满减活动"));
    }

    @Test
    public void photoViewerPagesThroughAReviewsPhotos() throws Exception {
        loginSeeded();
        // A second photo for the first review, so the viewer has two pages.
        State.Pic second = new State.Pic();
        second.imgId = "974";
        second.img = second.imagepath = "img/r974.png";
        server.state.reviews.get(0).img.add(second);
        PingActivity reviews = launch(new Intent(app, PingActivity.class).putExtra("goodsId", "5"));
        RecyclerView list = reviews.findViewById(R.id.recycle_view);
        // The row's image views load after the list itself, so the test waits until the first row
        // has its img view.
        waitFor(() -> list.getChildCount() > 0 && row(list, 0).findViewById(R.id.img) != null);
        ViewGroup thumbs = (ViewGroup) ((ViewGroup) row(list, 0).findViewById(R.id.gi_pics)).getChildAt(0);
        // Tapping the second thumbnail opens the viewer on page index 1, and the counter shows
        // 2/2.
        click(thumbs.getChildAt(1));
        PicsActivity pics = launch(nextStarted());
        ViewPager pager = pics.findViewById(R.id.viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        TextView counter = pics.findViewById(R.id.tv_edit);
        assertEquals("2/2", counter.getText().toString());
        pager.setCurrentItem(0);
        // The counter follows page changes.
        assertEquals("1/2", counter.getText().toString());

        // a picture with no img shows its video path, here a file on the phone
        File still = photo(pics, "still.png");
        // A single picture with an empty img and a local file as its videopath; the page must
        // still show an image.
        PicsActivity one = launch(new Intent(app, PicsActivity.class).putExtra("pics", "[{\"img\":\"\",\"videopath\":\"" + still.getPath() + "\"}]"));
        ImageView shown = (ImageView) ((ViewPager) one.findViewById(R.id.viewpager)).getChildAt(0);
        waitFor(() -> shown.getDrawable() != null);
    }

    /** The row view at a list position, once laid out. */
    private static View row(RecyclerView list, int position) {
        // Idling the main looper lets pending layout finish first. A position that is not laid out
        // has no view holder, and the lookup then throws.
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** What the server stand-in serves at a path under its root. */
    private byte[] fetch(String path) throws Exception {
        try (InputStream in = new URL(server.url() + path).openStream()) {
            return in.readAllBytes();
        }
    }

    /** The last intent the activity started for a result whose action is cls or whose class name ends with it. */
    private static Intent startedForResult(Activity a, String cls) {
        Intent found = null;
        // Drains every intent started for a result and keeps the last one that matches, so earlier
        // starts do not hide it.
        for (ShadowActivity.IntentForResult r; (r = shadowOf(a).getNextStartedActivityForResult()) != null; ) {
            // Matches intents that carry only an action, such as a chooser, and intents with a
            // component, by the end of the class name.
            if (cls.equals(r.intent.getAction()) || r.intent.getComponent() != null && r.intent.getComponent().getClassName().endsWith(cls)) found = r.intent;
        }
        assertNotNull(cls + " started", found);
        return found;
    }

    /** The location fix the main screen stores (J11). */
    private static void located() {
        // Coordinates stored as strings in the app model, which the map screen reads as its
        // centre.
        BaseApp.getModel().setLat("39.9042");
        BaseApp.getModel().setLng("116.4074");
    }

    /** Picks the second place the map lists around the stored location, as a user does on SendLocationActivity. */
    private void pickLocation(CreatShopActivity creat) {
        click(creat.findViewById(R.id.ll_weizhi));
        Intent pick = startedForResult(creat, "SendLocationActivity");
        ActivityController<SendLocationActivity> screen = Robolectric.buildActivity(SendLocationActivity.class, pick).setup();
        SendLocationActivity map = screen.get();
        RecyclerView places = map.findViewById(R.id.recycle_view);
        waitFor(() -> places.getAdapter() != null && places.getAdapter().getItemCount() == 5);
        // Row 1 is the second listed place, the one whose address ends the way the shop tests
        // expect.
        click(row(places, 1));
        click(map.findViewById(R.id.tv_edit));
        // The map's result code and intent are passed back to the form, since Robolectric does not
        // deliver results between the two.
        shadowOf(creat).receiveResult(pick, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        screen.pause().stop().destroy();
    }

    /** Types the text into the open MyDialog and confirms it. */
    private static void answerDialog(String value) {
        // The dialog just opened is the latest one shown, and its tv_edit holds the typed value.
        Dialog d = ShadowDialog.getLatestDialog();
        ((TextView) d.findViewById(R.id.tv_edit)).setText(value);
        click(d.findViewById(R.id.tv_sure));
    }

    /** A real small PNG in the app's cache dir. */
    private static File photo(Activity a, String name) throws Exception {
        File f = new File(a.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            // An 8×8 ARGB PNG at full quality, small but a valid image file.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /** The Intent PictureSelector returns (its putIntentResult) for one compressed photo. */
    private static Intent picked(File f) {
        LocalMedia m = new LocalMedia();
        m.setPath(f.getPath());
        // The compress path is set to the same file, so the photo reads as compressed in the
        // picker result.
        m.setCompressPath(f.getPath());
        m.setCompressed(true);
        m.setMimeType("image/png");
        ArrayList<LocalMedia> list = new ArrayList<>();
        list.add(m);
        return PictureSelector.putIntentResult(list);
    }
}
