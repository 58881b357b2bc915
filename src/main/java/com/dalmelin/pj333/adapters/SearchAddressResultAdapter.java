/*
 * Lists PoiModel search results, each with a name and an address line, and passes the tapped
 * result to an AddressClickListener. setItems replaces the list and refreshes every row, and a
 * null list shows no rows. The address line is hidden whenever a result's address is empty, so
 * rows without one take less space.
 */
package com.dalmelin.pj333.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yangjiu.wexditu.R;
import com.dalmelin.pj333.bean.PoiModel;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SearchAddressResultAdapter extends RecyclerView.Adapter<SearchAddressResultAdapter.SearchAddressViewHolder> {
    public final AddressClickListener listener;
    /**
     * Held by reference from setItems; null means no rows.
     */
    public List<PoiModel> items;

    public SearchAddressResultAdapter(AddressClickListener listener) {
        this.listener = listener;
    }

    public SearchAddressResultAdapter setFlag(boolean flag) {
        return this;
    }

    public void setItems(List<PoiModel> items) {
        // Keeps the caller's list itself, then redraws every row.
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @NotNull
    @Override
    public SearchAddressViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_address, parent, false);
        return new SearchAddressViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull SearchAddressViewHolder holder, int position) {
        PoiModel item = items.get(position);
        holder.getNameView().setText(item.getName());
        // TextUtils.isEmpty is true for both null and "", so either one gives GONE, which frees
        // the line's space; visibility is set on every bind because holders are recycled.
        holder.getAddressView().setVisibility(TextUtils.isEmpty(item.getAddress()) ? View.GONE : View.VISIBLE);
        // The text is set even when the line is hidden, so a recycled row never keeps a previous
        // address.
        holder.getAddressView().setText(item.getAddress());
        // The tap target is the rl_item container, not the whole itemView, and the listener
        // captures the result bound here.
        holder.getItemContainer().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener makes taps do nothing.
                if (listener != null) {
                    listener.onAddressClick(item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public interface AddressClickListener {
        void onAddressClick(PoiModel address);
    }

    /**
     * Resolves the name, address and container views once per holder.
     */
    public static class SearchAddressViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView addressView;
        public View itemContainer;

        public SearchAddressViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            TextView distanceView = itemView.findViewById(R.id.tvDistance);
            nameView = itemView.findViewById(R.id.tv_name);
            addressView = itemView.findViewById(R.id.tv_address);
            itemContainer = itemView.findViewById(R.id.rl_item);
        }

        public TextView getNameView() {
            return nameView;
        }

        public TextView getAddressView() {
            return addressView;
        }

        public View getItemContainer() {
            return itemContainer;
        }
    }
}
