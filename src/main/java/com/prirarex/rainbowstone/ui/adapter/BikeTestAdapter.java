/*
 * Fills list rows for BikeTest items, each showing a name and a state icon. The base class calls
 * bindView through bindItem with the item at that index, and the context used for drawables is the
 * one given to the constructor.
 */
package com.prirarex.rainbowstone.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.textview.MaterialTextView;
import com.prirarex.rainbowstone.R;
import com.prirarex.rainbowstone.bean.BikeTest;
import com.prirarex.rainbowstone.widgets.BaseListAdapter;

import java.util.List;

public class BikeTestAdapter extends BaseListAdapter<BikeTest> {

    public BikeTestAdapter(Context mContext, List<BikeTest> mList) {
        super(mContext, mList);
    }

    @Override
    public int getLayoutId(int position) {
        // Every position uses the same row layout; the index is ignored.
        return R.layout.item_list_bike_test;
    }

    @Override
    public void bindView(BikeTest item, View mView, int position) {
        // A status of null or the literal text "null" leaves the passed view untouched, so it
        // keeps whatever name and icon it already shows; this check also keeps the equals calls
        // below from running on null.
        if (item.getStatus() == null || "null".equals(item.getStatus()))
            return;
        ((MaterialTextView) mView.findViewById(R.id.txt_name)).setText(item.getName());
        AppCompatImageView img = mView.findViewById(R.id.img_login_state);
        // Status "0" (no fault) shows the success icon and "1" (a fault) shows the error icon; any
        // other value leaves the image as it was.
        if (item.getStatus().equals("0")) {
            img.setImageDrawable(context.getDrawable(R.mipmap.ic_success));
        }
        if (item.getStatus().equals("1")) {
            img.setImageDrawable(context.getDrawable(R.mipmap.ic_error));
        }
    }
}
