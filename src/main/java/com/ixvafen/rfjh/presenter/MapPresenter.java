/*
 * Presenter with no behaviour of its own beyond BasePresenter, left raw-typed.
 */
package com.ixvafen.rfjh.presenter;

import com.ixvafen.rfjh.base.BasePresenter;

public class MapPresenter extends BasePresenter {
}
