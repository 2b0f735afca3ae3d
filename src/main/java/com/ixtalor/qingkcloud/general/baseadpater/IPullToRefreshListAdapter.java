package com.ixtalor.qingkcloud.general.baseadpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Base of the list adapters. The rows are beans of any kind; the key list says which of their
 * fields a row shows: "firstName_programName" puts the field programName in the title,
 * "img_programImg" the picture at programImg.
 */
public abstract class IPullToRefreshListAdapter<T> extends BaseAdapter {
    public Context context;
    public LayoutInflater inflater;
    public List<T> viewList = new ArrayList<T>();
    /**
     * By default the title shows programName and the picture comes from programImg.
     */
    private List<String> keyList = Arrays.asList("firstName_programName", "img_programImg");
    private String listPosition;

    public IPullToRefreshListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setResultList(List<T> list) {
        // The list is copied. It must not be null, as the ArrayList copy throws on null.
        viewList = new ArrayList<T>(list);
    }

    public void setKeyList(List<String> keyList) {
        this.keyList = keyList;
    }

    /** Where the list stands, e.g. "indexPage". */
    public void setListPosition(String listPosition) {
        this.listPosition = listPosition;
    }

    @Override
    public int getCount() {
        return viewList.size();
    }

    @Override
    public T getItem(int position) {
        return viewList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** The field of the row that the key list names for the role ("firstName", "img"). */
    protected String value(T item, String role) {
        for (String key : keyList) {
            // The first key with the role's prefix wins. For "img_programImg" with role "img", 4
            // characters are cut and the field programImg is read.
            if (key.startsWith(role + "_")) {
                // The whole bean is turned into JSON for each field read, so getRowView does this
                // twice per row.
                JsonElement v = new Gson().toJsonTree(item).getAsJsonObject().get(key.substring(role.length() + 1));
                // A missing field and a JSON null both give null.
                return v == null || v.isJsonNull() ? null : v.getAsString();
            }
        }
        return null;
    }

    /** A row of the layout with its title (item_title) and picture (item_img). */
    protected View getRowView(int layoutId, int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is. Every view that can change is set again below.
        View row = convertView != null ? convertView : inflater.inflate(layoutId, parent, false);
        T item = getItem(position);
        ((TextView) row.findViewById(R.id.item_title)).setText(value(item, "firstName"));
        ImageView img = (ImageView) row.findViewById(R.id.item_img);
        // Layouts without item_img get no picture.
        if (img != null) {
            String url = value(item, "img");
            // With no url, the default picture is shown and no Picasso request is made.
            if (CommonUtils.isEmpty(url)) {
                img.setImageResource(R.mipmap.singlepicdefault);
            } else {
                Picasso.with(context).load(url).placeholder(R.mipmap.singlepicdefault)
                        .error(R.mipmap.singlepicdefault).fit().centerCrop().into(img);
            }
        }
        return row;
    }
}
