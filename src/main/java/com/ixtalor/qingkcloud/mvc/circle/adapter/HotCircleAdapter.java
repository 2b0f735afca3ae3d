/*
 * Inflates hot_circle_item for each card and binds the CircleBean at that position: its name as
 * text, its picture through Picasso with a placeholder while loading. Taps reach the
 * ItemClickListener through BaseViewHolder, which gets it at creation.
 */
package com.ixtalor.qingkcloud.mvc.circle.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.BaseViewHolder;
import com.ixtalor.qingkcloud.bean.CircleBean;
import com.ixtalor.qingkcloud.general.listener.ItemClickListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * The hot circles in a row: each circle's picture over its name; a tapped one goes to the
 * ItemClickListener with its position.
 */
public class HotCircleAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private final Context context;
    /**
     * Starts empty, so getItemCount is 0 before any data is set; onBindViewHolder casts each
     * element to CircleBean.
     */
    private List dataList = new ArrayList();
    private ItemClickListener myItemClickListener;

    public HotCircleAdapter(Context context) {
        this.context = context;
    }

    /**
     * Only holders created after this call get the listener, since it is passed to BaseViewHolder
     * in onCreateViewHolder.
     */
    public void setMyItemClickListener(ItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }

    public List getDataList() {
        return dataList;
    }

    /**
     * Keeps the given list itself, not a copy; the rows redraw only once the adapter is notified.
     */
    public void setDataList(List dataList) {
        this.dataList = dataList;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.hot_circle_item, parent, false);
        return new BaseViewHolder(view, myItemClickListener);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        CircleBean bean = (CircleBean) dataList.get(position);
        ((TextView) holder.itemView.findViewById(R.id.hotCircle_name)).setText(bean.getCircelName());
        Picasso.with(context).load(bean.getCircelImg()).placeholder(R.mipmap.singlepicdefault)
                .into((ImageView) holder.itemView.findViewById(R.id.hotCircle_img));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
