package me.jessyan.autosize;

import android.app.Activity;

/** Stand-in for AutoSize (not served): called around each activity's density adaptation. */
public interface onAdaptListener {
    void onAdaptBefore(Object target, Activity activity);

    void onAdaptAfter(Object target, Activity activity);
}
