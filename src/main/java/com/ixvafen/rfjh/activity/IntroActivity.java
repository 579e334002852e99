/*
 * Builds three guide pages from PAGES in one item layout and shows them in a ViewPager. Only the
 * last page shows the submit button, which records the intro flag as "1" and replaces this screen
 * with the login screen.
 */
package com.ixvafen.rfjh.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.ixvafen.rfjh.R;
import com.ixvafen.rfjh.adapter.BasePagerAdapter;
import com.ixvafen.rfjh.base.BaseApp;

import java.util.ArrayList;

/**
 * First-run guide pages. The button on the last page sets the intro flag and goes on to login,
 * as WelcomeActivity does once the flag is set and no user is stored.
 */
public class IntroActivity extends AppCompatActivity {
    /**
     * One page per entry; adding a title adds a page, and the button always moves to whichever
     * page is last.
     */
    private static final String[] PAGES = {"新鲜食材 一站采购", "下单便捷 准时送达", "常用清单 一键再买"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_activity_intro);
        ViewPager viewpager = (ViewPager) findViewById(R.id.viewpager);
        ArrayList<View> views = new ArrayList<>();
        for (int i = 0; i < PAGES.length; i++) {
            View page = View.inflate(this, R.layout.ui_item_intro, null);
            ((TextView) page.findViewById(R.id.tv_title)).setText(PAGES[i]);
            // tv_submit is inflated on every page, but only the last page makes it visible and
            // clickable.
            if (i == PAGES.length - 1) {
                View tv_submit = page.findViewById(R.id.tv_submit);
                tv_submit.setVisibility(View.VISIBLE);
                tv_submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Model keeps this flag in preferences, so it outlives the process.
                        BaseApp.getModel().setIsIntro("1");
                        startActivity(new Intent(IntroActivity.this, LoginActivity.class));
                        // Called right after startActivity so the slide applies to this
                        // transition.
                        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                        finish();
                    }
                });
            }
            views.add(page);
        }
        viewpager.setAdapter(new BasePagerAdapter(views));
    }
}
