/*
 * Shows a vertical, swipe-refreshed list of ProductBean items, with a horizontal category strip
 * above it and a header image. The presenter is the shared hub: it receives the intent's type and
 * typeId, the header image, the count view, the cart frame and the category adapter, and it
 * performs every reload. A category tap sets a new typeId and reloads. A list tap opens
 * DegitalActivity for that product, and the cart frame broadcasts an action and then closes.
 * addGoods2CartAnim flies a small dot from a product image to the count view. A local broadcast
 * receiver reloads the first page on two actions until onDestroy unregisters it.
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
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvafen.rfjh.R;
import com.ixvafen.rfjh.adapter.ShopClassleiAdapter;
import com.ixvafen.rfjh.adapter.TuiJiansAdapter;
import com.ixvafen.rfjh.base.BaseAdapter;
import com.ixvafen.rfjh.base.BaseApp;
import com.ixvafen.rfjh.base.SwipeRefreshActivity;
import com.ixvafen.rfjh.beans.ProductBean;
import com.ixvafen.rfjh.presenter.TuiJianPresenter;
import com.ixvafen.rfjh.utils.StringUtil;
import com.ixvafen.rfjh.utils.ToolsUtils;

public class TuiJianActivity extends SwipeRefreshActivity<TuiJianPresenter, TuiJiansAdapter,
        ProductBean> {

    ImageView iv_image;
    RecyclerView recycle_view_type;
    TextView tv_count;
    FrameLayout fl_car;
    RelativeLayout snack_layout;

    public int type;
    public LocalBroadcastManager broadcastManager;
    public BroadcastReceiver mItemViewListClickReceiver;
    public ShopClassleiAdapter shopClassAdapter;
    public String typeId;

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected TuiJiansAdapter provideAdapter() {
        // The type defaults to 1 when the intent carries none, and it reaches the presenter before
        // the adapter is built.
        type = getIntent().getIntExtra("type", 1);
        presenter.setType(type);
        presenter.setIv_image(iv_image);
        typeId = getIntent().getStringExtra("typeId");
        // The typeId is only forwarded when non-empty, so without it the presenter keeps whatever
        // typeId it already has.
        if (!StringUtil.isEmpty(typeId)) {
            presenter.setTypeId(typeId);
        }
        return new TuiJiansAdapter(getContext(), this, presenter);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_tuijian;
    }

    @Override
    protected String provideTitle() {
        return getIntent().getStringExtra("title");
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public TuiJianPresenter createPresenter() {
        return new TuiJianPresenter();
    }

    @Override
    protected void initAllMembersView() {
        // These presenter setters and the category adapter run before super.initAllMembersView,
        // and presenter.parameter runs only after it.
        presenter.setTv_count(tv_count);
        presenter.setFl_car(fl_car);
        createLocalBroadcastManager();

        // The header is as wide as the screen and a third as tall; a 1080-pixel screen gives 1080
        // by 360.
        ViewGroup.LayoutParams layoutParams = iv_image.getLayoutParams();
        layoutParams.width = ToolsUtils.M_SCREEN_WIDTH;
        layoutParams.height = ToolsUtils.M_SCREEN_WIDTH / 3;
        iv_image.setLayoutParams(layoutParams);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), OrientationHelper.HORIZONTAL, false);
        recycle_view_type.setLayoutManager(linearLayoutManager);
        shopClassAdapter = new ShopClassleiAdapter(getContext());
        recycle_view_type.setAdapter(shopClassAdapter);
        shopClassAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                // The clicked category's typeId replaces the presenter's, then the list reloads
                // using the current page and count fields.
                presenter.setTypeId(shopClassAdapter.mData.get(pos).typeId);
                presenter.getList(rootView, page, count);
            }
        });

        presenter.setShopClassAdapter(shopClassAdapter);


        super.initAllMembersView();
        presenter.parameter(rootView);
        fl_car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cart action is broadcast before this screen finishes, so a listener can
                // react while the user goes back.
                Intent intent = new Intent("android.intent.action.GOUWUCHE");
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                finishActivity();
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position indexes adapter.mData, and that product's id travels as the goodsId extra.
        startActivity(new Intent(getContext(), DegitalActivity.class).putExtra("goodsId", adapter.mData.get(position).id));
    }

    /**
     * Shared by every instance and every running animation, and overwritten with the dot's current
     * point on each frame.
     */
    private static float mCurrentPosition[] = new float[2];

    public void addGoods2CartAnim(final ImageView goods) {
        final ImageView goodsIv = new ImageView(BaseApp.getContext());
        goodsIv.setImageResource(R.mipmap.hongdian);// 设置小红点图片
        int dp = ToolsUtils.dp2px(BaseApp.getContext(), 6);
        goodsIv.setLayoutParams(new ViewGroup.LayoutParams(dp, dp));
        // The dot is added to snack_layout, so all animation coordinates are made relative to that
        // layout.
        snack_layout.addView(goodsIv);

        // 得到父布局的起始点坐标（用于辅助计算动画开始/结束时的点的坐标）
        int[] parentLocation = new int[2];
        snack_layout.getLocationInWindow(parentLocation);

        // 得到商品图片的坐标（用于计算动画开始的坐标）
        int startLoc[] = new int[2];
        goods.getLocationInWindow(startLoc);


        // 得到购物车图片的坐标(用于计算动画结束后的坐标)
        int endLoc[] = new int[2];
        tv_count.getLocationInWindow(endLoc);

        // 构建动画
        int startX = startLoc[0] - parentLocation[0];
        int startY = startLoc[1] - parentLocation[1];
        int endX = endLoc[0] - parentLocation[0];
        int endY = endLoc[1] - parentLocation[1];
        // 计算位移
        Path path = new Path();
        // 起始点
        path.moveTo(startX, startY);
        // 第二个点：x的位移为 结束点的位移的一半  y的位移为起始位移的值，即y不动
        // 结束点
        path.quadTo((startX + endX) / 2, startY, endX, endY);

        // The path is not closed, so its length runs only from the start to the end point, and the
        // animator sweeps exactly that length.
        final PathMeasure pathMeasure = new PathMeasure(path, false);

        // 贝塞尔曲线中间过程的点的坐标
//        直接给定起始点的距离，终点的距离，返回该点距离起始点的值。
//        value即是该段的进度，animatedValue是该段的长度，需要从另一个角度也是这么想得来的，即
//        起始点始终为零值，终点的值是pathMeasure.getLength()的结果。
        final ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, pathMeasure.getLength());
        // The duration is 0.3 ms per pixel of straight-line distance; dx 300 and dy 400 give 500
        // pixels and 150 ms, while an equal start and end give 0 ms.
        int time = 0;
        int x = Math.abs(startX - endX);
        int y = Math.abs(startY - endY);
        double sqrt = Math.sqrt(x * x + y * y);
        time = (int) (sqrt * 0.3); //  时间与开始和结束的距离有关
        valueAnimator.setDuration(time);
        valueAnimator.start();
        valueAnimator.setInterpolator(new AccelerateInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // pos为距离起始点的长度
                float pos = (float) valueAnimator.getAnimatedValue();
                // 获取该长度处的点的坐标（参数1、为距离起始点的长度，参数2、存放坐标的数组，参数3、切线，不需要）
                pathMeasure.getPosTan(pos, mCurrentPosition, null);
                // The curve's layout-relative point is applied as the dot's translation on each
                // frame.
                goodsIv.setTranslationX(mCurrentPosition[0]);
                goodsIv.setTranslationY(mCurrentPosition[1]);
            }
        });

        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The dot is removed once it lands, then the presenter is called again with the
                // root view.
                snack_layout.removeView(goodsIv);
                presenter.parameter(rootView);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver exists only if createLocalBroadcastManager ran, so the null check covers a
        // screen that never reached initAllMembersView.
        if (mItemViewListClickReceiver != null) {
            Log.e("TAG", "在onDestroy中广播已被杀死");
            broadcastManager.unregisterReceiver(mItemViewListClickReceiver);
        }
    }

    /**
     * 创建本地广播
     */
    public void createLocalBroadcastManager() {
        // These are compile-time constants, so they can serve as switch case labels below.
        final String shuaxinall = "android.intent.action.SHUAXINALL";
        final String shuaxintuijian = "android.intent.action.SHUAXINTUIJIAN";
        //1.得到LocalBroadCastManager的实例
        broadcastManager = LocalBroadcastManager.getInstance(getContext());
        //2.广播接受器
        //设置filter，匹配发送器的action
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(shuaxinall);
        intentFilter.addAction(shuaxintuijian);
        //实例化广播接收器
        mItemViewListClickReceiver = new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // Both actions do the same thing: reload page 1 with 20 items, whatever page is
                // currently shown.
                switch (action) {
                    case shuaxinall:
                    case shuaxintuijian:
                        presenter.getList(rootView, 1, 20);
                        break;
                }
            }
        };
        // Once registered, the receiver stays active until onDestroy unregisters it.
        broadcastManager.registerReceiver(mItemViewListClickReceiver, intentFilter);
    }
}
