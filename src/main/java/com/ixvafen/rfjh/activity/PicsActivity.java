/*
 * Shows a swipeable set of pictures passed in as JSON, starting at a chosen index. Setup parses
 * the list, writes a "current/total" counter into tv_edit and builds one ImageView per picture for
 * a pager adapter to show. Each page change rewrites the counter. No presenter is created.
 */
package com.ixvafen.rfjh.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixvafen.rfjh.R;
import com.ixvafen.rfjh.adapter.BasePagerAdapter;
import com.ixvafen.rfjh.base.BasePresenter;
import com.ixvafen.rfjh.base.ToolBarActivity;
import com.ixvafen.rfjh.beans.PictureBean;
import com.ixvafen.rfjh.utils.StringUtil;
import com.ixvafen.rfjh.utils.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class PicsActivity extends ToolBarActivity implements ViewPager.OnPageChangeListener {

    ViewPager viewpager;
    public String imageUrl;

    private int pos;
    private ArrayList<PictureBean> pics;


    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        pos = getIntent().getIntExtra("pos", 0);
        String json = getIntent().getStringExtra("pics");
        Gson gson = new Gson();
        // The TypeToken keeps the element type, so Gson builds PictureBean objects. The "pics"
        // extra must hold a JSON array, because pics.size() is called right after this.
        pics = gson.fromJson(json, new TypeToken<List<PictureBean>>() {
        }.getType());
        tv_edit.setVisibility(View.VISIBLE);
        // Example: pos 0 with five pictures shows "1/5".
        tv_edit.setText((pos + 1) + "/" + pics.size());
        initView();
    }

    private void initView() {
        ArrayList<View> listViews = new ArrayList<>();
        // When extra "t" is 0, each picture chooses its own source; any other value always loads
        // img with mode 2.
        int t = getIntent().getIntExtra("t", 0);
        for (int i = 0; i < pics.size(); i++) {
            ImageView imageView = new ImageView(this);
            // img wins over videopath, and an empty string is used when both are empty. Strings
            // starting with "http" get mode 2, and all others, including the empty string, get
            // mode 100.
            if (t == 0) {
                String img = "";
                if (!StringUtil.isEmpty(pics.get(i).img)) {
                    img = pics.get(i).img;
                } else if (!StringUtil.isEmpty(pics.get(i).videopath)) {
                    img = pics.get(i).videopath;
                }
                if (img.startsWith("http")) {
                    TextUtil.getImagePath(getContext(), img, imageView, 2);
                } else {
                    TextUtil.getImagePath(getContext(), img, imageView, 100);
                }
            } else {
                TextUtil.getImagePath(getContext(), pics.get(i).img, imageView, 2);
            }

            listViews.add(imageView);
        }
        BasePagerAdapter pagerAdapter = new BasePagerAdapter(listViews);
        viewpager.setAdapter(pagerAdapter);
        // The listener is added before the jump to pos, so the counter stays in step with the page
        // shown.
        viewpager.addOnPageChangeListener(this);
        viewpager.setCurrentItem(pos);
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // position is zero-based, hence the +1.
        tv_edit.setText((position + 1) + "/" + pics.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected String provideTitle() {
        return "图片";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_pics;
    }
}
