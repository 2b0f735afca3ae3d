/*
 * Shows a short message in a toast-like dialog near the bottom of the screen. Every constructor
 * runs initWindow, which inflates the layout and keeps the text view. It also makes a click on the
 * content dismiss the dialog and a touch outside cancel it. showDialog fills in the text,
 * positions the window and shows it, and onTouchEvent only logs where a touch fell before handing
 * it to Dialog.
 */
package com.ixtalor.qingkcloud.mvc.livebroadcast.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.zhy.autolayout.utils.AutoUtils;

/**
 * 仿toast自定义弹出框
 */
public class TipsToastView extends Dialog {

    private static final String LOG_TAG = "TipsToastView";
    /**
     * Text view inside toast_layout that showDialog fills; set once in initWindow.
     */
    private TextView msgCount;
    private Context context;

    public TipsToastView(Context context) {
        super(context);
        this.context = context;
        initWindow();
    }

    public TipsToastView(Context context, int theme) {
        super(context, theme);
        this.context = context;
        initWindow();
    }

    protected TipsToastView(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
        initWindow();
    }

    /**
     * Needs context already assigned, which is why each constructor stores it before calling this;
     * showDialog then only has to set the text and the position.
     */
    private void initWindow() {

        PrintLog.printDebug(LOG_TAG, "==弹出消息提示=");
        View view = LayoutInflater.from(context).inflate(R.layout.toast_layout, null);
        msgCount = (TextView) view.findViewById(R.id.tipsText);
        view.setOnClickListener(new DismissOnClickListener(this));
        AutoUtils.autoSize(view);
        setContentView(view);
        setCanceledOnTouchOutside(true);
    }

    public void showDialog(String msgNum) {

        msgCount.setText(msgNum);

        Window win = getWindow();
        WindowManager.LayoutParams p = win.getAttributes();    // 获取对话框当前的参数值
        // With BOTTOM gravity the y value is an offset up from the bottom edge, so the dialog sits
        // 200 pixels above it.
        p.y = 200;    //新位置Y坐标
        win.setGravity(Gravity.BOTTOM);
        win.setAttributes(p);    // 设置生效
        show();
    }

    /**
     * 判断点击在dialog以外区域
     *
     * @param context
     * @param event
     * @return
     */
    private boolean isOutOfBounds(Context context, MotionEvent event) {

        // Event coordinates are relative to the dialog window, so its area runs from 0 to the
        // decor view size, widened by the slop: with slop 16 and width 600, x = 610 still counts
        // as inside and x = 620 as outside.
        final int x = (int) event.getX();
        final int y = (int) event.getY();
        final int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
        final View decorView = getWindow().getDecorView();
        return (x < -slop) || (y < -slop) || (x > (decorView.getWidth() + slop))
                || (y > (decorView.getHeight() + slop));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (isOutOfBounds(getContext(), event)) {
            PrintLog.printDebug(LOG_TAG, "===点击区域在外部===");
            // The base handling cancels the dialog, as setCanceledOnTouchOutside asks.
            return super.onTouchEvent(event);
        } else {
            PrintLog.printDebug(LOG_TAG, "===点内部===");
            return super.onTouchEvent(event);
        }
    }
}
