/*
 * Places children left to right and starts a new row when the next child's margin box would pass
 * widthLimit minus the right padding. onMeasure measures each child, fixes widthLimit and sums the
 * row heights into totalHeight, and resolveHeight applies the height spec. onLayout repeats the
 * same wrap rule with the widthLimit from measure; when wrapLines is set, it gathers each row in
 * lineInfo and re-centres shorter children through layoutLines. Children come from a
 * BaseListAdapter: setAdapter registers this view as the item listener, and addItems inflates and
 * binds one view per item with MarginLayoutParams.
 */
package com.prirarex.rainbowstone.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.prirarex.rainbowstone.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 流式布局
 */
public class FlowLayoutView extends ViewGroup implements ItemListener {

    public BaseListAdapter adapter;
    public int widthLimit;//view固定的宽度
    public final boolean wrapLines;
    public int totalHeight;//view总高度
    public int height;
    /**
     * The row being laid out in onLayout, used only to re-centre its children when wrapLines is
     * set.
     */
    public final LineInfo lineInfo = new LineInfo();
    /**
     * Height of each row, keyed by row index, written during onMeasure.
     */
    public SparseArray<Float> lineHeights = new SparseArray<>();

    public FlowLayoutView(Context context) {
        this(context, null);
    }

    public FlowLayoutView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayoutView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout);
        // When the FlowLayout_is_line_center attribute is true, shorter children are centred
        // vertically within their row.
        wrapLines = a.getBoolean(R.styleable.FlowLayout_is_line_center, false);
        a.recycle();
        onInit(context, attrs);
    }

    public void onInit(Context context, AttributeSet attrs) {

    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Children inflated from XML get MarginLayoutParams, because measure and layout cast every
        // child's params to that type.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        // Uses the widthLimit from the last onMeasure, so layout assumes measure has run with the
        // current width.
        int availableWidth = widthLimit - paddingRight;
        int startX = paddingLeft;

        int startY = getPaddingTop();
        lineInfo.reset();
        lineInfo.top = startY;
        int lineHeight = 0;

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int width = child.getMeasuredWidth();
            int height = child.getMeasuredHeight();
            MarginLayoutParams margin = (MarginLayoutParams) child.getLayoutParams();
            int widthWithMargin = margin.leftMargin + width + margin.rightMargin;
            int heightWithMargin = margin.topMargin + height + margin.bottomMargin;
            int curWidth = startX + widthWithMargin;
            // A child fits when its right margin edge stays within the right padding. For example,
            // widthLimit 300 with padding 10 on each side gives 290; widths 100, 100 and 100 put
            // the third at 310 > 290, so it wraps.
            if (curWidth <= availableWidth) {
                child.layout(startX + margin.leftMargin, startY + margin.topMargin, startX + margin.leftMargin + width, startY + margin.topMargin + height);
                startX += widthWithMargin;
                lineHeight = Math.max(lineHeight, heightWithMargin);
                lineInfo.lineHeight = lineHeight;
                lineInfo.children.add(new ChildInfo(child, heightWithMargin));
            } else {
                if (wrapLines) {
                    // The finished row is centred before lineInfo is reused for the new row.
                    layoutLines();
                }
                startX = paddingLeft;
                // The new row starts below the tallest margin box of the previous row; a too-wide
                // first child sees lineHeight 0 and so stays on the first row.
                startY += lineHeight;
                child.layout(startX + margin.leftMargin, startY + margin.topMargin, startX + margin.leftMargin + width, startY + margin.topMargin + height);
                startX += widthWithMargin;
                lineHeight = heightWithMargin;
                lineInfo.lineHeight = lineHeight;
                lineInfo.children.add(new ChildInfo(child, heightWithMargin));
                lineInfo.top = startY;
            }
            // The last row never reaches the wrap branch, so it is centred here.
            if (i == getChildCount() - 1 && wrapLines) {
                layoutLines();
            }
        }
    }

    public final void layoutLines() {
        List<ChildInfo> children = lineInfo.children;
        for (int i = 0; i < children.size(); i++) {
            View child = children.get(i).view;
            int childHeight = children.get(i).height;
            if (childHeight < lineInfo.lineHeight) {
                // Centres the child's measured height in the row, e.g. row top 100, row height 60
                // and child 40 give top 110. Children as tall as the row keep their position.
                float top = lineInfo.top + (lineInfo.lineHeight - child.getMeasuredHeight()) / 2;
                child.layout(child.getLeft(), (int) top, child.getRight(), (int) (top + child.getMeasuredHeight()));
            }
        }
        lineInfo.reset();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        if (widthSpecMode == MeasureSpec.EXACTLY || widthSpecMode == MeasureSpec.AT_MOST) {
            // Both bounded modes take the full spec size, and the view always reports widthLimit
            // as its width.
            widthLimit = widthSpecSize;
        } else {
            // Without a width bound the screen width is the limit, and the view reports that
            // width.
            DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
            widthLimit = metrics.widthPixels;
        }

        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();

        int childCount = getChildCount();

        totalHeight = 0;
        int lineHeight = 0;
        int startX = paddingLeft;
        int lineCount = 0;
        int availableWidth = widthLimit - paddingRight;

        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int width = child.getMeasuredWidth();
            int height = child.getMeasuredHeight();

            MarginLayoutParams layoutParams = (MarginLayoutParams) child.getLayoutParams();

            int widthWithMargin = width + layoutParams.leftMargin + layoutParams.rightMargin;
            int heightWithMargin = height + layoutParams.topMargin + layoutParams.bottomMargin;

            startX += widthWithMargin;

            // Same wrap rule as onLayout, so both passes break rows at the same children.
            if (startX <= availableWidth) {
                lineHeight = Math.max(lineHeight, heightWithMargin);
                lineHeights.put(lineCount, (float) lineHeight);
            } else {
                lineCount++;
                startX = widthWithMargin + paddingLeft;
                // The finished row's height is added when a new row begins; the final row is added
                // after the last child.
                totalHeight += lineHeight;
                lineHeight = heightWithMargin;
                lineHeights.put(lineCount, (float) lineHeight);
            }

            if (i == getChildCount() - 1) {
                totalHeight += lineHeight;
            }
        }

        // For example, rows of 40 and 50 with 8 px top and bottom padding give 106; with no
        // children, only the padding remains.
        totalHeight += paddingTop + paddingBottom;

        resolveHeight(heightSpecMode, heightSpecSize, totalHeight);
    }

    public final void resolveHeight(int heightSpecMode, int heightSpecSize, int wantedHeight) {
        if (heightSpecMode == MeasureSpec.EXACTLY) {
            height = heightSpecSize;
        } else {
            // AT_MOST caps the wanted height at the spec size; UNSPECIFIED takes it as is.
            height = heightSpecMode == MeasureSpec.AT_MOST ? Math.min(wantedHeight, heightSpecSize) : wantedHeight;
        }
        setMeasuredDimension(widthLimit, height);
    }


    /**
     * The current row for centring: its children, the tallest margin height seen so far and the
     * row's top y.
     */
    public class LineInfo {
        public List<ChildInfo> children = new ArrayList<>();
        public int lineHeight;
        public float top;

        public void reset() {
            if (children.size() > 0) {
                children.clear();
            }
            lineHeight = 0;
            top = 0;
        }
    }

    /**
     * Pairs a child with its height including margins, which layoutLines compares against the row
     * height.
     */
    public class ChildInfo {
        public View view;
        public int height;

        public ChildInfo(View view, int height) {
            this.view = view;
            this.height = height;
        }
    }

    public final void addItems(BaseListAdapter adapter) {
        // Repeated calls replace all children with a fresh set from the adapter.
        removeAllViews();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            @SuppressLint("InflateParams") View view = View.inflate(getContext(), adapter.getLayoutId(i), null);
            adapter.bindItem(i, view);
            // Views inflated without a parent have no layout params, so WRAP_CONTENT
            // MarginLayoutParams are supplied to satisfy the casts in measure and layout.
            addView(view, new MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
            ));
        }
    }

    public void setAdapter(@Nullable BaseListAdapter adapter) {
        // A null adapter is ignored, and the current children and adapter stay.
        if (adapter == null) {
            return;
        }
        this.adapter = adapter;
        adapter.setItemListener(this);
        addItems(adapter);
    }
}
