/*
 * Shows one product's detail. initAllMembersView wires the spec, review-tag and recommendation
 * lists and asks the presenter for the detail. model() receives the detail, fills the views and
 * keeps it in degitalBean for later clicks. message() handles the three bound clicks; its
 * add-to-cart branch depends on degitalBean, so it does nothing until the first detail has
 * arrived. addGoods2CartAnim adds a temporary dot to snack_layout and removes it again when its
 * animation ends.
 */
package com.ixvafen.rfjh.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.ixvafen.rfjh.R;
import com.ixvafen.rfjh.adapter.GuiGeAdapter;
import com.ixvafen.rfjh.adapter.TuiJianAdapter;
import com.ixvafen.rfjh.adapter.TypeAdapter;
import com.ixvafen.rfjh.base.BaseAdapter;
import com.ixvafen.rfjh.base.BaseApp;
import com.ixvafen.rfjh.base.ToolBarActivity;
import com.ixvafen.rfjh.beans.CommentBean;
import com.ixvafen.rfjh.beans.DegitalBean;
import com.ixvafen.rfjh.beans.ProductBeans;
import com.ixvafen.rfjh.presenter.DegitalPresenter;
import com.ixvafen.rfjh.utils.TextUtil;
import com.ixvafen.rfjh.utils.ToolsUtils;
import com.ixvafen.rfjh.view.EntityView;

import java.util.ArrayList;
import java.util.List;

/**
 * Product detail: pictures, prices, specs, the latest review, recommendations and add to cart
 * with the fly-to-cart dot. Started with the String extra goodsId.
 */
public class DegitalActivity extends ToolBarActivity<DegitalPresenter> implements EntityView<DegitalBean> {
    /**
     * Static, so every instance shares it, and it is rewritten on each animation frame: getPosTan
     * fills it with the x, y of the dot's current point on the path.
     */
    private static float[] mCurrentPosition = new float[2];
    ConvenientBanner cb_banner;
    TextView tv_name;
    TextView tv_price;
    TextView tv_all_price;
    TextView tv_old_price;
    TextView tv_yajin;
    RecyclerView recycle_view_guige;
    TextView tv_ping_name;
    TextView tv_ping_time;
    TextView tv_ping_content;
    RecyclerView recycle_view_ping;
    RecyclerView recycle_view_tuijian;
    ImageView iv_hongdian;
    TextView tv_count;
    RelativeLayout snack_layout;
    /**
     * goodsId comes from the launching intent. degitalBean stays null until model() has received
     * the first detail, and message() checks for that.
     */
    public String goodsId;
    public DegitalBean degitalBean;
    private GuiGeAdapter guiGeAdapter;
    private TypeAdapter typeAdapter;
    private TuiJianAdapter tuiJianAdapter;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_degital;
    }

    @Override
    protected String provideTitle() {
        return "商品详情";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public DegitalPresenter createPresenter() {
        return new DegitalPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Read here, before the presenter is told about it below; a missing extra leaves goodsId
        // null.
        goodsId = getIntent().getStringExtra("goodsId");
        recycle_view_guige.setLayoutManager(new LinearLayoutManager(getContext()));
        guiGeAdapter = new GuiGeAdapter(getContext());
        recycle_view_guige.setAdapter(guiGeAdapter);
        // The review tags list scrolls sideways; the spec and recommendation lists are vertical.
        recycle_view_ping.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        typeAdapter = new TypeAdapter(getContext());
        recycle_view_ping.setAdapter(typeAdapter);
        recycle_view_tuijian.setLayoutManager(new LinearLayoutManager(getContext()));
        tuiJianAdapter = new TuiJianAdapter(getContext(), this, presenter);
        recycle_view_tuijian.setAdapter(tuiJianAdapter);
        tuiJianAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A recommendation opens another detail screen on top of this one, keyed by that
                // item's id, instead of reloading this one.
                startActivity(new Intent(getContext(), DegitalActivity.class)
                        .putExtra("goodsId", tuiJianAdapter.mData.get(position).id));
            }
        });
        // shopdetail receives only rootView, so the id reaches the presenter through setGoodsId
        // first; swapping these two lines would request the detail before the id is set.
        presenter.setGoodsId(goodsId);
        presenter.shopdetail(rootView);
    }

    @Override
    public void model(DegitalBean bean) {
        // Kept for the add-to-cart click, which reads goods.id, goods.img and car from it.
        degitalBean = bean;
        ProductBeans goods = bean.goods;
        // Without an image list the banner is left unset; an empty list still reaches
        // initBannerSetting.
        if (goods.img != null) {
            List<String> images = new ArrayList<>();
            for (int i = 0; i < goods.img.size(); i++) {
                images.add(goods.img.get(i).imagepath);
            }
            ToolsUtils.initBannerSetting(cb_banner, images);
        }
        TextUtil.setText(tv_name, goods.name);
        // Both price lines are built the same way: with price 12.5 and unit box, this one reads
        // ￥12.5/box.
        TextUtil.setText(tv_price, "￥" + goods.price + "/" + goods.unit);
        TextUtil.setText(tv_all_price, "￥" + goods.one_price + "/" + goods.one_unit);
        TextUtil.setText(tv_old_price, goods.specifications);
        // A ya_price of exactly 0 hides the deposit line; any other value, negative included, is
        // shown in brackets.
        if (goods.ya_price == 0) {
            tv_yajin.setVisibility(View.GONE);
        } else {
            tv_yajin.setVisibility(View.VISIBLE);
            TextUtil.setText(tv_yajin, "(押金：￥" + goods.ya_price + ")");
        }
        // addDatas with page 1 replaces the rows, so a second reply does not append duplicates; a
        // null list leaves the previous rows in place.
        if (goods.parameter != null) {
            guiGeAdapter.addDatas(goods.parameter, 1);
        }
        CommentBean comment = goods.comment;
        // With no review, only the content line gets the placeholder; name and time keep whatever
        // the layout or an earlier reply put there.
        if (comment == null) {
            TextUtil.setText(tv_ping_content, "暂无评价");
        } else {
            TextUtil.setText(tv_ping_name, TextUtil.getName(comment.realname));
            TextUtil.setText(tv_ping_time, comment.addtime);
            TextUtil.setText(tv_ping_content, comment.content);
            if (comment.title != null) {
                typeAdapter.addDatas(comment.title, 1);
            }
        }
        if (bean.recommend != null) {
            tuiJianAdapter.addDatas(bean.recommend, 1);
        }
        // num is the whole cart (the badge), car this product's quantity in it
        TextUtil.setText(tv_count, bean.num + "");
        tv_count.setVisibility(bean.num > 0 ? View.VISIBLE : View.GONE);
    }

    protected void message(View v) {
        // Handles the three views the binder routes here; any other id falls through and does
        // nothing.
        switch (v.getId()) {
            case R.id.tv_submit:
                // The button does nothing until the detail has arrived, because the cart call
                // needs the goods id and the current quantity.
                if (degitalBean == null) {
                    return;
                }
                ProductBeans goods = degitalBean.goods;
                // The first image path goes along, or null when the list is null or empty.
                String img = goods.img == null || goods.img.isEmpty() ? null : goods.img.get(0).imagepath;
                // add_cart takes the new quantity in the cart; name and image go with the first one
                presenter.add_cart(rootView, goods.id, degitalBean.car + 1, goods.name, img);
                // The dot starts in the same click, right after add_cart is called, and does not
                // take any reply from it.
                addGoods2CartAnim(iv_hongdian);
                break;
            case R.id.tv_all_ping:
                startActivity(new Intent(getContext(), PingActivity.class).putExtra("goodsId", goodsId));
                break;
            case R.id.fl_car:
                // Asks for the cart through a local broadcast with this action, then closes the
                // detail; only receivers registered with LocalBroadcastManager in this process get
                // it.
                Intent intent = new Intent("android.intent.action.GOUWUCHE");
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                finishActivity();
                break;
        }
    }

    /**
     * Moves a 6 dp dot from img to tv_count along a quadratic curve inside snack_layout. The badge
     * is refreshed by the detail that add_cart fetches again.
     */
    public void addGoods2CartAnim(ImageView img) {
        // A new dot is made for each call, so quick adds can overlap, and each dot removes itself
        // at the end of its own animation.
        final ImageView goods = new ImageView(BaseApp.getContext());
        goods.setImageResource(R.mipmap.hongdian);
        int w = ToolsUtils.dp2px(BaseApp.getContext(), 6);
        goods.setLayoutParams(new ViewGroup.LayoutParams(w, w));
        // The dot is added without position rules, so in the RelativeLayout it sits at the
        // top-left and the translations below act as coordinates inside snack_layout.
        snack_layout.addView(goods);
        int[] parentLocation = new int[2];
        // Subtracting the parent's window position from both ends' window positions gives points
        // relative to snack_layout, the space the translations use.
        snack_layout.getLocationInWindow(parentLocation);
        int[] startLoc = new int[2];
        img.getLocationInWindow(startLoc);
        int[] endLoc = new int[2];
        tv_count.getLocationInWindow(endLoc);
        int startX = startLoc[0] - parentLocation[0];
        int startY = startLoc[1] - parentLocation[1];
        int endX = endLoc[0] - parentLocation[0];
        int endY = endLoc[1] - parentLocation[1];
        Path path = new Path();
        path.moveTo(startX, startY);
        // The control point is halfway across at the start height, so the dot leaves level and
        // then curves toward the badge. With start (100, 800) and end (600, 1200) the control
        // point is (350, 800), the midpoint taken by integer division.
        path.quadTo((startX + endX) / 2, startY, endX, endY);
        final PathMeasure pathMeasure = new PathMeasure(path, false);
        // Animates the distance travelled along the curve, from 0 to its full length; getPosTan
        // turns each distance back into a point.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, pathMeasure.getLength());
        int dx = Math.abs(startX - endX);
        int dy = Math.abs(startY - endY);
        double distance = Math.sqrt(dx * dx + dy * dy);
        // The duration grows with the straight-line gap at 0.3 ms per pixel. For the points above,
        // dx 500 and dy 400 give about 640 px, so about 192 ms.
        valueAnimator.setDuration((long) (distance * 0.3));
        valueAnimator.start();
        valueAnimator.setInterpolator(new AccelerateInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float value = (float) valueAnimator.getAnimatedValue();
                // Writes the point at distance value into the shared array; the tangent is not
                // needed, so it is passed as null.
                pathMeasure.getPosTan(value, mCurrentPosition, null);
                goods.setTranslationX(mCurrentPosition[0]);
                goods.setTranslationY(mCurrentPosition[1]);
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Removing the dot here means no add leaves a view behind in snack_layout.
                snack_layout.removeView(goods);
            }
        });
    }
}
