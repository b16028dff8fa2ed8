// Stand-in for AutoSize's adapt listener (AutoSize is not served): called around each activity's density adaptation.
package me.jessyan.autosize;

import android.app.Activity;

public interface onAdaptListener {
    void onAdaptBefore(Object target, Activity activity);

    void onAdaptAfter(Object target, Activity activity);
}
