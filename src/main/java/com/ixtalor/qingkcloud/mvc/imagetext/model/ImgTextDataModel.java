package com.ixtalor.qingkcloud.mvc.imagetext.model;

import com.ixtalor.qingkcloud.bean.ListParamsBean;

/**
 * The list of image-text live broadcasts.
 */
public class ImgTextDataModel {
    /**
     * Each call builds a new bean, so no caller sees another's changes to it.
     */
    public ListParamsBean getListParams() {
        return new ListParamsBean("imageTextLive", "liveList", "imageTextLiveList");
    }
}
