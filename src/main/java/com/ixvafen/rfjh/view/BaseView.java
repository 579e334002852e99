package com.ixvafen.rfjh.view;

import android.content.Context;

/**
 * What every screen offers its presenter: its context, a short message, the loading dialogs,
 * closing itself and opening another screen.
 */
public interface BaseView {
    Context getContext();

    void snb(String message);

    void smallDialogLoading();

    void dismissSmallDialogLoading();

    void showDialogLoading();

    void dissmissDialogLoading();

    void showDialog();

    void dismissDialog();

    void finishActivity();

    void startActivity(Class<?> cls);
}
