// Stand-in for AMap's input tips: matches the keyword over the stand-in's place list (Places).
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {
    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    /** Delivers the matching places (none when nothing matches) on the main looper, with the success code. */
    public void requestInputtipsAsyn() {
        List<Tip> tips = new ArrayList<>();
        for (String[] p : Places.find(query.keyword, query.getCityLimit() ? query.city : null)) {
            tips.add(new Tip(p[0], p[1], p[2], Places.point(p)));
        }
        InputtipsListener l = listener;
        if (l != null) new Handler(Looper.getMainLooper()).post(() -> l.onGetInputtips(tips, AMapException.CODE_AMAP_SUCCESS));
    }
}
