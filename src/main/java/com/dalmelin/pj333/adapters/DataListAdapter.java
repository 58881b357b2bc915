/*
 * Binds a list of ScenicSpotVO entries into rows that show a title and a poster image, and passes
 * a tapped row's item to a DataListItemClickListener. The image prefix and the two flags that
 * decide whether a VIP badge is drawn beside the title are read once from CacheUtils in the
 * constructor, so a changed setting only takes effect in a newly built adapter. Callers either
 * replace the list with setItems or append to it with addItems, and both refresh every row.
 */
package com.dalmelin.pj333.adapters;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.map.util.ImageLoader;

import com.yangjiu.wexditu.R;
import com.dalmelin.pj333.net.CacheUtils;
import com.dalmelin.pj333.net.common.vo.ScenicSpotVO;
import com.dalmelin.pj333.net.constants.FeatureEnum;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class DataListAdapter extends RecyclerView.Adapter<DataListAdapter.DataListViewHolder> {
    /**
     * Joined to each poster value by plain concatenation with no separator added, so the prefix
     * has to end with whatever the poster paths expect.
     */
    public final String imageUrlPrefix;
    /**
     * Together with canUseMapVr, decides the badge: it is drawn only when this is true,
     * canUseMapVr is false and the item is VIP.
     */
    public final boolean needPay;
    public final boolean canUseMapVr;

    public final DataListItemClickListener listener;
    /**
     * Null until setItems or addItems runs, and getItemCount treats null as empty; setItems keeps
     * the caller's own list reference, so a later addItems appends into that same list object.
     */
    public List<ScenicSpotVO> items;

    public DataListAdapter(DataListItemClickListener listener) {
        this.listener = listener;
        this.imageUrlPrefix = CacheUtils.getConfig("mapvr_image_url_prefix", "https://cdn.example/mapvr/");
        this.needPay = CacheUtils.isNeedPay();
        this.canUseMapVr = CacheUtils.canUse(FeatureEnum.MAP_VR);
    }

    public void setItems(List<ScenicSpotVO> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void addItems(List<ScenicSpotVO> items) {
        // A null or empty batch returns early with no refresh.
        if (items == null || items.isEmpty()) {
            return;
        }
        // Covers addItems being called before any setItems.
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @NotNull
    @Override
    public DataListViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_internall_list, parent, false);
        return new DataListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull DataListViewHolder holder, int position) {
        ScenicSpotVO item = items.get(position);
        holder.getTitleView().setText(item.getTitle());

        // Example: needPay true, canUseMapVr false and a VIP item gives a badge; if canUseMapVr is
        // true, no item gets one.
        if (!canUseMapVr && needPay && item.isVip()) {
            Drawable drawable = holder.itemView.getContext().getResources().getDrawable(R.mipmap.vipitem_bg);
            // setCompoundDrawables draws with the bounds already set on the drawable, so without
            // this line the badge would have empty bounds.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.getTitleView().setCompoundDrawables(null, null, drawable, null);
        } else {
            // Holders are recycled, so the badge must be cleared here or a non-VIP row could show
            // the badge of a VIP row bound earlier.
            holder.getTitleView().setCompoundDrawables(null, null, null, null);
        }
        ImageLoader.load(holder.getIconView().getContext(), imageUrlPrefix + item.getPoster(), holder.getIconView());
        // The lambda captures this bind's item, and every bind replaces it, so a recycled row
        // always reports its current item.
        holder.itemView.setOnClickListener(view -> onItemClick(item, view));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * A null listener makes taps do nothing.
     */
    private void onItemClick(ScenicSpotVO item, View v) {
        if (listener != null) {
            listener.onItemClick(item);
        }
    }

    public interface DataListItemClickListener {
        void onItemClick(ScenicSpotVO item);
    }

    /**
     * Looks up the title and image views once per holder, not on every bind.
     */
    public static class DataListViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView iconView;

        public DataListViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_name);
            iconView = itemView.findViewById(R.id.iv_icon);
        }

        public TextView getTitleView() {
            return titleView;
        }

        public ImageView getIconView() {
            return iconView;
        }
    }
}
