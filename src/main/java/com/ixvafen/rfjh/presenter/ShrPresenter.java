/*
 * Lists, deletes and saves the receivers tied to one address. setAddress_id must be called first
 * so that getList sends the right address_id. Both changes reload the list on success.
 * alter_address_user either refreshes in place or, when given a ShrBean, returns it to the calling
 * screen through ShrActivity and closes.
 */
package com.ixvafen.rfjh.presenter;

import android.content.Intent;
import android.view.View;

import com.ixvafen.rfjh.activity.ShrActivity;
import com.ixvafen.rfjh.base.BaseApp;
import com.ixvafen.rfjh.beans.ShrBean;
import com.ixvafen.rfjh.network.HttpUtils;
import com.ixvafen.rfjh.network.SubscriberRes;
import com.ixvafen.rfjh.utils.ToolsUtils;
import com.ixvafen.rfjh.utils.UserUtil;
import com.ixvafen.rfjh.view.ArrayView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ShrPresenter extends ListPresenter<ArrayView<ShrBean>> {

	private String  address_id;
	public void setAddress_id(String address_id){
		this.address_id=address_id;
	}
	@Override
	public void getList(View rootView, int page, int pageSize) {
		Map<String, Object> objectMap = new HashMap<>();
		objectMap.put("address_id", address_id);
		objectMap.put("code",BaseApp.getModel().getToken());
		objectMap.put("userid", UserUtil.getUser().id);
		HttpUtils.address_userlist(new SubscriberRes<ArrayList<ShrBean>>(rootView) {

			@Override
			public void completeDialog() {

			}

			@Override
			public void onSuccess(ArrayList<ShrBean> shrBeans) {
				if (shrBeans != null) {
					view.addNews(shrBeans, 1);
				}
			}
		}, HttpUtils.getMap(objectMap));
	}

	/**
	 * 删除收货人
	 */
	public void del_address_user(View rootView, String auId) {
		Map<String, Object> objectMap = new HashMap<>();
		objectMap.put("auId", auId);
		objectMap.put("code",BaseApp.getModel().getToken());
		objectMap.put("userid", UserUtil.getUser().id);
		HttpUtils.del_address_user(new SubscriberRes<ArrayList<String>>(rootView) {

			@Override
			public void completeDialog() {

			}

			@Override
			public void onSuccess(ArrayList<String> data) {
				ToolsUtils.toast(view.getContext(),"删除成功");
				// The reload passes page 1 and size 20, although getList sends neither value.
				getList(rootView, 1, 20);
			}
		}, HttpUtils.getMap(objectMap));
	}

	/**
	 * 添加/编辑收货人
	 */
	public void alter_address_user(View rootView, String auId, String name, String tel, boolean isDefault, ShrBean address) {
		Map<String, Object> objectMap = new HashMap<>();
		objectMap.put("auId", auId);
		objectMap.put("name", name);
		objectMap.put("tel", tel);
		// isDefault true maps to status 1 and false to 0.
		if (isDefault) {
			objectMap.put("status", 1);
		} else {
			objectMap.put("status", 0);
		}
		objectMap.put("code",BaseApp.getModel().getToken());
		objectMap.put("userid", UserUtil.getUser().id);
		HttpUtils.alter_address_user(new SubscriberRes<ArrayList<String>>(rootView) {

			@Override
			public void completeDialog() {

			}

			@Override
			public void onSuccess(ArrayList<String> data) {
				// A null address means stay and refresh the list. Otherwise the bean is put under
				// extra shr with result code 10010 on the static ShrActivity.myActivity, which
				// must be set, before the view finishes.
				if (address == null) {
					ToolsUtils.toast(view.getContext(),"设置成功");
					getList(rootView, 1, 20);
				} else {
					ShrActivity.myActivity.setResult(10010, new Intent().putExtra("shr", address));
					view.finishActivity();
				}
			}
		}, HttpUtils.getMap(objectMap));
	}
}
