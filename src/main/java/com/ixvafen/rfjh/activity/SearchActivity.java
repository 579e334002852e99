/*
 * Runs a product search: the user types a keyword, and either the keyboard's search key or the
 * header button passes it to SearchPresenter, which loads page 1 with 20 items into
 * SearchAdapter's list. The presenter is also given the cart frame and the count label. A tap on
 * the cart frame sends two local broadcasts and closes the screen. A local receiver registered
 * during init reloads the list on two other actions until onDestroy unregisters it.
 * addGoods2CartAnim flies a small image from a tapped picture to the cart count.
 */
package com.ixvafen.rfjh.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvafen.rfjh.R;
import com.ixvafen.rfjh.adapter.SearchAdapter;
import com.ixvafen.rfjh.base.BaseApp;
import com.ixvafen.rfjh.base.SwipeRefreshActivity;
import com.ixvafen.rfjh.beans.ProductBean;
import com.ixvafen.rfjh.presenter.SearchPresenter;
import com.ixvafen.rfjh.utils.StringUtil;
import com.ixvafen.rfjh.utils.ToolsUtils;

import java.util.Timer;
import java.util.TimerTask;

public class SearchActivity extends SwipeRefreshActivity<SearchPresenter,SearchAdapter, ProductBean> {
    /**
     * Static, so one two-element {x, y} buffer is shared by every SearchActivity and every running
     * fly animation; each frame overwrites it and copies it straight into a translation.
     */
    private static float[] mCurrentPosition = new float[2];
    /**
     * These five fields are assigned by SearchActivity$$ViewBinder.bind and set back to null by
     * its unbind, so they stay package-visible and must keep these names.
     */
    LinearLayout ll_my_search;
    EditText et_search;
    TextView tv_count;
    FrameLayout fl_car;
    RelativeLayout snack_layout;
    public LocalBroadcastManager broadcastManager;
    /**
     * Kept as a field so onDestroy can unregister the same receiver instance that
     * createLocalBroadcastManager registered.
     */
    public BroadcastReceiver mItemViewListClickReceiver;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_search;
    }

    @Override
    protected void initAllMembersView() {
        // Runs the inherited setup before the inherited adapter, presenter, rootView and header
        // views below are touched.
        super.initAllMembersView();
        adapter.setShowFooter(false);
        rootView.setBackgroundColor(getResources().getColor(R.color.theme_backgrond));
        // The header title is hidden and the search row is shown in its place.
        tv_head.setVisibility(View.GONE);
        ll_my_search.setVisibility(View.VISIBLE);
        // The presenter keeps the cart frame and the count label, and then parameter is called
        // with the root view; the same call runs again each time a fly animation ends.
        presenter.setFl_car(fl_car );
        presenter.setTv_count(tv_count );
        presenter.parameter(rootView);
        createLocalBroadcastManager();
        fl_car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends two local broadcasts in this order and then closes the screen; neither
                // action is in this screen's own filter, so this activity does not react to them
                // itself.
                Intent intent = new Intent("android.intent.action.GOUWUCHE");
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                Intent shuaxin = new Intent("android.intent.action.SHUAXINCAR");
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(shuaxin);
                finishActivity();
            }
        });
        // The keyboard is requested 200 ms after init, from the Timer's background thread rather
        // than the UI thread. Asking during init, before the layout has a window, usually shows
        // nothing. The task cancels the Timer, so its thread ends once the keyboard is asked for.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager =
                        (InputMethodManager) et_search.getContext().
                                getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(et_search , 0);
                timer.cancel();
            }
        }, 200);
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener(){
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search, and other actions fall
                // through. Returning false in every case leaves the event to the default handling
                // as well.
                if(actionId == EditorInfo.IME_ACTION_SEARCH ) {
                    String keyword = et_search.getText().toString();
                    // An empty keyword only shows a toast and sends no request.
                    if(StringUtil.isEmpty(keyword)){
                        ToolsUtils.toast(getContext(),"请输入搜索内容");
                    }else {
                        InputMethodManager imm =
                                (InputMethodManager) et_search.getContext().
                                        getSystemService(Context.INPUT_METHOD_SERVICE);
                        // The keyboard is hidden before loading, using the window token of
                        // whichever view has focus at that moment.
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                        // The keyword is set on the presenter before getList, whose own arguments
                        // are only the root view, page 1 and 20 items; each new search starts
                        // again from page 1.
                        presenter.setGoodsName(keyword );
                        presenter.getList(rootView,1 , 20);
                    }
                }
                return false;
            }
        });
        // The header button repeats the keyboard search path step for step, so the two copies have
        // to be kept the same by hand.
        tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String keyword = et_search.getText().toString();
                if(StringUtil.isEmpty(keyword)){
                    ToolsUtils.toast(getContext(),"请输入搜索内容");
                }else {
                    InputMethodManager imm =
                            (InputMethodManager) et_search.getContext().
                                    getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    presenter.setGoodsName(keyword );
                    presenter.getList(rootView,1 , 20);
                }
            }
        });
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected SearchAdapter provideAdapter() {
        return new SearchAdapter(getContext(), this ,presenter );
    }

    @Override
    public void onItemClick(View v, int position) {
        // Opens the detail screen for the tapped row, passing the id of the item at the same
        // position in adapter.mData as the goodsId extra.
        startActivity(new Intent(getContext(), DegitalActivity.class)
                .putExtra("goodsId", adapter.mData.get(position).id));
    }

    /**
     * Flies a 6 dp image along a curve from the tapped image to the cart count label inside
     * snack_layout, then removes it. All three window positions are made relative to snack_layout,
     * so the path is in the parent's coordinates. The image has no layout rules, so it starts at
     * the parent's top-left corner and its translation equals the path point.
     */
    public void addGoods2CartAnim(ImageView img) {
        final ImageView goods = new ImageView(BaseApp.getContext());
        goods.setImageResource(R.mipmap.hongdian);
        int w = ToolsUtils.dp2px(BaseApp.getContext(), 6);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(w, w);
        goods.setLayoutParams(layoutParams);
        snack_layout.addView(goods);
        int[] parentLocation = new int[2];
        snack_layout.getLocationInWindow(parentLocation);
        int[] startLoc = new int[2];
        img.getLocationInWindow(startLoc);
        int[] endLoc = new int[2];
        tv_count.getLocationInWindow(endLoc);
        // Example: an image at window (300, 900), a label at (950, 120) and a parent at (0, 200)
        // give a start of (300, 700) and an end of (950, -80).
        int startX = startLoc[0] - parentLocation[0];
        int startY = startLoc[1] - parentLocation[1];
        int endX = endLoc[0] - parentLocation[0];
        int endY = endLoc[1] - parentLocation[1];
        Path path = new Path();
        path.moveTo(startX,startY);
        int centerX = (startX + endX) / 2;
        // The control point shares the start's y and sits halfway across in x, so the image first
        // moves mostly sideways and bends toward the target near the end; with the example above
        // the control point is (625, 700).
        path.quadTo(centerX, startY, endX, endY);
        final PathMeasure pathMeasure = new PathMeasure(path, false);
        // The animated value is a distance along the path, from 0 to the path's full length, not a
        // time fraction.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, pathMeasure.getLength());
        int dx = Math.abs(startX - endX);
        int dy = Math.abs(startY - endY);
        double distance = Math.sqrt(dx * dx + dy * dy);
        // The duration grows with the straight-line distance at 0.3 ms per pixel: dx 650 and dy
        // 780 give about 1015 px, which becomes 304 ms after truncation.
        valueAnimator.setDuration((long) (distance * 0.3));
        valueAnimator.start();
        // The accelerating curve makes the image start slowly and speed up as it nears the label.
        valueAnimator.setInterpolator(new AccelerateInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float value = (float) valueAnimator.getAnimatedValue();
                // Turns the current distance into an (x, y) point on the curve, written into the
                // shared buffer; tangents are not needed, so null is passed.
                pathMeasure.getPosTan(value, mCurrentPosition, null);
                goods.setTranslationX(mCurrentPosition[0]);
                goods.setTranslationY(mCurrentPosition[1]);
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // When the flight ends the image is removed from the parent, and the presenter's
                // parameter call is repeated with the root view.
                snack_layout.removeView(goods);
                presenter.parameter(rootView);
            }
        });
    }

    /**
     * Registers one receiver for two local actions, and both reload the list from page 1 with 20
     * items. It is called once from initAllMembersView; a second call would register another
     * receiver and replace the field, so onDestroy would unregister only the latest one.
     */
    public void createLocalBroadcastManager() {
        broadcastManager = LocalBroadcastManager.getInstance(getContext());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.SHUAXINALL");
        intentFilter.addAction("android.intent.action.SHUAXINSEARCH");
        mItemViewListClickReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only the two actions added to the filter reach this switch, and both cases do
                // the same reload.
                switch (intent.getAction()) {
                    case "android.intent.action.SHUAXINALL":
                        presenter.getList(rootView,1 , 20);
                        break;
                    case "android.intent.action.SHUAXINSEARCH":
                        presenter.getList(rootView,1 , 20);
                        break;
                }
            }
        };
        broadcastManager.registerReceiver(mItemViewListClickReceiver, intentFilter);
    }

    @Override
    protected String provideButton() {
        return "搜索";
    }

    @Override
    public SearchPresenter createPresenter() {
        return new SearchPresenter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver is null only if createLocalBroadcastManager never ran, and this check keeps
        // unregisterReceiver from being called in that case.
        if (mItemViewListClickReceiver != null){
            Log.e("TAG","在onDestroy中广播已被杀死");
            broadcastManager.unregisterReceiver(mItemViewListClickReceiver);
        }
    }
}
