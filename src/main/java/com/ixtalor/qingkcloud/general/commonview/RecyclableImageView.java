package com.ixtalor.qingkcloud.general.commonview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The image view of pictures loaded from the server.
 */
public class RecyclableImageView extends ImageView {
    /**
     * Constructor for inflation from layout XML, with the attributes of the tag.
     */
    public RecyclableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
