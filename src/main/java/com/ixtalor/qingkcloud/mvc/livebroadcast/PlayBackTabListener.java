/*
 * Reacts to PlayBackPresenter saying whether the replay tab of BlendDetailActivity should show.
 * True makes the replay layout visible. False removes the replay presenter from the pager's view
 * list, hides the layout, and hands the adapter the shortened list before notifying it.
 */
package com.ixtalor.qingkcloud.mvc.livebroadcast;

import android.view.View;

import com.ixtalor.qingkcloud.general.baseactivity.ViewPageAdapter;
import com.ixtalor.qingkcloud.mvc.livebroadcast.presenter.PlayBackPresenter;

/**视频栏目标签改变**/
class PlayBackTabListener implements PlayBackPresenter.CheckTabListener {
    final BlendDetailActivity blendActivity;
    final ViewPageAdapter viewPageAdapter;

    PlayBackTabListener(BlendDetailActivity blendActivity, ViewPageAdapter viewPageAdapter) {
        this.blendActivity = blendActivity;
        this.viewPageAdapter = viewPageAdapter;
    }

    @Override
    public void isShowTab(boolean result) {
        // While currentTab is 3, the value TabPageChangeListener stores, the call changes nothing.
        if(blendActivity.currentTab==3){
            return;
        }
        if(result){
            blendActivity.playBackLayout.setVisibility(View.VISIBLE);
        }else{
            blendActivity.viewList.remove(blendActivity.playBackPresenter);
            blendActivity.playBackLayout.setVisibility(View.GONE);
            viewPageAdapter.setViewList(blendActivity.viewList);
            viewPageAdapter.notifyDataSetChanged();
        }
    }
}
