/*
 * Holds the three child views of one country row, found once when the holder is built so the
 * adapter's binding reads these fields instead of searching the row again.
 */
package com.prirarex.rainbowstone.widgets.countryPicker;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prirarex.rainbowstone.R;

/**
 * Row of CountryAdapter (dialog_country_picker_adapter_item): country name, dial code and the
 * divider under the row.
 */
public class CountryHolder extends RecyclerView.ViewHolder {
    public final TextView tv_name;
    public final TextView tv_code;
    public final View iv_view;

    /**
     * findViewById gives null for an id the inflated row lacks, so such a field stays null.
     */
    public CountryHolder(@NonNull View itemView) {
        super(itemView);
        tv_name = itemView.findViewById(R.id.tv_name);
        tv_code = itemView.findViewById(R.id.tv_code);
        iv_view = itemView.findViewById(R.id.iv_view);
    }
}
