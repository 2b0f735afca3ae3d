/*
 * Gives the fixed parameter triple that the subject list page passes to its base list fragment.
 */
package com.ixtalor.qingkcloud.mvc.subject.model;

import com.ixtalor.qingkcloud.bean.ListParamsBean;

/**
 * The list of subjects.
 */
public class SubjectListDataModel {
    public ListParamsBean getListParams() {
        return new ListParamsBean("subject", "list", "subjectList");
    }
}
