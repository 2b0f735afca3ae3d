package com.ixtalor.qingkcloud.mvc.homepage.view;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtalor.qingkcloud.bean.BottomNavbar;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.mvc.homepage.HomePageActivity;
import com.squareup.picasso.Picasso;

/**
 * One recommended tab of the home screen's bottom bar: the BottomNavbar's icon over its name. A tap
 * switches the home screen to the tab's module and selects the tab (changeIcon only clears these
 * tabs).
 */
public class IndexTabView extends LinearLayout implements View.OnClickListener {
    /**
     * Tab order and spacing come from the container this view is added to. It only stacks the icon
     * over the name.
     */
    private final HomePageActivity activity;
    private final BottomNavbar navbar;
    private final ImageView iconView;
    private final TextView nameView;

    public IndexTabView(HomePageActivity activity, BottomNavbar navbar) {
        super(activity);
        this.activity = activity;
        this.navbar = navbar;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        iconView = new ImageView(activity);
        // The icon is a 22 dp square, converted to pixels for its layout params.
        int size = CommonUtils.dip2px(activity, 22);
        addView(iconView, new LayoutParams(size, size));
        nameView = new TextView(activity);
        nameView.setTextSize(11);
        nameView.setText(navbar.getNavName());
        addView(nameView);
        setOnClickListener(this);
        // Every tab starts unselected; only a tap selects one.
        setTabIcon(false);
    }

    @Override
    public void onClick(View v) {
        // The others are cleared first and this tab is selected last, so the clearing cannot undo
        // its own selection.
        activity.changeIcon(0);
        activity.changeToFragment(navbar.getModuleCode(), navbar.getComponentId());
        setTabIcon(true);
    }

    /** The selected tab shows its selected icon and the theme colour, the others grey. */
    public void setTabIcon(boolean selected) {
        String icon = selected ? navbar.getSelectIcon() : navbar.getIcon();
        // With no icon address nothing is loaded, so the view keeps whatever image it showed
        // before (blank on the first call).
        if (!CommonUtils.isEmpty(icon)) {
            Picasso.with(getContext()).load(icon).into(iconView);
        }
        if (selected) {
            CommonUtils.setThemeTextIconBackgroud(getContext(), nameView);
        } else {
            CommonUtils.setThemeTextIconBackgroud(getContext(), nameView, Color.parseColor("#999999"));
        }
    }
}
