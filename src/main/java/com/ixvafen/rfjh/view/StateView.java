package com.ixvafen.rfjh.view;

/**
 * A form screen: verification() when the SMS code has been sent, success() when the job is done.
 */
public interface StateView extends BaseView {
    void verification();

    void success();
}
