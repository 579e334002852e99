/*
 * Drives the listing, posting and product-request screens end to end against the test server,
 * starting each test logged in as the seeded user. Screens open through open(), which records
 * their controllers so closeScreens can destroy them after the test. Each step clicks or types,
 * then waits on the main looper until the list rows or the server's state show the expected
 * result. Photos are written as real files and handed to the forms through onActivityResult in the
 * picker's result format. Uploaded files are fetched back over HTTP and compared byte for byte
 * with what was written.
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
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.ixvafen.rfjh.activity.JiaMengActivity;
import com.ixvafen.rfjh.activity.JiaMengDegitalActivity;
import com.ixvafen.rfjh.activity.MainActivity;
import com.ixvafen.rfjh.activity.MyZuRangActivity;
import com.ixvafen.rfjh.activity.SendZuRangActivity;
import com.ixvafen.rfjh.activity.XuQiuActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import server.State;

/** J38 listings, J39 post a listing and my listings, J40 product request. */
public class ListingTest extends AppTestBase {
    /**
     * Fixed image bytes written into every picked file; the assertions compare the server's copy
     * against them, so an upload must keep them unchanged.
     */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
    /**
     * Holds the controllers of the screens this test opened, newest first, so closeScreens
     * destroys them in reverse order of opening.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void login() throws Exception {
        loginSeeded();
    }

    @After
    public void closeScreens() {
        // the screens' local broadcast receivers would otherwise outlive the test
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
    }

    // ---- J38 listings

    @Test
    public void franchiseListOpensDetailWithBannerAndDials() throws Exception {
        // The list is reached through the me tab as a user reaches it, and the header text comes
        // from the entry that was clicked.
        JiaMengActivity list = open(fromMeTab(R.id.ll_jiameng));
        assertEquals("餐饮加盟", ((TextView) list.findViewById(R.id.tv_head)).getText().toString());
        RecyclerView rv = list.findViewById(R.id.recycle_view);
        // Three rows are expected here, one for each approved franchise listing on the server.
        waitFor(() -> rv.getChildCount() == 3);
        // text() ends each TextView with a newline, so this checks the title, description and
        // price of one row, in that order.
        assertTrue(text(rv).contains("奶茶店加盟\n现制茶饮，设备全包，加盟费面议。\n面议"));
        click(row(rv, "连锁快餐品牌加盟"));

        JiaMengDegitalActivity detail = open(nextStarted());
        waitFor(() -> detail.jiaMengBean != null);
        // The banner's first child is its ViewPager, and an adapter count of two means two banner
        // images are shown.
        ViewPager pages = (ViewPager) ((ConvenientBanner<?>) detail.findViewById(R.id.cb_banner)).getChildAt(0);
        assertEquals(2, pages.getAdapter().getCount());
        String shown = text(detail.findViewById(android.R.id.content));
        // The phone is shown masked, while the dial intent checked below must carry the full
        // number.
        assertTrue(shown, shown.contains("总部统一配送") && shown.contains("王经理\n136****0001"));
        click(detail.findViewById(R.id.tv_submit));
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13600000001", call.getDataString());

        // a listing that is gone: the call button dials nothing
        JiaMengDegitalActivity gone = open(new Intent(app, JiaMengDegitalActivity.class).putExtra("id", "999999"));
        // The id matches no listing, so the server refuses it and the screen toasts the server's
        // message.
        waitFor(() -> "信息不存在".equals(lastToast()));
        click(gone.findViewById(R.id.tv_submit));
        // nextStarted already took the earlier call intent, so any intent found here could only
        // come from this click.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void typePricePopupsAndKeywordFilterTheList() throws Exception {
        JiaMengActivity list = open(franchiseList());
        RecyclerView rv = list.findViewById(R.id.recycle_view);
        // The wait also covers the screen's list field, which must be set before the popups have
        // anything to filter.
        waitFor(() -> rv.getChildCount() == 3 && list.list != null);

        click(list.findViewById(R.id.ll_leixing));
        // The popup has its own view tree, so its list is looked up there even though it uses the
        // same id as the main list.
        RecyclerView types = list.window.getContentView().findViewById(R.id.recycle_view);
        waitFor(() -> types.getChildCount() == 3);
        click(row(types, "火锅烧烤"));
        waitFor(() -> titles(rv).equals("社区火锅店加盟"));
        // Picking a type both filters the list and closes the popup.
        assertFalse(list.window.isShowing());

        click(list.findViewById(R.id.ll_leixing));
        // The reset entry clears the type filter, which brings all three rows back.
        click(list.window.getContentView().findViewById(R.id.tv_chongzhi));
        waitFor(() -> rv.getChildCount() == 3);

        click(list.findViewById(R.id.ll_price));
        click(list.window.getContentView().findViewById(R.id.tv_2)); // 1-5万
        waitFor(() -> titles(rv).equals("连锁快餐品牌加盟"));
        click(list.findViewById(R.id.ll_price));
        click(list.window.getContentView().findViewById(R.id.tv_no));
        waitFor(() -> rv.getChildCount() == 3);

        ((TextView) list.findViewById(R.id.et_mysearch)).setText("奶茶");
        // The keyword is read only when the search icon is clicked, not while the text is typed.
        click(list.findViewById(R.id.iv_mysearch));
        waitFor(() -> titles(rv).equals("奶茶店加盟"));
    }

    @Test
    public void listLoadsTwentyAPageAndASearchStartsAgainFromTheFirst() throws Exception {
        // Twenty-two approved franchise listings are added to the three already there, 25 in all:
        // a first page of 20 and a second page of 5.
        for (int i = 0; i < 22; i++) {
            State.Listing l = new State.Listing();
            l.id = "7" + i;
            l.kind = 1;
            l.status = 2;
            l.title = "加盟" + i;
            server.state.listings.add(l);
        }
        JiaMengActivity list = open(franchiseList());
        RecyclerView rv = list.findViewById(R.id.recycle_view);
        waitFor(() -> rv.getAdapter().getItemCount() == 20);
        // Scrolling past the end of the first page starts the load of the next one.
        rv.scrollBy(0, 100000);
        waitFor(() -> rv.getAdapter().getItemCount() == 25);
        ((TextView) list.findViewById(R.id.et_mysearch)).setText("加盟2");
        click(list.findViewById(R.id.iv_mysearch));
        // After the search only the three matching titles remain, not the 25 rows loaded before,
        // so a search replaces the list instead of adding to it.
        waitFor(() -> titles(rv).equals("加盟21,加盟20,加盟2"));
    }

    @Test
    public void transferListShowsApprovedListingsOfEachTabAndItsDetail() throws Exception {
        // The transfer entry opens the same list screen, with the transfer tab selected first.
        JiaMengActivity list = open(fromMeTab(R.id.ll_zhuanzu));
        RecyclerView rv = list.findViewById(R.id.recycle_view);
        // 转租 first; the seeded 临街商铺转租 is still under review
        waitFor(() -> titles(rv).equals("写字楼底商转租"));
        // Switching tabs reloads the list with the other kind of listing.
        click(list.findViewById(R.id.tv_zhuanrang));
        waitFor(() -> titles(rv).equals("朝阳区餐饮店整体转让"));
        click(row(rv, "朝阳区餐饮店整体转让"));
        JiaMengDegitalActivity detail = open(nextStarted());
        waitFor(() -> detail.jiaMengBean != null);
        assertEquals("营业中，120平，设备齐全，接手即可经营。", ((TextView) detail.findViewById(R.id.tv_content)).getText().toString());
        // The icon on the list screen opens the user's own listings.
        click(list.findViewById(R.id.iv_col));
        assertEquals(MyZuRangActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    // ---- J39 post a listing, my listings

    @Test
    public void postedListingIsStoredWithItsPhotoAndShownInMyListings() throws Exception {
        // The saved login lets this screen open directly.
        MyZuRangActivity mine = open(new Intent(app, MyZuRangActivity.class));
        RecyclerView rv = mine.findViewById(R.id.recycle_view);
        waitFor(() -> titles(rv).equals("临街商铺转租"));
        click(mine.findViewById(R.id.tv_add));
        SendZuRangActivity form = open(nextStarted());
        // typestr is set only after the type options have loaded from the server, and the type
        // dialog needs them.
        waitFor(() -> form.typestr != null);
        click(form.findViewById(R.id.tv_type));
        // Item 1 is 临街商铺, which the server stores as type id 912 below.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("临街商铺", ((TextView) form.findViewById(R.id.tv_type)).getText().toString());
        fill(form, R.id.et_title, "小吃店转租", R.id.et_miaoshu, "30平", R.id.et_price, "6000", R.id.et_name, "张三", R.id.et_tel, "13800000000");
        // Two photos are picked and the first is deleted, so only b.png should reach the server.
        pick(form, "a.png", "b.png");
        RecyclerView strip = form.findViewById(R.id.recycle_view_pic);
        waitFor(() -> strip.getChildCount() == 2);
        click(strip.getChildAt(0).findViewById(R.id.video_del));
        // The wait covers both the form's photo list and the strip, since each changes on its own.
        waitFor(() -> form.piclist.size() == 1 && strip.getChildCount() == 1);

        click(form.findViewById(R.id.tv_submit));
        waitFor(form::isFinishing);
        assertEquals("提交成功,请耐心等待审核", lastToast());
        State.Listing l = server.state.listings.get(server.state.listings.size() - 1);
        // The stored fields are joined so that one assertion checks them all; the last value is
        // the seeded user's id.
        assertEquals("小吃店转租|30平|6000|912|2|1", l.title + "|" + l.content + "|" + l.moneys + "|" + l.typeId + "|" + l.stated + "|" + l.userId);
        assertEquals(1, l.imgs.size());
        assertTrue(l.imgs.get(0).imagepath.endsWith("b.png"));
        // The stored path is fetched back from the server and must match the bytes written for the
        // pick.
        assertArrayEquals(PNG, fetch(l.imgs.get(0).imagepath));
        // The list screen stays open while the form is in use and refreshes by itself, with the
        // new listing on top.
        waitFor(() -> titles(rv).equals("小吃店转租,临街商铺转租"));
    }

    @Test
    public void postingRefusesEachMissingFieldBeforeSending() throws Exception {
        SendZuRangActivity form = open(new Intent(app, SendZuRangActivity.class).putExtra("title", "发布"));
        // This count is taken first so the end of the test can show that no request reached the
        // server.
        int before = server.state.listings.size();
        click(form.findViewById(R.id.tv_submit));
        // Type is checked before the title, then contact name, then phone; each message appears
        // only once the fields before it are filled.
        assertEquals("请选择类型", lastToast());
        waitFor(() -> form.typestr != null);
        click(form.findViewById(R.id.tv_type));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        click(form.findViewById(R.id.tv_submit));
        assertEquals("请输入标题", lastToast());
        fill(form, R.id.et_title, "转让");
        click(form.findViewById(R.id.tv_submit));
        assertEquals("请输入联系人", lastToast());
        fill(form, R.id.et_name, "张三");
        click(form.findViewById(R.id.tv_submit));
        assertEquals("请输入电话", lastToast());
        // Running the queued work first means a request sent late would already have changed the
        // count.
        idle();
        assertEquals(before, server.state.listings.size());
        assertFalse(form.isFinishing());
    }

    @Test
    public void editingMineAddsAndDeletesPhotosAndSavesTheChanges() throws Exception {
        MyZuRangActivity mine = open(new Intent(app, MyZuRangActivity.class));
        RecyclerView rv = mine.findViewById(R.id.recycle_view);
        waitFor(() -> titles(rv).equals("临街商铺转租"));
        click(mine.findViewById(R.id.tv_zhuanrang));
        waitFor(() -> titles(rv).equals("朝阳区餐饮店整体转让"));
        // Clicking the row's content area of one of the user's own listings opens the form in edit
        // mode.
        click(row(rv, "朝阳区餐饮店整体转让").findViewById(R.id.content_layout));
        SendZuRangActivity form = open(nextStarted());
        RecyclerView strip = form.findViewById(R.id.recycle_view_pic);
        // The listing's two stored photos load into the strip.
        waitFor(() -> strip.getChildCount() == 2);
        waitFor(() -> "餐饮店铺".equals(((TextView) form.findViewById(R.id.tv_type)).getText().toString()));

        // The server's own record is held so the assertions below see each change as the server
        // makes it.
        State.Listing l = server.state.listings.stream().filter(x -> x.id.equals("954")).findFirst().get();
        pick(form, "c.png");
        // While editing, each pick is uploaded at once, so the server's record grows before the
        // form is submitted.
        waitFor(() -> l.imgs.size() == 3 && strip.getChildCount() == 3);
        pick(form, "d.png");
        waitFor(() -> l.imgs.size() == 4 && strip.getChildCount() == 4);
        assertTrue(l.imgs.get(2).imagepath.endsWith("c.png") && l.imgs.get(3).imagepath.endsWith("d.png"));
        click(strip.getChildAt(0).findViewById(R.id.video_del));
        waitFor(() -> l.imgs.size() == 3 && strip.getChildCount() == 3);
        // Deleting the first photo also removes it on the server, and the next stored photo moves
        // to the front.
        assertEquals("966", l.imgs.get(0).imgId);

        // An emptied price is stored as 0, which the next assertion checks.
        fill(form, R.id.et_title, "餐饮店整体转让（急）", R.id.et_price, "");
        click(form.findViewById(R.id.tv_submit));
        waitFor(form::isFinishing);
        assertEquals("餐饮店整体转让（急）|0|911|1", l.title + "|" + l.moneys + "|" + l.typeId + "|" + l.stated);
        waitFor(() -> titles(rv).equals("餐饮店整体转让（急）"));
    }

    @Test
    public void deletingMineRemovesItAndARefusalShowsTheServersMessage() throws Exception {
        MyZuRangActivity mine = open(new Intent(app, MyZuRangActivity.class));
        RecyclerView rv = mine.findViewById(R.id.recycle_view);
        waitFor(() -> titles(rv).equals("临街商铺转租"));
        click(mine.findViewById(R.id.tv_zhuanrang));
        waitFor(() -> titles(rv).equals("朝阳区餐饮店整体转让"));
        // No dialog is answered here; the click alone empties the list and removes the listing on
        // the server.
        click(row(rv, "朝阳区餐饮店整体转让").findViewById(R.id.tv_del));
        waitFor(() -> rv.getChildCount() == 0);
        assertTrue(server.state.listings.stream().noneMatch(x -> x.id.equals("954")));

        click(mine.findViewById(R.id.tv_zhuanzu));
        waitFor(() -> titles(rv).equals("临街商铺转租"));
        // The listing is removed on the server behind the screen, so the delete request is refused
        // and its message is toasted.
        server.state.listings.removeIf(x -> x.id.equals("955"));
        click(row(rv, "临街商铺转租").findViewById(R.id.tv_del));
        waitFor(() -> "信息不存在".equals(lastToast()));
    }

    // ---- J40 product request

    @Test
    public void productRequestIsStoredWithItsPhotos() throws Exception {
        XuQiuActivity form = open(fromMeTab(R.id.ll_xuqiu));
        fill(form, R.id.et_name, "松茸", R.id.et_pinpai, "云南野生", R.id.et_guige, "500g/袋", R.id.et_num, "20袋", R.id.et_beizhu, "每周一送");
        pick(form, "e.png", "f.png");
        click(form.findViewById(R.id.tv_submit));
        waitFor(form::isFinishing);
        assertEquals("提交成功", lastToast());
        // Product requests are stored as maps, and the user id is the seeded user's.
        Map<String, Object> need = server.state.needs.get(0);
        assertEquals("松茸|云南野生|500g/袋|20袋|每周一送|1", need.get("name") + "|" + need.get("brand") + "|" + need.get("spec")
                + "|" + need.get("need") + "|" + need.get("beizhu") + "|" + need.get("userId"));
        List<?> imgs = (List<?>) need.get("imgs");
        assertEquals(2, imgs.size());
        // The second stored image address is fetched back and compared with the bytes that were
        // picked.
        assertArrayEquals(PNG, fetch((String) imgs.get(1)));
    }

    @Test
    public void productRequestRefusesMissingNameBrandOrPhotoBeforeSending() throws Exception {
        XuQiuActivity form = open(new Intent(app, XuQiuActivity.class));
        click(form.findViewById(R.id.tv_submit));
        assertEquals("请填写名称", lastToast());
        fill(form, R.id.et_name, "松茸");
        click(form.findViewById(R.id.tv_submit));
        assertEquals("请填写品牌", lastToast());
        fill(form, R.id.et_pinpai, "云南野生");
        pick(form, "g.png");
        RecyclerView strip = form.findViewById(R.id.recycle_view_pic);
        waitFor(() -> strip.getChildCount() == 1);
        click(strip.getChildAt(0).findViewById(R.id.video_del));
        // Deleting the only photo empties the form's list, which triggers the photo check on
        // submit.
        waitFor(() -> form.piclist.isEmpty());
        click(form.findViewById(R.id.tv_submit));
        assertEquals("至少上传一张商品图片", lastToast());
        idle();
        assertTrue(server.state.needs.isEmpty());
    }

    // ---- helpers

    private Intent franchiseList() {
        // Type 1 selects the same kind of listing that the paging test adds.
        return new Intent(app, JiaMengActivity.class).putExtra("title", "餐饮加盟").putExtra("type", 1);
    }

    /** Opens the me tab of the main screen, clicks the entry and returns the screen it starts. */
    private Intent fromMeTab(int entry) {
        MainActivity main = open(new Intent(app, MainActivity.class));
        click(main.findViewById(R.id.ll_wode));
        // The body is empty because the call in the condition does the work: it drains the intents
        // the main screen queued on its own, so nextStarted returns only the one from the entry
        // click.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // screens the main screen started by itself
        }
        click(main.findViewById(entry));
        return nextStarted();
    }

    @SuppressWarnings("unchecked")
    private <T extends Activity> T open(Intent intent) {
        try {
            ActivityController<T> c = Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
            // Adding at the front keeps the newest screen first, so it is destroyed first.
            opened.add(0, c);
            return c.setup().get();
        } catch (ClassNotFoundException e) {
            // A missing screen class fails the test instead of forcing every caller to declare the
            // checked exception.
            throw new AssertionError(e);
        }
    }

    /** Hands picked photos (real files in the cache dir) back as the picker does, cropped as the app asks. */
    private void pick(Activity form, String... names) throws Exception {
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (String n : names) {
            File f = new File(app.getCacheDir(), n);
            Files.write(f.toPath(), PNG);
            LocalMedia m = new LocalMedia();
            m.setPath(f.getPath());
            // The form takes the cut path, so it points at the same real file as the original.
            m.setCut(true);
            m.setCutPath(f.getPath());
            m.setMimeType("image/png");
            picked.add(m);
        }
        Intent data = PictureSelector.putIntentResult(picked);
        // 10086 is the request code both forms expect for picked photos; the result goes straight
        // to the form instead of through a real picker.
        if (form instanceof XuQiuActivity) ((XuQiuActivity) form).onActivityResult(10086, Activity.RESULT_OK, data);
        else ((SendZuRangActivity) form).onActivityResult(10086, Activity.RESULT_OK, data);
        // Running the looper lets the form handle the result, and start any upload, before the
        // caller checks.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void fill(Activity a, Object... idText) {
        // The arguments come in id and text pairs; an odd count throws out of bounds, and an id
        // that is not an Integer throws a ClassCastException.
        for (int i = 0; i < idText.length; i += 2) ((TextView) a.findViewById((Integer) idText[i])).setText((String) idText[i + 1]);
    }

    /** The titles of the rows shown, comma separated. */
    private static String titles(RecyclerView rv) {
        List<String> t = new ArrayList<>();
        // Every child row must have a tv_title, otherwise this throws a NullPointerException.
        for (int i = 0; i < rv.getChildCount(); i++) t.add(((TextView) rv.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        return String.join(",", t);
    }

    private byte[] fetch(String url) throws Exception {
        // Relative paths are resolved against the server's URL, while full http addresses are used
        // as they are.
        try (InputStream in = new URL(url.startsWith("http") ? url : server.url() + url).openStream()) {
            return in.readAllBytes();
        }
    }
}
