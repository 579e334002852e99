package com.ixvafen.rfjh.base;

/**
 * Holds the screen a presenter talks to, from the screen's creation to its destruction.
 */
public class BasePresenter<V> {
    protected V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }
}
