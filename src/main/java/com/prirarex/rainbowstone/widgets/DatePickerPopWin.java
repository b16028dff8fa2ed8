/*
 * Shows a full-screen popup with three LoopView wheels for picking a year, month and day no later
 * than today. Builder collects the options, checks minYear < maxYear and passes itself to the
 * constructor, which copies the values, turns the default date into selected indices and builds
 * the views. The wheels fill in a cascade: updateYears calls updateMonths, which calls updateDays.
 * Each wheel's listener stores its new index and rebuilds the wheels below it with clamped
 * indices. Confirm turns the indices into year, month, day and yyyy-MM-dd text for
 * OnDatePickedListener; confirm, cancel and root clicks all slide the panel out and dismiss.
 */
package com.prirarex.rainbowstone.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.prirarex.bluetooth.utils.AppHolder;
import com.prirarex.rainbowstone.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import repository.LanguageRepository;

public class DatePickerPopWin extends PopupWindow implements View.OnClickListener {

    /**
     * Zero-based positions in yearList, monthList and dayList. The confirmed date is minYear +
     * year index, month index + 1 and day index + 1.
     */
    public int selectedYearIndex = 0;
    public int selectedMonthIndex = 0;
    public int selectedDayIndex = 0;

    /**
     * Exclusive upper bound: the year entries run from minYear to maxYear - 1.
     */
    public final int maxYear;
    public final int minYear;
    public final String cancelText;
    public final String confirmText;
    public final Context context;
    public final OnDatePickedListener listener;
    public TextView cancelButton;
    public TextView confirmButton;

    public final int cancelColor;
    public final int confirmColor;


    public View rootView;
    public LoopView yearLoop;
    public LoopView monthLoop;
    public LoopView dayLoop;
    public List<String> yearList = new ArrayList<>();
    public List<String> monthList = new ArrayList<>();
    public List<String> dayList = new ArrayList<>();

    /**
     * The animated panel; showAtBottom and dismissWithAnimation move only this view, not the whole
     * popup.
     */
    public View slideView;


    public DatePickerPopWin(Builder builder) {
        this.minYear = builder.minYear;
        this.maxYear = builder.maxYear;
        this.cancelText = builder.cancelText;
        this.confirmText = builder.confirmText;
        this.context = builder.context;
        this.listener = builder.listener;
        this.cancelColor = builder.cancelColor;
        this.confirmColor = builder.confirmColor;
        // Must come after minYear and maxYear are copied, because the year clamp uses them. Must
        // come before initViews, because the update methods read the indices it sets.
        setSelectedDate(builder.defaultDate);
        initViews();
    }

    public static String twoDigits(int value) {
        // Pads single digits with a leading zero so entries match the MM and dd parts of
        // yyyy-MM-dd, e.g. 7 gives "07" and 12 stays "12".
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    public static long parseDateToMillis(String dateStr) {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date date = null;
        try {
            date = df.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Returns -1 when the text does not parse; setSelectedDate treats -1 as no date and keeps
        // its indices.
        return date != null ? date.getTime() : -1;
    }

    public static String today() {
        // Default date for the Builder, in the same yyyy-MM-dd form that parseDateToMillis reads.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    private void onYearChanged(int index) {
        selectedYearIndex = index;
        // A new year can shorten the month list, so the months, and through them the days, are
        // rebuilt with clamped indices.
        updateMonths();
    }

    private void onMonthChanged(int index) {
        selectedMonthIndex = index;
        updateDays();
    }

    private void onDayChanged(int index) {
        // A day change affects no other wheel, so only the index is stored.
        selectedDayIndex = index;
    }

    public final void updateDays() {
        // 计算日时不能选未来的日
        Calendar calendar = Calendar.getInstance();
        int today = calendar.get(Calendar.DATE);
        // Day 1 first, so that a month shorter than today's day of month does not roll over.
        calendar.set(Calendar.DATE, 1);
        dayList = new ArrayList<>();
        calendar.set(Calendar.YEAR, minYear + selectedYearIndex);
        calendar.set(Calendar.MONTH, selectedMonthIndex);
        String year = String.valueOf(Calendar.getInstance().get(1));
        String yearSl = yearList.get(selectedYearIndex);
        String month = twoDigits(Calendar.getInstance().get(2) + 1);
        String monthSL = monthList.get(selectedMonthIndex);
        // The list is cut at today's day of month only in the current year and month. Otherwise it
        // holds every day of the chosen month, e.g. 29 entries for February of a leap year.
        int maxDay = year.equals(yearSl) && month.equals(monthSL) ? today : calendar.getActualMaximum(Calendar.DATE);
        for (int i = 0; i < maxDay; i++) {
            dayList.add(twoDigits(i + 1));
        }

        // A shorter list keeps the chosen day inside it.
        selectedDayIndex = Math.min(selectedDayIndex, dayList.size() - 1);
        // The cast holds because dayList is always assigned a new ArrayList just above.
        dayLoop.setDataList((ArrayList<String>) dayList);
        dayLoop.setInitPosition(selectedDayIndex);
    }

    public final void updateMonths() { // 不能选至未来的月
        monthList = new ArrayList<>();
        String year = String.valueOf(Calendar.getInstance().get(1));
        String yearSl = yearList.get(selectedYearIndex);
        int maxMonth;
        // Entries are compared as text; yearList holds plain decimal year strings, so the current
        // year matches its entry exactly.
        if(yearSl.equals(year)){
            // Months after the current one are left out, e.g. if the current month index is 4, the
            // list runs from 01 to 05.
            maxMonth = Calendar.getInstance().get(Calendar.MONTH)+1;
            for (int i = 0; i < maxMonth; i++) {
                monthList.add(twoDigits(i + 1));
            }
        }else {
            for (int i = 0; i < 12; i++) {
                monthList.add(twoDigits(i + 1));
            }
        }
        // Keeps the month index inside a shortened list, e.g. index 10 becomes 4 when switching to
        // the current year with five months listed.
        selectedMonthIndex = Math.min(selectedMonthIndex, monthList.size() - 1);
        monthLoop.setDataList((ArrayList<String>) monthList);
        monthLoop.setInitPosition(selectedMonthIndex);
        updateDays();
    }

    public final void updateYears() {
        yearList = new ArrayList<>();

        // 计算年时只能选小于等于当年
        int yearCount = maxYear - minYear;
        for (int i = 0; i < yearCount; i++) {
            yearList.add(twoDigits(minYear + i));
        }

        yearLoop.setDataList((ArrayList<String>) yearList);
        // No clamp here: setSelectedDate already bounded the year index to 0..yearCount - 1.
        yearLoop.setInitPosition(selectedYearIndex);
        updateMonths();
    }

    public final void initViews() {
        rootView = LayoutInflater.from(context).inflate(R.layout.pw_datepicker, null);
        TextView title = rootView.findViewById(R.id.tv_title);
        title.setText(LanguageRepository.INSTANCE.formatResource(R.string.pw_datepick_title));

        cancelButton = rootView.findViewById(R.id.pw_datepicker_cancel);
        cancelButton.setTextColor(cancelColor);

        confirmButton = rootView.findViewById(R.id.pw_datepicker_confirm);
        confirmButton.setTextColor(confirmColor);

        yearLoop = rootView.findViewById(R.id.pw_datepicker_year_loop);
        monthLoop = rootView.findViewById(R.id.pw_datepicker_month_loop);
        dayLoop = rootView.findViewById(R.id.pw_datepicker_day_loop);
        slideView = rootView.findViewById(R.id.date_picker_slide_view);


        yearLoop.setLoopListener(index -> onYearChanged(index));
        monthLoop.setLoopListener(index -> onMonthChanged(index));
        dayLoop.setLoopListener(index -> onDayChanged(index));

        // updateYears must run first, since updateMonths and updateDays look up the selected
        // entries in yearList and monthList; each update cascades into the next wheel.
        updateYears();
        updateMonths();
        updateDays();

        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        // Clicks that reach the full-screen root are handled as cancel in onClick.
        rootView.setOnClickListener(this);

        // Empty or null texts keep whatever the layout sets.
        if (!TextUtils.isEmpty(confirmText)) {
            confirmButton.setText(confirmText);
        }

        if (!TextUtils.isEmpty(cancelText)) {
            cancelButton.setText(cancelText);
        }

        setTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
        setAnimationStyle(R.style.MyDialog);
        setContentView(rootView);
        // Both dimensions match the parent, so the popup covers the window it is shown over.
        setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        setHeight(FrameLayout.LayoutParams.MATCH_PARENT);
    }

    public void setSelectedDate(String selectedDate) {
        if (!TextUtils.isEmpty(selectedDate)) {
            long millis = parseDateToMillis(selectedDate);
            Calendar calendar = Calendar.getInstance(Locale.CHINA);
            if (millis != -1) {
                calendar.setTimeInMillis(millis);
                // Clamps the year into the list, e.g. with minYear 1900 and maxYear 1903, a year
                // of 1850 gives index 0 and 1950 gives index 2.
                selectedYearIndex = Math.max(0, Math.min(calendar.get(Calendar.YEAR) - minYear, maxYear - minYear - 1));
                // The month and day indices are not clamped here; updateMonths and updateDays
                // bound them once the lists are built.
                selectedMonthIndex = calendar.get(Calendar.MONTH);
                selectedDayIndex = calendar.get(Calendar.DAY_OF_MONTH) - 1;
            }
        }
    }


    @Override
    public void onClick(View v) {
        if (v == rootView || v == cancelButton) {
            dismissWithAnimation();
        } else if (v == confirmButton) {
            if (listener != null) {
                // Turns the indices back into values, e.g. minYear 1900 with indices 2, 0 and 4
                // gives 1902, 1, 5 and "1902-01-05".
                int year = minYear + selectedYearIndex;
                int month = selectedMonthIndex + 1;
                int day = selectedDayIndex + 1;
                String formatted = year + "-" + twoDigits(month) + "-" + twoDigits(day);
                listener.onDateSelected(year, month, day, formatted);
            }
            // The popup closes whether or not a listener is set.
            dismissWithAnimation();
        }
    }


    public void dismissWithAnimation() {
        // Moves the panel from its place down by its own height.
        TranslateAnimation ta = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1);
        ta.setDuration(200);
        ta.setInterpolator(new AccelerateInterpolator());
        ta.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                // dismiss waits for the animation to end, so the slide is seen before the popup
                // goes.
                dismiss();
            }
        });
        slideView.startAnimation(ta);
    }

    /**
     * Show DatePicker at bottom of Activity
     *
     * @param activity :root activity
     */
    public void showAtBottom(Activity activity) {
        // A null activity shows nothing.
        if (activity != null) {
            TranslateAnimation ta = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 1,
                    Animation.RELATIVE_TO_SELF, 0);
            // The popup is shown first, then the panel slides up over 200 ms from one own height
            // below to its place.
            showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            ta.setDuration(200);
            ta.setInterpolator(new AccelerateDecelerateInterpolator());
            slideView.startAnimation(ta);
        }
    }

    public static class Builder {
        public boolean cancelable = false;
        public int minYear = 1900; // min year in loop
        /**
         * Fixed at construction and not settable, so build() fails for any minYear above the
         * current year.
         */
        public final int maxYear = Calendar.getInstance().get(Calendar.YEAR) + 1; // max year in loop
        public final OnDatePickedListener listener; //Listener
        public final Context context;//Context
        public String cancelText = "Cancel";//Cancel button text
        public String confirmText = "Confirm";//Confirm button text
        public int cancelColor = AppHolder.getInstance().getContext().getColor(R.color.imperialStyleBlue);//Cancel button text color
        public int confirmColor = Color.parseColor("#303F9F");//Confirm button text color
        /**
         * Defaults to today, so without setDefaultDate the wheels open on the current date.
         */
        public String defaultDate = today();


        /**
         * With This Constructor
         *
         * @param context  : Context
         * @param listener : OnDatePickedListener
         */
        public Builder(Context context, OnDatePickedListener listener) {
            this.context = context;
            this.listener = listener;
        }


        /**
         * min year in loop
         *
         * @param year :min year
         */
        public Builder setMinYear(int year) {
            this.minYear = year;
            return this;
        }


        public Builder setCancelable(boolean cancel) {
            this.cancelable = cancel;
            return this;
        }

        /**
         * Top cancel text ,"Cancel" by default
         *
         * @param text :text to display in cancel button
         */
        public Builder setCancelText(String text) {
            this.cancelText = text;
            return this;
        }

        /**
         * Confirm text ,"Confirm" by default
         *
         * @param text :text to display in confirm button
         */
        public Builder setConfirmText(String text) {
            this.confirmText = text;
            return this;
        }


        /**
         * Cancel button text color
         *
         * @param textColor :cancel button text color
         */
        public Builder setCancelColor(int textColor) {
            this.cancelColor = textColor;
            return this;
        }

        /**
         * Confirm button text color
         * #303F9F by default
         *
         * @param textColor :confirm button text color
         */
        public Builder setConfirmColor(int textColor) {
            this.confirmColor = textColor;
            return this;
        }

        /**
         * Expects yyyy-MM-dd; an empty value, or one that fails to parse, leaves all wheels at
         * index 0.
         */
        public Builder setDefaultDate(String defaultDate) {
            this.defaultDate = defaultDate;
            return this;
        }


        public DatePickerPopWin build() {
            // minYear must be below maxYear.
            if (minYear >= maxYear) {
                throw new IllegalArgumentException();
            }
            return new DatePickerPopWin(this);
        }

    }

    /**
     * Called on confirm with a 1-based month and day, plus the same date as yyyy-MM-dd text.
     */
    public interface OnDatePickedListener {
        void onDateSelected(int year, int month, int day, String dateDesc);
    }

}
