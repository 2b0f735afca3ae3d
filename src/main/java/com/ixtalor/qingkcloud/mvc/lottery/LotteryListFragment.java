package com.ixtalor.qingkcloud.mvc.lottery;

import android.annotation.SuppressLint;
import android.widget.TextView;

import com.ixtalor.qingkcloud.bean.ListParamsBean;
import com.ixtalor.qingkcloud.general.basefragement.BaseListFragement;

import java.util.ArrayList;

/**
 * 抽奖 列表界面: the lotteries of a component.
 */
public class LotteryListFragment extends BaseListFragement {

    /**
     * Set by the two-argument constructor, so it holds the most recently built instance.
     */
    public static LotteryListFragment lotInstance;

    /**
     * Used when the system re-creates the fragment; lotInstance is not set then.
     */
    public LotteryListFragment() {
    }

    /**
     * A fragment with arguments in its constructor breaks the platform's rule for re-creation,
     * hence the lint suppression.
     */
    @SuppressLint("ValidFragment")
    public LotteryListFragment(String componentId, TextView titleView) {
        super(componentId, titleView);
        lotInstance = this;
    }

    @Override
    public void initData() {
        // The list starts empty, and getCompenInfo then fills it from the server.
        setPageList(new ArrayList(), new ListParamsBean("lottery", "list", "lotteryList"));
        // Runs after the empty page list is set, so the answer has a list to fill.
        getCompenInfo();
    }
}
