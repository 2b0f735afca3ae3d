package com.ixtalor.qingkcloud.mvc.circle;

import cn.jiajixin.nuwa.Hack;

import com.google.gson.reflect.TypeToken;
import com.ixtalor.qingkcloud.bean.Topic;

import java.util.List;

/**
 * Gson uses this subclass to keep the generic List of Topic at runtime for the circle's cached
 * topic list.
 */
class TopicListTypeToken extends TypeToken<List<Topic>> {
    final CircleDetailActivity activity;

    /**
     * getType() takes List of Topic from the superclass declaration, not from the constructor
     * arguments.
     */
    TopicListTypeToken(CircleDetailActivity activity) {
        this.activity = activity;
        Class<Hack> hackClass = Hack.class;
    }
}
