package com.ixvafen.rfjh.base;

import android.view.View;
import android.widget.TextView;

import com.ixvafen.rfjh.R;

/**
 * Fragment with the shared title bar (ui_toolbar). A fragment lives inside another screen, so the
 * back arrow is hidden; inside a screen or fragment that has its own title bar the whole bar is.
 */
public abstract class ToolBarFragment<P extends BasePresenter> extends BaseFragment<P> {
    protected TextView tv_head;
    protected TextView tv_edit;
    protected View rl_toolbar;
    protected View ll_view_search;

    @Override
    protected void initAllMembersView(View view) {
        tv_head = view.findViewById(R.id.tv_head);
        tv_edit = view.findViewById(R.id.tv_edit);
        rl_toolbar = view.findViewById(R.id.rl_toolbar);
        ll_view_search = view.findViewById(R.id.ll_view_search);
        View iv_back = view.findViewById(R.id.iv_back);
        if (iv_back != null) {
            iv_back.setVisibility(View.GONE);
        }
        String title = provideTitle();
        if (tv_head != null) {
            tv_head.setText(title == null ? "" : title);
        }
        if (rl_toolbar != null && (getParentFragment() instanceof ToolBarFragment || getActivity() instanceof ToolBarActivity)) {
            rl_toolbar.setVisibility(View.GONE);
        }
    }
}
