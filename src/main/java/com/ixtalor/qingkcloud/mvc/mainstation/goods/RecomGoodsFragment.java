package com.ixtalor.qingkcloud.mvc.mainstation.goods;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.SubjectSubGroup;
import com.ixtalor.qingkcloud.general.basefragement.BaseFragment;
import com.ixtalor.qingkcloud.mvc.subject.SubejectGroupListLoadBack;
import com.ixtalor.qingkcloud.mvc.subject.view.SubjectRecommendBar;

/**
 * 轻快购: the main station's recommended goods, the recommendation group "goods"; a tapped good
 * opens its mall page.
 */
public class RecomGoodsFragment extends BaseFragment implements SubejectGroupListLoadBack {
    /** The most recently built instance, which the home screen shows again. */
    public static RecomGoodsFragment instance;
    /**
     * Kept across onCreateView calls, so the bar and its loaded goods survive. Only the ScrollView
     * is new each time.
     */
    private LinearLayout root;

    public RecomGoodsFragment() {
        instance = this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scrollView = new ScrollView(getActivity());
        // The bar is built once, on the first view.
        if (root == null) {
            root = new LinearLayout(getActivity());
            root.setOrientation(LinearLayout.VERTICAL);
            SubjectSubGroup goods = new SubjectSubGroup("goods", getString(R.string.goods_title), "Double");
            root.addView(new SubjectRecommendBar(getActivity(), goods, this));
        } else if (root.getParent() != null) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
        // root is detached from its old ScrollView above, since a view with a parent cannot be
        // added again.
        scrollView.addView(root);
        return scrollView;
    }

    @Override
    public void LoadGroupCompelete() {
    }

    /** No goods: the empty bar has hidden itself, a tip tells so. */
    @Override
    public void LoadEmptyGroupList() {
        // root exists here, as the bar that calls back is created with it. Each call adds another
        // tip.
        TextView tips = new TextView(getActivity());
        tips.setText(R.string.nocontent_tips);
        tips.setGravity(Gravity.CENTER);
        root.addView(tips);
    }
}
