/*
 * Besides the setup order in the class comment, the fragment answers the BaseView calls made by
 * its presenter. Messages are shown as toasts through the app context, and there are three loading
 * dialogs, each built lazily. Finishing and starting screens go through the host activity.
 * onDestroy closes any open dialogs, detaches the presenter and clears the bound views.
 */
package com.ixvafen.rfjh.base;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.ixvafen.rfjh.utils.ToolsUtils;
import com.ixvafen.rfjh.view.BaseView;

/**
 * Fragment screen: inflates its layout into rootView, binds it, creates and attaches the presenter,
 * then calls initAllMembersView(view).
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseView {
    protected P presenter;
    protected View rootView;
    private Dialog smallDialog;
    private Dialog dialog;
    private Dialog loadingDialog;

    protected abstract int provideContentViewId();

    protected abstract String provideTitle();

    public abstract P createPresenter();

    protected abstract void initAllMembersView(View view);

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        rootView = inflater.inflate(provideContentViewId(), container, false);
        ButterKnife.bind(this, rootView);
        presenter = createPresenter();
        if (presenter != null) {
            // createPresenter may return null for a screen without one, and onDestroy checks for
            // that too.
            presenter.attachView(this);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has returned, so the bound fields and rootView are set and the
        // presenter is attached by the time the subclass starts.
        initAllMembersView(view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dialogs that are still showing are closed through the same static helper the activities
        // use.
        ToolBarActivity.dismiss(smallDialog);
        ToolBarActivity.dismiss(dialog);
        ToolBarActivity.dismiss(loadingDialog);
        if (presenter != null) {
            // After this call the presenter's view is null.
            presenter.detachView();
        }
        ButterKnife.unbind(this);
    }

    @Override
    public void snb(String message) {
        ToolsUtils.toast(BaseApp.getContext(), message);
    }

    @Override
    public void smallDialogLoading() {
        // Each dialog is built on first request and then reused. While the fragment has no
        // activity, nothing is built and show() skips the null.
        if (smallDialog == null && getActivity() != null) {
            smallDialog = ToolBarActivity.newLoadingDialog(getActivity(), null);
        }
        show(smallDialog);
    }

    @Override
    public void dismissSmallDialogLoading() {
        ToolBarActivity.dismiss(smallDialog);
    }

    @Override
    public void showDialog() {
        if (dialog == null && getActivity() != null) {
            dialog = ToolBarActivity.newLoadingDialog(getActivity(), "请稍候...");
        }
        show(dialog);
    }

    @Override
    public void dismissDialog() {
        ToolBarActivity.dismiss(dialog);
    }

    @Override
    public void showDialogLoading() {
        if (loadingDialog == null && getActivity() != null) {
            loadingDialog = ToolBarActivity.newLoadingDialog(getActivity(), "加载中...");
        }
        show(loadingDialog);
    }

    @Override
    public void dissmissDialogLoading() {
        ToolBarActivity.dismiss(loadingDialog);
    }

    @Override
    public void finishActivity() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void startActivity(Class<?> cls) {
        // getContext() is the host activity while the fragment is attached.
        startActivity(new Intent(getContext(), cls));
    }

    private void show(Dialog d) {
        // Shows a dialog only if it has been built and is not already up, and only while the host
        // activity exists and is not finishing, so no dialog opens on a window that is going away.
        if (d != null && !d.isShowing() && getActivity() != null && !getActivity().isFinishing()) {
            d.show();
        }
    }
}
