package com.ixtalor.qingkcloud.mvc.video.qkmall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.RecommendContentBean;
import com.ixtalor.qingkcloud.general.request.ApiRequest;
import com.squareup.picasso.Picasso;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商城推荐: the goods the mall recommends with a program, in a row that scrolls sideways. A tap
 * opens the goods' mall page. The page hears of the goods through LoadQkMallListCallBack and
 * decides whether to show the strip.
 */
public class QkmallLayout extends RelativeLayout {
    private final LinearLayout goodsLayout;

    public QkmallLayout(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.qkmall_layout, this, true);
        // This scales the inflated layout to the screen. It runs once, here, and is not called for
        // items that showGoods adds later.
        AutoUtils.auto(this);
        goodsLayout = (LinearLayout) findViewById(R.id.qkmall_goods);
    }

    /** Lines the strip up with the page's text: 30 design px on either side. */
    public void setMargins() {
        // If one design px is 1.5 screen px, side is 45.
        int side = (int) (AutoUtils.getPercentWidth1px() * 30);
        goodsLayout.setPadding(side, 0, side, 0);
    }

    /** Loads the goods recommended with the program (id, type: "modern", "video"...). */
    public void initData(String programId, String programType, LoadQkMallListCallBack callBack) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("model", "qkMall");
        params.put("method", "goodsList");
        params.put("programId", programId);
        params.put("programType", programType);
        // Each call sends a new request, and the answer to an earlier call can still arrive and
        // redraw the strip.
        new ApiRequest<RecommendContentBean>(params, getContext()).sendRequest(new QkMallListCallback(this, callBack));
    }

    final void showGoods(List<RecommendContentBean> goods) {
        // Clearing first makes a second load replace the goods instead of appending. An empty list
        // leaves the strip empty.
        goodsLayout.removeAllViews();
        for (RecommendContentBean item : goods) {
            // Passing false takes goodsLayout's layout params without attaching, and addView below
            // adds the item once.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.qkmall_item, goodsLayout, false);
            ((TextView) view.findViewById(R.id.qkmall_itemName)).setText(item.getProgramName());
            // The default picture shows while the image loads and stays if it fails.
            Picasso.with(getContext()).load(item.getProgramImg()).placeholder(R.mipmap.singlepicdefault)
                    .error(R.mipmap.singlepicdefault).into((ImageView) view.findViewById(R.id.qkmall_itemImg));
            view.setOnClickListener(new GoodsClickListener(item.getMallUrl()));
            goodsLayout.addView(view);
        }
    }
}
