/*
 * Manages the shopping cart list. getList fetches the user's whole cart in one request. add_cart,
 * del_cart, carstatus and add_tis each post one change and then call getList again, so the list
 * reflects the server. Every successful load fills the view and sends two local broadcasts,
 * SHOPCARSELECT and ADDCAR, for other screens listening for them.
 */
package com.ixvafen.rfjh.presenter;

import android.content.Intent;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixvafen.rfjh.base.BaseApp;
import com.ixvafen.rfjh.beans.ArrayBean;
import com.ixvafen.rfjh.beans.ProductBean;
import com.ixvafen.rfjh.network.HttpUtils;
import com.ixvafen.rfjh.network.SubscriberRes;
import com.ixvafen.rfjh.utils.ToolsUtils;
import com.ixvafen.rfjh.utils.UserUtil;
import com.ixvafen.rfjh.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ShopCarPresenter extends ListPresenter<ArrayView<ProductBean>> {

	@Override
	public void getList(final View rootView, int page, int pageSize) {
		Map<String, Object> objectMap = new HashMap<>();
		objectMap.put("id", UserUtil.getUser().id);
		objectMap.put("p", page);
		objectMap.put("num", 1000);
		objectMap.put("code", BaseApp.getModel().getToken());
		objectMap.put("userid", UserUtil.getUser().id);
		HttpUtils.cartlist(new SubscriberRes<ArrayBean<ProductBean>>(rootView) {
			@Override
			public void completeDialog() {
				view.hideProgress();
			}

			@Override
			public void onSuccess(ArrayBean<ProductBean> productBeanArrayBean) {
				view.hideProgress();
				// A null response leaves the list untouched, yet both broadcasts below still go
				// out.
				if (productBeanArrayBean!=null){
					view.addNews(productBeanArrayBean.content, 1);
				}
				Intent shuaxin = new Intent("android.intent.action.SHOPCARSELECT");
				LocalBroadcastManager.getInstance(view.getContext()).sendBroadcast(shuaxin);//发送本地广播
                Intent shuaxin_ = new Intent("android.intent.action.ADDCAR");
                LocalBroadcastManager.getInstance(view.getContext()).sendBroadcast(shuaxin_);//发送本地广播
			}
		}, HttpUtils.getMap(objectMap));
	}

	/**
	 * 加入购物车
	 */
	public void add_cart(View rootView, String id, int num,String name,String img) {
		// name and img are sent only when num is exactly 1; any other quantity sends just id and
		// num.
		Map<String, Object> objectMap = new HashMap<>();
		objectMap.put("userid", UserUtil.getUser().id);
		objectMap.put("id", id);
		objectMap.put("num", num);
		if (num==1){
			objectMap.put("name",name);
			objectMap.put("img",img);
		}
		objectMap.put("code", BaseApp.getModel().getToken());
		objectMap.put("userid", UserUtil.getUser().id);
		HttpUtils.add_cart(new SubscriberRes<ArrayList<String>>(rootView) {
			@Override
			public void completeDialog() {
			}

			@Override
			public void onSuccess(ArrayList<String> data) {
				// Reloading with page 1 and size 1000 matches what getList always requests,
				// keeping the cart in one page.
				getList(rootView,1,1000);
			}
		}, HttpUtils.getMap(objectMap));
	}
	//	删除购物车
	public void del_cart(View rootView, String cart_id) {
		Map<String, Object> objectMap = new HashMap<>();
		objectMap.put("userid", UserUtil.getUser().id);
		// cart_id is sent under the key ids.
		objectMap.put("ids", cart_id);
		objectMap.put("code", BaseApp.getModel().getToken());
		objectMap.put("userid", UserUtil.getUser().id);
		HttpUtils.del_cart(new SubscriberRes<ArrayList<String>>(rootView) {
			@Override
			public void completeDialog() {
			}

			@Override
			public void onSuccess(ArrayList<String> data) {
                getList(rootView,1,1000);
			}
		}, HttpUtils.getMap(objectMap));
	}
	/**
	 * 修改购物车状态
	 */
	public void carstatus(View rootView, String id, int statusd) {
		Map<String, Object> objectMap = new HashMap<>();
		objectMap.put("id", id);
		// statusd is passed through unchanged; the resulting state is read back by reloading the
		// list.
		objectMap.put("statusd", statusd);
		objectMap.put("code", BaseApp.getModel().getToken());
		objectMap.put("userid", UserUtil.getUser().id);
		HttpUtils.carstatus(new SubscriberRes<ArrayList<String>>(rootView) {
			@Override
			public void completeDialog() {
			}

			@Override
			public void onSuccess(ArrayList<String> data) {
                getList(rootView,1,1000);
			}
		}, HttpUtils.getMap(objectMap));
	}

	/**
	 * 购物车加提醒
	 */
	public void add_tis(View rootView, String goods_id,final int type) {
		Map<String, Object> objectMap = new HashMap<>();
		objectMap.put("userid", UserUtil.getUser().id);
		objectMap.put("goods_id", goods_id);
		objectMap.put("type", type);
		objectMap.put("code", BaseApp.getModel().getToken());
		HttpUtils.add_tis(new SubscriberRes<ArrayList<String>>(rootView) {
			@Override
			public void completeDialog() {
			}

			@Override
			public void onSuccess(ArrayList<String> data) {
                getList(rootView,1,1000);
				// type 1 gets the reminder-set toast; any other value is reported as cancelled.
				if (type==1){
					ToolsUtils.toast(view.getContext(),"设置提醒成功");
				}else {
					ToolsUtils.toast(view.getContext(),"已取消提醒");
				}
			}
		}, HttpUtils.getMap(objectMap));
	}
}
