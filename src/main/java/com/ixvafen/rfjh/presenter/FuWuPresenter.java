/*
 * Declares an order-list presenter whose getList sends no request, so its view receives no items.
 */
package com.ixvafen.rfjh.presenter;

import android.view.View;

import com.ixvafen.rfjh.beans.OrderBean;
import com.ixvafen.rfjh.view.ArrayView;

public class FuWuPresenter extends ListPresenter<ArrayView<OrderBean>> {
    @Override
    public void getList(View rootView, int p, int num) {
    }

}
