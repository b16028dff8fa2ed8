/*
 * Keeps the wheel's state in one float, pos, which the gesture callbacks, the Scroller and onDraw
 * all read and write. Flings and snaps run on the Scroller in pixels (pos × row height), and
 * computeScroll turns its offset back into rows. The moving flag marks an animation in progress.
 * While it is set, a finger release does not settle; settle runs only when the animation ends.
 * settle rounds pos, and only there is selected updated and the listener told.
 */
package com.prirarex.rainbowstone.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import com.prirarex.rainbowstone.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel picker of DatePickerPopWin (pw_datepicker, layout_date_picker). It shows drawItemCount
 * rows of its list with the selected row in the middle between two lines; dragging or flinging
 * turns the wheel, which then stops on a row and reports that row's index to the listener.
 * With canLoop the list repeats endlessly. Attributes: R.styleable.LoopView.
 */
public class LoopView extends View {

    public interface LoopScrollListener {
        void onItemSelect(int index);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    private final GestureDetector detector;
    private final boolean canLoop;
    private final int centerTextColor;
    private final int topBottomTextColor;
    private final int lineColor;
    private final int drawItemCount;
    private List<String> dataList = new ArrayList<>();
    private LoopScrollListener listener;
    private int selected;
    /** The row at the centre line, in rows (fractional while the wheel turns). */
    private float pos;
    private boolean moving;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LoopView);
        canLoop = a.getBoolean(R.styleable.LoopView_canLoop, true);
        centerTextColor = a.getColor(R.styleable.LoopView_centerTextColor, 0xff313131);
        topBottomTextColor = a.getColor(R.styleable.LoopView_topBottomTextColor, 0xffafafaf);
        lineColor = a.getColor(R.styleable.LoopView_lineColor, 0xffc5c5c5);
        // Row height is the view height divided by this count, and the count never drops below 3.
        drawItemCount = Math.max(3, a.getInt(R.styleable.LoopView_drawItemCount, 7));
        // Not clamped here because the list is still empty. setDataList later clamps it against
        // the real list.
        selected = a.getInt(R.styleable.LoopView_initPosition, 0);
        paint.setTextSize(a.getDimension(R.styleable.LoopView_textSize,
                16 * getResources().getDisplayMetrics().scaledDensity));
        a.recycle();
        paint.setTextAlign(Paint.Align.CENTER);
        pos = selected;
        scroller = new Scroller(context);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A new touch stops any running fling or snap. Clearing moving stops computeScroll
                // from driving pos further.
                scroller.forceFinished(true);
                moving = false;
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // dy is the pixel drag since the last event, positive when the finger moves up.
                // With 50 px rows, a 50 px upward drag moves pos forward by one row.
                pos = bound(pos + dy / rowHeight());
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                float h = rowHeight();
                // Without looping, the pixel range runs from row 0 to the last row: 10 items at 50
                // px give 0 to 450. With looping, half of Integer.MAX_VALUE each way leaves the
                // fling effectively unbounded without overflowing the int offsets.
                int limit = canLoop ? Integer.MAX_VALUE / 2 : Math.round((dataList.size() - 1) * h);
                // The velocity is negated because a downward fling turns the wheel toward lower
                // rows.
                scroller.fling(0, Math.round(pos * h), 0, (int) -vy, 0, 0, canLoop ? -limit : 0, limit);
                moving = true;
                invalidate();
                return true;
            }
        });
    }

    public void setLoopListener(LoopScrollListener listener) {
        this.listener = listener;
    }

    public void setDataList(List<String> list) {
        dataList = list;
        setInitPosition(selected);
    }

    /** Puts row [position] at the centre without reporting it. */
    public void setInitPosition(int position) {
        scroller.forceFinished(true);
        moving = false;
        // On an empty list, size - 1 is -1, so the outer max makes the position 0.
        selected = Math.max(0, Math.min(position, dataList.size() - 1));
        pos = selected;
        invalidate();
    }

    private float rowHeight() {
        // Before layout the height is 0, so a row falls back to twice the text size.
        return getHeight() > 0 ? getHeight() / (float) drawItemCount : paint.getTextSize() * 2;
    }

    private float bound(float p) {
        // With looping, pos may run past either end; settle and onDraw wrap it with floorMod.
        return canLoop ? p : Math.max(0, Math.min(p, dataList.size() - 1));
    }

    /** Turns to the nearest row; once there, reports it if it is another row than before. */
    private void settle() {
        int target = Math.round(pos);
        float h = rowHeight();
        // Less than one pixel away counts as arrived. For example, pos 3.4 with 50 px rows is 20
        // px off, so a 150 ms snap runs from 170 to 150, and computeScroll calls settle again when
        // the snap ends.
        if (Math.abs(target - pos) * h >= 1) {
            int from = Math.round(pos * h);
            scroller.startScroll(0, from, 0, Math.round(target * h) - from, 150);
            moving = true;
            invalidate();
            return;
        }
        pos = target;
        invalidate();
        // floorMod maps a looped row to a list index: with 5 items, row -1 gives 4 and row 7 gives
        // 2.
        int index = dataList.isEmpty() ? 0 : Math.floorMod(target, dataList.size());
        if (index != selected) {
            selected = index;
            if (listener != null) listener.onItemSelect(index);
        }
    }

    @Override
    public void computeScroll() {
        if (!moving) return;
        if (scroller.computeScrollOffset()) {
            pos = bound(scroller.getCurrY() / rowHeight());
            invalidate();
        } else {
            // The fling or snap has ended; settle either starts the final snap or reports the row.
            moving = false;
            settle();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector runs first, so a fling detected on this ACTION_UP has already set moving
        // before the check below.
        detector.onTouchEvent(event);
        int action = event.getActionMasked();
        // Settles only if no fling or snap is running. After a fling, settling waits for
        // computeScroll.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && !moving) {
            settle();
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = dataList.size();
        float h = rowHeight();
        float centre = getHeight() / 2f;
        // Centres the text on its row. Ascent is negative, so with ascent -30 and descent 8 the
        // baseline sits 11 px below the row centre.
        float baseline = -(paint.descent() + paint.ascent()) / 2;
        int half = drawItemCount / 2 + 1;
        // Draws one row beyond half the visible count on each side, so rows sliding in are already
        // painted. With 7 rows and pos 3.5, that is rows -1 through 8.
        for (int i = (int) Math.floor(pos) - half; n > 0 && i <= (int) Math.ceil(pos) + half; i++) {
            if (!canLoop && (i < 0 || i >= n)) continue;
            // Only a row within half a row of the centre gets the centre colour.
            paint.setColor(Math.abs(i - pos) < 0.5f ? centerTextColor : topBottomTextColor);
            canvas.drawText(dataList.get(Math.floorMod(i, n)), getWidth() / 2f, centre + (i - pos) * h + baseline, paint);
        }
        paint.setColor(lineColor);
        // The two lines lie half a row above and below the centre, framing the selected row.
        canvas.drawLine(0, centre - h / 2, getWidth(), centre - h / 2, paint);
        canvas.drawLine(0, centre + h / 2, getWidth(), centre + h / 2, paint);
    }
}
