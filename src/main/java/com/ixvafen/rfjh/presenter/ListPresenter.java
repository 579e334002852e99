/*
 * Base for paged list presenters: getList(v, p, m) requests page p holding m items.
 */
package com.ixvafen.rfjh.presenter;

import android.view.View;

import com.ixvafen.rfjh.base.BasePresenter;
import com.ixvafen.rfjh.view.ArrayView;

public abstract class ListPresenter<V extends ArrayView> extends BasePresenter<V> {
    public abstract void getList(View v, int p, int m);
}
