/*
 * Reads two XML attributes into flags and builds a centred footer. Both the footer's click
 * listener and the scroll listener route to onBottom. onBottom guards the bottom listener with a
 * loading flag that only onBottomComplete clears, so callers must call onBottomComplete after each
 * load or no later load starts.
 */
package com.me.joker.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.me.joker.DropDownListAttrs;
import com.me.joker.R;

/**
 * ListView whose on-bottom style adds a footer; a tap on it, or with auto-load a scroll to the
 * list's end, calls the bottom listener once until onBottomComplete.
 */
public class DropDownListView extends ListView {

    private boolean isOnBottomStyle;
    boolean isAutoLoadOnBottom;
    private boolean isOnBottomLoading;
    private View.OnClickListener onBottomListener;
    private TextView footerView;

    public DropDownListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, DropDownListAttrs.drop_down_list_attr);
        isAutoLoadOnBottom = array.getBoolean(DropDownListAttrs.drop_down_list_attr_isAutoLoadOnBottom, false);
        boolean onBottomStyle = array.getBoolean(DropDownListAttrs.drop_down_list_attr_isOnBottomStyle, false);
        array.recycle();

        footerView = new TextView(context);
        footerView.setGravity(Gravity.CENTER);
        // Converts 48 density-independent pixels to pixels; at density 2.0 this gives 96 px.
        footerView.setMinHeight((int) (48 * context.getResources().getDisplayMetrics().density));
        footerView.setText(R.string.load_more);
        footerView.setOnClickListener(new FooterClickListener(this));
        setOnScrollListener(new BottomScrollListener(this));
        // Runs after the footer exists. The style field starts false, so a true attribute adds the
        // footer exactly once.
        setOnBottomStyle(onBottomStyle);
    }

    public void setOnBottomStyle(boolean isOnBottomStyle) {
        // The footer is added or removed only when the flag changes, so repeated calls with the
        // same value never add it twice.
        if (isOnBottomStyle && !this.isOnBottomStyle) {
            addFooterView(footerView);
        } else if (!isOnBottomStyle && this.isOnBottomStyle) {
            removeFooterView(footerView);
        }
        this.isOnBottomStyle = isOnBottomStyle;
    }

    public void setAutoLoadOnBottom(boolean isAutoLoadOnBottom) {
        this.isAutoLoadOnBottom = isAutoLoadOnBottom;
    }

    public void setOnBottomListener(View.OnClickListener onBottomListener) {
        this.onBottomListener = onBottomListener;
    }

    void onBottom() {
        // Nothing happens while a load is pending, without the footer style, or with no listener
        // set. The loading flag is set before the call, so a scroll during the callback cannot
        // start a second load.
        if (isOnBottomStyle && !isOnBottomLoading && onBottomListener != null) {
            isOnBottomLoading = true;
            footerView.setText(R.string.loading_more);
            onBottomListener.onClick(footerView);
        }
    }

    public void onBottomComplete() {
        isOnBottomLoading = false;
        footerView.setText(R.string.load_more);
    }
}
