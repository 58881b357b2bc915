/*
 * Renders one category's spots as fixed-width cards with a name, a poster and a VIP flag image.
 * ForeignListAdapter creates one per category row, passes in its shared listener and context, then
 * calls setItems with that category's spots. The image prefix and the pay and MAP_VR flags are
 * read once from CacheUtils in the constructor, and the flag is shown only when payment is needed,
 * MAP_VR can't be used and the spot is VIP. Taps on a card's container go to the listener's
 * onItemClick.
 */
package com.dalmelin.pj333.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.map.util.ImageLoader;

import com.yangjiu.wexditu.R;
import com.dalmelin.pj333.net.CacheUtils;
import com.dalmelin.pj333.net.common.vo.ScenicSpotVO;
import com.dalmelin.pj333.net.constants.FeatureEnum;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 国外景点
 */
public class ForeignListItemAdapter extends RecyclerView.Adapter<ForeignListItemAdapter.ForeignListItemViewHolder> {
    /**
     * Joined directly to each spot's poster value to form the address that ImageLoader loads.
     */
    public String imageUrlPrefix;
    public boolean needPay;
    public boolean canUseMapVr;

    public Context context;
    public ForeignListAdapter.ForeignListActionListener listener;
    /**
     * Set through setItems; null shows no cards.
     */
    public List<ScenicSpotVO> items;

    public ForeignListItemAdapter(ForeignListAdapter.ForeignListActionListener listener, Context context) {
        this.listener = listener;
        this.context = context;
        this.imageUrlPrefix = CacheUtils.getConfig("mapvr_image_url_prefix", "https://cdn.example/mapvr/");
        this.needPay = CacheUtils.isNeedPay();
        this.canUseMapVr = CacheUtils.canUse(FeatureEnum.MAP_VR);
    }

    @NotNull
    @Override
    public ForeignListItemViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_foreign_list_sub_item, parent, false);
        return new ForeignListItemViewHolder(view);
    }

    public void setItems(List<ScenicSpotVO> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull ForeignListItemViewHolder holder, int position) {
        ScenicSpotVO item = items.get(position);
        //固定条目宽度为120dp
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.getContainer().getLayoutParams();
        lp.width = com.dalmelin.pj333.util.KtxKt.getDp(120);
        // Setting the params back applies the new width, and doing it on every bind keeps recycled
        // cards the same width.
        holder.getContainer().setLayoutParams(lp);

        holder.getNameView().setText(item.getTitle());
        // Loads with the adapter's stored context rather than the view's, so that context has to
        // be set for images to load.
        ImageLoader.load(context, imageUrlPrefix + item.getPoster(), holder.getIconView());

        //供付费者使用
        if (!canUseMapVr && needPay && item.isVip()) {
            // Example: needPay true, canUseMapVr false and a VIP spot show the flag, while any
            // spot with canUseMapVr true hides it.
            holder.getVipFlagView().setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the flag's space in the layout, so VIP and non-VIP cards keep the
            // same arrangement, and setting it on every bind clears a flag left by a recycled
            // card.
            holder.getVipFlagView().setVisibility(View.INVISIBLE);
        }
        // The click goes on the container, not itemView, and the lambda captures the spot bound
        // here.
        holder.getContainer().setOnClickListener(v -> onItemClick(item, v));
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

    /**
     * All four views are resolved once per holder and are final.
     */
    public static class ForeignListItemViewHolder extends RecyclerView.ViewHolder {
        public final FrameLayout container;
        public final TextView nameView;
        public final ImageView iconView;
        public final ImageView vipFlagView;

        public ForeignListItemViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            this.container = itemView.findViewById(R.id.llBackground);
            this.nameView = itemView.findViewById(R.id.tv_name);
            this.iconView = itemView.findViewById(R.id.iv_icon);
            this.vipFlagView = itemView.findViewById(R.id.ivVipFlag);
        }

        public FrameLayout getContainer() {
            return container;
        }

        public TextView getNameView() {
            return nameView;
        }

        public ImageView getIconView() {
            return iconView;
        }

        public ImageView getVipFlagView() {
            return vipFlagView;
        }
    }
}
