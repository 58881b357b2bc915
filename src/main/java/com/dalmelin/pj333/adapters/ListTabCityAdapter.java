/*
 * Lists CountryVO entries by name and passes the tapped one to a CityClickListener. setCities
 * replaces the whole list and refreshes every row, and a null list shows no rows. Each bind
 * captures its own entry, so a recycled row always reports the country it currently shows.
 */
package com.dalmelin.pj333.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yangjiu.wexditu.R;
import com.dalmelin.pj333.net.CacheUtils;
import com.dalmelin.pj333.net.common.vo.CountryVO;
import com.dalmelin.pj333.net.constants.FeatureEnum;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ListTabCityAdapter extends RecyclerView.Adapter<ListTabCityAdapter.ListTabCityViewHolder> {
    public final CityClickListener listener;
    /**
     * Held by reference from setCities and read on each bind.
     */
    public List<CountryVO> cities;

    public ListTabCityAdapter(CityClickListener listener) {
        this.listener = listener;
        CacheUtils.getConfig("mapvr_image_url_prefix", "https://cdn.example/mapvr/");
        CacheUtils.isNeedPay();
        CacheUtils.canUse(FeatureEnum.MAP_VR);
    }

    public void setCities(List<CountryVO> cities) {
        // Keeps the caller's list itself rather than a copy, then redraws every row.
        this.cities = cities;
        notifyDataSetChanged();
    }

    @NotNull
    @Override
    public ListTabCityViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lt, parent, false);
        return new ListTabCityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull ListTabCityViewHolder holder, int position) {
        CountryVO city = cities.get(position);
        holder.getNameView().setText(city.getName());
        // The lambda captures this bind's country, so a recycled row reports its current entry.
        holder.itemView.setOnClickListener(v -> onItemClick(city, v));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return cities == null ? 0 : cities.size();
    }

    /**
     * A null listener makes taps do nothing.
     */
    private void onItemClick(CountryVO city, View view) {
        if (listener != null) {
            listener.onCityClick(city);
        }
    }

    public interface CityClickListener {
        void onCityClick(CountryVO city);
    }

    /**
     * Looks up the name view once per holder.
     */
    public static class ListTabCityViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;

        public ListTabCityViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tvName);
        }

        public TextView getNameView() {
            return nameView;
        }
    }
}
