/*
 * Wraps each remote endpoint of ApiService in a static method that fetches a service from Net and
 * subscribes the caller's Subscriber to it. The network call runs on the IO scheduler, the
 * callbacks run on the Android main thread, and every resulting Subscription goes into one shared
 * CompositeSubscription. Most methods take a SubscriberRes, whose onNext unwraps BaseEntityRes and
 * handles non-200 codes; a few take a bare Subscriber, which receives the raw response and must
 * check the code itself. Methods with an int type parameter pick one of two endpoints. getMap
 * separately turns a parameter map into a single encrypted "args" entry.
 */
package com.ixvafen.rfjh.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.okhttp.RequestBody;
import com.ixvafen.rfjh.base.BaseApp;
import com.ixvafen.rfjh.beans.ArrayBean;
import com.ixvafen.rfjh.beans.DaiJinQuanBean;
import com.ixvafen.rfjh.beans.DegitalBean;
import com.ixvafen.rfjh.beans.HomeBean;
import com.ixvafen.rfjh.beans.JiaMengBean;
import com.ixvafen.rfjh.beans.JieSuanBean;
import com.ixvafen.rfjh.beans.MyShopBean;
import com.ixvafen.rfjh.beans.MyTuiGuangBean;
import com.ixvafen.rfjh.beans.NoticeBean;
import com.ixvafen.rfjh.beans.OrderBean;
import com.ixvafen.rfjh.beans.OrderDegitalBean;
import com.ixvafen.rfjh.beans.PingBean;
import com.ixvafen.rfjh.beans.ProductBean;
import com.ixvafen.rfjh.beans.QiangBean;
import com.ixvafen.rfjh.beans.RechargeBean;
import com.ixvafen.rfjh.beans.ShopClassBean;
import com.ixvafen.rfjh.beans.ShrBean;
import com.ixvafen.rfjh.beans.TelBean;
import com.ixvafen.rfjh.beans.TypeBean;
import com.ixvafen.rfjh.beans.UserBean;
import com.ixvafen.rfjh.beans.VersonBean;
import com.ixvafen.rfjh.utils.AESCrypt;
import com.ixvafen.rfjh.utils.StringUtil;
import com.ixvafen.rfjh.utils.ToolsUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.Scheduler;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class HttpUtils {
    private static Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    /**
     * Collects the Subscription of every request started through this class. It is static and
     * nothing here clears or unsubscribes it, so entries stay until other code does. In RxJava 1,
     * a Subscription added to an already unsubscribed composite is unsubscribed at once, so
     * unsubscribing this one would also cancel every later request.
     */
    protected static CompositeSubscription mCompositeSubscription = new CompositeSubscription();
    /**
     * Used in subscribeOn, so the HTTP call itself runs on RxJava's IO thread pool and not on the
     * UI thread.
     */
    private static Scheduler sc1 = Schedulers.io();
    /**
     * Used in observeOn, so onNext, onError and onCompleted run on the Android main thread.
     * SubscriberRes relies on this because it shows toasts and starts activities from those
     * callbacks.
     */
    private static Scheduler sc2 = AndroidSchedulers.mainThread();

    /**
     * Every wrapper passes the value returned by subscribe, so the request is already in flight by
     * the time it is registered here.
     */
    public static void addSubscription(Subscription s) {
        mCompositeSubscription.add(s);
    }

    /**
     * Takes a plain Subscriber instead of SubscriberRes, so the caller gets the raw
     * BaseEntityRes<UserBean> and must check code itself; no 499 redirect or error toast happens
     * automatically.
     */
    public static void Register(Subscriber<BaseEntityRes<UserBean>> subscriber, Map<String, Object> stringObjectMap) {
        // Net.getService builds a fresh Retrofit on every call, so the base path is decided by the
        // stored user's xiangmu at the moment this line runs.
        addSubscription(Net.getService()
                .Register(stringObjectMap)
                .subscribeOn(sc1)
                .observeOn(sc2)
                .subscribe(subscriber));
    }
    /**
     * The plain-Subscriber wrappers from here to del_address_user return an ArrayList<String>
     * payload. Each map is handed to ApiService as given, and nothing here calls getMap on it.
     */
    public static void forget(Subscriber<BaseEntityRes<ArrayList<String>>> subscriber, Map<String, Object> stringObjectMap) {
        addSubscription(Net.getService()
                .forget(stringObjectMap)
                .subscribeOn(sc1)
                .observeOn(sc2)
                .subscribe(subscriber));
    }
    public static void add_address_user(Subscriber<BaseEntityRes<ArrayList<String>>> subscriber, Map<String, Object> stringObjectMap) {
        addSubscription(Net.getService()
                .add_address_user(stringObjectMap)
                .subscribeOn(sc1)
                .observeOn(sc2)
                .subscribe(subscriber));
    }
    public static void del_img(Subscriber<BaseEntityRes<ArrayList<String>>> subscriber, Map<String, Object> stringObjectMap) {
        addSubscription(Net.getService()
                .del_img(stringObjectMap)
                .subscribeOn(sc1)
                .observeOn(sc2)
                .subscribe(subscriber));
    }
    public static void alter_address_user(Subscriber<BaseEntityRes<ArrayList<String>>> subscriber, Map<String, Object> stringObjectMap) {
        addSubscription(Net.getService()
                .alter_address_user(stringObjectMap)
                .subscribeOn(sc1)
                .observeOn(sc2)
                .subscribe(subscriber));
    }
    public static void del_address_user(Subscriber<BaseEntityRes<ArrayList<String>>> subscriber, Map<String, Object> stringObjectMap) {
        addSubscription(Net.getService()
                .del_address_user(stringObjectMap)
                .subscribeOn(sc1)
                .observeOn(sc2)
                .subscribe(subscriber));
    }
    /**
     * Goes through Net.getServices instead of getService. That Retrofit is built once and cached,
     * its client has no timeouts set by Net, and its base path is always "FF/" whatever the stored
     * user's xiangmu is.
     */
    public static void login(Subscriber<BaseEntityRes<UserBean>> subscriber, Map<String, Object> stringObjectMap) {
        addSubscription(Net.getServices()
                .login(stringObjectMap)
                .subscribeOn(sc1)
                .observeOn(sc2)
                .subscribe(subscriber));
    }

    /**
     * Shares login's cached service, so it uses the same fixed "FF/" base path.
     */
    public static void pushcount(Subscriber<BaseEntityRes<UserBean>> subscriber, Map<String, Object> stringObjectMap) {
        addSubscription(Net.getServices()
                .pushcount(stringObjectMap)
                .subscribeOn(sc1)
                .observeOn(sc2)
                .subscribe(subscriber));
    }

    /**
     * Back on getService, so the request goes to the user-dependent base path; the UserBean
     * response reaches the caller unfiltered.
     */
    public static void my(Subscriber<BaseEntityRes<UserBean>> subscriber, Map<String, Object> stringObjectMap) {
        addSubscription(Net.getService()
                .my(stringObjectMap)
                .subscribeOn(sc1)
                .observeOn(sc2)
                .subscribe(subscriber));
    }

    /**
     * This is the same endpoint that food_detail calls for any type other than 1.
     */
    public static void assignment_detail(Subscriber<BaseEntityRes<JiaMengBean>> subscriber, Map<String, Object> stringObjectMap) {
        addSubscription(Net.getService()
                .assignment_detail(stringObjectMap)
                .subscribeOn(sc1)
                .observeOn(sc2)
                .subscribe(subscriber));
    }
    /**
     * Only type exactly 1 calls food_detail. Any other value, including 0 or a negative number,
     * calls assignment_detail, which makes the call identical to assignment_detail(subscriber,
     * map). Both branches deliver BaseEntityRes<JiaMengBean>.
     */
    public static void food_detail(Subscriber<BaseEntityRes<JiaMengBean>> subscriber, Map<String, Object> stringObjectMap,int type) {
        if (type==1){
          addSubscription(Net.getService()
                .food_detail(stringObjectMap)
                .subscribeOn(sc1)
                .observeOn(sc2)
                .subscribe(subscriber));  
        }else {
            addSubscription(Net.getService()
                    .assignment_detail(stringObjectMap)
                    .subscribeOn(sc1)
                    .observeOn(sc2)
                    .subscribe(subscriber));
        }

    }

    /**
     * Uses getService, which reads UserUtil.getUser at call time. If a user object is still
     * stored, its xiangmu decides the base path even for this login.
     */
    public static void code_login(Subscriber<BaseEntityRes<UserBean>> subscriber, Map<String, Object> stringObjectMap) {
        addSubscription(Net.getService()
                .code_login(stringObjectMap)
                .subscribeOn(sc1)
                .observeOn(sc2)
                .subscribe(subscriber));
    }
    /**
     * Delivers a VersonBean through a plain Subscriber, so the caller checks code before reading
     * datas.
     */
    public static void updates(Subscriber<BaseEntityRes<VersonBean>> subscriber, Map<String, Object> stringObjectMap) {
        addSubscription(Net.getService()
                .updates(stringObjectMap)
                .subscribeOn(sc1)
                .observeOn(sc2)
                .subscribe(subscriber));
    }

    /**
     * Returns a UserBean like the account calls above, again without SubscriberRes code handling.
     */
    public static void mycar_price(Subscriber<BaseEntityRes<UserBean>> subscriber, Map<String, Object> stringObjectMap) {
        addSubscription(Net.getService()
                .mycar_price(stringObjectMap)
                .subscribeOn(sc1)
                .observeOn(sc2)
                .subscribe(subscriber));
    }

    /**
     * orders_pay and addorder both return RechargeBean through a plain Subscriber, so payment data
     * and error codes reach the caller unfiltered.
     */
    public static void orders_pay(Subscriber<BaseEntityRes<RechargeBean>> subscriber, Map<String, Object> stringObjectMap) {
        addSubscription(Net.getService()
                .orders_pay(stringObjectMap)
                .subscribeOn(sc1)
                .observeOn(sc2)
                .subscribe(subscriber));
    }

    public static void addorder(Subscriber<BaseEntityRes<RechargeBean>> subscriber, Map<String, Object> stringObjectMap) {
        addSubscription(Net.getService()
                .addorder(stringObjectMap)
                .subscribeOn(sc1)
                .observeOn(sc2)
                .subscribe(subscriber));
    }

    /**
     * Returns a JieSuanBean through a plain Subscriber.
     */
    public static void buycar(Subscriber<BaseEntityRes<JieSuanBean>> subscriber, Map<String, Object> stringObjectMap) {
        addSubscription(Net.getService()
                .buycar(stringObjectMap)
                .subscribeOn(sc1)
                .observeOn(sc2)
                .subscribe(subscriber));
    }

    /**
     * Same shape as my: a raw BaseEntityRes<UserBean> on the user-dependent base path.
     */
    public static void parameter(Subscriber<BaseEntityRes<UserBean>> subscriber, Map<String, Object> stringObjectMap) {
        addSubscription(Net.getService()
                .parameter(stringObjectMap)
                .subscribeOn(sc1)
                .observeOn(sc2)
                .subscribe(subscriber));
    }

    /**
     * From here on most wrappers take SubscriberRes. Its onSuccess runs only for code 200, code
     * 499 sends the user to LoginActivity, and any other code shows the server message as a toast.
     * For these status-only calls, onSuccess receives the ArrayList<String> datas.
     */
    public static void changePassword(SubscriberRes<ArrayList<String>> subscriber, Map<String, Object> stringObjectMap) {
        addSubscription(Net.getService()
                .changePassword(stringObjectMap)
                .subscribeOn(sc1)
                .observeOn(sc2)
                .subscribe(subscriber));
    }

    public static void quanxuan_car(SubscriberRes<ArrayList<String>> subscriber, Map<String, Object> stringObjectMap) {
        addSubscription(Net.getService()
                .quanxuan_car(stringObjectMap)
                .subscribeOn(sc1)
                .observeOn(sc2)
                .subscribe(subscriber));
    }

    public static void add_cart(SubscriberRes<ArrayList<String>> subscriber, Map<String, Object> stringObjectMap) {
        addSubscription(Net.getService()
                .add_cart(stringObjectMap)
                .subscribeOn(sc1)
                .observeOn(sc2)
                .subscribe(subscriber));
    }

    public static void alter_fapiao(SubscriberRes<ArrayList<String>> subscriber, Map<String, Object> stringObjectMap) {
        addSubscription(Net.getService()
                .alter_fapiao(stringObjectMap)
                .subscribeOn(sc1)
                .observeOn(sc2)
                .subscribe(subscriber));
    }

    /**
     * Cart edits (quanxuan_car, add_cart, del_cart) each hit their own endpoint. Only the code
     * decides the outcome, because the ArrayList<String> payload carries no cart state.
     */
    public static void del_cart(SubscriberRes<ArrayList<String>> subscriber, Map<String, Object> stringObjectMap) {
        addSubscription(Net.getService()
                .del_cart(stringObjectMap)
                .subscribeOn(sc1)
                .observeOn(sc2)
                .subscribe(subscriber));
    }

    public static void del_history(SubscriberRes<ArrayList<String>> subscriber, Map<String, Object> stringObjectMap) {
        addSubscription(Net.getService()
                .del_history(stringObjectMap)
                .subscribeOn(sc1)
                .observeOn(sc2)
                .subscribe(subscriber));
    }

    public static void readall(SubscriberRes<ArrayList<String>> subscriber, Map<String, Object> stringObjectMap) {
        addSubscription(Net.getService()
                .readall(stringObjectMap)
                .subscribeOn(sc1)
                .observeOn(sc2)
                .subscribe(subscriber));
    }

    public static void delnotice(SubscriberRes<ArrayList<String>> subscriber, Map<String, Object> stringObjectMap) {
        addSubscription(Net.getService()
                .delnotice(stringObjectMap)
                .subscribeOn(sc1)
                .observeOn(sc2)
                .subscribe(subscriber));
    }

    public static void delstore(SubscriberRes<ArrayList<String>> subscriber, Map<String, Object> stringObjectMap) {
        addSubscription(Net.getService()
                .delstore(stringObjectMap)
                .subscribeOn(sc1)
                .observeOn(sc2)
                .subscribe(subscriber));
    }

    public static void del_foodlist(SubscriberRes<ArrayList<String>> subscriber, Map<String, Object> stringObjectMap) {
        addSubscription(Net.getService()
                .del_foodlist(stringObjectMap)
                .subscribeOn(sc1)
                .observeOn(sc2)
                .subscribe(subscriber));
    }
    /**
     * cancel_order and del_order call separate endpoints, and both report only success or failure
     * through SubscriberRes.
     */
    public static void cancel_order(SubscriberRes<ArrayList<String>> subscriber, Map<String, Object> stringObjectMap) {
        addSubscription(Net.getService()
                .cancel_order(stringObjectMap)
                .subscribeOn(sc1)
                .observeOn(sc2)
                .subscribe(subscriber));
    }
    public static void del_order(SubscriberRes<ArrayList<String>> subscriber, Map<String, Object> stringObjectMap) {
        addSubscription(Net.getService()
                .del_order(stringObjectMap)
                .subscribeOn(sc1)
                .observeOn(sc2)
                .subscribe(subscriber));
    }
    /**
     * makes_coupon returns only a status list, while make_coupon below returns a QiangBean. The
     * names differ by one letter, so check which response a screen expects.
     */
    public static void makes_coupon(SubscriberRes<ArrayList<String>> subscriber, Map<String, Object> stringObjectMap) {
        addSubscription(Net.getService()
                .makes_coupon(stringObjectMap)
                .subscribeOn(sc1)
                .observeOn(sc2)
                .subscribe(subscriber));
    }
    public static void carstatus(SubscriberRes<ArrayList<String>> subscriber, Map<String, Object> stringObjectMap) {
        addSubscription(Net.getService()
                .carstatus(stringObjectMap)
                .subscribeOn(sc1)
                .observeOn(sc2)
                .subscribe(subscriber));
    }
    public static void add_tis(SubscriberRes<ArrayList<String>> subscriber, Map<String, Object> stringObjectMap) {
        addSubscription(Net.getService()
                .add_tis(stringObjectMap)
                .subscribeOn(sc1)
                .observeOn(sc2)
                .subscribe(subscriber));
    }
    public static void alter_assignment(SubscriberRes<ArrayList<String>> subscriber, Map<String, Object> stringObjectMap) {
        addSubscription(Net.getService()
                .alter_assignment(stringObjectMap)
                .subscribeOn(sc1)
                .observeOn(sc2)
                .subscribe(subscriber));
    }

    /**
     * Takes Map<String, RequestBody>, so each value is already an OkHttp RequestBody built by the
     * caller and is not turned into JSON here. It uses a plain Subscriber for the UserBean result.
     */
    public static void alter(Subscriber<BaseEntityRes<UserBean>> subscriber, Map<String, RequestBody> stringObjectMap) {
        addSubscription(Net.getService()
                .alter(stringObjectMap)
                .subscribeOn(sc1)
                .observeOn(sc2)
                .subscribe(subscriber));
    }

    /**
     * For list and page calls through SubscriberRes, the response's recordCount is copied to the
     * subscriber before onSuccess receives datas.
     */
    public static void index(SubscriberRes<HomeBean> subscriber, Map<String, Object> strings) {
        addSubscription(Net.getService()
                .index(strings)
                .subscribeOn(sc1)
                .observeOn(sc2)
                .subscribe(subscriber));
    }

    /**
     * Returns a QiangBean object, unlike makes_coupon's status list.
     */
    public static void make_coupon(SubscriberRes<QiangBean> subscriber, Map<String, Object> strings) {
        addSubscription(Net.getService()
                .make_coupon(strings)
                .subscribeOn(sc1)
                .observeOn(sc2)
                .subscribe(subscriber));
    }

    public static void shopdetail(SubscriberRes<DegitalBean> subscriber, Map<String, Object> strings) {
        addSubscription(Net.getService()
                .shopdetail(strings)
                .subscribeOn(sc1)
                .observeOn(sc2)
                .subscribe(subscriber));
    }

    /**
     * oneclass and twoclass both deliver ArrayList<ShopClassBean>, so one adapter type can show
     * either level.
     */
    public static void oneclass(SubscriberRes<ArrayList<ShopClassBean>> subscriber, Map<String, Object> strings) {
        addSubscription(Net.getService()
                .oneclass(strings)
                .subscribeOn(sc1)
                .observeOn(sc2)
                .subscribe(subscriber));
    }

    public static void twoclass(SubscriberRes<ArrayList<ShopClassBean>> subscriber, Map<String, Object> strings) {
        addSubscription(Net.getService()
                .twoclass(strings)
                .subscribeOn(sc1)
                .observeOn(sc2)
                .subscribe(subscriber));
    }

    /**
     * Returns a HomeBean, the same type as index, so a screen can handle both responses with one
     * onSuccess.
     */
    public static void shoplist(SubscriberRes<HomeBean> subscriber, Map<String, Object> strings) {
        addSubscription(Net.getService()
                .shoplist(strings)
                .subscribeOn(sc1)
                .observeOn(sc2)
                .subscribe(subscriber));
    }


    /**
     * Delivers an ArrayBean<ProductBean>. Together with recordCount, which the field comment calls
     * the total number of records, list screens can compare what they have loaded against the
     * total.
     */
    public static void cartlist(SubscriberRes<ArrayBean<ProductBean>> subscriber, Map<String, Object> strings) {
        addSubscription(Net.getService()
                .cartlist(strings)
                .subscribeOn(sc1)
                .observeOn(sc2)
                .subscribe(subscriber));
    }


    public static void myoldgoods(SubscriberRes<ArrayBean<ProductBean>> subscriber, Map<String, Object> strings) {
        addSubscription(Net.getService()
                .myoldgoods(strings)
                .subscribeOn(sc1)
                .observeOn(sc2)
                .subscribe(subscriber));
    }
    /**
     * Returns ArrayBean<JiaMengBean>, the same type as both branches of foodlist.
     */
    public static void my_assignment(SubscriberRes<ArrayBean<JiaMengBean>> subscriber, Map<String, Object> strings) {
        addSubscription(Net.getService()
                .my_assignment(strings)
                .subscribeOn(sc1)
                .observeOn(sc2)
                .subscribe(subscriber));
    }

    /**
     * Type 1 calls foodlist, and any other value calls assignmentlist; either way the subscriber
     * receives ArrayBean<JiaMengBean>.
     */
    public static void foodlist(SubscriberRes<ArrayBean<JiaMengBean>> subscriber, Map<String, Object> strings,int type) {
        if (type==1){
            addSubscription(Net.getService()
                    .foodlist(strings)
                    .subscribeOn(sc1)
                    .observeOn(sc2)
                    .subscribe(subscriber));
        }else {
            addSubscription(Net.getService()
                    .assignmentlist(strings)
                    .subscribeOn(sc1)
                    .observeOn(sc2)
                    .subscribe(subscriber));
        }

    }

    /**
     * Type 1 calls foodtype, and any other value calls assignment; both return
     * ArrayList<TypeBean>.
     */
    public static void foodtype(SubscriberRes<ArrayList<TypeBean>> subscriber, Map<String, Object> strings,int type) {
        if (type==1){
          addSubscription(Net.getService()
                .foodtype(strings)
                .subscribeOn(sc1)
                .observeOn(sc2)
                .subscribe(subscriber));  
        }else {
            addSubscription(Net.getService()
                    .assignment(strings)
                    .subscribeOn(sc1)
                    .observeOn(sc2)
                    .subscribe(subscriber));
        }

    }

    /**
     * Type 1 calls new_goods, and any other value calls recommend; both deliver
     * ArrayBean<ProductBean>.
     */
    public static void new_goods(SubscriberRes<ArrayBean<ProductBean>> subscriber, Map<String, Object> strings,int type) {
        if (type==1){
           addSubscription(Net.getService()
                .new_goods(strings)
                .subscribeOn(sc1)
                .observeOn(sc2)
                .subscribe(subscriber));
        }else {
            addSubscription(Net.getService()
                    .recommend(strings)
                    .subscribeOn(sc1)
                    .observeOn(sc2)
                    .subscribe(subscriber));
        }

    }

    public static void seed(SubscriberRes<ArrayBean<ProductBean>> subscriber, Map<String, Object> strings) {
        addSubscription(Net.getService()
                .seed(strings)
                .subscribeOn(sc1)
                .observeOn(sc2)
                .subscribe(subscriber));
    }

    /**
     * Delivers ArrayBean<NoticeBean>; readall and delnotice above act on the same kind of records.
     */
    public static void servernotice(SubscriberRes<ArrayBean<NoticeBean>> subscriber, Map<String, Object> strings) {
        addSubscription(Net.getService()
                .servernotice(strings)
                .subscribeOn(sc1)
                .observeOn(sc2)
                .subscribe(subscriber));
    }

    public static void my_son(SubscriberRes<ArrayBean<MyTuiGuangBean>> subscriber, Map<String, Object> strings) {
        addSubscription(Net.getService()
                .my_son(strings)
                .subscribeOn(sc1)
                .observeOn(sc2)
                .subscribe(subscriber));
    }

    /**
     * Delivers a plain ArrayList<TelBean> rather than an ArrayBean wrapper.
     */
    public static void my_tel(SubscriberRes<ArrayList<TelBean>> subscriber, Map<String, Object> strings) {
        addSubscription(Net.getService()
                .my_tel(strings)
                .subscribeOn(sc1)
                .observeOn(sc2)
                .subscribe(subscriber));
    }

    public static void coupon(SubscriberRes<ArrayBean<DaiJinQuanBean>> subscriber, Map<String, Object> strings) {
        addSubscription(Net.getService()
                .coupon(strings)
                .subscribeOn(sc1)
                .observeOn(sc2)
                .subscribe(subscriber));
    }

    /**
     * Delivers ArrayBean<MyShopBean>, the item type that addstores returns for a single record.
     */
    public static void my_addresslist(SubscriberRes<ArrayBean<MyShopBean>> subscriber, Map<String, Object> strings) {
        addSubscription(Net.getService()
                .my_addresslist(strings)
                .subscribeOn(sc1)
                .observeOn(sc2)
                .subscribe(subscriber));
    }

    /**
     * Delivers ArrayList<ShrBean>; add_address_user, alter_address_user and del_address_user above
     * change the same kind of entries through plain Subscribers.
     */
    public static void address_userlist(SubscriberRes<ArrayList<ShrBean>> subscriber, Map<String, Object> strings) {
        addSubscription(Net.getService()
                .address_userlist(strings)
                .subscribeOn(sc1)
                .observeOn(sc2)
                .subscribe(subscriber));
    }

    /**
     * Delivers ArrayBean<OrderBean>; order_xiang returns the detail of one order as
     * OrderDegitalBean.
     */
    public static void myorder(SubscriberRes<ArrayBean<OrderBean>> subscriber, Map<String, Object> strings) {
        addSubscription(Net.getService()
                .myorder(strings)
                .subscribeOn(sc1)
                .observeOn(sc2)
                .subscribe(subscriber));
    }

    /**
     * From addstore to return_goods, each map holds RequestBody values prepared by the caller and
     * is passed through unchanged.
     */
    public static void addstore(SubscriberRes<ArrayList<String>> subscriber, Map<String, RequestBody> stringObjectMap) {
        addSubscription(Net.getService()
                .addstore(stringObjectMap)
                .subscribeOn(sc1)
                .observeOn(sc2)
                .subscribe(subscriber));
    }

    /**
     * Same kind of request map as addstore, but the response is a MyShopBean record instead of a
     * status list.
     */
    public static void addstores(SubscriberRes<MyShopBean> subscriber, Map<String, RequestBody> stringObjectMap) {
        addSubscription(Net.getService()
                .addstores(stringObjectMap)
                .subscribeOn(sc1)
                .observeOn(sc2)
                .subscribe(subscriber));
    }
    public static void alterstore(SubscriberRes<ArrayList<String>> subscriber, Map<String, RequestBody> stringObjectMap) {
        addSubscription(Net.getService()
                .alterstore(stringObjectMap)
                .subscribeOn(sc1)
                .observeOn(sc2)
                .subscribe(subscriber));
    }

    public static void comment_goods_driver(SubscriberRes<ArrayList<String>> subscriber, Map<String, RequestBody> stringObjectMap) {
        addSubscription(Net.getService()
                .comment_goods_driver(stringObjectMap)
                .subscribeOn(sc1)
                .observeOn(sc2)
                .subscribe(subscriber));
    }

    public static void needshop(SubscriberRes<ArrayList<String>> subscriber, Map<String, RequestBody> stringObjectMap) {
        addSubscription(Net.getService()
                .needshop(stringObjectMap)
                .subscribeOn(sc1)
                .observeOn(sc2)
                .subscribe(subscriber));
    }

    public static void add_img(SubscriberRes<ArrayList<String>> subscriber, Map<String, RequestBody> stringObjectMap) {
        addSubscription(Net.getService()
                .add_img(stringObjectMap)
                .subscribeOn(sc1)
                .observeOn(sc2)
                .subscribe(subscriber));
    }
    public static void up_assignment(SubscriberRes<ArrayList<String>> subscriber, Map<String, RequestBody> stringObjectMap) {
        addSubscription(Net.getService()
                .up_assignment(stringObjectMap)
                .subscribeOn(sc1)
                .observeOn(sc2)
                .subscribe(subscriber));
    }
    public static void return_goods(SubscriberRes<ArrayList<String>> subscriber, Map<String, RequestBody> stringObjectMap) {
        addSubscription(Net.getService()
                .return_goods(stringObjectMap)
                .subscribeOn(sc1)
                .observeOn(sc2)
                .subscribe(subscriber));
    }

    /**
     * Delivers ArrayBean<PingBean> from a plain Object map.
     */
    public static void quanbuping(SubscriberRes<ArrayBean<PingBean>> subscriber, Map<String, Object> stringObjectMap) {
        addSubscription(Net.getService()
                .quanbuping(stringObjectMap)
                .subscribeOn(sc1)
                .observeOn(sc2)
                .subscribe(subscriber));
    }
    /**
     * Delivers a single OrderDegitalBean, not a list.
     */
    public static void order_xiang(SubscriberRes<OrderDegitalBean> subscriber, Map<String, Object> stringObjectMap) {
        addSubscription(Net.getService()
                .order_xiang(stringObjectMap)
                .subscribeOn(sc1)
                .observeOn(sc2)
                .subscribe(subscriber));
    }
    /**
     * Delivers ArrayBean<ProductBean> like the other product lists.
     */
    public static void sou_ye(SubscriberRes<ArrayBean<ProductBean>> subscriber, Map<String, Object> stringObjectMap) {
        addSubscription(Net.getService()
                .sou_ye(stringObjectMap)
                .subscribeOn(sc1)
                .observeOn(sc2)
                .subscribe(subscriber));
    }
    /**
     * Mutates the caller's map: it adds versionCode, overwriting any existing key of that name,
     * and throws if the map is unmodifiable. It then serializes the whole map with gson, encrypts
     * the JSON through AESCrypt, passes the result through StringUtil.replaceBlank and returns a
     * new raw HashMap whose only key is "args". For example, {"phone":…} becomes
     * {"args":<encrypted text>}.
     */
    public static HashMap getMap(Map<String, Object> map) {
        // The put happens before serialization, so versionCode ends up inside the encrypted JSON
        // and not as a separate entry.
        map.put("versionCode", ToolsUtils.getVersionCode(BaseApp.getContext()));
        HashMap hashMap = new HashMap();
        // Gson serializes by runtime type, so nested maps and beans inside the argument become
        // nested JSON objects.
        String json = gson.toJson(map);
        String encrypt = null;
        try {
            // If encrypt throws, the stack trace is only printed and encrypt stays null. That null
            // is then given to replaceBlank, and whatever comes back is stored under "args", so
            // this method still returns normally.
            encrypt = AESCrypt.getInstance().encrypt(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String s = StringUtil.replaceBlank(encrypt);
        // The original keys do not appear in the result; they exist only inside the encrypted
        // JSON.
        hashMap.put("args", s);
        return hashMap;
    }
}
