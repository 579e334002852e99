package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;

import server.State.CartLine;
import server.State.Category;
import server.State.Coupon;
import server.State.Item;
import server.State.Listing;
import server.State.Notice;
import server.State.Order;
import server.State.Pic;
import server.State.Product;
import server.State.Receiver;
import server.State.Review;
import server.State.Store;
import server.State.User;
import server.State.UserCoupon;

/**
 * Server stand-in: the shop server's endpoints, one per ApiService method name, each answer computed
 * from the State and the decrypted request keys. One instance serves one request.
 */
class Api {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** A failed check: the reply carries this code and message instead of datas. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** Calls that bind the device code, or come with no user: no 499 for them. */
    private static final Set<String> ANY_DEVICE = Set.of("login", "register", "code_login", "forget", "updates");

    private final State st;
    private final String m, wh;
    private final JsonObject r;
    private final List<String> files;
    private final User u;

    Api(State st, String method, JsonObject request, List<String> files, String warehouse) {
        this.st = st;
        this.m = method;
        this.r = request;
        this.files = files;
        this.wh = warehouse;
        u = st.user(s("userid").isEmpty() ? s("userId") : s("userid"));
        if (u != null && u.code != null && r.has("code") && !ANY_DEVICE.contains(m) && !u.code.equals(s("code"))) {
            throw new Fail(499, "账号在其他设备登录");
        }
    }

    Object call() {
        return switch (m) {
            // account
            case "login" -> {
                User x = byTel();
                if (!x.password.equals(need("password"))) throw fail("密码错误");
                x.code = s("code");
                yield user(x);
            }
            case "code_login" -> {
                User x = byTel();
                x.code = s("code");
                yield user(x);
            }
            case "register" -> register();
            case "forget" -> {
                byTel().password = need("password");
                yield List.of();
            }
            case "my" -> user(me());
            case "updates" -> st.version;
            case "parameter" -> obj("carcount", carCount(me().id));
            // catalogue
            case "oneclass" -> tops();
            case "twoclass" -> filter(st.categories, c -> c.fid == i("classId"));
            case "index" -> index();
            case "shoplist" -> page(goods(filter(st.products, p -> p.classId == i("classId") || top(p) == i("classId"))), "content");
            case "shopdetail" -> detail();
            case "new_goods", "recommend" -> special(m.equals("new_goods"));
            case "sou_ye" -> page(goods(filter(st.products, p -> p.name.contains(s("name")))), "content");
            case "quanbuping" -> page(rev(filter(st.reviews, v -> v.goods_id.equals(s("goodsId")))), "comment");
            case "add_tis" -> {
                Set<String> t = st.reminders.computeIfAbsent(me().id, k -> new HashSet<>());
                if (i("type") == 2) t.remove(need("goods_id"));
                else t.add(product(need("goods_id")).id);
                yield List.of();
            }
            case "seed" -> page(goods(mine(st.history)), "content");
            case "myoldgoods" -> page(goods(mine(st.often)), "content");
            case "del_history" -> {
                st.list(st.often, me().id).remove(need("goods_id"));
                yield List.of();
            }
            // cart
            case "cartlist" -> page(map(lines(), this::row), "content");
            case "add_cart" -> addCart();
            case "del_cart" -> {
                List<String> ids = Arrays.asList(need("ids").split(","));
                st.cart.removeIf(l -> l.userid.equals(me().id) && (ids.contains(l.id) || ids.contains(l.goods_id)));
                yield List.of();
            }
            case "carstatus" -> carstatus();
            case "quanxuan_car" -> {
                for (CartLine l : lines()) l.statusd = i("type") == 1 ? 1 : 0;
                yield List.of();
            }
            case "mycar_price" -> obj("num", money(total(selected(), true)), "ya_price", money(total(selected(), false)));
            // checkout, orders, after-sales
            case "buycar" -> buycar();
            case "addorder" -> addorder();
            case "orders_pay" -> {
                Order o = order(need("order_id"));
                if (o.type != 0) throw fail("订单状态已改变，无需支付");
                need("payment");
                o.payment = i("payment");
                yield pay(o);
            }
            case "myorder" -> page(filter(rev(filter(st.orders, o -> o.userid.equals(me().id))), this::inTab), "content");
            case "order_xiang" -> {
                Order o = order(need("order_id"));
                yield obj("order", o, "goods", o.img);
            }
            case "cancel_order" -> {
                Order o = order(need("order_id"));
                if (o.type != 0) throw fail("只能取消未付款的订单");
                o.type = 10;
                for (UserCoupon c : st.userCoupons) if (c.id.equals(o.user_coupon_id)) c.used = false;
                yield List.of();
            }
            case "del_order" -> {
                Order o = order(need("order"));
                if (!Set.of(4, 7, 9, 10, 11, 13).contains(o.type)) throw fail("该订单不能删除");
                st.orders.remove(o);
                yield List.of();
            }
            case "return_goods" -> returnGoods();
            case "comment_goods_driver" -> review();
            case "alter_fapiao" -> {
                need("head");
                keep(st.invoices);
                yield List.of();
            }
            // coupons
            case "coupon" -> page(map(rev(myCoupons()), this::coupon), "coupon");
            case "make_coupon" -> obj("slide", filter(st.slides, x -> x.type == 2), "coupon", map(st.coupons, c -> with(c,
                    "had", had(c.id) ? 1 : 0, "bai", String.valueOf((c.total_num - c.num) * 100 / Math.max(1, c.total_num)))));
            case "makes_coupon" -> claim();
            // stores and their receivers
            case "my_addresslist" -> page(map(filter(st.stores, x -> x.userid.equals(me().id)), this::shop), "content");
            case "addstores", "addstore" -> {
                need("name");
                Store x = new Store();
                x.id = st.newId();
                x.userid = me().id;
                st.stores.add(x);
                fill(x);
                yield m.equals("addstores") ? shop(x) : List.of();
            }
            case "alterstore" -> {
                fill(storeOf(need("id")));
                yield List.of();
            }
            case "delstore" -> {
                Store x = storeOf(need("id"));
                st.stores.remove(x);
                st.receivers.removeIf(v -> v.address_id.equals(x.id));
                Store next = find(st.stores, y -> y.userid.equals(x.userid));
                if (x.is_default == 1 && next != null) next.is_default = 1;
                yield List.of();
            }
            case "address_userlist" -> {
                Store x = storeOf(need("address_id"));
                yield filter(st.receivers, v -> v.address_id.equals(x.id));
            }
            case "add_address_user" -> {
                Receiver v = new Receiver();
                v.address_id = storeOf(need("address_id")).id;
                v.name = need("name");
                v.tel = need("tel");
                v.auId = st.newId();
                st.receivers.add(v);
                if (i("status") == 1 || defaultReceiver(v.address_id).status == 0) makeDefault(v);
                yield List.of();
            }
            case "alter_address_user" -> {
                Receiver v = receiver(need("auId"));
                if (r.has("name")) v.name = s("name");
                if (r.has("tel")) v.tel = s("tel");
                if (i("status") == 1) makeDefault(v);
                yield List.of();
            }
            case "del_address_user" -> {
                Receiver v = receiver(need("auId"));
                st.receivers.remove(v);
                Receiver next = defaultReceiver(v.address_id);
                if (v.status == 1 && next != null) makeDefault(next);
                yield List.of();
            }
            // notices, referrals, service phones
            case "servernotice" -> page(map(notices(), n -> obj("id", n.id, "title", n.title, "beizhu", n.beizhu,
                    "addtime", n.addtime, "see", n.readBy.contains(u.id) ? 1 : 0)), "content");
            case "readall" -> {
                for (Notice n : notices()) n.readBy.add(u.id);
                yield List.of();
            }
            case "delnotice" -> {
                Notice n = find(notices(), x -> x.id.equals(s("pushId")));
                if (n == null) throw fail("通知不存在");
                n.deletedBy.add(u.id);
                yield List.of();
            }
            case "my_son" -> page(map(filter(st.users, x -> me().mobile.equals(x.tels)), x -> obj("realname", x.realname,
                    "mobile", x.mobile, "addtime", x.addtime, "avatar", x.avatar)), "content");
            case "my_tel" -> st.tels;
            // listings (type 1 food*, type 2 assignment*) and product requests
            case "foodtype", "assignment" -> filter(st.listingTypes, t -> t.kind == kind());
            case "foodlist", "assignmentlist" -> page(map(rev(filter(st.listings, this::matches)), this::listing), "content");
            case "food_detail", "assignment_detail" -> {
                Listing l = find(st.listings, x -> x.id.equals(s("id")) && x.kind == kind());
                if (l == null) throw fail("信息不存在");
                yield listing(l);
            }
            case "my_assignment" -> page(map(rev(filter(st.listings, l -> l.kind == 2 && l.userId.equals(me().id)
                    && (i("stated") == 0 || l.stated == i("stated")))), this::listing), "content");
            case "up_assignment" -> {
                Listing l = new Listing();
                l.id = st.newId();
                l.kind = 2;
                l.status = 2;
                l.userId = me().id;
                l.addtime = now();
                fill(l);
                l.imgs.addAll(pics());
                st.listings.add(l);
                yield List.of();
            }
            case "alter_assignment" -> {
                fill(myListing(need("id")));
                yield List.of();
            }
            case "add_img" -> {
                myListing(need("id")).imgs.addAll(pics());
                yield List.of();
            }
            case "del_img" -> {
                boolean gone = false;
                for (Listing l : st.listings) if (l.userId.equals(me().id)) gone |= l.imgs.removeIf(p -> p.imgId.equals(s("id")));
                if (!gone) throw fail("图片不存在");
                yield List.of();
            }
            case "del_foodlist" -> {
                st.listings.remove(myListing(need("id")));
                yield List.of();
            }
            case "needshop" -> {
                need("name");
                keep(st.needs);
                yield List.of();
            }
            default -> throw new Fail(404, "接口不存在：" + m);
        };
    }

    // ---- account

    private Object register() {
        String tel = need("tel");
        if (st.userByTel(tel) != null) throw fail("该手机号已注册");
        User x = new User();
        x.id = st.newId();
        x.mobile = tel;
        x.password = need("password");
        x.code = s("code");
        x.xiangmu = wh;
        x.tels = s("tels");
        x.realname = "用户" + tel.substring(Math.max(0, tel.length() - 4));
        x.addtime = now();
        st.users.add(x);
        return user(x);
    }

    /** The user as UserBean: never with password or device code, always with shop and addressuser objects. */
    private JsonObject user(User x) {
        Store s = find(st.stores, y -> y.userid.equals(x.id) && y.is_default == 1);
        Receiver v = s == null ? null : defaultReceiver(s.id);
        return with(x, "password", null, "code", null, "tels", null, "carcount", carCount(x.id),
                "shop", s == null ? obj() : s, "addressuser", v == null ? obj() : v);
    }

    // ---- catalogue

    private Object index() {
        return obj("recommend", page(goods(st.products), "content"),
                "slide", filter(st.slides, x -> x.type == 1),
                "img", map(tops(), c -> obj("classId", c.classId, "content", c.name, "imagepath", c.img)),
                "flashsale", goods(filter(st.products, p -> p.flash == 1)),
                "content", goods(filter(st.products, p -> p.hot == 1)),
                "Explosiveproducts", "img/baopin.png", "Specialoffer", "img/tejia.png");
    }

    /** new_goods (isnew) and recommend (hot): header picture and the first-level classes as the type filter. */
    private Object special(boolean isNew) {
        String type = s("typeId");
        JsonObject o = page(goods(filter(st.products, p -> (isNew ? p.isnew : p.hot) == 1 && (type.isEmpty() || type.equals("" + top(p))))), "content");
        o.addProperty("img", isNew ? "img/xinpin.png" : "img/baopin.png");
        o.add("type", GSON.toJsonTree(map(tops(), c -> obj("typeId", "" + c.classId, "name", c.name))));
        return o;
    }

    private Object detail() {
        Product p = product(need("goodsId"));
        if (u != null) {
            List<String> h = st.list(st.history, u.id);
            h.remove(p.id);
            h.add(0, p.id);
        }
        Review last = null;
        for (Review v : st.reviews) if (v.goods_id.equals(p.id)) last = v;
        int car = qty(p.id);
        return obj("goods", with(p, "img", map(p.imgs.isEmpty() ? List.of(p.img) : p.imgs, x -> obj("imagepath", x)), "comment", last),
                "recommend", goods(filter(st.products, q -> q != p && top(q) == top(p))),
                "car", car, "num", u == null ? 0 : carCount(u.id));
    }

    private List<Category> tops() {
        return filter(st.categories, c -> c.fid == 0);
    }

    private int top(Product p) {
        Category c = find(st.categories, x -> x.classId == p.classId);
        return c == null || c.fid == 0 ? p.classId : c.fid;
    }

    private Product product(String id) {
        Product p = st.product(id);
        if (p == null) throw fail("商品不存在");
        return p;
    }

    /** Products as the app's ProductBean rows: car and num are this user's quantity in the cart, ti the reminder. */
    private List<JsonObject> goods(List<Product> l) {
        Set<String> ti = u == null ? Set.of() : st.reminders.getOrDefault(u.id, Set.of());
        return map(l, p -> with(p, "car", qty(p.id), "num", qty(p.id), "ti", ti.contains(p.id) ? 1 : 0));
    }

    private List<Product> mine(Map<String, List<String>> ids) {
        List<Product> l = new ArrayList<>();
        for (String id : st.list(ids, me().id)) if (st.product(id) != null) l.add(st.product(id));
        return l;
    }

    // ---- cart

    private List<CartLine> lines() {
        return filter(st.cart, l -> l.userid.equals(me().id));
    }

    private List<CartLine> selected() {
        return filter(lines(), l -> l.statusd == 1);
    }

    private int qty(String goodsId) {
        CartLine l = u == null ? null : find(st.cart, x -> x.userid.equals(u.id) && x.goods_id.equals(goodsId));
        return l == null ? 0 : l.num;
    }

    private int carCount(String uid) {
        int n = 0;
        for (CartLine l : st.cart) if (l.userid.equals(uid)) n += l.num;
        return n;
    }

    /** A cart line as ProductBean: id is the line, goods_id the product. */
    private JsonObject row(CartLine l) {
        return with(goods(List.of(st.product(l.goods_id))).get(0), "id", l.id, "goods_id", l.goods_id, "num", l.num, "car", l.num, "statusd", l.statusd);
    }

    /** Money of the lines with their deposits (all) or the deposits alone. */
    private double total(List<CartLine> lines, boolean all) {
        double t = 0;
        for (CartLine l : lines) {
            Product p = st.product(l.goods_id);
            t += ((all ? p.price : 0) + p.ya_price) * l.num;
        }
        return Math.round(t * 100) / 100.0;
    }

    private Object addCart() {
        Product p = product(need("id"));
        int n = i("num");
        CartLine l = find(lines(), x -> x.goods_id.equals(p.id));
        if (n <= 0) {
            st.cart.remove(l);
            return List.of();
        }
        if (n > p.sku) throw fail(p.sku <= 0 ? "该商品暂时缺货" : "库存不足");
        if (l == null) {
            l = new CartLine();
            l.id = st.newId();
            l.userid = me().id;
            l.goods_id = p.id;
            st.cart.add(l);
        }
        l.num = n;
        return List.of();
    }

    /** Ticks a cart line; with order_id it confirms receipt of a shipped order instead. */
    private Object carstatus() {
        CartLine l = find(lines(), x -> x.id.equals(s("id")));
        if (l == null) throw fail("购物车中没有该商品");
        l.statusd = i("statusd") == 1 ? 1 : 0;
        return List.of();
    }

    // ---- checkout and orders

    private Object buycar() {
        List<CartLine> sel = selected();
        double total = total(sel, true);
        Store s = find(st.stores, y -> y.userid.equals(me().id) && y.is_default == 1);
        Receiver v = s == null ? null : defaultReceiver(s.id);
        List<UserCoupon> usable = filter(myCoupons(), c -> state(c) == 1 && num(c.min_price) <= total);
        return obj("goodslist", map(sel, this::row), "total_money", total, "freight", 0, "xian", me().is_xian,
                "expecttime", LocalDate.now().plusDays(1) + " 08:00-12:00", "user_coupon", usable.size(),
                "address", s == null ? obj() : obj("id", s.id, "auId", v == null ? "0" : v.auId, "name", s.name,
                        "username", v == null ? null : v.name, "usertel", v == null ? null : v.tel, "store_address", s.store_address, "address", s.address));
    }

    /** Makes an order of the ticked cart lines (payment 3 = offline: straight to 待发货, else 待付款) and empties them. */
    private Object addorder() {
        List<CartLine> sel = selected();
        if (sel.isEmpty()) throw fail("请选择要结算的商品");
        Store s = storeOf(need("address_id"));
        Receiver v = find(st.receivers, x -> x.auId.equals(s("auId")) && x.address_id.equals(s.id));
        if (v == null) throw fail("请选择收货人");
        Order o = new Order();
        for (CartLine l : sel) {
            Product p = st.product(l.goods_id);
            if (l.num > p.sku) throw fail(p.name + "库存不足");
            Item it = new Item();
            it.id = it.goods_id = p.id;
            it.name = p.name;
            it.img = p.img;
            it.unit = p.unit;
            it.specifications = p.specifications;
            it.price = p.price;
            it.ya_price = p.ya_price;
            it.num = l.num;
            o.img.add(it);
            o.zongnum += l.num;
        }
        double total = total(sel, true);
        if (r.has("user_coupon_id")) {
            UserCoupon c = find(myCoupons(), x -> x.id.equals(s("user_coupon_id")));
            if (c == null || state(c) != 1 || num(c.min_price) > total) throw fail("该优惠券不可用");
            c.used = true;
            o.user_coupon_id = c.id;
            o.coupon_price = c.price;
        }
        o.id = st.newId();
        o.userid = me().id;
        o.addtime = now();
        o.order_no = o.addtime.replaceAll("\\D", "") + o.id;
        o.total_price = Math.round(Math.max(0, total - o.coupon_price) * 100) / 100.0;
        o.count = o.zongnum;
        need("payment");
        o.payment = i("payment");
        o.type = o.payment == 3 ? 1 : 0;
        o.beizhu = s("beizhu");
        o.addressuser = v.name;
        o.addresstel = v.tel;
        o.address = Objects.toString(s.store_address, "") + Objects.toString(s.address, "");
        o.lat = s.lat;
        o.lng = s.lng;
        for (Item it : o.img) {
            st.product(it.goods_id).sku -= it.num;
            List<String> often = st.list(st.often, o.userid);
            if (!often.contains(it.goods_id)) often.add(0, it.goods_id);
        }
        st.cart.removeAll(sel);
        st.orders.add(o);
        return pay(o);
    }

    /** The payment fields the app hands to the Alipay (1) or WeChat (2) SDK; offline (3) needs none. Nothing here pays. */
    private Object pay(Order o) {
        String ts = String.valueOf(System.currentTimeMillis() / 1000), nonce = Long.toHexString(new Random().nextLong());
        return switch (o.payment) {
            case 1 -> obj("orderString", "out_trade_no=" + o.order_no + "&total_amount=" + money(o.total_price) + "&subject=订单" + o.order_no + "&timestamp=" + ts);
            case 2 -> obj("appid", "wx0000000000000000", "partnerid", "1900000000", "prepayid", "wx" + o.order_no, "package", "Sign=WXPay",
                    "noncestr", nonce, "timestamp", ts, "sign", Integer.toHexString((o.order_no + nonce + ts).hashCode()).toUpperCase(Locale.ROOT));
            default -> obj();
        };
    }

    private Order order(String id) {
        Order o = find(st.orders, x -> x.id.equals(id) && x.userid.equals(me().id));
        if (o == null) throw fail("订单不存在");
        return o;
    }

    /** myorder tabs: 1 待付款, 2 待发货, 3 待收货, 5 已完成, 7 售后, else all. */
    private boolean inTab(Order o) {
        int t = o.type;
        return switch (i("type")) {
            case 1 -> t == 0;
            case 2 -> t == 1;
            case 3 -> t == 3;
            case 5 -> t == 4 || t == 7;
            case 7 -> t >= 8 && t != 10;
            default -> true;
        };
    }

    /** A return of received goods (待退货) or a refund of a paid order (待退款), with its pictures. */
    private Object returnGoods() {
        Order o = order(need("order_id"));
        List<String> ids = Arrays.asList(need("shopId").split(","));
        if (!Set.of(1, 3, 4, 7).contains(o.type)) throw fail("该订单不能申请售后");
        for (Item it : o.img) if (ids.contains(it.goods_id)) it.refund = 1;
        keep(st.returns);
        o.type = o.type >= 4 ? 8 : 12;
        return List.of();
    }

    private Object review() {
        Order o = order(need("order_id"));
        Item it = find(o.img, x -> x.goods_id.equals(s("goods_id")));
        if (it == null) throw fail("订单中没有该商品");
        if (o.type != 4 && o.type != 7) throw fail("确认收货后才能评价");
        if (it.comment == 1) throw fail("该商品已评价");
        Review v = new Review();
        v.id = st.newId();
        v.goods_id = it.goods_id;
        v.userid = me().id;
        v.realname = me().realname;
        v.avatar = me().avatar;
        v.content = s("content");
        v.stars = i("stars");
        v.addtime = now();
        v.img = pics();
        st.reviews.add(v);
        it.comment = 1;
        return List.of();
    }

    // ---- coupons

    private List<UserCoupon> myCoupons() {
        return filter(st.userCoupons, c -> c.userid.equals(me().id));
    }

    /** state_p: 1 未使用, 2 已使用, 3 已过期. */
    private int state(UserCoupon c) {
        return c.used ? 2 : c.end_time.compareTo(LocalDate.now().toString()) < 0 ? 3 : 1;
    }

    private JsonObject coupon(UserCoupon c) {
        return with(c, "state_p", state(c), "used", null);
    }

    private boolean had(String couponId) {
        return find(myCoupons(), c -> couponId.equals(c.coupon_id)) != null;
    }

    private Object claim() {
        Coupon c = find(st.coupons, x -> x.id.equals(need("coupon_id")));
        if (c == null) throw fail("优惠券不存在");
        if (had(c.id)) throw fail("您已经领取过该优惠券");
        if (c.num <= 0) throw fail("优惠券已被抢光");
        c.num--;
        UserCoupon x = new UserCoupon();
        x.id = st.newId();
        x.userid = me().id;
        x.coupon_id = c.id;
        x.price = c.price;
        x.min_price = c.min_price;
        x.end_time = c.endtime;
        st.userCoupons.add(x);
        return List.of();
    }

    // ---- stores and receivers

    /** A store as MyShopBean: addressId is the store id too; names, tel and auId come from its default receiver. */
    private JsonObject shop(Store s) {
        Receiver v = defaultReceiver(s.id);
        return with(s, "addressId", s.id, "auId", v == null ? "" : v.auId, "names", v == null ? null : v.name, "tel", v == null ? null : v.tel);
    }

    /** One of the user's stores, by id. */
    private Store storeOf(String id) {
        Store s = find(st.stores, x -> x.id.equals(id) && x.userid.equals(me().id));
        if (s == null) throw fail("门店不存在");
        return s;
    }

    private void fill(Store s) {
        if (r.has("name")) s.name = s("name");
        if (r.has("province")) s.province_name = s("province");
        if (r.has("city")) s.city_name = s("city");
        if (r.has("district")) s.district_name = s("district");
        if (r.has("store_address")) s.store_address = s("store_address");
        if (r.has("address")) s.address = s("address");
        if (r.has("lng")) s.lng = num(s("lng"));
        if (r.has("lat")) s.lat = num(s("lat"));
        if (!files.isEmpty()) s.store_src = files.get(0);
        if (i("defaults") == 1 || find(st.stores, x -> x.userid.equals(s.userid) && x.is_default == 1) == null) {
            for (Store x : st.stores) if (x.userid.equals(s.userid)) x.is_default = x == s ? 1 : 0;
        }
    }

    private Receiver receiver(String auId) {
        Receiver v = find(st.receivers, x -> x.auId.equals(auId));
        if (v == null) throw fail("收货人不存在");
        storeOf(v.address_id);
        return v;
    }

    /** The store's receiver with status 1, else its first, else null. */
    private Receiver defaultReceiver(String storeId) {
        List<Receiver> l = filter(st.receivers, v -> v.address_id.equals(storeId));
        Receiver d = find(l, v -> v.status == 1);
        return d != null ? d : l.isEmpty() ? null : l.get(0);
    }

    private void makeDefault(Receiver v) {
        for (Receiver x : st.receivers) if (x.address_id.equals(v.address_id)) x.status = x == v ? 1 : 0;
    }

    // ---- notices

    private List<Notice> notices() {
        return rev(filter(st.notices, n -> !n.deletedBy.contains(me().id)));
    }

    // ---- listings

    private int kind() {
        return m.startsWith("food") ? 1 : 2;
    }

    private boolean matches(Listing l) {
        double money = num(l.moneys);
        String title = s("title");
        return l.kind == kind() && l.status == 2 && (s("typeId").isEmpty() || s("typeId").equals(l.typeId))
                && (title.isEmpty() || l.title.contains(title) || Objects.toString(l.content, "").contains(title))
                && (s("min_moneys").isEmpty() || money >= num(s("min_moneys")))
                && (s("max_moneys").isEmpty() || money <= num(s("max_moneys")))
                && (i("stated") == 0 || l.stated == i("stated"));
    }

    /** A listing as JiaMengBean: foodId or assignmentId, its first picture as img, its type's name. */
    private JsonObject listing(Listing l) {
        State.ListingType t = find(st.listingTypes, x -> x.typeId.equals(l.typeId));
        return with(l, l.kind == 1 ? "foodId" : "assignmentId", l.id, "img", l.imgs.isEmpty() ? "" : l.imgs.get(0).imagepath,
                "typename", t == null ? "" : t.name);
    }

    private Listing myListing(String id) {
        Listing l = find(st.listings, x -> x.id.equals(id) && x.userId.equals(me().id));
        if (l == null) throw fail("信息不存在");
        return l;
    }

    private void fill(Listing l) {
        l.title = need("title");
        l.content = s("content");
        l.moneys = s("moneys").isEmpty() ? "0" : s("moneys");
        l.name = s("name");
        l.tel = s("tel");
        l.typeId = s("typeId");
        l.stated = i("stated") == 0 ? 2 : i("stated");
    }

    private List<Pic> pics() {
        return map(files, f -> {
            Pic p = new Pic();
            p.imgId = st.newId();
            p.img = p.imagepath = f;
            return p;
        });
    }

    /** Keeps the request as sent (every key), with an id, a time and its pictures under "imgs". */
    @SuppressWarnings("unchecked")
    private void keep(List<Map<String, Object>> into) {
        Map<String, Object> x = GSON.fromJson(r, Map.class);
        x.put("id", st.newId());
        x.put("addtime", now());
        x.put("imgs", new ArrayList<>(files));
        into.add(x);
    }

    // ---- request keys and small helpers

    private User me() {
        if (u == null) throw fail("用户不存在");
        return u;
    }

    private User byTel() {
        User x = st.userByTel(need("tel"));
        if (x == null) throw fail("用户不存在");
        return x;
    }

    private String s(String k) {
        JsonElement e = r.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private int i(String k) {
        return (int) num(s(k));
    }

    private String need(String k) {
        if (s(k).isEmpty()) throw fail("缺少参数：" + k);
        return s(k);
    }

    private static Fail fail(String message) {
        return new Fail(400, message);
    }

    private static double num(String s) {
        try {
            return Double.parseDouble(s);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String money(double d) {
        return String.format(Locale.ROOT, "%.2f", d);
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** One page (p from 1, num rows, 20 by default) of the list under key, with the full count. */
    private JsonObject page(List<?> all, String key) {
        int num = i("num") > 0 ? i("num") : 20, from = Math.min(Math.max(i("p") - 1, 0) * num, all.size());
        return obj(key, all.subList(from, Math.min(from + num, all.size())), "count", all.size());
    }

    static JsonObject obj(Object... kv) {
        return with(null, kv);
    }

    /** The object's JSON with the given keys set (a null value removes the key). */
    static JsonObject with(Object o, Object... kv) {
        JsonObject j = o == null ? new JsonObject() : GSON.toJsonTree(o).getAsJsonObject();
        for (int k = 0; k < kv.length; k += 2) {
            if (kv[k + 1] == null) j.remove((String) kv[k]);
            else j.add((String) kv[k], GSON.toJsonTree(kv[k + 1]));
        }
        return j;
    }

    static <T> List<T> filter(List<T> l, Predicate<? super T> f) {
        List<T> out = new ArrayList<>();
        for (T x : l) if (f.test(x)) out.add(x);
        return out;
    }

    static <T, R> List<R> map(List<T> l, Function<? super T, R> f) {
        List<R> out = new ArrayList<>();
        for (T x : l) out.add(f.apply(x));
        return out;
    }

    static <T> T find(List<T> l, Predicate<? super T> f) {
        for (T x : l) if (f.test(x)) return x;
        return null;
    }

    static <T> List<T> rev(List<T> l) {
        List<T> out = new ArrayList<>(l);
        Collections.reverse(out);
        return out;
    }
}
