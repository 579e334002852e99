/*
 * Shows a filterable, refreshable list in one of two modes picked by the launching intent's "type"
 * extra. Mode 1 is a list with type and investment-amount filters; any other value also shows a
 * two-tab switch and an extra header icon. Each filter action (type popup, price popup, search
 * box, tab switch) first stores its criterion on the presenter and then calls
 * presenter.getList(rootView, 1, 20). Because of this, filters set earlier stay in effect when
 * another one changes. The type options are loaded once by initType into list, and the type popup
 * reads them from there. Tapping a row opens JiaMengDegitalActivity with an id field that depends
 * on the mode.
 */
package com.ixvafen.rfjh.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvafen.rfjh.R;
import com.ixvafen.rfjh.adapter.JiaMengAdapter;
import com.ixvafen.rfjh.adapter.MyTypeAdapter;
import com.ixvafen.rfjh.base.BaseAdapter;
import com.ixvafen.rfjh.base.BaseApp;
import com.ixvafen.rfjh.base.SwipeRefreshActivity;
import com.ixvafen.rfjh.beans.JiaMengBean;
import com.ixvafen.rfjh.beans.TypeBean;
import com.ixvafen.rfjh.network.HttpUtils;
import com.ixvafen.rfjh.network.SubscriberRes;
import com.ixvafen.rfjh.presenter.JiaMengPresenter;
import com.ixvafen.rfjh.utils.StringUtil;
import com.ixvafen.rfjh.utils.TextUtil;
import com.ixvafen.rfjh.utils.ToolsUtils;
import com.ixvafen.rfjh.utils.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class JiaMengActivity extends SwipeRefreshActivity<JiaMengPresenter, JiaMengAdapter, JiaMengBean> {
    LinearLayout ll_leixing;
    LinearLayout ll_price;
    TextView tv_leixing;
    ImageView iv_leixing;
    TextView tv_price;
    ImageView iv_price;
    EditText et_mysearch;
    ImageView iv_mysearch;
    LinearLayout ll_zurang;
    TextView tv_zhuanzu;
    TextView tv_zhuanrang;
    /**
     * Mode taken from the intent: 1 selects the first layout and the foodId for detail links; any
     * other value selects the alternate layout and assignmentId.
     */
    public int types;

    /**
     * typeId of the chosen type filter, or "" when none is chosen; it is used to mark the selected
     * cell when the type popup reopens.
     */
    public String type = "";
    /**
     * Label of the chosen price range, or "" when none is chosen; it is only compared against the
     * button labels to highlight one when the price popup reopens.
     */
    public String price = "";
    public MyTypeAdapter myTypeAdapter;
    /**
     * Holds whichever popup was opened last; both popups overwrite it, and their dismiss handlers
     * act on this field.
     */
    public PopupWindow window;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_shaixuan;
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected JiaMengAdapter provideAdapter() {
        // A missing "type" extra falls back to 1, the first mode.
        types = getIntent().getIntExtra("type", 1);
        presenter.setType(types);
        // Mode 2 opens on the same presenter state (2) that tapping tv_zhuanzu sets, so the first
        // load matches the tab shown as selected.
        if (types == 2) {
            presenter.setSteted(2);
//          初始化默认在租
        }
        return new JiaMengAdapter(getContext());
    }

    @Override
    protected String provideTitle() {
        // The header text comes straight from the "title" extra, so it is null if the caller did
        // not supply one.
        return getIntent().getStringExtra("title");
    }

    @Override
    public JiaMengPresenter createPresenter() {
        return new JiaMengPresenter();
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // types is assigned only in provideAdapter; a value of 1 takes the first branch and any
        // other value hides tv_head and shows the ll_zurang tab row.
        if (types == 1) {
            TextUtil.setText(tv_leixing, "加盟类型");
            TextUtil.setText(tv_price, "投资金额");
            iv_col.setVisibility(View.GONE);
        } else {
            tv_head.setVisibility(View.GONE);
            ll_zurang.setVisibility(View.VISIBLE);
            TextUtil.setText(tv_leixing, "类型");
            TextUtil.setText(tv_price, "金额");
            iv_col.setVisibility(View.VISIBLE);
            iv_col.setImageResource(R.mipmap.wodejiahao);
        }

        // Starts the asynchronous type load; until its success callback runs, list stays null and
        // the type filter shows a toast instead of a popup.
        initType();
    }

    /**
     * Shared click handler for every view wired by the view binder; it dispatches on the view id,
     * and ids that match no case are ignored.
     */
    protected void button(View v) {
        switch (v.getId()) {
            case R.id.iv_col:
//                我的租让
                startActivity(MyZuRangActivity.class);
                break;
            case R.id.iv_mysearch:
                // The search text is stored as the presenter title and the list reloads, while any
                // type, price or tab filters set earlier remain applied.
                presenter.setTitle(et_mysearch.getText().toString());
                presenter.getList(rootView, 1, 20);
                break;
            case R.id.ll_leixing:
                // Guards against list still being null before initType succeeds, or being empty
                // after it does.
                if (list != null && list.size() > 0) {
                    // Marks the type header active and the price header inactive before the popup
                    // opens; the price case does the reverse.
                    tv_leixing.setTextColor(getResources().getColor(R.color.theme_color));
                    tv_price.setTextColor(getResources().getColor(R.color.theme_blacker));
                    iv_leixing.setImageResource(R.mipmap.xiasanjiao1);
                    iv_price.setImageResource(R.mipmap.xiasanjiao0);
                    showPopwindowType(this.list);
                } else {
                    ToolsUtils.toast(getContext(), "没有相关类型");
                }
                break;
            case R.id.ll_price:
                tv_leixing.setTextColor(getResources().getColor(R.color.theme_blacker));
                tv_price.setTextColor(getResources().getColor(R.color.theme_color));
                iv_leixing.setImageResource(R.mipmap.xiasanjiao0);
                iv_price.setImageResource(R.mipmap.xiasanjiao1);
                showPopwindowPrice();
                break;
            case R.id.tv_zhuanrang:
                // State 1 selects the tv_zhuanrang tab: the styling of the two tabs is swapped to
                // show which one is active, and the list is reloaded.
                presenter.setSteted(1);
                tv_zhuanzu.setTextColor(getResources().getColor(R.color.theme_color));
                tv_zhuanzu.setBackgroundResource(R.drawable.radius_solid_leftline20);
                tv_zhuanrang.setTextColor(getResources().getColor(R.color.white));
                tv_zhuanrang.setBackgroundResource(R.drawable.radius_solid_right20);
                presenter.getList(rootView, 1, 20);
                break;
            case R.id.tv_zhuanzu:
                presenter.setSteted(2);
                tv_zhuanzu.setTextColor(getResources().getColor(R.color.white));
                tv_zhuanzu.setBackgroundResource(R.drawable.radius_solid_left20);
                tv_zhuanrang.setTextColor(getResources().getColor(R.color.theme_color));
                tv_zhuanrang.setBackgroundResource(R.drawable.radius_solid_rightline20);
                presenter.getList(rootView, 1, 20);
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // The same detail screen is opened in both modes; only the id source differs, foodId in
        // mode 1 and assignmentId otherwise, and types is passed on so the detail screen knows
        // which one it got.
        if (types == 1) {
            startActivity(new Intent(getContext(), JiaMengDegitalActivity.class)
                    .putExtra("title", adapter.mData.get(position).title)
                    .putExtra("id", adapter.mData.get(position).foodId)
                    .putExtra("type", types));
        } else {
            startActivity(new Intent(getContext(), JiaMengDegitalActivity.class)
                    .putExtra("title", adapter.mData.get(position).title)
                    .putExtra("id", adapter.mData.get(position).assignmentId)
                    .putExtra("type", types));
        }
    }

    /**
     * Builds a new full-size popup, drops it below ll_leixing and shows the types in a
     * three-column grid. The selection flags are set on the shared TypeBean objects themselves, so
     * they carry over into later openings.
     */
    private void showPopwindowType(ArrayList<TypeBean> list) {
        View contentView = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.ui_pop_leixing, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        window = new PopupWindow(contentView,
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        ColorDrawable dw = new ColorDrawable(0x38000000);
        window.setBackgroundDrawable(dw);
        window.setAnimationStyle(R.style.Animation_Popup);
        ToolsUtils.showAsDropDown(window, ll_leixing, 0, 0, 1);

        RecyclerView recycle_view = contentView.findViewById(R.id.recycle_view);
        TextView tv_chongzhi = contentView.findViewById(R.id.tv_chongzhi);
        recycle_view.setLayoutManager(new GridLayoutManager(getContext(), 3));
        myTypeAdapter = new MyTypeAdapter(getContext());
        myTypeAdapter.setShowFooter(false);
        recycle_view.setAdapter(myTypeAdapter);
        // Only beans whose typeId equals type are marked. For example, with type "3" only the bean
        // with typeId "3" is highlighted, and with type "" none is, unless a typeId is itself "".
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).typeId.equals(type)) {
                list.get(i).isSelect = true;
            } else {
                list.get(i).isSelect = false;
            }
        }
        myTypeAdapter.addDatas(list, 1);
        myTypeAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // Picking a cell stores its typeId both locally and in the presenter. It then
                // marks only that position as selected, refreshes the grid, reloads the list and
                // closes the popup.
                type = myTypeAdapter.mData.get(position).typeId;
                presenter.setTypeId(myTypeAdapter.mData.get(position).typeId);
                for (int i = 0; i < myTypeAdapter.mData.size(); i++) {
                    if (i == position) {
                        myTypeAdapter.mData.get(i).isSelect = true;
                    } else {
                        myTypeAdapter.mData.get(i).isSelect = false;
                    }
                }
                myTypeAdapter.notifyDataSetChanged();
                presenter.getList(rootView, 1, 20);
                window.dismiss();
            }
        });
        tv_chongzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset clears only the type filter; the price bounds already set in the presenter
                // stay, even though both headers go back to their inactive colour and arrow.
                type = "";
                presenter.setTypeId("");

                tv_leixing.setTextColor(getResources().getColor(R.color.theme_blacker));
                tv_price.setTextColor(getResources().getColor(R.color.theme_blacker));
                iv_leixing.setImageResource(R.mipmap.xiasanjiao0);
                iv_price.setImageResource(R.mipmap.xiasanjiao0);
                presenter.getList(rootView, 1, 20);
                window.dismiss();
            }
        });
        //监听   尝试用这个隐藏吧
        contentView.findViewById(R.id.ll_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });

        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                window.dismiss();
            }
        });
    }

    /**
     * Builds the price popup below ll_price. It has eight fixed ranges, each mapped to min and max
     * strings on the presenter, plus tv_no, which clears both.
     */
    private void showPopwindowPrice() {
        View contentView = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.ui_pop_price, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        window = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        ColorDrawable dw = new ColorDrawable(0x38000000);
        window.setBackgroundDrawable(dw);
        window.setAnimationStyle(R.style.Animation_Popup);
        ToolsUtils.showAsDropDown(window, ll_price, 0, 0, 1);
        TextView tv_1, tv_2, tv_3, tv_4, tv_5, tv_6, tv_7, tv_8, tv_no;
        tv_1 = contentView.findViewById(R.id.tv_1);
        tv_2 = contentView.findViewById(R.id.tv_2);
        tv_3 = contentView.findViewById(R.id.tv_3);
        tv_4 = contentView.findViewById(R.id.tv_4);
        tv_5 = contentView.findViewById(R.id.tv_5);
        tv_6 = contentView.findViewById(R.id.tv_6);
        tv_7 = contentView.findViewById(R.id.tv_7);
        tv_8 = contentView.findViewById(R.id.tv_8);
        tv_no = contentView.findViewById(R.id.tv_no);


        // Highlights at most one button, the one whose label equals price; an empty price or an
        // unmatched label leaves all eight unhighlighted.
        if (!StringUtil.isEmpty(price)) {
            if (price.equals("1万以内")) {
                tv_1.setTextColor(getResources().getColor(R.color.theme_color));
                tv_1.setBackground(getResources().getDrawable(R.drawable.radius_solid_color15));
            } else if (price.equals("1-5万")) {
                tv_2.setTextColor(getResources().getColor(R.color.theme_color));
                tv_2.setBackground(getResources().getDrawable(R.drawable.radius_solid_color15));
            } else if (price.equals("5-10万")) {
                tv_3.setTextColor(getResources().getColor(R.color.theme_color));
                tv_3.setBackground(getResources().getDrawable(R.drawable.radius_solid_color15));
            } else if (price.equals("10-15万")) {
                tv_4.setTextColor(getResources().getColor(R.color.theme_color));
                tv_4.setBackground(getResources().getDrawable(R.drawable.radius_solid_color15));
            } else if (price.equals("15-20万")) {
                tv_5.setTextColor(getResources().getColor(R.color.theme_color));
                tv_5.setBackground(getResources().getDrawable(R.drawable.radius_solid_color15));
            } else if (price.equals("20-30万")) {
                tv_6.setTextColor(getResources().getColor(R.color.theme_color));
                tv_6.setBackground(getResources().getDrawable(R.drawable.radius_solid_color15));
            } else if (price.equals("30-50万")) {
                tv_7.setTextColor(getResources().getColor(R.color.theme_color));
                tv_7.setBackground(getResources().getDrawable(R.drawable.radius_solid_color15));
            } else if (price.equals("50万以上")) {
                tv_8.setTextColor(getResources().getColor(R.color.theme_color));
                tv_8.setBackground(getResources().getDrawable(R.drawable.radius_solid_color15));
            }
        }

        // Each range button stores its label in price, so the matching button is highlighted next
        // time, and sets the bounds in whole units. For example, tv_2 sets min "10000" and max
        // "50000" and then reloads.
        tv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToolsUtils.toast(getContext(), "1万以内");
                price = "1万以内";
                presenter.setMin_moneys("0");
                presenter.setMax_moneys("10000");
                presenter.getList(rootView, 1, 20);
                window.dismiss();
            }
        });

        tv_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToolsUtils.toast(getContext(), "1-5万");
                price = "1-5万";
                presenter.setMin_moneys("10000");
                presenter.setMax_moneys("50000");
                presenter.getList(rootView, 1, 20);
                window.dismiss();
            }
        });
        tv_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToolsUtils.toast(getContext(), "5-10万");
                price = "5-10万";
                presenter.setMin_moneys("50000");
                presenter.setMax_moneys("100000");
                presenter.getList(rootView, 1, 20);
                window.dismiss();
            }
        });
        tv_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToolsUtils.toast(getContext(), "10-15万");
                price = "10-15万";
                presenter.setMin_moneys("100000");
                presenter.setMax_moneys("150000");
                presenter.getList(rootView, 1, 20);
                window.dismiss();
            }
        });
        tv_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToolsUtils.toast(getContext(), "15-20万");
                price = "15-20万";
                presenter.setMin_moneys("150000");
                presenter.setMax_moneys("200000");
                presenter.getList(rootView, 1, 20);
                window.dismiss();
            }
        });
        tv_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToolsUtils.toast(getContext(), "20-30万");
                price = "20-30万";
                presenter.setMin_moneys("200000");
                presenter.setMax_moneys("300000");
                presenter.getList(rootView, 1, 20);
                window.dismiss();
            }
        });
        tv_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToolsUtils.toast(getContext(), "30-50万");
                price = "30-50万";
                presenter.setMin_moneys("300000");
                presenter.setMax_moneys("500000");
                presenter.getList(rootView, 1, 20);
                window.dismiss();
            }
        });
        tv_8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToolsUtils.toast(getContext(), "50万以上");
                price = "50万以上";
                presenter.setMin_moneys("500000");
                // The top range passes an empty max, the same value tv_no uses to clear it, so
                // only the lower bound of 500000 is set.
                presenter.setMax_moneys("");
                presenter.getList(rootView, 1, 20);
                window.dismiss();
            }
        });

        // Clears both bounds and the saved label, and also resets the type header's colour and
        // arrow, while leaving any chosen type filter in the presenter.
        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToolsUtils.toast(getContext(), "不限");
                tv_leixing.setTextColor(getResources().getColor(R.color.theme_blacker));
                tv_price.setTextColor(getResources().getColor(R.color.theme_blacker));
                iv_leixing.setImageResource(R.mipmap.xiasanjiao0);
                iv_price.setImageResource(R.mipmap.xiasanjiao0);
                price = "";
                presenter.setMin_moneys("");
                presenter.setMax_moneys("");
                presenter.getList(rootView, 1, 20);
                window.dismiss();
            }
        });
        //监听   尝试用这个隐藏吧
        contentView.findViewById(R.id.ll_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });

        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                window.dismiss();
            }
        });
    }

    /**
     * Sends the current user's id and the app token as "userid" and "code", with types selecting
     * which type set foodtype returns. Only a successful response assigns list; completeDialog is
     * overridden with an empty body.
     */
    public void initType() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        map.put("code", BaseApp.getModel().getToken());
        HttpUtils.foodtype(new SubscriberRes<ArrayList<TypeBean>>(rootView) {
            @Override
            public void completeDialog() {
            }

            @Override
            public void onSuccess(ArrayList<TypeBean> datas) {
                list = datas;
            }
        }, HttpUtils.getMap(map), types);
    }

    /**
     * Type options filled asynchronously by initType; it is null until the first success, and the
     * TypeBean objects in it are reused and mutated by every type popup.
     */
    public ArrayList<TypeBean> list;
}
