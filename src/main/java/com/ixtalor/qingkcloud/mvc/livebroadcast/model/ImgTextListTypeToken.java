/*
 * Captures the generic type List<ImgTextBean> as a Gson TypeToken subclass, so LiveListModel can
 * pass ApiRequest the full list type.
 */
package com.ixtalor.qingkcloud.mvc.livebroadcast.model;

import com.google.gson.reflect.TypeToken;
import com.ixtalor.qingkcloud.bean.ImgTextBean;

import java.util.List;

class ImgTextListTypeToken extends TypeToken<List<ImgTextBean>> {

    final LiveListModel listModel;

    ImgTextListTypeToken(LiveListModel listModel) {

        this.listModel = listModel;
    }
}
