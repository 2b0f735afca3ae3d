/*
 * Gson TypeToken subclass whose getType() returns the full List<ProgramTypeBean> type, which a
 * plain Class cannot carry, so JSON arrays parse into typed lists.
 */
package com.ixtalor.qingkcloud.mvc.livevideo;

import cn.jiajixin.nuwa.Hack;

import com.google.gson.reflect.TypeToken;
import com.ixtalor.qingkcloud.bean.ProgramTypeBean;

import java.util.List;

class LiveListActivityTypeToken extends TypeToken<List<ProgramTypeBean>> {
    final LiveVideoListActivity activity;

    LiveListActivityTypeToken(LiveVideoListActivity activity) {
        this.activity = activity;
        Class<Hack> c = Hack.class;
    }
}
