package com.ixtalor.qingkcloud.general.baseactivity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.gson.Gson;
import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.AudioBean;
import com.ixtalor.qingkcloud.bean.CommentBean;
import com.ixtalor.qingkcloud.bean.LiveProgramBean;
import com.ixtalor.qingkcloud.bean.VideoBean;
import com.ixtalor.qingkcloud.general.callback.DataLoadCallback;
import com.ixtalor.qingkcloud.general.commonview.CommentLayout;
import com.ixtalor.qingkcloud.general.commonview.PlayVideoView;
import com.ixtalor.qingkcloud.general.request.ApiRequest;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.GsonUtils;
import com.ixtalor.qingkcloud.helper.InputMethodUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.helper.SharedPreUtils;
import com.ixtalor.qingkcloud.helper.StatusBarCompat;
import com.ixtalor.qingkcloud.helper.ToaskShow;
import com.ixtalor.qingkcloud.mvc.paike.model.WorkCommentModel;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

/**
 * Base of the detail pages of a program (live channel, video, audio, broadcast, subject,
 * campaign). It loads a program's detail by id and type, collects it, counts its page views, keeps
 * the watched position for the player, and shows the comment input over the soft keyboard. The
 * player and the detail layouts call back into the page through the hooks below; a page overrides
 * those it has.
 */
public abstract class BaseDetailActivity extends BaseActivity {
    /** "what" of onResponse(msg, what) after a collection was added. */
    public static int addColleCtionWhat = 1;
    /** "what" of onResponse(msg, what) after a collection was removed. */
    private static final int removeColleCtionWhat = 2;

    /** Id and type (liveVideo, video, categoryVideo, liveAudio, audio, ...) of the shown program. */
    public String programId;
    /**
     * collectionAction and the comment posting send programId and programType as they stand. Set
     * them before either runs.
     */
    public String programType;

    /** The comment input is shown over the keyboard. */
    public boolean editTextShow = false;
    /** The emoji panel of the comment input is shown (faceFragment holds it). */
    public boolean isShowEmoj = false;
    public Fragment faceFragment;
    /** The layout the comment input was added to, and the input itself. */
    public ViewGroup rootView;
    public View commentLayout;
    /** The comment list whose bar opened the input; its bar takes no taps while the input is up. */
    public CommentLayout cListLayout;

    private RelativeLayout commentListLayout;
    /**
     * Set by addViewOnKeyBoard and read by sendComment. replyBean stays null for a comment that
     * answers no one.
     */
    private CommentBean replyBean;
    /** Position the player keeps for the shown program, in milliseconds. */
    private long broadLength;

    /**
     * Answer of the detail, collection and other requests of the page. The body of a detail goes
     * to sendBeanDetailInfo as JSON and to the onResponse of its bean; each implementer writes the
     * methods it uses.
     */
    public interface BaseDetailCallBack {
        default void sendBeanDetailInfo(String result) {
        }

        default void dealException(String method, Exception e) {
        }

        default void sendCollectionID(String collectionID) {
        }

        default void removeCollectionID() {
        }

        /** A live channel's detail; null when it could not be loaded. */
        default void onResponse(LiveProgramBean bean) {
        }

        /** An audio's detail; null when it could not be loaded. */
        default void onResponse(AudioBean bean) {
        }

        /** An action (what: addColleCtionWhat ...) succeeded with the server's msg. */
        default void onResponse(String msg, int what) {
        }

        default void onError(int errorCode, String error) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A page changes the colouring by overriding setStatusColorM.
        setStatusColorM();
    }

    /** Colours the status bar of the detail page. */
    public void setStatusColorM() {
        StatusBarCompat.compat(this);
    }

    // ---------------------------------------------------------------- detail

    /**
     * Loads the detail of a program: model is the type, the id goes under "typeId" (liveVideoId,
     * videoId, ...); positionID is the component a channel was opened from, used when there is no id.
     */
    public void getBeanDetailInfoByID(String id, String type, String positionID, BaseDetailCallBack callBack) {
        Map<String, String> params = detailParams(id, type, "detail");
        // An empty positionID adds no componentId key at all, rather than an empty one.
        if (!CommonUtils.isEmpty(positionID)) {
            params.put("componentId", positionID);
        }
        loadDetail(params, type, callBack);
    }

    /** Loads the detail of the program that follows id in its group. */
    public void getNextBeanDetailInfoByID(String id, String type, BaseDetailCallBack callBack) {
        loadDetail(detailParams(id, type, "nextDetail"), type, callBack);
    }

    private Map<String, String> detailParams(String id, String type, String method) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("model", type);
        params.put("method", method);
        // The id key is built from the type: type "video" sends "videoId". A null id goes out as
        // an empty string.
        params.put(type + "Id", id == null ? "" : id);
        params.put("customerId", SharedPreUtils.getPreStringInfo(this, CommonUtils.CUSTOMER_ID));
        return params;
    }

    private void loadDetail(final Map<String, String> params, final String type, final BaseDetailCallBack callBack) {
        // Names the call in the log and in dealException, e.g. "video/detail".
        final String method = params.get("model") + "/" + params.get("method");
        new ApiRequest<>(params, this).sendRequest(new DataLoadCallback() {
            @Override
            public void loadString(String result) {
                String results = GsonUtils.getNoteJsonString(result, "results");
                // Only ret "100" counts as success. Any other ret, or none, goes through failed
                // with the server's msg.
                if (!"100".equals(GsonUtils.getNoteJsonString(results, "ret"))) {
                    String msg = CommonUtils.removeQuotes(GsonUtils.getNoteJsonString(results, "msg"));
                    failed(new Exception(msg));
                    return;
                }
                String body = GsonUtils.getNoteJsonString(results, "body");
                // Every type gets the raw body. Only audio and the two live types are also parsed
                // into a bean.
                callBack.sendBeanDetailInfo(body);
                if ("audio".equals(type)) {
                    callBack.onResponse(new Gson().fromJson(body, AudioBean.class));
                } else if ("liveVideo".equals(type) || "liveAudio".equals(type)) {
                    callBack.onResponse(new Gson().fromJson(body, LiveProgramBean.class));
                }
            }

            @Override
            public void systemError(Request request, String msg, Exception e) {
                failed(e);
            }

            // A refused answer and a failed request both end here. dealException always runs, and
            // the types that get a bean get null.
            private void failed(Exception e) {
                PrintLog.printError(TAG, method + " failed: " + e.getMessage());
                callBack.dealException(method, e);
                if ("audio".equals(type)) {
                    callBack.onResponse((AudioBean) null);
                } else if ("liveVideo".equals(type) || "liveAudio".equals(type)) {
                    callBack.onResponse((LiveProgramBean) null);
                }
            }
        });
    }

    // ---------------------------------------------------------------- collection

    /** Collects the shown program for the signed-in user; the collection's id goes to sendCollectionID. */
    public void collectionAction(BaseDetailCallBack callBack) {
        // When skipLoginPage gives true, no request goes out and the callback hears nothing.
        if (CommonUtils.skipLoginPage(this)) {
            return;
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("model", "collection");
        params.put("method", "add");
        params.put("programId", programId);
        params.put("programType", programType);
        collectionRequest(params, addColleCtionWhat, callBack);
    }

    /** Removes the user's collection collectId; removeCollectionID tells it is gone. */
    public void removeCollectionAction(String collectId, BaseDetailCallBack callBack) {
        if (CommonUtils.skipLoginPage(this)) {
            return;
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("model", "collection");
        params.put("method", "remove");
        params.put("collectId", collectId);
        collectionRequest(params, removeColleCtionWhat, callBack);
    }

    private void collectionRequest(Map<String, String> params, final int what, final BaseDetailCallBack callBack) {
        // Added here so that both add and remove send it.
        params.put("customerId", SharedPreUtils.getPreStringInfo(this, CommonUtils.CUSTOMER_ID));
        new ApiRequest<>(params, this).sendRequest(new DataLoadCallback() {
            @Override
            public void loadString(String result) {
                String results = GsonUtils.getNoteJsonString(result, "results");
                String ret = GsonUtils.getNoteJsonString(results, "ret");
                String msg = CommonUtils.removeQuotes(GsonUtils.getNoteJsonString(results, "msg"));
                if (!"100".equals(ret)) {
                    ToaskShow.showToast(BaseDetailActivity.this, msg, Toast.LENGTH_SHORT);
                    // A ret that is not numeric is reported as -1, the same code a network failure
                    // gets.
                    callBack.onError(CommonUtils.isNumeric(ret) ? Integer.parseInt(ret) : -1, msg);
                    return;
                }
                // Only an add reads a body. The new collectId is what removeCollectionAction needs
                // later.
                if (what == addColleCtionWhat) {
                    String body = GsonUtils.getNoteJsonString(results, "body");
                    callBack.sendCollectionID(CommonUtils.removeQuotes(GsonUtils.getNoteJsonString(body, "collectId")));
                    ToaskShow.showToast(BaseDetailActivity.this, "收藏成功", Toast.LENGTH_SHORT);
                } else {
                    callBack.removeCollectionID();
                    ToaskShow.showToast(BaseDetailActivity.this, "已取消收藏", Toast.LENGTH_SHORT);
                }
                // Comes last, after the id callback and the toast, and only on success.
                callBack.onResponse(msg, what);
            }

            @Override
            public void systemError(Request request, String msg, Exception e) {
                ToaskShow.showToast(BaseDetailActivity.this, getString(R.string.net_error_tips), Toast.LENGTH_SHORT);
                callBack.onError(-1, msg);
            }
        });
    }

    // ---------------------------------------------------------------- statistics

    /** Counts a view of the program on the page pageName. */
    public void addProgramPageView(String pageName, String programId, String programType) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("model", "common");
        params.put("method", "programView");
        params.put("pageName", pageName);
        params.put("programId", programId);
        params.put("programType", programType);
        // Nothing reads the answer of the view count.
        new ApiRequest<>(params, this).sendRequest(new DataLoadCallback() {
        });
    }

    /** Keeps the played position; -1 when the program played to its end. */
    public void saveBroadLength(long length) {
        broadLength = length;
    }

    public long getBroadLength() {
        return broadLength;
    }

    // ---------------------------------------------------------------- comment input

    /**
     * Shows the comment input at the bottom of rootLayout, above the soft keyboard. With a
     * commentReply the comment answers it. Sending posts to the comment list listLayout when that
     * is a CommentLayout, else to the program of this page, whose IComment hears of it.
     */
    public void addViewOnKeyBoard(BaseDetailActivity activity, RelativeLayout rootLayout, CommentBean commentReply,
                                  RelativeLayout listLayout, CommentLayout cListLayout) {
        // Closes an input that is already open, so the page never holds two. It also gives back
        // the bar's taps.
        hideSoftInputFromWindow();
        rootView = rootLayout;
        commentListLayout = listLayout;
        replyBean = commentReply;
        this.cListLayout = cListLayout;
        // Inflated against rootLayout but not attached, so it is added below with its own bottom
        // rule.
        commentLayout = LayoutInflater.from(activity).inflate(R.layout.comment_input_layout, rootLayout, false);
        final EditText input = (EditText) commentLayout.findViewById(R.id.comment_input_edit);
        if (commentReply != null) {
            input.setHint("回复 " + commentReply.getCustomerName() + "：");
        }
        commentLayout.findViewById(R.id.comment_input_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendComment(input.getText().toString().trim());
            }
        });
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rootLayout.addView(commentLayout, params);
        if (cListLayout != null) {
            // The bar stays untappable until hideSoftInputFromWindow, so a second tap cannot open
            // another input.
            cListLayout.commentContentTextview.setClickable(false);
        }
        editTextShow = true;
        // ADJUST_RESIZE shrinks the window for the keyboard, which keeps the bottom-aligned input
        // above it.
        InputMethodUtils.updateSoftInputMethod(activity, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The input must have focus before showSoftInput, which opens the keyboard for the focused
        // view.
        input.requestFocus();
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(input, 0);
    }

    private void sendComment(String text) {
        // Blank text after trimming shows a toast and leaves the input open.
        if (CommonUtils.isEmpty(text)) {
            ToaskShow.showToast(this, "评论内容不能为空", Toast.LENGTH_SHORT);
            return;
        }
        // Without a reply, both go as empty strings.
        String replyId = replyBean == null ? "" : replyBean.getCommentId();
        String replyName = replyBean == null ? "" : replyBean.getCustomerName();
        // The list layout comes before the page. When neither applies, nothing is posted, but the
        // input still closes.
        if (commentListLayout instanceof CommentLayout) {
            ((CommentLayout) commentListLayout).addComment(replyId, text, replyName);
        } else if (this instanceof WorkCommentModel.IComment) {
            new WorkCommentModel(this, programId, programType)
                    .postCommentData(replyId, text, replyName, (WorkCommentModel.IComment) this);
        }
        hideSoftInputFromWindow();
    }

    /** Closes the comment input and the keyboard; false when the input was not shown. */
    public boolean hideSoftInputFromWindow() {
        // The flag also guards commentLayout, which is set once the input has been shown.
        if (!editTextShow) {
            return false;
        }
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(commentLayout.getWindowToken(), 0);
        if (rootView != null) {
            rootView.removeView(commentLayout);
        }
        if (cListLayout != null) {
            cListLayout.commentContentTextview.setClickable(true);
        }
        editTextShow = false;
        return true;
    }

    /** Opens the comment input, answering commentReply when it is not null. */
    public void replayAction(CommentBean commentReply) {
    }

    /** Loads the comment list of the page again (pull to refresh). */
    public void refreshCommentData() {
    }

    /** Loads the next page of the comment list. */
    public void loadMoreComment() {
    }

    // ---------------------------------------------------------------- keys

    /** Back closes the comment input, then the share sheet, and then goes to activityOnKeyDown. */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only back is handled here. Other keys keep the default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        if (!hideSoftInputFromWindow()) {
            if (sharePop != null && sharePop.isShowing()) {
                sharePop.dismiss();
            } else {
                activityOnKeyDown();
            }
        }
        // Back is always consumed, so closing the input or the sheet does not also leave the page.
        return true;
    }

    /** Back with nothing to close: leaves the page. */
    public void activityOnKeyDown() {
        finish();
    }

    // ---------------------------------------------------------------- player hooks

    /** Share sheet for the program the full-screen player shows. */
    public void playerShare(Context context, VideoBean videoBean) {
        // The program's picture is shared only when isUsedImg is "1". Otherwise the share has no
        // picture.
        String img = "1".equals(videoBean.getIsUsedImg()) ? videoBean.getFlagImg() : "";
        shareAction(context, (ViewGroup) findViewById(android.R.id.content), videoBean.getVideoName(),
                "我在#示例频道#看《" + videoBean.getVideoName() + "》", img, videoBean.getPlatformUrl(), "videoDetail");
    }

    /** The small loading circle of the page's player. */
    public void showLoadingProgress(boolean show) {
        // Does nothing when the page has no playVideoView or it is not a PlayVideoView.
        View player = findViewById(R.id.playVideoView);
        if (player instanceof PlayVideoView) {
            ((PlayVideoView) player).showLoadingProgress(show);
        }
    }

    /** The player shows its first picture. */
    public void removeLoadingView() {
    }

    /** The player reached the end of a program. */
    public void playNextVideo() {
    }

    /** A program was chosen from a list of the page. */
    public void loadSelectedVideo(VideoBean videoBean) {
    }

    /** No play address could be had for the program. */
    public void onReachErrorUrl() {
    }

    /** The detail could not be loaded. */
    public void onNetError() {
    }

    /** Load the page again. */
    public void onRefresh() {
    }

    public void showWatchTime(String time) {
    }

    public void hiddenWatchTime() {
    }

    /** The page's audio player starts once the detail is there. */
    public void firstLoadVitamioAndPlay() {
    }

    public void showLoadingKView() {
        showLoadingDialog(true);
    }

    public void removeLoadingKView() {
        showLoadingDialog(false);
    }
}
