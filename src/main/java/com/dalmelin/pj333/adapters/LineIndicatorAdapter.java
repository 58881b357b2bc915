/*
 * Shows a list of ToolsBean entries, each as an image and a text label, and reports a tapped entry
 * to a LineIndicatorClickListener. The list and the listener are both supplied once in the
 * constructor, and no setter refreshes the rows later. getItemCount calls size directly, so the
 * list passed in must not be null.
 */
package com.dalmelin.pj333.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yangjiu.wexditu.R;
import com.dalmelin.pj333.bean.ToolsBean;

import java.util.List;

public class LineIndicatorAdapter extends RecyclerView.Adapter<LineIndicatorAdapter.LineIndicatorViewHolder>
{
    /**
     * Held by reference, so changing it from outside needs a notify call on the adapter to show.
     */
    public List<ToolsBean> items;
    public LineIndicatorClickListener listener;

    public LineIndicatorAdapter(List<ToolsBean> items, LineIndicatorClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    public interface LineIndicatorClickListener
    {
        void onIndicatorClick(ToolsBean item);
    }

    @Override
    @NonNull
    public LineIndicatorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_line_indicator, parent, false);
        return new LineIndicatorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LineIndicatorViewHolder holder, final int position) {
        // img goes to setImageResource, so it holds a drawable resource id.
        holder.iconView.setImageResource(items.get(position).img);
        holder.textView.setText(items.get(position).strImg);
        // Each bind sets a new listener that captures this position and reads the item at that
        // index when tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 处理点击事件
                listener.onIndicatorClick(items.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        // Unlike the other adapters here, this does not guard against a null list.
        return items.size();
    }

    /**
     * Resolves the image and text views once per holder.
     */
    public static class LineIndicatorViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public TextView textView;

        public LineIndicatorViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.tv_item_name);
            textView = itemView.findViewById(R.id.tvtext);
        }
    }
}
