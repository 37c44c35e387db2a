/*
 * Stand-in for the SingleDateAndTimePicker view of com.github.florent37:singledateandtimepicker
 * (not served here): the post screen's reminder date picker. It holds a date, shows it as text
 * and tells its listeners each date that is set; only the members the app calls.
 */
package com.github.florent37.singledateandtimepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SingleDateAndTimePicker extends TextView {

    public interface OnDateChangedListener {
        void onDateChanged(String displayed, Date date);
    }

    private final List<OnDateChangedListener> listeners = new ArrayList<>();
    private Date date = new Date();

    public SingleDateAndTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addOnDateChangedListener(OnDateChangedListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeOnDateChangedListener(OnDateChangedListener listener) {
        listeners.remove(listener);
    }

    public Date getDate() {
        return date;
    }

    /** Shows the date without telling the listeners. */
    public void setDefaultDate(Date date) {
        this.date = date;
        setText(DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(date));
    }

    /** Shows the date and hands it to the listeners, as a pick by the user does. */
    public void setDate(Date date) {
        setDefaultDate(date);
        String displayed = getText().toString();
        for (OnDateChangedListener listener : new ArrayList<>(listeners)) {
            listener.onDateChanged(displayed, date);
        }
    }
}
