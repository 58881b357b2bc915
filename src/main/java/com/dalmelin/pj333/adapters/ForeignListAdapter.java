/*
 * Shows one row per ScenicCategory with its title, a "more" container and a nested horizontal list
 * of that category's spots, which ForeignListItemAdapter renders. A single
 * ForeignListActionListener serves both levels: this adapter calls onMoreClick with the category's
 * id and title, and each nested adapter receives the same listener for spot taps. context,
 * listener and items are public fields that callers assign directly, and no setter here triggers a
 * refresh.
 */
package com.dalmelin.pj333.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import lib.app.core.model.ScenicCategory;

import com.yangjiu.wexditu.R;
import com.dalmelin.pj333.net.common.vo.ScenicSpotVO;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 国外景点适配器
 */
public class ForeignListAdapter extends RecyclerView.Adapter<ForeignListAdapter.ForeignListViewHolder> {
    /**
     * Passed to each row's LinearLayoutManager and nested ForeignListItemAdapter.
     */
    public Context context;
    public ForeignListActionListener listener;

    /**
     * Nothing here calls notifyDataSetChanged when this is reassigned, so the caller has to notify
     * the adapter itself; null shows no rows.
     */
    public List<ScenicCategory> items;

    @NotNull
    @Override
    public ForeignListViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_recy_public, parent, false);
        return new ForeignListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull ForeignListViewHolder holder, int position) {
        // Every bind builds a new layout manager and nested adapter, replacing those left on a
        // recycled holder, so no spot list carries over from one category to another.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.getRecyclerView().setLayoutManager(layoutManager);

        ForeignListItemAdapter adapter = new ForeignListItemAdapter(listener, context);
        // The nested adapter takes this category's spots and reads them as it binds.
        adapter.setItems(items.get(position).spots);
        holder.getRecyclerView().setAdapter(adapter);
        // The position is captured at bind time, and the category at that index is read only when
        // the container is tapped.
        holder.getMoreContainer().setOnClickListener(v -> onItemClick(position, v));
        //设置分类名称
        holder.getNameView().setText(items.get(position).title);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    private void onItemClick(int position, View v) {
        // Passes both the category id and its title, so the receiver does not need to look the
        // category up.
        listener.onMoreClick(items.get(position).categoryId, items.get(position).title);
    }

    /**
     * Both callbacks go to one object: onMoreClick from the category rows and onItemClick from the
     * nested spot cards.
     */
    public interface ForeignListActionListener {
        /**
         * 更多点击事件
         *
         * @param categoryId 分类
         * @param title      分类的title
         */
        void onMoreClick(long categoryId, String title);

        /**
         * item点击按钮
         *
         * @param item
         */
        void onItemClick(ScenicSpotVO item);
    }

    /**
     * Resolves the nested list, the "more" container and the title view once per holder.
     */
    public static class ForeignListViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView recyclerView;
        public LinearLayout moreContainer;
        public TextView nameView;

        public ForeignListViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.rv);
            moreContainer = itemView.findViewById(R.id.moreClick);
            nameView = itemView.findViewById(R.id.tvName);
        }

        public RecyclerView getRecyclerView() {
            return recyclerView;
        }

        public LinearLayout getMoreContainer() {
            return moreContainer;
        }

        public TextView getNameView() {
            return nameView;
        }
    }
}
