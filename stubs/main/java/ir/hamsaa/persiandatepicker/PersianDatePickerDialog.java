// Stand-in for the unavailable ir.hamsaa.persiandatepicker library, for running under Robolectric
// here; written from DrawerFragment's calls. An AlertDialog with year, month and day pickers in the
// Persian calendar; android.icu's persian calendar converts the picked day to a timestamp.
package ir.hamsaa.persiandatepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.icu.text.SimpleDateFormat;
import android.icu.util.Calendar;
import android.icu.util.ULocale;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Date;

import ir.hamsaa.persiandatepicker.api.PersianPickerDate;
import ir.hamsaa.persiandatepicker.api.PersianPickerListener;

public class PersianDatePickerDialog {
    private static final ULocale PERSIAN = new ULocale("@calendar=persian");

    private final Context context;
    private String positiveText = "OK";
    private String negativeText = "Cancel";
    private String todayText = "Today";
    private boolean todayVisible = false;
    private int minYear;
    private int maxYear;
    private int maxMonth = 12;
    private int maxDay = 31;
    private int initYear;
    private int initMonth;
    private int initDay;
    private Integer actionTextColor;
    private Integer titleColor;
    private Integer backgroundColor;
    private Integer pickerBackgroundColor;
    private int titleType = 1;
    private boolean showInBottomSheet = false;
    private PersianPickerListener listener;

    private NumberPicker yearPicker;
    private NumberPicker monthPicker;
    private NumberPicker dayPicker;
    private TextView titleView;

    public PersianDatePickerDialog(Context context) {
        this.context = context;
        Calendar today = today();
        initYear = today.get(Calendar.YEAR);
        initMonth = today.get(Calendar.MONTH) + 1;
        initDay = today.get(Calendar.DAY_OF_MONTH);
        minYear = initYear - 100;
        maxYear = initYear;
    }

    public PersianDatePickerDialog setPositiveButtonString(String text) {
        positiveText = text;
        return this;
    }

    public PersianDatePickerDialog setNegativeButton(String text) {
        negativeText = text;
        return this;
    }

    public PersianDatePickerDialog setTodayButton(String text) {
        todayText = text;
        return this;
    }

    public PersianDatePickerDialog setTodayButtonVisible(boolean visible) {
        todayVisible = visible;
        return this;
    }

    public PersianDatePickerDialog setMinYear(int year) {
        minYear = year;
        return this;
    }

    public PersianDatePickerDialog setMaxYear(int year) {
        maxYear = year;
        return this;
    }

    /** The last month that can be picked in the max year. */
    public PersianDatePickerDialog setMaxMonth(int month) {
        maxMonth = month;
        return this;
    }

    /** The last day that can be picked in the max year's max month. */
    public PersianDatePickerDialog setMaxDay(int day) {
        maxDay = day;
        return this;
    }

    /** Persian year, month (1-12) and day first shown; kept within the bounds. */
    public PersianDatePickerDialog setInitDate(int year, int month, int day) {
        initYear = year;
        initMonth = month;
        initDay = day;
        return this;
    }

    public PersianDatePickerDialog setActionTextColor(int color) {
        actionTextColor = color;
        return this;
    }

    public PersianDatePickerDialog setTitleColor(int color) {
        titleColor = color;
        return this;
    }

    public PersianDatePickerDialog setBackgroundColor(int color) {
        backgroundColor = color;
        return this;
    }

    public PersianDatePickerDialog setPickerBackgroundColor(int color) {
        pickerBackgroundColor = color;
        return this;
    }

    /** The title shows the picked date: 2 with the month's name (e.g. "1 فروردین 1403"), else as y/MM/dd. */
    public PersianDatePickerDialog setTitleType(int type) {
        titleType = type;
        return this;
    }

    /** Shows the dialog across the bottom of the screen. */
    public PersianDatePickerDialog setShowInBottomSheet(boolean bottomSheet) {
        showInBottomSheet = bottomSheet;
        return this;
    }

    public PersianDatePickerDialog setListener(PersianPickerListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        yearPicker = new NumberPicker(context);
        monthPicker = new NumberPicker(context);
        dayPicker = new NumberPicker(context);
        yearPicker.setMinValue(minYear);
        yearPicker.setMaxValue(maxYear);
        monthPicker.setMinValue(1);
        dayPicker.setMinValue(1);
        setDate(initYear, initMonth, initDay);

        NumberPicker.OnValueChangeListener onChange = (picker, oldValue, newValue) -> updateBounds();
        yearPicker.setOnValueChangedListener(onChange);
        monthPicker.setOnValueChangedListener(onChange);
        dayPicker.setOnValueChangedListener(onChange);

        LinearLayout pickers = new LinearLayout(context);
        pickers.setOrientation(LinearLayout.HORIZONTAL);
        pickers.setGravity(Gravity.CENTER);
        pickers.addView(yearPicker);
        pickers.addView(monthPicker);
        pickers.addView(dayPicker);
        if (pickerBackgroundColor != null) {
            pickers.setBackgroundColor(pickerBackgroundColor);
        }

        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(18);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        titleView.setPadding(padding, padding, padding, padding);
        if (titleColor != null) {
            titleView.setTextColor(titleColor);
        }
        updateTitle();

        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setCustomTitle(titleView)
                .setView(pickers)
                .setPositiveButton(positiveText, (dialog, which) -> {
                    if (listener != null) {
                        listener.onDateSelected(new PersianPickerDate(pickedTimestamp()));
                    }
                })
                .setNegativeButton(negativeText, (dialog, which) -> {
                    if (listener != null) {
                        listener.onDismissed();
                    }
                })
                .setOnCancelListener(dialog -> {
                    if (listener != null) {
                        listener.onDismissed();
                    }
                });
        if (todayVisible) {
            builder.setNeutralButton(todayText, null);
        }
        AlertDialog dialog = builder.create();
        if (backgroundColor != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(backgroundColor));
        }
        if (showInBottomSheet) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }
        dialog.show();
        if (showInBottomSheet) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        if (todayVisible) {
            // Set after show so that the button moves the pickers without closing the dialog.
            dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(v -> {
                Calendar today = today();
                setDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));
            });
        }
        if (actionTextColor != null) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(actionTextColor);
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(actionTextColor);
            if (todayVisible) {
                dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setTextColor(actionTextColor);
            }
        }
    }

    /** Moves the pickers to the given date, clamped into the bounds. */
    private void setDate(int year, int month, int day) {
        yearPicker.setValue(Math.max(minYear, Math.min(maxYear, year)));
        updateBounds();
        monthPicker.setValue(Math.max(1, Math.min(monthPicker.getMaxValue(), month)));
        updateBounds();
        dayPicker.setValue(Math.max(1, Math.min(dayPicker.getMaxValue(), day)));
        updateBounds();
    }

    /** Fits the month and day ranges to the picked year and month; the pickers clamp their values. */
    private void updateBounds() {
        int year = yearPicker.getValue();
        monthPicker.setMaxValue(year == maxYear ? maxMonth : 12);
        int month = monthPicker.getValue();
        Calendar calendar = Calendar.getInstance(PERSIAN);
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        dayPicker.setMaxValue(year == maxYear && month == maxMonth ? Math.min(maxDay, daysInMonth) : daysInMonth);
        if (titleView != null) {
            updateTitle();
        }
    }

    /**
     * Today in the Persian calendar, from this class's own clock: under Robolectric android.icu's
     * Calendar.getInstance() reads the host's paused clock, which stands at 1970.
     */
    private static Calendar today() {
        Calendar today = Calendar.getInstance(PERSIAN);
        today.setTimeInMillis(System.currentTimeMillis());
        return today;
    }

    private long pickedTimestamp() {
        Calendar calendar = Calendar.getInstance(PERSIAN);
        calendar.clear();
        calendar.set(yearPicker.getValue(), monthPicker.getValue() - 1, dayPicker.getValue());
        return calendar.getTimeInMillis();
    }

    private void updateTitle() {
        String pattern = titleType == 2 ? "d MMMM y" : "y/MM/dd";
        SimpleDateFormat format = new SimpleDateFormat(pattern, new ULocale("fa@calendar=persian"));
        titleView.setText(format.format(new Date(pickedTimestamp())));
    }
}
