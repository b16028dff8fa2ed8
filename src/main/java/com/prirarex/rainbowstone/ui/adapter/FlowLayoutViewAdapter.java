/*
 * Renders each BikeTest as an item from activity_bike_test_adapter, showing its name and a status
 * icon. The context and data list are handed to the FlowAdapterView base, whose context field is
 * used here.
 */
package com.prirarex.rainbowstone.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.textview.MaterialTextView;
import com.prirarex.rainbowstone.R;
import com.prirarex.rainbowstone.bean.BikeTest;
import com.prirarex.rainbowstone.widgets.FlowAdapterView;

import java.util.List;

public class FlowLayoutViewAdapter extends FlowAdapterView<BikeTest> {

    public FlowLayoutViewAdapter(Context context, List<BikeTest> datas) {
        super(context, datas);
    }

    @Override
    public int generateLayout(int position) {
        // Returns the same layout for every position, so all items share one view structure
        // whatever their index.
        return R.layout.activity_bike_test_adapter;
    }

    /**
     * Looks up both child views by id on every call. If the inflated layout lacks either id,
     * findViewById returns null and the next call on that view throws.
     */
    @Override
    public void getView(BikeTest item, View view, int position) {
        MaterialTextView materialTextView = (MaterialTextView) view.findViewById(R.id.activity_bike_result_adapter_text);
        materialTextView.setText(item.getName());
        AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(R.id.activity_bike_result_adapter_image);
        // A true status selects ic_bike_test_status_error and false selects
        // ic_bike_test_status_pass. For example, an item whose getStatus() is true shows the error
        // icon.
        if (item.getStatus()) {
            appCompatImageView.setImageDrawable(context.getDrawable(R.drawable.ic_bike_test_status_error));
        } else {
            appCompatImageView.setImageDrawable(context.getDrawable(R.drawable.ic_bike_test_status_pass));
        }
    }
}
