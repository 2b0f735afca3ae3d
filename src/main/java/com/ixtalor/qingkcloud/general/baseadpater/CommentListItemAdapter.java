/*
 * Binds comment beans to rows that show the author's head picture, name, time, text and praise
 * count. Each row has praise, reply and delete controls. Rows are recycled through a CommentItem
 * holder stored as the view's tag. Praise and delete taps go to the CommentActionListener; reply
 * goes to the hosting BaseDetailActivity's replayAction. The hasData flag gates getCount, so held
 * rows can be hidden without clearing them.
 */
package com.ixtalor.qingkcloud.general.baseadpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.CommentBean;
import com.ixtalor.qingkcloud.general.baseactivity.BaseDetailActivity;
import com.ixtalor.qingkcloud.general.listener.CommentActionListener;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.SharedPreUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a comment list: head, name, time, text (a reply names whom it answers) and the praise
 * count. Tapping the count praises the comment, "回复" answers it, and the user's own comments
 * can be deleted; the listener does the praising and deleting.
 */
public class CommentListItemAdapter extends BaseAdapter {
    private final Context context;
    private List<CommentBean> commentList = new ArrayList<CommentBean>();
    private boolean hasData = false;
    private CommentActionListener actionListener;

    public CommentListItemAdapter(Context context) {
        this.context = context;
    }

    /** The rows to show; an empty list means there are no comments. */
    public void setResultList(List<CommentBean> list) {
        // The rows are copied, so later changes to the caller's list leave the adapter unchanged;
        // null is treated as an empty list.
        commentList = list == null ? new ArrayList<CommentBean>() : new ArrayList<CommentBean>(list);
        hasData = !commentList.isEmpty();
    }

    public void setHasData(boolean hasData) {
        this.hasData = hasData;
    }

    public void setOnDeleteClickListener(CommentActionListener listener) {
        this.actionListener = listener;
    }

    @Override
    public int getCount() {
        // With hasData false the list shows nothing even when rows are held. For example, three
        // held comments after setHasData(false) give a count of 0.
        return hasData ? commentList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // getItem reads the held rows directly and does not check hasData.
        return commentList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** The views of one row. */
    public static class CommentItem {
        public ImageView headImg;
        public TextView nameView;
        public TextView timeView;
        public TextView contentView;
        public TextView praiseView;
        public TextView replyView;
        public TextView deleteView;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final CommentItem item;
        // A null convertView means a new row: it is inflated and its views are cached in a
        // CommentItem tag. A recycled row reuses its cached views without another findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.comment_list_item, parent, false);
            item = new CommentItem();
            item.headImg = (ImageView) convertView.findViewById(R.id.comment_item_head);
            item.nameView = (TextView) convertView.findViewById(R.id.comment_item_name);
            item.timeView = (TextView) convertView.findViewById(R.id.comment_item_time);
            item.contentView = (TextView) convertView.findViewById(R.id.comment_item_content);
            item.praiseView = (TextView) convertView.findViewById(R.id.comment_item_praise);
            item.replyView = (TextView) convertView.findViewById(R.id.comment_item_reply);
            item.deleteView = (TextView) convertView.findViewById(R.id.comment_item_delete);
            convertView.setTag(item);
        } else {
            item = (CommentItem) convertView.getTag();
        }
        final CommentBean bean = commentList.get(position);
        CommonUtils.setUserHeadImg(context, item.headImg, bean.getCustomerImg());
        item.nameView.setText(bean.getCustomerName());
        item.timeView.setText(bean.getCommentTime());
        if (CommonUtils.isEmpty(bean.getReplyName())) {
            item.contentView.setText(bean.getCommentContent());
        } else {
            item.contentView.setText("回复 " + bean.getReplyName() + "：" + bean.getCommentContent());
        }
        // A missing or empty praise count is shown as "0" rather than a blank.
        item.praiseView.setText(CommonUtils.isEmpty(bean.getPraiseCount()) ? "0" : bean.getPraiseCount());
        item.praiseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Praising needs a listener and must pass CommonUtils.skipLoginPage; the row's
                // holder goes along with the bean.
                if (actionListener != null && !CommonUtils.skipLoginPage(context)) {
                    actionListener.loadPrise(bean, "praise", item);
                }
            }
        });
        // Reply casts the context to BaseDetailActivity. The adapter must therefore be built with
        // such an activity, or the tap throws ClassCastException.
        item.replyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseDetailActivity) context).replayAction(bean);
            }
        });
        // The delete control shows only when the comment's customerId equals the stored signed-in
        // customer id. A comment with a null customerId never shows it.
        boolean own = bean.getCustomerId() != null
                && bean.getCustomerId().equals(SharedPreUtils.getPreStringInfo(context, CommonUtils.CUSTOMER_ID));
        item.deleteView.setVisibility(own ? View.VISIBLE : View.GONE);
        // The listener receives the row position captured when the row was bound, not the bean.
        item.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.deleteComment(position);
                }
            }
        });
        return convertView;
    }
}
