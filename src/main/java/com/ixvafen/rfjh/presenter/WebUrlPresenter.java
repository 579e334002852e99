/*
 * Presenter bound to an EntityView of WebBean, adding nothing to BasePresenter.
 */
package com.ixvafen.rfjh.presenter;

import com.ixvafen.rfjh.base.BasePresenter;
import com.ixvafen.rfjh.beans.WebBean;
import com.ixvafen.rfjh.view.EntityView;

public class WebUrlPresenter extends BasePresenter <EntityView<WebBean>>{
}
