/*
 * Wraps a RecyclerView row view and, when built with a listener, turns taps anywhere on the row
 * into onItemClick calls that carry the tapped view and the holder's position.
 */
package com.ixtalor.qingkcloud.bean;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.general.listener.ItemClickListener;

public class BaseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private ItemClickListener myItemClickListener;
    /**
     * This constructor registers no click handler, so taps on the row never reach onClick through
     * this holder.
     */
    public BaseViewHolder(View itemView) {
        super(itemView);
        // refers to Hack from this class
        Class<Hack> hackClass = Hack.class;
    }
    public BaseViewHolder(View itemView, ItemClickListener listener) {
        super(itemView);
        // Registering this holder as the row's click handler routes every tap on itemView into
        // onClick below.
        itemView.setOnClickListener(this);
        this.myItemClickListener = listener;
        // refers to Hack from this class
        Class<Hack> hackClass = Hack.class;
    }
    @Override
    public void onClick(View v) {
        // The null check lets the second constructor accept a null listener without taps throwing.
        if (myItemClickListener != null) {
        	myItemClickListener.onItemClick(v, getPosition());
        }
    }

    private void setOnItemClickListener(View view) {
        onClick(view);
    }
}
