package com.ixtalor.qingkcloud.mvc.paike.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.Snap;
import com.ixtalor.qingkcloud.general.baseadpater.IPullToRefreshListAdapter;

import java.util.Arrays;
import java.util.List;

/**
 * Cells of a snapshot campaign's works grid: the picture over the title, the author and the
 * praise count.
 */
public class WordsAdapter extends IPullToRefreshListAdapter<Snap> {

    public WordsAdapter(Context context) {
        super(context);
        // These keys go to the base adapter; getView itself sets only the author and the praise
        // count.
        setKeyList(Arrays.asList("firstName_snapTitle", "img_snapImg"));
    }

    public List<Snap> getResultList() {
        return viewList;
    }

    /** Adds the works of the next page after those shown. */
    public void appendList(List<Snap> list) {
        // This grows the same list that getResultList returns, so a caller holding that list also
        // sees the new works.
        viewList.addAll(list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = getRowView(R.layout.list_item_paike_works, position, convertView, parent);
        Snap work = getItem(position);
        ((TextView) row.findViewById(R.id.works_author)).setText(work.getCustomerName());
        ((TextView) row.findViewById(R.id.works_praise)).setText(work.getPraiseCount());
        return row;
    }
}
