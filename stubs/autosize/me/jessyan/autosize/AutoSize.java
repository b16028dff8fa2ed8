// Stand-in for AutoSize (not served): scales each activity's density so that the design size in the manifest's meta-data (design_width_in_dp / design_height_in_dp) fills the screen.
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;

public final class AutoSize {
    private AutoSize() {
    }

    public static void initCompatMultiProcess(Context context) {
        Application application = (Application) context.getApplicationContext();
        int width = 360, height = 640;
        try {
            Bundle meta = application.getPackageManager()
                    .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (meta != null) {
                width = meta.getInt("design_width_in_dp", width);
                height = meta.getInt("design_height_in_dp", height);
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        final int designWidth = width, designHeight = height;
        // Only activities are adapted: customFragment is never read, so fragments get no density
        // of their own.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                AutoSizeConfig config = AutoSizeConfig.getInstance();
                if (config.listener != null) config.listener.onAdaptBefore(activity, activity);
                // useDeviceSize is not read here; the size always comes from the application's
                // display metrics, whereas in AutoSize that flag decides whether the status and
                // navigation bars count.
                DisplayMetrics screen = application.getResources().getDisplayMetrics();
                float density = config.baseOnWidth ? screen.widthPixels / (float) designWidth
                        : screen.heightPixels / (float) designHeight;
                DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
                metrics.scaledDensity = density * metrics.scaledDensity / metrics.density;
                metrics.density = density;
                metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
                if (config.log) Log.d("AutoSize", activity + " density " + density);
                if (config.listener != null) config.listener.onAdaptAfter(activity, activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
