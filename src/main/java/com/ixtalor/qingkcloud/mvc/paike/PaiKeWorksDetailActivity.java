/*
 * Shows one work fetched by its id. initView shows or hides the video mark from the intent's type,
 * and initData sends a snap worksDetail request, covering the content with a loading view until
 * the reply comes. The callback fills the picture and the texts from the first item returned; on
 * failure it lays an error layout over the content, and that layout's retry runs initData again.
 */
package com.ixtalor.qingkcloud.mvc.paike;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.Snap;
import com.ixtalor.qingkcloud.general.baseactivity.BaseActivity;
import com.ixtalor.qingkcloud.general.commonview.NetErrorLayout;
import com.ixtalor.qingkcloud.general.listener.DataLoadCallback;
import com.ixtalor.qingkcloud.general.listener.NetErrorCallBack;
import com.ixtalor.qingkcloud.general.request.ApiRequest;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.List;

/**
 * One work of a snapshot campaign: its picture (a video work shows a mark on it), title, author,
 * time, praise count and text. Started with the extras title, worksId and currentType.
 */
public class PaiKeWorksDetailActivity extends BaseActivity {
    private RelativeLayout contentPart;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_paike_works_detail;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected String setTitle() {
        // getStringExtra yields null when the caller left the title extra out.
        return getIntent().getStringExtra("title");
    }

    @Override
    public void initView() {
        // contentPart is the region that both the loading view and the error layout cover.
        contentPart = (RelativeLayout) findViewById(R.id.pkWorks_contentPart);
        // 2 is a video work.
        findViewById(R.id.pkWorks_videoMark).setVisibility("2".equals(getIntent().getStringExtra("currentType")) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initData() {
        // The loading view covers contentPart from here until httpback hides it.
        showLoadingView(true, contentPart);
        HashMap<String, Object> paramArray = new HashMap<String, Object>();
        paramArray.put("model", "snap");
        paramArray.put("method", "worksDetail");
        // The worksId extra picks the work; model and method select the server action.
        paramArray.put("worksId", getIntent().getStringExtra("worksId"));
        new ApiRequest<Snap>(paramArray, this).sendRequest(new DataLoadCallback<Snap>() {
            @Override
            public void loadSuccess(Object tag, List<Snap> list) {
                // The reply arrives as a list of Snap, and only its first element is shown.
                Snap work = list.get(0);
                // Picasso loads the picture in the background and shows the placeholder until it
                // arrives.
                Picasso.with(PaiKeWorksDetailActivity.this).load(work.getSnapImg())
                        .placeholder(R.mipmap.singlepicdefault).into((ImageView) findViewById(R.id.pkWorks_img));
                ((TextView) findViewById(R.id.pkWorks_title)).setText(work.getSnapTitle());
                ((TextView) findViewById(R.id.pkWorks_author)).setText(work.getCustomerName() + "  " + work.getCreateTime());
                ((TextView) findViewById(R.id.pkWorks_praise)).setText(work.getPraiseCount());
                ((TextView) findViewById(R.id.pkWorks_summary)).setText(work.getSummary());
            }

            @Override
            public void loadFailure(Object tag, Throwable exception) {
                // The error layout fills contentPart. Its retry calls initData, which shows the
                // loading view and sends the request again.
                contentPart.addView(new NetErrorLayout(PaiKeWorksDetailActivity.this, new NetErrorCallBack() {
                    @Override
                    public void callBack() {
                        initData();
                    }
                }), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }

            @Override
            public void httpback() {
                // Hides the loading view that initData showed.
                showLoadingView(false);
            }
        });
    }
}
