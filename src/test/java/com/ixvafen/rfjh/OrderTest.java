/*
 * Drives the ordering screens under Robolectric against a local test server whose in-memory state
 * (server.state) each test adjusts and later reads back to check what the app sent. Each test
 * launches an activity, waits for its asynchronous loads, taps views, and then checks both the
 * text on screen and the orders, cart, returns, reviews or invoices the server ends up holding.
 * Screens that answer with a result are chained by hand: the test launches the started intent
 * itself and feeds the result code and intent back to the caller with receiveResult. The helpers
 * at the end find an order by id, reach the list inside one MyOrderActivity tab, hand picked
 * photos back in the picture selector's result format, and compare an uploaded file with its local
 * bytes.
 */
package com.ixvafen.rfjh;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.ixvafen.rfjh.activity.AddPingActivity;
import com.ixvafen.rfjh.activity.FuWuActivity;
import com.ixvafen.rfjh.activity.JieSuanActivity;
import com.ixvafen.rfjh.activity.KaiPiaoActivity;
import com.ixvafen.rfjh.activity.MyOrderActivity;
import com.ixvafen.rfjh.beans.OrderBean;
import com.ixvafen.rfjh.base.BaseAdapter;
import com.ixvafen.rfjh.activity.OrderDegitalActivity;
import com.ixvafen.rfjh.activity.PingActivity;
import com.ixvafen.rfjh.activity.RechargeActivity;
import com.ixvafen.rfjh.activity.TuiHuoActivity;
import com.ixvafen.rfjh.beans.ProductBean;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import butterknife.internal.DebouncingOnClickListener;
import server.State;

/** J20 checkout, J21 payment, J22 my orders, J23 order detail, J24 returns, J25 reviews, J26 invoice, J27 after-sales. */
@Config(qualifiers = "h2000dp")
public class OrderTest extends AppTestBase {

    @Test
    public void offlineCheckoutOrdersTheTickedLinesWithTheCouponAndEmptiesThem() throws Exception {
        loginSeeded();
        // Two cart lines go to checkout; the third is added with 0 as its last argument and is the
        // one the final assertion expects to stay in the cart.
        cart("1", 10, 1);
        cart("5", 2, 1);
        State.CartLine unticked = cart("3", 1, 0);
        JieSuanActivity a = launch(JieSuanActivity.class);
        // Checkout fills jieSuanBean from the server asynchronously, so the summary views are only
        // checked once it is set.
        waitFor(() -> a.jieSuanBean != null);
        // Two kinds of goods reach checkout, so the summary counts two categories and the total
        // covers only those two lines.
        assertShows(a, "鲜果便利店", "张三", "13800000000", "共2类", "￥58.6", "可用优惠券1张");

        // Tapping the coupon row starts the coupon picker for a result. Robolectric does not run
        // that activity, so the test launches the captured intent itself and later passes the
        // picker's result back to checkout.
        click(a.findViewById(R.id.ll_youhui));
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        Activity coupons = launch(pick.intent);
        RecyclerView list = coupons.findViewById(R.id.recycle_view);
        // The picker shows three rows: a no-coupon row and the user's two coupons, in the layout
        // ServiceTest's checkout picker test checks.
        waitFor(() -> list.getChildCount() == 3);
        // An expired coupon is refused with a toast, and the picker stays open for another choice.
        click(row(list, "已过期"));
        assertEquals("该优惠券不可用", lastToast());
        click(row(list, "未使用"));
        shadowOf(a).receiveResult(pick.intent, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        // The 5.0 discount is taken from 58.6, giving 53.60, which is shown with two decimals.
        assertShows(a, "-5.0", "￥53.60");

        click(a.findViewById(R.id.ll_type));
        // Item 1 of the payment-type dialog is the choice that makes the stored order end up with
        // payment 3 and type 1 below.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        click(a.findViewById(R.id.tv_submit));
        // With this payment type, checkout finishes itself once the server accepts, without
        // opening the payment screen.
        waitFor(a::isFinishing);
        assertEquals("下单成功，商家正在配货", lastToast());
        // The newest order is the last one appended to the server's list.
        State.Order o = server.state.orders.get(server.state.orders.size() - 1);
        assertEquals(3, o.payment);
        assertEquals(1, o.type);
        assertEquals(53.6, o.total_price, 0.001);
        // The order's goods come in the order of the ticked cart lines: goods 1, then goods 5.
        assertEquals("1,5", o.img.get(0).goods_id + "," + o.img.get(1).goods_id);
        // Ordering removes only the ticked lines from the server's cart, so the unticked line is
        // all that is left.
        assertEquals(List.of(unticked), server.state.cart);
    }

    @Test
    public void checkoutRefusalsSendNothingAndTheServersRefusalIsShown() throws Exception {
        loginSeeded();
        // With is_xian set to 0 the payment-type picker has nothing to offer. It shows a toast
        // instead of a dialog, which the unchanged dialog count proves.
        server.state.users.get(0).is_xian = 0;
        // Fifty units of goods 7 are more than the server has in stock, so the payment request
        // below is refused.
        cart("7", 50, 1);
        int orders = server.state.orders.size();
        JieSuanActivity a = launch(JieSuanActivity.class);
        waitFor(() -> a.jieSuanBean != null);
        int dialogs = ShadowDialog.getShownDialogs().size();
        click(a.findViewById(R.id.ll_type));
        assertEquals("没有更多支付类型", lastToast());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());

        // Without an offline type, submitting opens RechargeActivity with the total instead of
        // placing the order at once.
        click(a.findViewById(R.id.tv_submit));
        RechargeActivity pay = launch(nextStarted());
        assertShows(pay, "￥3450.0");
        click(pay.findViewById(R.id.ll_pay));
        waitFor(() -> "智利车厘子库存不足".equals(lastToast()));
        // The refusal reaches the user as the server's own message, and no order is stored.
        assertEquals(orders, server.state.orders.size());

        // Removing every receiver of store 101 leaves the next checkout without a receiver.
        // Submitting must then stop with a toast and start no activity.
        server.state.receivers.removeIf(v -> v.address_id.equals("101"));
        JieSuanActivity b = launch(JieSuanActivity.class);
        waitFor(() -> b.jieSuanBean != null);
        click(b.findViewById(R.id.tv_submit));
        assertEquals("请选择收货人", lastToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void anAddressReloadedAfterAnAddIsTheOneTheOrderGoesTo() throws Exception {
        loginSeeded();
        cart("1", 2, 1);
        // With the first store taken off the server, checkout loads without an address and shows
        // its add view.
        State.Store shop = server.state.stores.remove(0);
        JieSuanActivity a = launch(JieSuanActivity.class);
        waitFor(() -> a.jieSuanBean != null);
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_add).getVisibility());
        server.state.stores.add(shop);
        // After the store is put back, the JIESUAN local broadcast makes checkout reload its
        // address, and the add view hides once one is found.
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("android.intent.action.JIESUAN"));
        waitFor(() -> a.findViewById(R.id.tv_add).getVisibility() == View.GONE);
        click(a.findViewById(R.id.tv_submit));
        Intent pay = nextStarted();
        // The address and receiver ids of the reloaded store travel to the payment screen as
        // extras.
        assertEquals("101", pay.getStringExtra("address_id"));
        assertEquals("201", pay.getStringExtra("auId"));
    }

    @Test
    public void onlinePaymentThroughAlipayFailsAndTheOrderStaysUnpaid() throws Exception {
        loginSeeded();
        cart("1", 2, 1);
        JieSuanActivity a = launch(JieSuanActivity.class);
        waitFor(() -> a.jieSuanBean != null);
        click(a.findViewById(R.id.tv_submit));
        Intent pay = nextStarted();
        // The money extra carries the total as text, here 7.0 for the two units of goods 1.
        assertEquals("7.0", pay.getStringExtra("money"));
        RechargeActivity r = launch(pay);
        // The Alipay payment cannot complete under Robolectric. The app reports a failure and
        // moves on to MyOrderActivity.
        click(r.findViewById(R.id.ll_pay));
        assertEquals(MyOrderActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("支付失败", lastToast());
        State.Order o = server.state.orders.get(server.state.orders.size() - 1);
        // The order already exists before payment and stays unpaid (type 0) with payment 1, while
        // the cart is emptied all the same.
        assertEquals(0, o.type);
        assertEquals(1, o.payment);
        assertTrue(server.state.cart.isEmpty());
    }

    @Test
    public void aMethodPickedWhileThePaymentIsOnItsWayDoesNotChangeIt() throws Exception {
        loginSeeded();
        cart("1", 2, 1);
        RechargeActivity r = launch(new Intent(app, RechargeActivity.class).putExtra("money", "7.0")
                .putExtra("address_id", "101").putExtra("auId", "201"));
        // performClick starts the payment and returns at once, so the next tap arrives while the
        // request is still open.
        r.findViewById(R.id.ll_pay).performClick();
        // a frame later, before the server answers, the user taps WeChat
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        click(r.findViewById(R.id.ll_weixin));
        waitFor(() -> lastToast() != null);
        assertEquals("支付失败", lastToast());
        // The payment keeps the method that was chosen when it started (payment 1), not the one
        // tapped later.
        assertEquals(1, server.state.orders.get(server.state.orders.size() - 1).payment);
    }

    @Test
    public void payingAgainFromTheListGoesToWeChatOrAlipayAndPaysNothing() throws Exception {
        loginSeeded();
        // Position extra 1 opens the unpaid tab, where the seeded order 983 is listed.
        MyOrderActivity a = launch(new Intent(app, MyOrderActivity.class).putExtra("position", 1));
        RecyclerView unpaid = tab(a, 1);
        waitFor(() -> text(unpaid).contains("983"));
        click(row(unpaid, "983").findViewById(R.id.tv_pay));
        waitFor(() -> a.window != null && a.window.isShowing());
        click(a.window.getContentView().findViewById(R.id.tv_pay));
        // The popup starts on WeChat. Paying records payment 2 on order 983 and closes the popup,
        // and no success toast is shown.
        waitFor(() -> order("983").payment == 2 && !a.window.isShowing());
        assertFalse("支付成功".equals(lastToast()));

        click(row(unpaid, "983").findViewById(R.id.tv_pay));
        waitFor(a.window::isShowing);
        // Choosing Alipay before paying sends payment 1; the payment fails and the order stays
        // unpaid with type 0.
        click(a.window.getContentView().findViewById(R.id.ll_zhifubao));
        click(a.window.getContentView().findViewById(R.id.tv_pay));
        waitFor(() -> "支付失败".equals(lastToast()));
        assertEquals(1, order("983").payment);
        assertEquals(0, order("983").type);

        click(row(unpaid, "983").findViewById(R.id.tv_pay));
        waitFor(a.window::isShowing);
        // When the popup reopens, the Alipay mark shows the unselected image, so the choice has
        // gone back to WeChat and paying again records payment 2.
        ImageView alipay = a.window.getContentView().findViewById(R.id.iv_zhifubao);
        assertEquals(R.mipmap.weixuanzhong, shadowOf(alipay.getDrawable()).getCreatedFromResId());
        click(a.window.getContentView().findViewById(R.id.tv_pay));
        waitFor(() -> order("983").payment == 2);
    }

    @Test
    @Config(qualifiers = "h640dp")
    public void anOrderTabLoadsTheNextPageAtTheBottom() throws Exception {
        loginSeeded();
        // Twenty-four more unpaid orders plus the seeded unpaid order 983 make 25. That is a first
        // page of 20 rows and a second page of 5.
        for (int i = 0; i < 24; i++) {
            State.Order o = new State.Order();
            o.id = o.order_no = "90" + i;
            o.userid = "1";
            server.state.orders.add(o);
        }
        MyOrderActivity a = launch(new Intent(app, MyOrderActivity.class).putExtra("position", 1));
        RecyclerView unpaid = tab(a, 1);
        // The adapter's mData list is read directly to count the loaded rows, including rows not
        // laid out on screen.
        List<?> rows = ((BaseAdapter<?, ?>) unpaid.getAdapter()).mData;
        waitFor(() -> rows.size() == 20);
        unpaid.scrollBy(0, 100000);
        waitFor(() -> rows.size() == 25);
        // Twenty-five distinct ids show that the second page added new orders rather than
        // repeating the first page.
        assertEquals(25, rows.stream().map(o -> ((OrderBean) o).id).distinct().count());
    }

    @Test
    public void eachOrderTabListsTheOrdersInItsState() throws Exception {
        loginSeeded();
        State.Order paid = new State.Order();
        paid.id = paid.order_no = "990";
        paid.userid = "1";
        // Type 1 puts this order in the paid tab only.
        paid.type = 1;
        server.state.orders.add(paid);
        MyOrderActivity a = launch(new Intent(app, MyOrderActivity.class).putExtra("position", 4));
        // Position extra 4 opens the activity on its last tab.
        assertEquals(4, a.mViewPager.getCurrentItem());
        // Expected ids for each tab in order: all, unpaid, paid, shipped and done. The seeded
        // orders 983, 982 and 981 fall in unpaid, shipped and done, and 990 in paid.
        String[][] tabs = {{"981", "982", "983", "990"}, {"983"}, {"990"}, {"982"}, {"981"}};
        for (int i = 0; i < tabs.length; i++) {
            RecyclerView list = tab(a, i);
            String[] want = tabs[i];
            // Each tab loads on its own, so the test waits for the row count before looking up
            // each expected id.
            waitFor(() -> list.getChildCount() == want.length);
            for (String id : want) row(list, id);
        }
        assertShows(a, "未付款", "已付款", "已发货", "已完成");
    }

    @Test
    public void cancelAndDeleteChangeTheOrderOnTheServerAndInTheList() throws Exception {
        loginSeeded();
        MyOrderActivity a = launch(new Intent(app, MyOrderActivity.class).putExtra("position", 0));
        RecyclerView all = tab(a, 0);
        waitFor(() -> all.getChildCount() == 3);
        // The server's copy turns paid while the list still shows the order as unpaid. The server
        // refuses the cancel and its message is shown.
        order("983").type = 1;
        click(row(all, "983").findViewById(R.id.tv_cancel));
        waitFor(() -> "只能取消未付款的订单".equals(lastToast()));
        order("983").type = 0;
        click(row(all, "983").findViewById(R.id.tv_cancel));
        // Once the server holds the order as unpaid again, cancelling sets it to type 10 and the
        // row shows it as cancelled.
        waitFor(() -> text(row(all, "983")).contains("已取消"));
        assertEquals(10, order("983").type);

        // Deleting removes the order from the server as well as from the list.
        click(row(all, "981").findViewById(R.id.tv_delete));
        waitFor(() -> all.getChildCount() == 2);
        assertNull(order("981"));
        click(row(all, "983").findViewById(R.id.tv_delete));
        waitFor(() -> all.getChildCount() == 1);
        assertEquals(View.GONE, row(all, "982").findViewById(R.id.tv_delete).getVisibility()); // on the cancelled order's row
    }

    @Test
    public void refundPopupAsksAReasonThenReturnsTheOrdersGoods() throws Exception {
        loginSeeded();
        MyOrderActivity a = launch(new Intent(app, MyOrderActivity.class).putExtra("position", 3));
        RecyclerView shipped = tab(a, 3);
        waitFor(() -> text(shipped).contains("982"));
        click(row(shipped, "982").findViewById(R.id.tv_tuikuan));
        // The refund popup is not a Dialog, so it is found as the last view added to the
        // activity's window manager.
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(a.getWindowManager())).getViews();
        View popup = windows.get(windows.size() - 1);
        View sure = find(popup, "确定");
        click(sure);
        // Confirming with an empty reason is refused before any request is sent.
        assertEquals("请输入退款原因", lastToast());
        ((EditText) find(popup, "")).setText("不要了");
        click(sure);
        // A successful request moves order 982 to type 12, and it leaves the shipped tab.
        waitFor(() -> shipped.getChildCount() == 0);
        assertEquals("申请成功，请耐心等待审核", lastToast());
        assertEquals(12, order("982").type);
        Map<String, Object> ret = server.state.returns.get(0);
        // shopId joins the goods ids of order 982 with commas.
        assertEquals("3,9", ret.get("shopId"));
        assertEquals("不要了", ret.get("refund_content"));
    }

    @Test
    public void orderDetailShowsGoodsAmountsStateAndTheStoreOnTheMap() throws Exception {
        loginSeeded();
        MyOrderActivity a = launch(new Intent(app, MyOrderActivity.class).putExtra("position", 3));
        RecyclerView shipped = tab(a, 3);
        waitFor(() -> text(shipped).contains("982"));
        click(row(shipped, "982"));
        OrderDegitalActivity d = launch(nextStarted());
        // The map marker and the two goods rows arrive on separate loads, so the test waits for
        // both.
        waitFor(() -> d.marker != null && d.produceAdapter.getItemCount() == 2);
        assertShows(d, "张三", "北京市朝阳区建国路88号1号楼底商", "共计3件", "总金额：35.5元", "20240507102000982", "线下支付", "土豆", "猪五花肉", "刷新");
        assertEquals(View.VISIBLE, d.findViewById(R.id.map_view).getVisibility());
        // The marker sits on the store's coordinates, and the map camera is centred on the same
        // longitude.
        assertEquals(39.908, d.marker.getPosition().latitude, 1e-6);
        assertEquals(116.47, d.marker.getPosition().longitude, 1e-6);
        assertEquals(116.47, ((MapView) d.findViewById(R.id.map_view)).getMap().getCameraPosition().target.longitude, 1e-6);

        // An unpaid order (type 0) hides both the map and the payment-type row.
        OrderDegitalActivity unpaid = launch(new Intent(app, OrderDegitalActivity.class).putExtra("orderId", "983").putExtra("type", 0));
        waitFor(() -> unpaid.marker != null);
        assertEquals(View.GONE, unpaid.findViewById(R.id.map_view).getVisibility());
        assertEquals(View.GONE, unpaid.findViewById(R.id.ll_pay_type).getVisibility());
    }

    @Test
    public void returnOfPickedGoodsWithPhotosIsStoredAndTheOrderGoesToAfterSales() throws Exception {
        loginSeeded();
        MyOrderActivity a = launch(new Intent(app, MyOrderActivity.class).putExtra("position", 4));
        RecyclerView done = tab(a, 4);
        waitFor(() -> text(done).contains("981"));
        // The confirm view on a finished order's row opens the return screen for it.
        click(row(done, "981").findViewById(R.id.tv_sure));
        TuiHuoActivity t = launch(nextStarted());
        RecyclerView goods = t.findViewById(R.id.recycle_view);
        waitFor(() -> goods.getChildCount() == 3);
        // The checks run in order: goods must be chosen before the description is asked for.
        click(t.findViewById(R.id.tv_edit));
        assertEquals("请选择退货商品", lastToast());
        // The item is chosen by its price text, here the row showing 3.5.
        click(row(goods, "￥3.5").findViewById(R.id.iv_select));
        click(t.findViewById(R.id.tv_edit));
        assertEquals("请输入退货说明", lastToast());
        ((EditText) t.findViewById(R.id.et_content)).setText("菠菜发黄");

        // Two photos are picked and the second is removed, so only a.png should be uploaded.
        pickPhotos(t, "a.png", "b.png");
        RecyclerView pics = t.findViewById(R.id.recycle_view_tui);
        waitFor(() -> pics.getChildCount() == 2);
        click(pics.getChildAt(1).findViewById(R.id.video_del));
        waitFor(() -> pics.getChildCount() == 1);
        click(t.findViewById(R.id.tv_edit));
        // The return moves order 981 to type 8.
        waitFor(() -> order("981").type == 8);
        Map<String, Object> ret = server.state.returns.get(0);
        // shopId lists only the chosen goods, here goods 1.
        assertEquals("1", ret.get("shopId"));
        assertEquals("菠菜发黄", ret.get("refund_content"));
        assertUploaded((List<?>) ret.get("imgs"), "a.png");
        // After the return, the returned item's select view is hidden, so it cannot be chosen
        // again.
        waitFor(() -> row(goods, "￥3.5").findViewById(R.id.iv_select).getVisibility() == View.GONE);
    }

    @Test
    public void reviewOfAReceivedItemIsStoredAndShowsInTheProductsReviews() throws Exception {
        loginSeeded();
        MyOrderActivity a = launch(new Intent(app, MyOrderActivity.class).putExtra("position", 4));
        RecyclerView done = tab(a, 4);
        waitFor(() -> text(done).contains("981"));
        click(row(done, "981").findViewById(R.id.tv_pingjia));
        Activity items = launch(nextStarted());
        RecyclerView list = items.findViewById(R.id.recycle_view);
        // Order 981 has two items to review; the test picks the first goods by name.
        waitFor(() -> list.getChildCount() == 2);
        click(row(list, "菠菜").findViewById(R.id.tv_pingjia));
        AddPingActivity p = launch(nextStarted());
        click(p.findViewById(R.id.tv_submit));
        // Submitting with empty content is refused before any request is sent.
        assertEquals("请输入评价内容", lastToast());

        View star = p.findViewById(R.id.star);
        long now = SystemClock.uptimeMillis();
        // A touch-up at 70% of the rating bar's width and y 1 sets the rating; the server stores
        // the review with 4 stars.
        star.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, star.getWidth() * 0.7f, 1, 0));
        ((EditText) p.findViewById(R.id.et_content)).setText("很新鲜");
        pickPhotos(p, "c.png");
        click(p.findViewById(R.id.tv_submit));
        waitFor(p::isFinishing);
        assertEquals("评价成功", lastToast());
        State.Review v = server.state.reviews.get(server.state.reviews.size() - 1);
        assertEquals("1", v.goods_id);
        assertEquals(4, v.stars);
        assertEquals("很新鲜", v.content);
        assertUploaded(List.of(v.img.get(0).img), "c.png");

        PingActivity all = launch(new Intent(app, PingActivity.class).putExtra("goodsId", "1"));
        // The new review shows in the goods' review list.
        waitFor(() -> text(all.findViewById(R.id.recycle_view)).contains("很新鲜"));
    }

    @Test
    public void aRefusedReviewShowsTheServersMessageAndClosesTheWaitDialog() throws Exception {
        loginSeeded();
        // Marking the item as already reviewed on the server makes it refuse this review.
        order("981").img.get(0).comment = 1;
        ProductBean bean = new ProductBean();
        bean.goods_id = "1";
        bean.name = "菠菜";
        AddPingActivity p = launch(new Intent(app, AddPingActivity.class).putExtra("productBean", bean).putExtra("order_id", "981"));
        ((EditText) p.findViewById(R.id.et_content)).setText("很新鲜");
        click(p.findViewById(R.id.tv_submit));
        waitFor(() -> "该商品已评价".equals(lastToast()));
        // After the refusal the wait dialog is dismissed and the screen stays open. The review
        // count stays at the 2 seeded reviews.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(p.isFinishing());
        assertEquals(2, server.state.reviews.size());
    }

    @Test
    public void invoiceChecksItsFieldsAndSendsThemAllWithTheTaxNumber() throws Exception {
        loginSeeded();
        KaiPiaoActivity k = launch(KaiPiaoActivity.class);
        click(k.findViewById(R.id.tv_type));
        // Item 1 of the type dialog marks the registered address as required, which the visible
        // star shows.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals(View.VISIBLE, k.findViewById(R.id.star_address).getVisibility());
        type(k, R.id.et_title, "鲜果便利店有限公司");
        type(k, R.id.et_shibiehao, "91110105MA01ABCD2X");
        type(k, R.id.et_phone, "010-88886666");
        type(k, R.id.et_bank, "工商银行建国路支行");
        type(k, R.id.et_amount, "6222020200112233445");
        type(k, R.id.et_money, "500");
        // A seven-digit phone passes the empty-field checks but not the phone format check.
        type(k, R.id.et_tel, "1380000");
        click(k.findViewById(R.id.tv_submit));
        // The missing address is reported before the phone format, so the required fields are
        // checked first.
        assertEquals("请输入注册地址", lastToast());
        type(k, R.id.et_address, "北京市朝阳区建国路88号");
        click(k.findViewById(R.id.tv_submit));
        assertEquals("手机号格式无效", lastToast());
        // Neither refusal sends an invoice to the server.
        assertTrue(server.state.invoices.isEmpty());

        type(k, R.id.et_tel, "13800000000");
        click(k.findViewById(R.id.tv_submit));
        waitFor(k::isFinishing);
        Map<String, Object> inv = server.state.invoices.get(0);
        assertEquals("91110105MA01ABCD2X", inv.get("shibiehao"));
        // The server's map holds the chosen type as the double 2.0.
        assertEquals(2.0, inv.get("typeId"));
        // Every field reaches the server under its own key, joined here in form order to check
        // them together.
        assertEquals("鲜果便利店有限公司|北京市朝阳区建国路88号|010-88886666|工商银行建国路支行|6222020200112233445|13800000000|500",
                String.join("|", (String) inv.get("head"), (String) inv.get("address"), (String) inv.get("tel"),
                        (String) inv.get("bank"), (String) inv.get("bankcode"), (String) inv.get("tels"), (String) inv.get("moneys")));
    }

    @Test
    public void afterSalesListsTheOrdersInAfterSalesAndOpensTheirDetail() throws Exception {
        loginSeeded();
        // Types 8, 12 and 14 are the three after-sales states this list shows. The unpaid order
        // 983 must stay out of it.
        order("981").type = 8;
        order("982").type = 12;
        State.Order refused = new State.Order();
        refused.id = refused.order_no = "991";
        refused.userid = "1";
        refused.type = 14;
        server.state.orders.add(refused);
        FuWuActivity f = launch(FuWuActivity.class);
        RecyclerView list = f.findViewById(R.id.recycle_view);
        waitFor(() -> list.getChildCount() == 3);
        assertShows(f, "待退货", "待退款", "商家拒绝退款");
        assertFalse(text(list).contains("983"));
        click(row(list, "981"));
        // A row opens the order detail with the order's id in the orderId extra.
        Intent detail = nextStarted();
        assertEquals(OrderDegitalActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("981", detail.getStringExtra("orderId"));
    }

    /**
     * Finds the first server order with this id, or returns null when none is left, as after a
     * delete.
     */
    private State.Order order(String id) {
        return server.state.orders.stream().filter(o -> o.id.equals(id)).findFirst().orElse(null);
    }

    /**
     * Reaches the list inside the fragment the pager adapter returns for tab i. The fragment's
     * view must already exist, so this is only called after the activity is launched.
     */
    private static RecyclerView tab(MyOrderActivity a, int i) {
        return a.viewPagerAdapter.getItem(i).getView().findViewById(R.id.recycle_view);
    }

    /** Taps the screen's add-photo view and hands back small real images as PictureSelector puts its result. */
    private void pickPhotos(Activity a, String... names) throws Exception {
        click(a.findViewById(R.id.iv_open));
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        // 10086 is the request code the screen uses for the picture selector; the result below is
        // delivered for this intent.
        assertEquals(10086, pick.requestCode);
        ArrayList<LocalMedia> media = new ArrayList<>();
        for (String name : names) {
            // Each name becomes a real 8×8 PNG in the cache dir, so the upload has actual bytes to
            // send and compare.
            File f = new File(app.getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(f)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            LocalMedia m = new LocalMedia();
            m.setPath(f.getPath());
            media.add(m);
        }
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(media));
    }

    /** The server holds one picture, with the bytes of the named file. */
    private void assertUploaded(List<?> paths, String name) throws Exception {
        // Exactly one picture is expected, and its stored path must end with the local file's
        // name.
        assertEquals(1, paths.size());
        String path = String.valueOf(paths.get(0));
        assertTrue(path, path.endsWith(name));
        byte[] sent = Files.readAllBytes(new File(app.getCacheDir(), name).toPath());
        // The stored path is fetched from the server starting at its uploads/ part, and the bytes
        // must match the local file exactly.
        try (InputStream in = new URL(server.url() + path.substring(path.indexOf("uploads/"))).openStream()) {
            assertArrayEquals(sent, in.readAllBytes());
        }
    }
}
