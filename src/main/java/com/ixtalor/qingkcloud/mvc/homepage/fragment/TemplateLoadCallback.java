package com.ixtalor.qingkcloud.mvc.homepage.fragment;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.general.callback.DataLoadCallback;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.GsonUtils;
import com.ixtalor.qingkcloud.mvc.homepage.HomePageActivity;

import okhttp3.Request;

/**
 * Answer of index/template: the template goes to the home page; a refusal or a failed call shows
 * the error layer. An answer that comes after its home page has been left (it is no longer
 * HomePageActivity's instance) is dropped.
 */
class TemplateLoadCallback implements DataLoadCallback {
    final IndexFragment fragment;

    TemplateLoadCallback(IndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void loadString(String result) {
        // A detached fragment (null activity), or one whose activity is no longer the current home
        // screen, ignores the answer.
        if (fragment.getActivity() == null || fragment.getActivity() != HomePageActivity.homePageActivityInstance) {
            return;
        }
        String results = GsonUtils.getNoteJsonString(result, "results");
        // Only ret "100" counts as success. Any other ret shows the server's msg in the error
        // layer.
        if ("100".equals(GsonUtils.getNoteJsonString(results, "ret"))) {
            fragment.showTemplate(GsonUtils.getNoteJsonString(results, "body"));
        } else {
            fragment.showError(CommonUtils.removeQuotes(GsonUtils.getNoteJsonString(results, "msg")));
        }
    }

    @Override
    public void systemError(Request request, String msg, Exception e) {
        // This is the same guard as in loadString, before the generic network tip is shown.
        if (fragment.getActivity() != null && fragment.getActivity() == HomePageActivity.homePageActivityInstance) {
            fragment.showError(fragment.getActivity().getString(R.string.net_error_tips));
        }
    }
}
