package com.ixtalor.qingkcloud.mvc.circle;

import android.view.View;
import android.widget.AdapterView;

import com.ixtalor.qingkcloud.bean.Topic;
import com.ixtalor.qingkcloud.general.router.PageRouter;
import com.ixtalor.qingkcloud.helper.CommonUtils;

import java.util.HashMap;

/**
 * Opens the detail page of a tapped topic. The header and the no-topic row open nothing.
 */
class ItemClickListener implements AdapterView.OnItemClickListener {
    final CircleDetailActivity activity;

    ItemClickListener(CircleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // getItemAtPosition counts the header row, so position needs no offset here.
        Object item = parent.getItemAtPosition(position);
        // A row that is not a Topic, such as the header, or a topic with no id, opens nothing.
        if (!(item instanceof Topic) || CommonUtils.isEmpty(((Topic) item).getTopicId())) {
            return;
        }
        // The router gets the topic's id and the target page type as string data.
        HashMap<String, String> data = new HashMap<String, String>();
        data.put("topicId", ((Topic) item).getTopicId());
        data.put("pageType", "topicDetailPage");
        PageRouter.openPage(activity, "topicDetailPage", data, true);
    }
}
