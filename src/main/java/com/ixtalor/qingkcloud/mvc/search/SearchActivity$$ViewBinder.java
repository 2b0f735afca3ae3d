/*
 * Wires the search screen's layout views into the matching fields of a SearchActivity. bind looks
 * each view up by resource id in the source and assigns it to its field. unbind sets the same
 * fields back to null. The quoted "field '…'" text on each lookup names the field being bound, for
 * use in ButterKnife's report when a required view cannot be found.
 */
package com.ixtalor.qingkcloud.mvc.search;

import android.view.View;

import butterknife.ButterKnife;

import com.ixtalor.qingkcloud.R;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Binds thirteen fields. For the first ten, findRequiredView finds the view and castView
     * converts it to the field's declared widget type. Both get the same id and field description,
     * so a failed lookup or a failed cast both name the field concerned.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.searchButton = finder.castView(finder.findRequiredView(source, R.id.search_button, "field 'searchButton'"), R.id.search_button, "field 'searchButton'");
        target.searchText = finder.castView(finder.findRequiredView(source, R.id.search_textView, "field 'searchText'"), R.id.search_textView, "field 'searchText'");
        target.searchInputView = finder.castView(finder.findRequiredView(source, R.id.search_inputView, "field 'searchInputView'"), R.id.search_inputView, "field 'searchInputView'");
        target.hotFlow = finder.castView(finder.findRequiredView(source, R.id.search_hotKeyWords, "field 'hotFlow'"), R.id.search_hotKeyWords, "field 'hotFlow'");
        target.searchHistoryList = finder.castView(finder.findRequiredView(source, R.id.search_historyList, "field 'searchHistoryList'"), R.id.search_historyList, "field 'searchHistoryList'");
        target.searchHotPart = finder.castView(finder.findRequiredView(source, R.id.search_hotPart, "field 'searchHotPart'"), R.id.search_hotPart, "field 'searchHotPart'");
        target.searchHistoryPart = finder.castView(finder.findRequiredView(source, R.id.search_historyPart, "field 'searchHistoryPart'"), R.id.search_historyPart, "field 'searchHistoryPart'");
        target.searchDelInputImg = finder.castView(finder.findRequiredView(source, R.id.search_delInputImg, "field 'searchDelInputImg'"), R.id.search_delInputImg, "field 'searchDelInputImg'");
        target.searchContentPart = finder.castView(finder.findRequiredView(source, R.id.search_contentPart, "field 'searchContentPart'"), R.id.search_contentPart, "field 'searchContentPart'");
        target.searchInputPart = finder.castView(finder.findRequiredView(source, R.id.search_inputPart, "field 'searchInputPart'"), R.id.search_inputPart, "field 'searchInputPart'");
        // These three fields are declared as plain View, so the found view is assigned directly
        // with no castView step.
        target.searchTabView = finder.findRequiredView(source, R.id.search_tabView, "field 'searchTabView'");
        target.searchTabViewTwo = finder.findRequiredView(source, R.id.search_tabView_two, "field 'searchTabViewTwo'");
        target.erWeiMa = finder.findRequiredView(source, R.id.saoYiSao, "field 'erWeiMa'");
    }

    /**
     * Clears the same thirteen fields that bind sets. After this the activity holds no references
     * to its old views, and any use of those fields will see null until bind runs again.
     */
    @Override
    public void unbind(T target) {
        target.searchButton = null;
        target.searchText = null;
        target.searchInputView = null;
        target.hotFlow = null;
        target.searchHistoryList = null;
        target.searchHotPart = null;
        target.searchHistoryPart = null;
        target.searchDelInputImg = null;
        target.searchContentPart = null;
        target.searchInputPart = null;
        target.searchTabView = null;
        target.searchTabViewTwo = null;
        target.erWeiMa = null;
    }
}
