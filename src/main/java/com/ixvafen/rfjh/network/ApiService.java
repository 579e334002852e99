/*
 * Declares the server calls as Retrofit methods, each returning an RxJava Observable of
 * BaseEntityRes that wraps that call's data type. The request goes out when the Observable is
 * subscribed. Form calls send their map entries as url-encoded fields, and upload calls send
 * theirs as multipart parts. The type parameter in each signature is what callers get back as
 * data.
 */
package com.ixvafen.rfjh.network;

import com.squareup.okhttp.RequestBody;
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

import java.util.ArrayList;
import java.util.Map;

import retrofit.http.FieldMap;
import retrofit.http.FormUrlEncoded;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.PartMap;
import rx.Observable;

/**
 * The server's endpoints. Each path is the method's name under the base URL. Plain requests post
 * the encrypted "args" form from HttpUtils.getMap; uploads post multipart parts.
 */
public interface ApiService {
    /**
     * The annotation's path string is what gets posted to, not the Java method name. Renaming a
     * method leaves the URL alone; editing the annotation changes it.
     */
    @FormUrlEncoded
    @POST("Register")
    Observable<BaseEntityRes<UserBean>> Register(@FieldMap Map<String, Object> map);

    /**
     * Calls typed ArrayList<String> share one reply shape, so their callers get a list of strings
     * as data whatever the action.
     */
    @FormUrlEncoded
    @POST("forget")
    Observable<BaseEntityRes<ArrayList<String>>> forget(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("add_address_user")
    Observable<BaseEntityRes<ArrayList<String>>> add_address_user(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("del_img")
    Observable<BaseEntityRes<ArrayList<String>>> del_img(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("alter_address_user")
    Observable<BaseEntityRes<ArrayList<String>>> alter_address_user(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("del_address_user")
    Observable<BaseEntityRes<ArrayList<String>>> del_address_user(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("login")
    Observable<BaseEntityRes<UserBean>> login(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("pushcount")
    Observable<BaseEntityRes<UserBean>> pushcount(@FieldMap Map<String, Object> map);

    /**
     * UserBean is the reply type of many calls besides login, including Register, code_login,
     * pushcount, my, mycar_price, parameter and alter.
     */
    @FormUrlEncoded
    @POST("my")
    Observable<BaseEntityRes<UserBean>> my(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("assignment_detail")
    Observable<BaseEntityRes<JiaMengBean>> assignment_detail(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("food_detail")
    Observable<BaseEntityRes<JiaMengBean>> food_detail(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("code_login")
    Observable<BaseEntityRes<UserBean>> code_login(@FieldMap Map<String, Object> map);

    /**
     * updates replies with a VersonBean, the only use of that type here.
     */
    @FormUrlEncoded
    @POST("updates")
    Observable<BaseEntityRes<VersonBean>> updates(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("mycar_price")
    Observable<BaseEntityRes<UserBean>> mycar_price(@FieldMap Map<String, Object> map);

    /**
     * orders_pay and addorder share RechargeBean as their reply type.
     */
    @FormUrlEncoded
    @POST("orders_pay")
    Observable<BaseEntityRes<RechargeBean>> orders_pay(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("addorder")
    Observable<BaseEntityRes<RechargeBean>> addorder(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("buycar")
    Observable<BaseEntityRes<JieSuanBean>> buycar(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("parameter")
    Observable<BaseEntityRes<UserBean>> parameter(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("changePassword")
    Observable<BaseEntityRes<ArrayList<String>>> changePassword(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("quanxuan_car")
    Observable<BaseEntityRes<ArrayList<String>>> quanxuan_car(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("add_cart")
    Observable<BaseEntityRes<ArrayList<String>>> add_cart(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("alter_fapiao")
    Observable<BaseEntityRes<ArrayList<String>>> alter_fapiao(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("del_cart")
    Observable<BaseEntityRes<ArrayList<String>>> del_cart(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("del_history")
    Observable<BaseEntityRes<ArrayList<String>>> del_history(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("readall")
    Observable<BaseEntityRes<ArrayList<String>>> readall(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("delnotice")
    Observable<BaseEntityRes<ArrayList<String>>> delnotice(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("delstore")
    Observable<BaseEntityRes<ArrayList<String>>> delstore(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("del_foodlist")
    Observable<BaseEntityRes<ArrayList<String>>> del_foodlist(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("cancel_order")
    Observable<BaseEntityRes<ArrayList<String>>> cancel_order(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("del_order")
    Observable<BaseEntityRes<ArrayList<String>>> del_order(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("makes_coupon")
    Observable<BaseEntityRes<ArrayList<String>>> makes_coupon(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("carstatus")
    Observable<BaseEntityRes<ArrayList<String>>> carstatus(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("add_tis")
    Observable<BaseEntityRes<ArrayList<String>>> add_tis(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("alter_assignment")
    Observable<BaseEntityRes<ArrayList<String>>> alter_assignment(@FieldMap Map<String, Object> map);

    /**
     * Multipart: each map key names a part and its RequestBody is that part's content, which lets
     * file parts travel with text fields. alter is the only multipart call typed with a UserBean
     * reply.
     */
    @Multipart
    @POST("alter")
    Observable<BaseEntityRes<UserBean>> alter(@PartMap Map<String, RequestBody> map);

    /**
     * The home screen's reply. HomeFragment reads slide, img, flashsale and the hot and special
     * offer images from this HomeBean, and shoplist is typed with the same bean.
     */
    @FormUrlEncoded
    @POST("index")
    Observable<BaseEntityRes<HomeBean>> index(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("make_coupon")
    Observable<BaseEntityRes<QiangBean>> make_coupon(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("shopdetail")
    Observable<BaseEntityRes<DegitalBean>> shopdetail(@FieldMap Map<String, Object> map);

    /**
     * oneclass and twoclass return a bare ArrayList of ShopClassBean, with no ArrayBean wrapper.
     */
    @FormUrlEncoded
    @POST("oneclass")
    Observable<BaseEntityRes<ArrayList<ShopClassBean>>> oneclass(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("twoclass")
    Observable<BaseEntityRes<ArrayList<ShopClassBean>>> twoclass(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("shoplist")
    Observable<BaseEntityRes<HomeBean>> shoplist(@FieldMap Map<String, Object> map);

    /**
     * Endpoints typed with ArrayBean wrap their list in that bean rather than returning the list
     * itself.
     */
    @FormUrlEncoded
    @POST("cartlist")
    Observable<BaseEntityRes<ArrayBean<ProductBean>>> cartlist(@FieldMap Map<String, Object> map);

    /**
     * cartlist and myoldgoods carry ProductBean, the same item type as the home list.
     */
    @FormUrlEncoded
    @POST("myoldgoods")
    Observable<BaseEntityRes<ArrayBean<ProductBean>>> myoldgoods(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("my_assignment")
    Observable<BaseEntityRes<ArrayBean<JiaMengBean>>> my_assignment(@FieldMap Map<String, Object> map);

    /**
     * foodlist, assignmentlist and my_assignment all wrap JiaMengBean, the type that
     * assignment_detail and food_detail return one at a time.
     */
    @FormUrlEncoded
    @POST("foodlist")
    Observable<BaseEntityRes<ArrayBean<JiaMengBean>>> foodlist(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("assignmentlist")
    Observable<BaseEntityRes<ArrayBean<JiaMengBean>>> assignmentlist(@FieldMap Map<String, Object> map);

    /**
     * foodtype and assignment return bare TypeBean lists.
     */
    @FormUrlEncoded
    @POST("foodtype")
    Observable<BaseEntityRes<ArrayList<TypeBean>>> foodtype(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("assignment")
    Observable<BaseEntityRes<ArrayList<TypeBean>>> assignment(@FieldMap Map<String, Object> map);

    /**
     * new_goods and recommend share ArrayBean<ProductBean>, so one list screen can show either
     * without changing its data type; seed and sou_ye use the same type.
     */
    @FormUrlEncoded
    @POST("new_goods")
    Observable<BaseEntityRes<ArrayBean<ProductBean>>> new_goods(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("recommend")
    Observable<BaseEntityRes<ArrayBean<ProductBean>>> recommend(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("seed")
    Observable<BaseEntityRes<ArrayBean<ProductBean>>> seed(@FieldMap Map<String, Object> map);

    /**
     * servernotice lists NoticeBean in an ArrayBean; readall and delnotice are form calls that
     * return string lists.
     */
    @FormUrlEncoded
    @POST("servernotice")
    Observable<BaseEntityRes<ArrayBean<NoticeBean>>> servernotice(@FieldMap Map<String, Object> map);

    /**
     * my_son wraps MyTuiGuangBean in an ArrayBean.
     */
    @FormUrlEncoded
    @POST("my_son")
    Observable<BaseEntityRes<ArrayBean<MyTuiGuangBean>>> my_son(@FieldMap Map<String, Object> map);

    /**
     * my_tel and address_userlist come back as plain lists.
     */
    @FormUrlEncoded
    @POST("my_tel")
    Observable<BaseEntityRes<ArrayList<TelBean>>> my_tel(@FieldMap Map<String, Object> map);

    /**
     * coupon lists DaiJinQuanBean, while make_coupon replies with a QiangBean.
     */
    @FormUrlEncoded
    @POST("coupon")
    Observable<BaseEntityRes<ArrayBean<DaiJinQuanBean>>> coupon(@FieldMap Map<String, Object> map);

    /**
     * my_addresslist lists MyShopBean, the same type that addstores replies with.
     */
    @FormUrlEncoded
    @POST("my_addresslist")
    Observable<BaseEntityRes<ArrayBean<MyShopBean>>> my_addresslist(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("address_userlist")
    Observable<BaseEntityRes<ArrayList<ShrBean>>> address_userlist(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("myorder")
    Observable<BaseEntityRes<ArrayBean<OrderBean>>> myorder(@FieldMap Map<String, Object> map);

    /**
     * addstore and addstores both post a multipart map, but only addstores is typed with a
     * MyShopBean reply.
     */
    @Multipart
    @POST("addstore")
    Observable<BaseEntityRes<ArrayList<String>>> addstore(@PartMap Map<String, RequestBody> map);

    @Multipart
    @POST("addstores")
    Observable<BaseEntityRes<MyShopBean>> addstores(@PartMap Map<String, RequestBody> map);

    @Multipart
    @POST("alterstore")
    Observable<BaseEntityRes<ArrayList<String>>> alterstore(@PartMap Map<String, RequestBody> map);

    @Multipart
    @POST("comment_goods_driver")
    Observable<BaseEntityRes<ArrayList<String>>> comment_goods_driver(@PartMap Map<String, RequestBody> map);

    @Multipart
    @POST("needshop")
    Observable<BaseEntityRes<ArrayList<String>>> needshop(@PartMap Map<String, RequestBody> map);

    /**
     * add_img posts multipart, while del_img is a plain form call.
     */
    @Multipart
    @POST("add_img")
    Observable<BaseEntityRes<ArrayList<String>>> add_img(@PartMap Map<String, RequestBody> map);

    @Multipart
    @POST("up_assignment")
    Observable<BaseEntityRes<ArrayList<String>>> up_assignment(@PartMap Map<String, RequestBody> map);

    @Multipart
    @POST("return_goods")
    Observable<BaseEntityRes<ArrayList<String>>> return_goods(@PartMap Map<String, RequestBody> map);

    /**
     * quanbuping lists PingBean in an ArrayBean.
     */
    @FormUrlEncoded
    @POST("quanbuping")
    Observable<BaseEntityRes<ArrayBean<PingBean>>> quanbuping(@FieldMap Map<String, Object> map);

    /**
     * order_xiang is typed with OrderDegitalBean, while myorder lists OrderBean.
     */
    @FormUrlEncoded
    @POST("order_xiang")
    Observable<BaseEntityRes<OrderDegitalBean>> order_xiang(@FieldMap Map<String, Object> map);

    /**
     * sou_ye, like the other product lists, is typed ArrayBean<ProductBean>.
     */
    @FormUrlEncoded
    @POST("sou_ye")
    Observable<BaseEntityRes<ArrayBean<ProductBean>>> sou_ye(@FieldMap Map<String, Object> map);
}
