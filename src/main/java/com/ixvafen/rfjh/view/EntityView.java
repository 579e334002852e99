package com.ixvafen.rfjh.view;

/**
 * A screen that shows one object loaded by its presenter.
 */
public interface EntityView<T> extends BaseView {
    void model(T t);
}
