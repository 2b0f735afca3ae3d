/*
 * Shows a list of keyword strings, one text row each, taken from whatever list setResultList last
 * handed in.
 */
package com.ixtalor.qingkcloud.mvc.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixtalor.qingkcloud.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the search history: one keyword each, newest first.
 */
public class SearchHistoryAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    /**
     * The list starts empty so the rows can be drawn before any history is set. setResultList
     * swaps in the caller's list itself, which must not be null, and does not notify, so the
     * caller must call notifyDataSetChanged.
     */
    private List<String> resultList = new ArrayList<String>();

    public SearchHistoryAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setResultList(List<String> resultList) {
        this.resultList = resultList;
    }

    @Override
    public int getCount() {
        return resultList.size();
    }

    @Override
    public Object getItem(int position) {
        return resultList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is, and only its text is replaced.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.search_history_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.search_historyText)).setText(resultList.get(position));
        return convertView;
    }
}
