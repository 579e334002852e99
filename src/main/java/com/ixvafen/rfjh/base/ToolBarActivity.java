/*
 * Base for the app's screens. onCreate inflates the subclass layout, binds views, creates and
 * attaches the presenter, wires the title bar and then hands over to the subclass. The class also
 * answers the BaseView calls that presenters make, with toasts, three lazily built loading dialogs
 * and navigation. onDestroy dismisses those dialogs and detaches the presenter so none of them
 * outlives the screen.
 */
package com.ixvafen.rfjh.base;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.ixvafen.rfjh.R;
import com.ixvafen.rfjh.utils.ActivityUtil;
import com.ixvafen.rfjh.utils.ToolsUtils;
import com.ixvafen.rfjh.view.BaseView;

/**
 * Screen with the shared title bar (ui_toolbar): back arrow, title, right icon and right text
 * button. Order: layout, view binding, presenter, title bar, then initAllMembersView().
 */
public abstract class ToolBarActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {
    /**
     * May be null when createPresenter returns null; every use in this class checks for that.
     */
    protected P presenter;
    protected View rootView;
    protected TextView tv_head;
    protected ImageView iv_back;
    protected ImageView iv_col;
    protected TextView tv_edit;
    /**
     * Each dialog is built on its first show and reused after that, and show() skips one already
     * on screen, so repeated calls do not stack windows.
     */
    private Dialog smallDialog;
    private Dialog dialog;
    private Dialog loadingDialog;

    protected abstract String provideTitle();

    protected abstract String provideButton();

    public abstract P createPresenter();

    /**
     * The login screen names no layout of its own, so it is the default.
     */
    protected int provideContentViewId() {
        return R.layout.ui_activity_login;
    }

    /**
     * Called once the layout, bindings, presenter and title bar are ready.
     */
    protected void initAllMembersView() {
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every screen registers, so that a session taken over elsewhere (499) closes them all.
        ActivityUtil.addActivity(this);
        setContentView(provideContentViewId());
        // The first child of the content frame is the root of the inflated layout; list subclasses
        // pass it to presenter.getList.
        rootView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        // Binding comes before the presenter and initAllMembersView, so the subclass can use bound
        // views there.
        ButterKnife.bind(this);
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        initToolBar();
        initAllMembersView();
    }

    private void initToolBar() {
        tv_head = findViewById(R.id.tv_head);
        iv_back = findViewById(R.id.iv_back);
        iv_col = findViewById(R.id.iv_col);
        tv_edit = findViewById(R.id.tv_edit);
        String title = provideTitle();
        if (tv_head != null) {
            tv_head.setText(title == null ? "" : title);
        }
        String button = provideButton();
        // With no button text, the right button keeps whatever visibility it has in the layout.
        if (tv_edit != null && button != null) {
            tv_edit.setText(button);
            tv_edit.setVisibility(View.VISIBLE);
        }
        if (iv_back != null) {
            iv_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps a showing dialog from outliving the screen's window, and detaching
        // drops the presenter's link to this screen.
        dismiss(smallDialog);
        dismiss(dialog);
        dismiss(loadingDialog);
        if (presenter != null) {
            presenter.detachView();
        }
        ButterKnife.unbind(this);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void snb(String message) {
        ToolsUtils.toast(this, message);
    }

    @Override
    public void smallDialogLoading() {
        if (smallDialog == null) {
            // No message, so this is the bare spinner variant.
            smallDialog = newLoadingDialog(this, null);
        }
        show(smallDialog);
    }

    @Override
    public void dismissSmallDialogLoading() {
        dismiss(smallDialog);
    }

    @Override
    public void showDialog() {
        if (dialog == null) {
            dialog = newLoadingDialog(this, "请稍候...");
        }
        show(dialog);
    }

    @Override
    public void dismissDialog() {
        dismiss(dialog);
    }

    @Override
    public void showDialogLoading() {
        if (loadingDialog == null) {
            loadingDialog = newLoadingDialog(this, "加载中...");
        }
        show(loadingDialog);
    }

    @Override
    public void dissmissDialogLoading() {
        dismiss(loadingDialog);
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void hideSoftMethod(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * The keyboard counts as open when it covers more than a quarter of the window.
     */
    public boolean isOpenKeyboard() {
        View root = getWindow().getDecorView();
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        int height = root.getHeight();
        // visible.bottom is where the visible part of the window ends. For a 2000 px window with
        // bottom at 1200, the covered 800 exceeds 500 and the result is true; bottom at 1900
        // leaves 100 and gives false. A zero height, before layout, gives false.
        return height > 0 && height - visible.bottom > height / 4;
    }

    private void show(Dialog d) {
        // Skips showing while the screen is finishing, when its window may be going away, and
        // skips a dialog that is already on screen.
        if (!isFinishing() && !d.isShowing()) {
            d.show();
        }
    }

    /**
     * Accepts null because each dialog exists only after its first show.
     */
    static void dismiss(Dialog d) {
        if (d != null && d.isShowing()) {
            d.dismiss();
        }
    }

    /**
     * A spinner dialog; with a message it is a ProgressDialog, without one just a small spinner.
     */
    static Dialog newLoadingDialog(Context context, String message) {
        if (message != null) {
            ProgressDialog progressDialog = new ProgressDialog(context);
            progressDialog.setMessage(message);
            // A touch outside does not close it; the back key still can, as a Dialog is cancelable
            // by default.
            progressDialog.setCanceledOnTouchOutside(false);
            return progressDialog;
        }
        Dialog small = new Dialog(context);
        small.requestWindowFeature(Window.FEATURE_NO_TITLE);
        small.setContentView(new ProgressBar(context));
        small.setCanceledOnTouchOutside(false);
        if (small.getWindow() != null) {
            // A transparent window background so that only the ProgressBar shows.
            small.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return small;
    }
}
