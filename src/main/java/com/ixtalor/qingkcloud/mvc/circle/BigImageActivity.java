/*
 * Builds one ImageView per url, loads each with Picasso (a fallback picture on failure), hands
 * them to a ViewPageAdapter and opens the pager at the given index. BigImagePageListener calls
 * showNum on every page change, so the counter follows the swipes. Every image sends its click to
 * onClick, which closes the page.
 */
package com.ixtalor.qingkcloud.mvc.circle;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.general.baseactivity.BaseActivity;
import com.ixtalor.qingkcloud.general.baseactivity.ViewPageAdapter;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看大图: the pictures of the "imgurl" extra (comma-joined urls) one to a page, swiped sideways,
 * opened at the "currentNum" extra (the index, as text), with "n/total" under them. A tap closes
 * it.
 */
public class BigImageActivity extends BaseActivity {
    TextView numView;
    /**
     * Set from the url count in initData before any showNum call.
     */
    int total;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_big_image;
    }

    @Override
    protected boolean hasToolBar() {
        return false;
    }

    @Override
    public void initData() {
        String[] urls = getIntent().getStringExtra("imgurl").split(",");
        total = urls.length;
        List<View> pages = new ArrayList<View>();
        for (String url : urls) {
            ImageView image = new ImageView(this);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            image.setOnClickListener(this);
            Picasso.with(this).load(url).error(R.mipmap.singlepicdefault).into(image);
            pages.add(image);
        }
        numView = (TextView) findViewById(R.id.bigImage_num);
        ViewPager pager = (ViewPager) findViewById(R.id.bigImage_pager);
        ViewPageAdapter adapter = new ViewPageAdapter(this);
        adapter.setViewList(pages);
        pager.setAdapter(adapter);
        pager.setOnPageChangeListener(new BigImagePageListener(this));
        // The counter is set here directly, so it shows the right number before any swipe.
        int current = Integer.parseInt(getIntent().getStringExtra("currentNum"));
        pager.setCurrentItem(current);
        showNum(current);
    }

    final void showNum(int position) {
        // Positions count from 0 and the counter from 1: position 2 of 5 urls reads "3/5".
        numView.setText((position + 1) + "/" + total);
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
