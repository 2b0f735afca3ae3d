package com.ixtalor.qingkcloud.mvc.search.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.CustomerSearch;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The hot words as a cloud. Words are fed (at most SCMAX), then go2Show scatters them over the
 * view, two to a row at random spots, sized and coloured by their hotGrade ("3",
 * "10" or "15": the hotter, the bigger), and lets them come in. A tapped word goes to the
 * OnItemClickListener.
 */
public class KeywordsFlow extends FrameLayout implements View.OnClickListener {
    /**
     * Words per row.
     */
    private static final int COLUMNS = 2;
    private static final long DURATION = 600;

    /** Tells which word was tapped. */
    public interface OnItemClickListener {
        void onItemClick(View v, String keyword);
    }

    private final List<CustomerSearch> feed = new ArrayList<CustomerSearch>();
    private final Random random = new Random();
    /**
     * 0 until setSCMAX is called, and while it is 0 every fed word is dropped.
     */
    private int scMax;
    private OnItemClickListener itemClickListener;

    public KeywordsFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSCMAX(int max) {
        scMax = max;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /** Queues a word for the next go2Show; words past SCMAX are dropped. */
    public void feedSCKeyword(CustomerSearch word) {
        // Words past the limit are dropped, not kept for a later show.
        if (feed.size() < scMax) {
            feed.add(word);
        }
    }

    /**
     * Replaces the shown words by the fed ones, which are used up. animType 0 grows them from their
     * centres; any other value fades them in.
     */
    public void go2Show(int animType) {
        removeAllViews();
        for (CustomerSearch word : feed) {
            // hotGrade must be an integer string; anything else, null included, throws
            // NumberFormatException midway, leaving the words added so far and the feed uncleared.
            int grade = Integer.parseInt(word.getHotGrade());
            TextView view = new TextView(getContext());
            view.setText(word.getHotWords());
            // 12sp plus the grade: grade 3 gives 15sp, 10 gives 22sp, 15 gives 27sp.
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12 + grade);
            // 15 and up is hot, 10 to 14 warm, anything lower cool.
            view.setTextColor(getResources().getColor(grade >= 15 ? R.color.search_word_hot
                    : grade >= 10 ? R.color.search_word_warm : R.color.search_word_cool));
            // where in its cell the word sits, as fractions of the free room
            view.setTag(new float[]{random.nextFloat(), random.nextFloat()});
            view.setOnClickListener(this);
            addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            view.startAnimation(comeIn(animType));
        }
        // Fed words are used once; a second go2Show without feeding leaves the view empty.
        feed.clear();
    }

    private static Animation comeIn(int animType) {
        // true: the parts share the set's interpolator.
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new AlphaAnimation(0f, 1f));
        if (animType == 0) {
            set.addAnimation(new ScaleAnimation(0f, 1f, 0f, 1f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
        }
        // The duration set on the set applies to both parts.
        set.setDuration(DURATION);
        return set;
    }

    /**
     * Replaces FrameLayout's placing: children are still measured by FrameLayout, then placed here
     * by row.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        // Rows round up: 5 words make 3 rows, the last with one word.
        int rows = (count + COLUMNS - 1) / COLUMNS;
        int rowWidth = right - left - getPaddingLeft() - getPaddingRight();
        // Each row gets an equal share of the height; integer division drops the rest, e.g. 302 px
        // over 4 rows gives 75 px each.
        int rowHeight = (bottom - top - getPaddingTop() - getPaddingBottom()) / rows;
        for (int first = 0; first < count; first += COLUMNS) {
            int last = Math.min(first + COLUMNS, count);
            // Room is the row width left after its words; when they do not fit it is negative and
            // is clamped to 0 below, so the words then sit end to end and may run past the edge.
            int room = rowWidth;
            for (int i = first; i < last; i++) {
                room -= getChildAt(i).getMeasuredWidth();
            }
            // each word of the row takes a random part of its share of the room left before it
            int x = getPaddingLeft();
            int rowTop = getPaddingTop() + first / COLUMNS * rowHeight;
            for (int i = first; i < last; i++) {
                View child = getChildAt(i);
                float[] spot = (float[]) child.getTag();
                // Each word moves at most room / COLUMNS past the end of the one before, so a row
                // that fits never passes its width; e.g. room 200 and spot 0.5 move it 50 px.
                x += (int) (Math.max(0, room) / COLUMNS * spot[0]);
                // A word taller than its row sits at the row's top.
                int y = rowTop + (int) (Math.max(0, rowHeight - child.getMeasuredHeight()) * spot[1]);
                child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
                x += child.getMeasuredWidth();
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            // The keyword is the view's own text, so it is exactly what was shown.
            itemClickListener.onItemClick(v, ((TextView) v).getText().toString());
        }
    }
}
