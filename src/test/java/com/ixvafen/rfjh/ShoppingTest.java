/*
 * Robolectric tests that drive the app's shopping screens (home, category, search, product detail,
 * hot lists, frequent list, browse records and cart) against the test server whose state each test
 * seeds and later inspects. A test logs in, launches a screen and finds its views or fragments. It
 * taps them with click or touch, then polls with waitFor until the asynchronous responses reach a
 * list, badge or toast. Assertions check both what the views show and what server.state holds,
 * such as cart lines, reminders and the frequent list. The private helpers at the end read
 * adapters, banners, popups and started intents through the shadows and reflection.
 */
package com.ixvafen.rfjh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.ixvafen.rfjh.activity.DegitalActivity;
import com.ixvafen.rfjh.activity.JieSuanActivity;
import com.ixvafen.rfjh.activity.JiLuActivity;
import com.ixvafen.rfjh.activity.MainActivity;
import com.ixvafen.rfjh.activity.NoticeActivity;
import com.ixvafen.rfjh.activity.PingActivity;
import com.ixvafen.rfjh.activity.QuanActivity;
import com.ixvafen.rfjh.activity.SearchActivity;
import com.ixvafen.rfjh.activity.TuiJianActivity;
import com.ixvafen.rfjh.activity.WebUrlActivity;
import com.ixvafen.rfjh.base.BaseAdapter;
import com.ixvafen.rfjh.fragment.HomeFragment;
import com.ixvafen.rfjh.fragment.MyChangFragment;
import com.ixvafen.rfjh.fragment.ShopCarFragment;
import com.ixvafen.rfjh.fragment.ShopClassFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import server.State;

/** J12 home, J13 categories, J14 search, J15 product detail, J16 lists, J17 frequent list, J18 records, J19 cart. */
@Config(qualifiers = "h2000dp")
public class ShoppingTest extends AppTestBase {

    // ---- J12 home tab

    @Test
    public void homeTabShowsTheIndexAndACategoryIconOpensThatClass() {
        // main() logs in with the seeded account before launching, so the home tab loads that
        // account's data.
        MainActivity main = main();
        HomeFragment home = fragment(main, HomeFragment.class);
        RecyclerView list = home.getView().findViewById(R.id.recycle_view);
        // The feed fills asynchronously, so the test waits for all 12 seeded rows before it reads
        // the header lists.
        waitFor(() -> size(list) == 12);
        // The type list, flash-sale list, banner and notice entries live in home.header, not in
        // the fragment's own view, so they are looked up there.
        RecyclerView types = home.header.findViewById(R.id.recycle_view_type);
        RecyclerView flash = home.header.findViewById(R.id.recycle_view_miaosha);
        assertEquals(3, types.getAdapter().getItemCount());
        assertEquals(3, flash.getAdapter().getItemCount());
        assertEquals(2, pages(home.header.findViewById(R.id.cb_banner)));
        // The banner's first child is its ViewPager, whose page views only appear after layout,
        // hence the wait for a child.
        ViewPager banner = (ViewPager) ((ViewGroup) home.header.findViewById(R.id.cb_banner)).getChildAt(0);
        waitFor(() -> banner.getChildCount() > 0);
        click(banner.getChildAt(0));
        // started() passes over other screens the app starts until it reaches the WebUrlActivity
        // intent.
        Intent team = started(WebUrlActivity.class);
        assertEquals("401", team.getStringExtra("path"));
        assertEquals(1, team.getIntExtra("type", 0));
        assertTrue(text(list).contains("菠菜"));
        click(home.header.findViewById(R.id.tv_notice));
        started(NoticeActivity.class);
        click(home.header.findViewById(R.id.tv_quan));
        started(QuanActivity.class);

        // Tapping a category icon switches the main screen to the class tab, which is then found
        // among the fragment manager's fragments and must be visible.
        click(row(types, "水果"));
        ShopClassFragment cls = fragment(main, ShopClassFragment.class);
        RecyclerView products = cls.getView().findViewById(R.id.recycle_son);
        waitFor(() -> text(products).contains("富士苹果"));
        assertTrue(cls.isVisible());
        assertTrue(text(cls.getView().findViewById(R.id.recycle_menu)).contains("时令水果"));
    }

    /**
     * This qualifier overrides the class-wide h2000dp for this one test.
     */
    @Test
    @Config(qualifiers = "h640dp")
    public void homeFeedLoadsMoreAtTheBottomAndAPullReloadsIt() {
        // Ten extra products join the 12 seeded ones, so the first page shows 20 and loading more
        // brings the list to 22.
        for (int i = 0; i < 10; i++) product("20" + i, "测试菜" + i);
        MainActivity main = main();
        HomeFragment home = fragment(main, HomeFragment.class);
        RecyclerView list = home.getView().findViewById(R.id.recycle_view);
        waitFor(() -> size(list) == 20);
        // Scrolling far past the end reaches the bottom of the feed and starts the next page.
        list.scrollBy(0, 100000);
        waitFor(() -> size(list) == 22);
        // The first product is spinach, as the check below shows, so a successful reload leaves 21
        // products with 20 on the first page and no spinach.
        server.state.products.remove(0);
        SwipeRefreshLayout swipe = home.getView().findViewById(R.id.swipe_refresh);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
        waitFor(() -> size(list) == 20 && !text(list).contains("菠菜"));
    }

    // ---- J13 category tab

    @Test
    public void categoryTabListsClassesAndProductsAndAddsToTheCartWithTheBadge() {
        MainActivity main = main();
        // ll_caipin switches the main screen to the category tab.
        click(main.findViewById(R.id.ll_caipin));
        View v = fragment(main, ShopClassFragment.class).getView();
        // The three lists are first-level classes, second-level menu entries and the products of
        // the chosen entry.
        RecyclerView ones = v.findViewById(R.id.recycle_view_class), twos = v.findViewById(R.id.recycle_menu), goods = v.findViewById(R.id.recycle_son);
        waitFor(() -> text(goods).contains("菠菜"));
        assertTrue(text(ones).contains("肉禽蛋"));
        assertTrue(text(twos).contains("根茎类"));

        click(row(twos, "根茎类"));
        waitFor(() -> text(goods).contains("土豆"));
        assertFalse(text(goods).contains("菠菜"));
        // The plus icon adds one unit, which shows in the badge of the main layout and in the
        // server's cart line for goods "3".
        click(row(goods, "土豆").findViewById(R.id.iv_jia));
        TextView badge = main.findViewById(R.id.tv_count);
        waitFor(() -> shows(badge, "1"));
        assertEquals(1, line("3").num);

        // The row's quantity field only appears once its cart line exists.
        waitFor(() -> row(goods, "土豆").findViewById(R.id.tv_num).isShown());
        click(row(goods, "土豆").findViewById(R.id.tv_num));
        // The quantity popup is the newest window; its field is found by its current text "1", and
        // confirming sets the quantity to 6 rather than adding 6.
        View popup = lastWindow(main);
        ((EditText) find(popup, "1")).setText("6");
        click(find(popup, "确定"));
        waitFor(() -> shows(badge, "6"));
        assertEquals(6, line("3").num);
    }

    @Test
    public void outOfStockSetsAReminderAndTooManyIsRefusedWithTheServersMessage() {
        // The egg line for goods "11" is seeded beforehand, so the refused change below can be
        // checked against an existing quantity of 1.
        cart("11", 1, 1);
        MainActivity main = main();
        click(main.findViewById(R.id.ll_caipin));
        View v = fragment(main, ShopClassFragment.class).getView();
        RecyclerView ones = v.findViewById(R.id.recycle_view_class), twos = v.findViewById(R.id.recycle_menu), goods = v.findViewById(R.id.recycle_son);
        waitFor(() -> text(goods).contains("菠菜"));
        // Choosing another first-level class reloads both the menu and the product list.
        click(row(ones, "肉禽蛋"));
        waitFor(() -> text(twos).contains("禽蛋") && text(goods).contains("猪里脊"));
        click(row(twos, "禽蛋"));
        waitFor(() -> text(goods).contains("鸭蛋"));

        // Duck eggs are out of stock, so their row shows a reminder button; the server's reminder
        // entry "1" then lists goods "12".
        click(row(goods, "鸭蛋").findViewById(R.id.tv_tixing));
        waitFor(() -> "设置提醒成功".equals(lastToast()));
        assertTrue(server.state.reminders.get("1").contains("12"));

        click(row(goods, "土鸡蛋").findViewById(R.id.tv_num));
        View popup = lastWindow(main);
        ((EditText) find(popup, "1")).setText("101");
        click(find(popup, "确定"));
        waitFor(() -> "库存不足".equals(lastToast()));
        assertEquals(1, line("11").num);
    }

    // ---- J14 search

    @Test
    @Config(qualifiers = "h640dp")
    public void searchListsTheMatchesTwentyAPage() throws Exception {
        // Twenty-two matching products give a first page of 20 and a second of 2.
        for (int i = 0; i < 22; i++) product("20" + i, "测试菜" + i);
        SearchActivity s = launch(fromHome(R.id.ll_view_search, SearchActivity.class));
        RecyclerView list = s.findViewById(R.id.recycle_view);
        search(s, "测试菜");
        waitFor(() -> size(list) == 20);
        list.scrollBy(0, 100000);
        waitFor(() -> size(list) == 22);
    }

    @Test
    public void searchRefusesAnEmptyQueryAndSaysWhenNothingMatches() {
        loginSeeded();
        SearchActivity s = launch(SearchActivity.class);
        RecyclerView list = s.findViewById(R.id.recycle_view);
        // An empty query is refused with a toast.
        search(s, "");
        assertEquals("请输入搜索内容", lastToast());
        search(s, "菠菜");
        waitFor(() -> size(list) == 1);
        search(s, "火龙果");
        // A query with no match empties the list and shows a toast.
        waitFor(() -> size(list) == 0);
        assertEquals("未搜索到相关产品", lastToast());
    }

    @Test
    public void searchAddsToTheCartAndItsQuantityPopupRefreshesItsBadge() {
        loginSeeded();
        SearchActivity s = launch(SearchActivity.class);
        RecyclerView list = s.findViewById(R.id.recycle_view);
        TextView badge = s.findViewById(R.id.tv_count);
        search(s, "菠菜");
        waitFor(() -> size(list) == 1);
        // The badge stays hidden while the cart is empty.
        assertFalse(badge.isShown());
        click(row(list, "菠菜").findViewById(R.id.iv_jia));
        // Both the badge and the row's quantity field must update before the popup can be opened.
        waitFor(() -> shows(badge, "1") && row(list, "菠菜").findViewById(R.id.tv_num).isShown());

        click(row(list, "菠菜").findViewById(R.id.tv_num));
        View popup = lastWindow(s);
        ((EditText) find(popup, "1")).setText("5");
        click(find(popup, "确定"));
        waitFor(() -> shows(badge, "5"));
        assertEquals(5, line("1").num);
    }

    // ---- J15 product detail

    @Test
    public void productDetailShowsItsPartsAddsToTheCartWithTheDotAndListsAllReviews() throws Exception {
        MainActivity main = main();
        RecyclerView home = fragment(main, HomeFragment.class).getView().findViewById(R.id.recycle_view);
        waitFor(() -> text(home).contains("富士苹果"));
        click(row(home, "富士苹果"));
        // launch starts the detail screen from the intent the tap produced.
        DegitalActivity d = launch(started(DegitalActivity.class));
        // degitalBean is set once the detail response has arrived, so the texts below are only
        // checked after that.
        waitFor(() -> d.degitalBean != null);
        assertShows(d, "富士苹果", "￥6.8/斤", "￥68.0/箱", "10斤/箱", "(押金：￥5.0)", "产地", "山东", "苹果很脆很甜", "2024-04-20 12:00:00", "砂糖橘", "智利车厘子");
        // Spinach must not appear on the apple's page, so the recommended products listed are only
        // apple-related ones.
        assertFalse(text(d.findViewById(android.R.id.content)).contains("菠菜"));
        assertEquals(2, pages(d.findViewById(R.id.cb_banner)));
        TextView badge = d.findViewById(R.id.tv_count);
        assertFalse(badge.isShown());

        // Adding to the cart briefly adds a dot view to snack_layout and removes it later.
        ViewGroup dots = d.findViewById(R.id.snack_layout);
        int before = dots.getChildCount();
        // The dot is added within the click itself, so the child count is read right after
        // performClick and then awaited back at its old value.
        assertTrue(d.findViewById(R.id.tv_submit).performClick());
        assertEquals(before + 1, dots.getChildCount());
        waitFor(() -> shows(badge, "1") && dots.getChildCount() == before);
        assertEquals(1, line("5").num);

        click(d.findViewById(R.id.tv_all_ping));
        PingActivity p = launch(started(PingActivity.class));
        RecyclerView reviews = p.findViewById(R.id.recycle_view);
        waitFor(() -> size(reviews) == 1 && text(reviews).contains("苹果很脆很甜"));
    }

    // ---- J16 new / recommended list

    @Test
    public void hotListFiltersByTypeAndAddsToTheCart() throws Exception {
        // The hot-list entry sits in the home header; fromHome finds it there.
        TuiJianActivity t = launch(fromHome(R.id.tv_baopin, TuiJianActivity.class));
        RecyclerView list = t.findViewById(R.id.recycle_view), types = t.findViewById(R.id.recycle_view_type);
        // Six hot products in all; the fruit filter leaves two of them.
        waitFor(() -> size(list) == 6);
        assertEquals("爆品推荐", ((TextView) t.findViewById(R.id.tv_head)).getText().toString());
        click(row(types, "水果"));
        waitFor(() -> size(list) == 2);
        assertTrue(text(list).contains("智利车厘子"));

        click(row(list, "富士苹果").findViewById(R.id.iv_jia));
        TextView badge = t.findViewById(R.id.tv_count);
        waitFor(() -> shows(badge, "1"));
        assertEquals(1, line("5").num);

        // Launched directly with type 1 and typeId "2", the same screen lists a different set of
        // three products.
        TuiJianActivity fruit = launch(new Intent(app, TuiJianActivity.class).putExtra("type", 1).putExtra("typeId", "2"));
        RecyclerView news = fruit.findViewById(R.id.recycle_view);
        waitFor(() -> size(news) == 3);
        assertTrue(text(news).contains("泰国榴莲"));
    }

    // ---- J17 frequent list tab

    @Test
    public void frequentListShowsPastGoodsDeletesOneAndShowsTheHotProducts() {
        MainActivity main = main();
        click(main.findViewById(R.id.ll_qingdan));
        MyChangFragment m = fragment(main, MyChangFragment.class);
        // The pager's page fragments create their views later, so the test waits for the first
        // page's view.
        waitFor(() -> m.viewPagerAdapter.getItem(0).getView() != null);
        RecyclerView often = m.viewPagerAdapter.getItem(0).getView().findViewById(R.id.recycle_view);
        waitFor(() -> size(often) == 4);
        click(row(often, "菠菜").findViewById(R.id.iv_jia));
        waitFor(() -> row(often, "菠菜").findViewById(R.id.tv_jian).isShown());
        click(row(often, "菠菜").findViewById(R.id.tv_jian));
        // The minus icon removes the only unit, so the server cart empties and the row shows its
        // plus icon again.
        waitFor(() -> server.state.cart.isEmpty() && row(often, "菠菜").findViewById(R.id.iv_jia).isShown());
        // Advancing the main looper by 300 ms runs the delayed work queued by the removal before
        // the plus icon is tapped again.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300)); // the dot's close
        click(row(often, "菠菜").findViewById(R.id.iv_jia));
        waitFor(() -> row(often, "菠菜").findViewById(R.id.tv_jian).isShown());
        assertEquals(View.INVISIBLE, row(often, "菠菜").findViewById(R.id.iv_hongdian).getVisibility());
        // The row is tapped with a real touch, as the helper explains, and opens the detail of
        // goods "1".
        touch(row(often, "菠菜"));
        assertEquals("1", started(DegitalActivity.class).getStringExtra("goodsId"));
        // Deleting potato leaves three rows, and the server's frequent list "1" keeps goods 1, 5
        // and 9 in that order.
        click(row(often, "土豆").findViewById(R.id.tv_del));
        waitFor(() -> size(often) == 3);
        assertEquals(List.of("1", "5", "9"), server.state.often.get("1"));

        m.mViewPager.setCurrentItem(1);
        waitFor(() -> m.viewPagerAdapter.getItem(1).getView() != null);
        RecyclerView hot = m.viewPagerAdapter.getItem(1).getView().findViewById(R.id.recycle_view);
        waitFor(() -> size(hot) == 6);
    }

    // ---- J18 browse records

    @Test
    public void browseRecordsListTheViewedProductsNewestFirst() throws Exception {
        MainActivity main = main();
        // Opening spinach's detail records a view, so spinach comes first ahead of the two earlier
        // records.
        DegitalActivity d = launch(new Intent(app, DegitalActivity.class).putExtra("goodsId", "1"));
        waitFor(() -> d.degitalBean != null);
        click(main.findViewById(R.id.ll_wode));
        click(main.findViewById(R.id.ll_jilu));
        JiLuActivity j = launch(started(JiLuActivity.class));
        RecyclerView list = j.findViewById(R.id.recycle_view);
        waitFor(() -> size(list) == 3);
        // (?s) lets the dots match across line breaks, so the order of rows in the joined text is
        // checked.
        assertTrue(text(list).matches("(?s).*菠菜.*富士苹果.*土豆.*"));
        click(row(list, "土豆"));
        assertEquals("3", started(DegitalActivity.class).getStringExtra("goodsId"));
    }

    // ---- J19 cart tab

    @Test
    public void cartTabChangesQuantityAndSelectionWithTheTotalThenChecksOut() {
        cart("5", 2, 1);
        MainActivity main = main();
        View v = fragment(main, ShopCarFragment.class).getView();
        RecyclerView list = v.findViewById(R.id.recycle_view);
        TextView total = v.findViewById(R.id.tv_all_money), badge = main.findViewById(R.id.tv_count);
        // The seeded apple line alone totals 23.60.
        waitFor(() -> total.getText().toString().equals("23.60"));
        click(main.findViewById(R.id.ll_caipin));
        RecyclerView goods = fragment(main, ShopClassFragment.class).getView().findViewById(R.id.recycle_son);
        waitFor(() -> text(goods).contains("菠菜") && shows(badge, "2"));
        // Spinach costs 3.50, so the total becomes 23.60 + 3.50 = 27.10 once the cart tab shows
        // the new line.
        click(row(goods, "菠菜").findViewById(R.id.iv_jia)); // a new, ticked line from another tab
        waitFor(() -> shows(badge, "3"));
        click(main.findViewById(R.id.ll_gouwuche));
        waitFor(() -> size(list) == 2 && shows(total, "27.10"));
        // The deposit is the apple's 5.0 twice, 10.00 in all.
        assertTrue(shows(v.findViewById(R.id.ll_price).findViewById(R.id.tv_yajin), "(含押金10.00元)"));
        assertTrue(shows(row(list, "富士苹果").findViewById(R.id.tv_yajin), "(押金：￥5.0x2)"));

        click(row(list, "菠菜").findViewById(R.id.tv_jia));
        // One more spinach gives 27.10 + 3.50 = 30.60, and the badge counts 2 apples and 2
        // spinach.
        waitFor(() -> shows(total, "30.60") && shows(badge, "4"));
        assertEquals(2, line("1").num);
        click(row(list, "菠菜").findViewById(R.id.tv_jian));
        waitFor(() -> shows(total, "27.10"));

        click(row(list, "富士苹果").findViewById(R.id.iv_select));
        // Unticking the apple leaves only spinach at 3.50 and sets the line's statusd to 0 on the
        // server; select-all ticks it back to 1.
        waitFor(() -> shows(total, "3.50"));
        assertEquals(0, line("5").statusd);
        click(v.findViewById(R.id.iv_all_select));
        waitFor(() -> shows(total, "27.10"));
        assertEquals(1, line("5").statusd);

        click(v.findViewById(R.id.ll_jiesuan));
        // With lines ticked, the checkout button opens the settlement screen.
        started(JieSuanActivity.class);
    }

    @Test
    public void editModeDeletesTheMarkedLines() {
        cart("1", 2, 1);
        cart("5", 1, 1);
        MainActivity main = main();
        click(main.findViewById(R.id.ll_gouwuche));
        ShopCarFragment car = fragment(main, ShopCarFragment.class);
        View v = car.getView();
        RecyclerView list = v.findViewById(R.id.recycle_view);
        waitFor(() -> size(list) == 2);
        // Edit mode relabels the bottom button to delete; with nothing marked it only shows a
        // toast.
        click(v.findViewById(R.id.tv_edit));
        assertTrue(shows(v.findViewById(R.id.tv_jiesuan), "删除"));
        click(v.findViewById(R.id.ll_jiesuan));
        assertEquals("至少选择一件商品", lastToast());

        // Marking spinach and pressing delete opens the fragment's confirm window, and confirming
        // leaves only goods "5" on the server.
        click(row(list, "菠菜").findViewById(R.id.iv_select_del));
        click(v.findViewById(R.id.ll_jiesuan));
        assertTrue(car.window.isShowing());
        click(car.window.getContentView().findViewById(R.id.tv_sure));
        waitFor(() -> size(list) == 1);
        assertEquals(1, server.state.cart.size());
        assertEquals("5", server.state.cart.get(0).goods_id);
    }

    // ---- helpers

    private MainActivity main() {
        loginSeeded();
        return launch(MainActivity.class);
    }

    /** Taps an entry of the home tab's header (or its search bar) and returns the screen it starts. */
    private Intent fromHome(int entry, Class<?> screen) {
        MainActivity main = main();
        HomeFragment home = fragment(main, HomeFragment.class);
        View v = home.getView().findViewById(entry);
        click(v != null ? v : home.header.findViewById(entry));
        return started(screen);
    }

    @SuppressWarnings("unchecked")
    private static <F extends Fragment> F fragment(MainActivity main, Class<F> cls) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return (F) f;
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** The next screen of that class the app starts (others, such as the main screen's own, are passed). */
    private Intent started(Class<?> screen) {
        Intent i;
        do {
            i = nextStarted();
        } while (!i.getComponent().getClassName().equals(screen.getName()));
        return i;
    }

    private static void search(SearchActivity s, String query) {
        EditText et = s.findViewById(R.id.et_search);
        et.setText(query);
        // Setting the current focus makes the activity see the field as focused, as it would be
        // after typing.
        shadowOf(s).setCurrentFocus(et); // the user types into it
        click(s.findViewById(R.id.tv_edit));
    }

    /**
     * Returns the first server cart line for the goods id; orElseThrow fails when no line exists,
     * so every check on a line also checks it is there.
     */
    private State.CartLine line(String goods) {
        return server.state.cart.stream().filter(l -> l.goods_id.equals(goods)).findFirst().orElseThrow();
    }

    /**
     * Builds a product in class 11 at price 1 with sku 10 per 斤 and appends it after the seeded
     * products, so paging counts include them last.
     */
    private void product(String id, String name) {
        State.Product p = new State.Product();
        p.id = id;
        p.name = name;
        p.classId = 11;
        p.price = 1;
        p.sku = 10;
        p.unit = "斤";
        server.state.products.add(p);
    }

    /** How many pictures a banner pages through. */
    private static int pages(View banner) {
        // Counts the banner's pages through the adapter of its first child, the ViewPager.
        return ((ViewPager) ((ViewGroup) banner).getChildAt(0)).getAdapter().getCount();
    }

    /** How many rows of data the list holds. */
    private static int size(RecyclerView list) {
        // Reads the adapter's data list, so rows scrolled off screen still count; the adapter must
        // be a BaseAdapter.
        return ((BaseAdapter<?, ?>) list.getAdapter()).mData.size();
    }

    /** The popup shown last. */
    private static View lastWindow(Activity a) {
        // The shadow window manager lists added views in order, so the last is the newest popup.
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(a.getWindowManager())).getViews();
        return windows.get(windows.size() - 1);
    }

    private static boolean shows(View v, String s) {
        // isShown also requires every parent to be visible, and the text must match exactly.
        return v.isShown() && ((TextView) v).getText().toString().equals(s);
    }

    /** A finger's tap (down and up on one spot), for rows that are no plain buttons. */
    private static void touch(View v) {
        // Down and up land on one point 50 ms apart, and idling the main looper then runs any
        // handlers the tap posted.
        long now = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

}
