/*
 * Lists one group of countries as rows that show the display name and a dialing code prefixed with
 * "+". A tapped row's Country is reported through the PickCountryCallback.
 */
package com.prirarex.rainbowstone.widgets.countryPicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prirarex.rainbowstone.R;

import java.util.ArrayList;

public class CountryAdapter extends RecyclerView.Adapter<CountryHolder> {

    private final LayoutInflater inflater;
    // 上下文信息
    private final Context context;
    private ArrayList<Country> allList = new ArrayList<>();
    private PickCountryCallback callback = null;

    public CountryAdapter(Context context, PickCountryCallback callback, ArrayList<Country> arrayList) {
        // 获取系统布局加载器
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.callback = callback;
        // Keeps the caller's list itself rather than a copy, and positions index straight into it.
        allList = arrayList;
    }

    @NonNull
    @Override
    public CountryHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // 对ViewHolder进行初始化，加载item的布局
        return new CountryHolder(inflater.inflate(R.layout.dialog_country_picker_adapter_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CountryHolder countryHolder, int i) {
        // 按照当前列表中i位置，对View进行初始化，加载相应的数据
        Country country = allList.get(i);
        countryHolder.tv_name.setText(country.name);
        // For example, a code of 86 is shown as "+86".
        countryHolder.tv_code.setText("+" + country.code);

        // Only the last row hides iv_view. Every other row sets it visible again, because a
        // recycled holder may still carry GONE from an earlier bind.
        if (i == allList.size() - 1) {
            countryHolder.iv_view.setVisibility(View.GONE);
        } else {
            countryHolder.iv_view.setVisibility(View.VISIBLE);
        }
        countryHolder.itemView.setOnClickListener(v -> {
            // The lambda captures the Country from this bind. With no callback set, a tap does
            // nothing.
            if (callback != null)
                callback.onPick(country);
        });
    }

    @Override
    public int getItemCount() {
        return allList.size();
    }

}
