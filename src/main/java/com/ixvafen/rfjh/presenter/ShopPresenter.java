/*
 * Declares a presenter typed to an EntityView of ShopBean, exposing a shop-detail entry point that
 * takes a root view and an id.
 */
package com.ixvafen.rfjh.presenter;

import android.view.View;

import com.ixvafen.rfjh.base.BasePresenter;
import com.ixvafen.rfjh.beans.ShopBean;
import com.ixvafen.rfjh.view.EntityView;

public class ShopPresenter extends BasePresenter<EntityView<ShopBean>> {
	//店铺详情
	public void shopdetail(View rootView, String id) {
	}

}
