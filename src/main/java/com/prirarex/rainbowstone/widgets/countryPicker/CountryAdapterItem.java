/*
 * Shows the countries grouped under section titles in one vertical list. updateData flattens
 * titles and sections into a single list that alternates a title string with its CountrySection,
 * and the view type of each position is chosen by the class of that entry. Title entries bind to a
 * text row. Section entries bind to a row holding its own RecyclerView, filled with a new
 * CountryAdapter that passes taps to the callback set here.
 */
package com.prirarex.rainbowstone.widgets.countryPicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prirarex.rainbowstone.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：国家列表列表
 */
public class CountryAdapterItem extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read when a section row is bound, so it should be set before the list appears. Rows already
     * bound keep the earlier callback until they are bound again.
     */
    private PickCountryCallback callback;

    // 分组标题
    public static final int ITEM_TITLE = 49;

    // 国家列表
    public static final int ITEM_LIST = 48;

    // 上下文信息
    private Context context;

    // 数据
    private List<Object> content = new ArrayList<>();

    // 初始化数据适配器
    public CountryAdapterItem(Context context) {
        // 初始化上下文
        this.context = context;
    }

    // 设置选择国家后的回调
    public void setCallback(PickCountryCallback callback) {
        this.callback = callback;
    }

    @Override
    public int getItemViewType(int position) {
        // 按照位置返回不同的布局ITEM
        if (content.get(position) instanceof CountrySection) {
            return ITEM_LIST;
        } else {
            // Anything that is not a CountrySection, here the title strings, is treated as a
            // title.
            return ITEM_TITLE;
        }
    }

    // 更新数据
    public void updateData(List<String> title, List<CountrySection> countryList) {
        content.clear();
        // Pairs titles and sections by index. Titles A and B with sections SA and SB give content
        // [A, SA, B, SB], so titles sit at even positions. countryList needs at least as many
        // entries as title, or get throws IndexOutOfBoundsException. Extra sections are ignored.
        for (int i = 0; i < title.size(); i++) {
            content.add(title.get(i));
            content.add(countryList.get(i));
        }
        // 通知更新数据
        notifyDataSetChanged();
    }



    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 创建ViewHolder加载布局文件
        if (viewType == ITEM_LIST) {
            View itemHome = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_country_picker_adapter_recyclerview, parent, false);
            return new ViewHolderListTitle(itemHome);
        } else {
            View itemHome0 = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_country_picker_adapter_textvew, parent, false);
            return new ViewHolderTitle(itemHome0);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // 对ViewHolder中的控件进行数据绑定
        holder.itemView.setTag(position);
        if (getItemViewType(position) == ITEM_LIST) {
            onBindListTitleViewHolder(holder, position);
        } else {
            onBindTitleViewHolder(holder, position);
        }
    }


    @Override
    public int getItemCount() {
        return content.size();
    }

    public void onBindListTitleViewHolder(@NonNull RecyclerView.ViewHolder myViewHolder1, int position) {
        // 对ViewHolder中的控件进行数据绑定
        ViewHolderListTitle viewHolderListTitle = (ViewHolderListTitle) myViewHolder1;
        CountrySection countryBean = (CountrySection) content.get(position);
        // The section's countries are copied into a fresh list, and a new layout manager and
        // adapter are created on every bind, so a recycled row never shows the previous section's
        // rows.
        ArrayList<Country> arrayList = new ArrayList<>();
        arrayList.addAll(countryBean.getCountry());
        viewHolderListTitle.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        CountryAdapter countryAdapter = new CountryAdapter(context, callback,  arrayList);
        viewHolderListTitle.recyclerView.setAdapter(countryAdapter);
        countryAdapter.notifyDataSetChanged();
    }

    public void onBindTitleViewHolder(@NonNull RecyclerView.ViewHolder myViewHolder0, int position) {
        // 对ViewHolder中的控件进行数据绑定
        ViewHolderTitle viewHolderTitle = (ViewHolderTitle) myViewHolder0;
        // onBindViewHolder routes here only for entries that are not a CountrySection, which
        // updateData fills with title strings, so the cast holds.
        viewHolderTitle.txCountryAdapterText.setText((String) content.get(position));
    }


    // 国家选择列表
    class ViewHolderListTitle extends RecyclerView.ViewHolder {

        private RecyclerView recyclerView;

        // 完成控件的绑定
        public ViewHolderListTitle(@NonNull View itemView) {
            super(itemView);
            // 页面列表的绑定
            recyclerView = (RecyclerView) itemView.findViewById(R.id.tx_country_adapter_recyclerview);
        }
    }

    // 标头布局的绑定
    class ViewHolderTitle extends RecyclerView.ViewHolder {

        private TextView txCountryAdapterText;

        public ViewHolderTitle(@NonNull View itemView) {
            super(itemView);
            // 标题绑定
            txCountryAdapterText = (TextView) itemView.findViewById(R.id.tx_country_adapter_text);
        }
    }

}
