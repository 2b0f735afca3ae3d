/*
 * Gson TypeToken subclass for the live list fragment; getType() yields List<ProgramTypeBean>, so
 * channel JSON arrays parse into typed lists.
 */
package com.ixtalor.qingkcloud.mvc.livevideo;

import cn.jiajixin.nuwa.Hack;

import com.google.gson.reflect.TypeToken;
import com.ixtalor.qingkcloud.bean.ProgramTypeBean;

import java.util.List;

class LiveListFragmentTypeToken extends TypeToken<List<ProgramTypeBean>> {
    final LiveVideoListFragement fragment;

    LiveListFragmentTypeToken(LiveVideoListFragement fragment) {
        this.fragment = fragment;
        Class<Hack> c = Hack.class;
    }
}
