package com.ixtalor.qingkcloud.mvc.qkmall;

import com.ixtalor.qingkcloud.general.basefragement.BaseFragment;

/**
 * The mall page; the home screen only clears its kept instance (its mall tab shows
 * RecomGoodsFragment).
 */
public class QkMallFragment extends BaseFragment {
    /**
     * A static reference outlives the page; it holds the fragment until it is set to null.
     */
    public static QkMallFragment instance;
}
