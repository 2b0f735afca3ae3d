/*
 * Subject list page on BaseListActivity. It supplies a back button, a title and the page code, and
 * in initData it passes an empty list and the list parameters from SubjectListDataModel to
 * setPageList.
 */
package com.ixtalor.qingkcloud.mvc.subject;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.bean.ListParamsBean;
import com.ixtalor.qingkcloud.general.baseactivity.BaseListActivity;
import com.ixtalor.qingkcloud.mvc.subject.model.SubjectListDataModel;

import java.util.ArrayList;

/**
 * 类功能说明:专题列表页
 */
public class SubjectListActivity extends BaseListActivity {

    private static final String TAG = "SubjectListActivity";
    private ListParamsBean paramsBean;

    public SubjectListActivity() {
        // references the hotfix Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    public void initData() {
        SubjectListDataModel model = new SubjectListDataModel();
        // isNeedRefresh is set before setPageList and getCompenInfo, so both run with it already
        // true.
        isNeedRefresh = true;
        setPageList(new ArrayList(), model.getListParams());
        getCompenInfo();
    }

    @Override
    protected String setTitle() {
        return "专题列表";
    }

    @Override
    protected void onBeforeSetContentLayout() {
        pageCode = "subject-list";
    }

}
