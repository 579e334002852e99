package server;

import com.google.gson.Gson;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Server stand-in: everything the shop server holds, in memory, seeded from stubs/server/seed.json.
 * Pictures are kept as paths relative to the server root ("img/x.png", "uploads/n_a.jpg"); replies
 * turn them into absolute URLs. Field names follow the app's beans, so most entities go out as they are.
 */
public class State {
    public static class User { public String id, mobile, password, realname, avatar, xiangmu = "cang", code, tels, addtime; public int is_xian; }
    public static class Category { public int classId, fid; public String name, img; }
    public static class Product {
        public String id, name, unit, one_unit, specifications, img;
        public int classId, hot, isnew, flash;
        public double price, oldprice, one_price, ya_price, sku;
        public List<String> imgs = new ArrayList<>();
        public List<Map<String, String>> parameter = new ArrayList<>();
    }
    public static class CartLine { public String id, userid, goods_id; public int num, statusd = 1; }
    public static class Item { public String id, goods_id, name, img, unit, specifications; public double price, ya_price; public int num, comment, refund; }
    /** type: 0 待付款, 1 待发货, 3 待收货, 4 已收货, 7 已评价, 8 待退货, 12 待退款, 10 已取消 (and the app's 9, 11, 13). */
    public static class Order {
        public String id, order_no, userid, addtime, user_coupon_id, beizhu, addressuser, addresstel, address;
        public int type, payment, count, zongnum, open_position = 1;
        public double total_price, coupon_price, lat, lng;
        public List<Item> img = new ArrayList<>();
    }
    public static class Coupon { public String id, min_price, endtime; public double price; public int total_num, num; }
    public static class UserCoupon { public String id, userid, coupon_id, min_price, end_time; public double price; public boolean used; }
    public static class Store { public String id, userid, name, province_name, city_name, district_name, store_address, address, store_src; public double lng, lat; public int is_default; }
    public static class Receiver { public String auId, address_id, name, tel; public int status; }
    public static class Notice { public String id, title, beizhu, content, addtime; public Set<String> readBy = new HashSet<>(), deletedBy = new HashSet<>(); }
    public static class Article { public String id, title, content, addtime; }
    public static class Tel { public String tel; public int type; }
    /** type 1: home banner (content: the article id its page shows), 2: coupon centre banner. */
    public static class Slide { public String imagepath, content; public int type; }
    /** kind 1: 餐饮加盟 (food*), 2: 转租转让 (assignment*). */
    public static class ListingType { public String typeId, name; public int kind; }
    /** status 1 审核中, 2 已通过, 3 已拒绝; stated 1 转让, 2 转租. */
    public static class Listing {
        public String id, typeId, title, content, moneys = "0", name, tel, userId, addtime;
        public int kind, stated, status;
        public List<Pic> imgs = new ArrayList<>();
    }
    public static class Pic { public String imgId, img, imagepath; }
    public static class Review { public String id, goods_id, userid, realname, avatar, content, addtime; public int stars; public List<Pic> img = new ArrayList<>(); }
    public static class Version { public int code; public String android, content_android; }

    public List<User> users = new ArrayList<>();
    public List<Category> categories = new ArrayList<>();
    public List<Product> products = new ArrayList<>();
    public List<CartLine> cart = new ArrayList<>();
    public List<Order> orders = new ArrayList<>();
    public List<Coupon> coupons = new ArrayList<>();
    public List<UserCoupon> userCoupons = new ArrayList<>();
    public List<Store> stores = new ArrayList<>();
    public List<Receiver> receivers = new ArrayList<>();
    public List<Notice> notices = new ArrayList<>();
    public List<Article> articles = new ArrayList<>();
    public List<Tel> tels = new ArrayList<>();
    public List<Slide> slides = new ArrayList<>();
    public List<ListingType> listingTypes = new ArrayList<>();
    public List<Listing> listings = new ArrayList<>();
    public List<Review> reviews = new ArrayList<>();
    /** Requests kept as sent (all their keys), with their pictures under "imgs". */
    public List<Map<String, Object>> returns = new ArrayList<>(), invoices = new ArrayList<>(), needs = new ArrayList<>();
    /** Per user id: browsed goods (newest first), goods bought before (常用清单), restock reminders. */
    public Map<String, List<String>> history = new HashMap<>(), often = new HashMap<>();
    public Map<String, Set<String>> reminders = new HashMap<>();
    public Version version = new Version();
    public int nextId = 10000;

    public static State load(Path seed) throws IOException {
        return new Gson().fromJson(Files.readString(seed, StandardCharsets.UTF_8), State.class);
    }

    public synchronized String newId() {
        return String.valueOf(nextId++);
    }

    public User user(String id) {
        for (User u : users) if (u.id.equals(id)) return u;
        return null;
    }

    public User userByTel(String tel) {
        for (User u : users) if (u.mobile.equals(tel)) return u;
        return null;
    }

    public Product product(String id) {
        for (Product p : products) if (p.id.equals(id)) return p;
        return null;
    }

    public List<String> list(Map<String, List<String>> m, String uid) {
        return m.computeIfAbsent(uid, k -> new ArrayList<>());
    }
}
