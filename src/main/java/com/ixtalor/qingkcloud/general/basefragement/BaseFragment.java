package com.ixtalor.qingkcloud.general.basefragement;

import android.app.Fragment;

/**
 * Base of the pages the home screen switches between.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Tag for logs: the simple name of the concrete subclass, not of BaseFragment.
     */
    public String TAG = getClass().getSimpleName();
}
