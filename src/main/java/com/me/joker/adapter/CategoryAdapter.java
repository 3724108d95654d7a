/*
 * Feeds a list of Category entries to an adapter view as cells showing an icon and a label.
 * getView inflates a cell or reuses a recycled one, keeps its two child views in a
 * CategoryViewHolder stored as the cell's tag, then fills them from the entry at that position.
 * The list is kept by reference, so later changes to it show up once the view redraws.
 */
package com.me.joker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.me.joker.R;
import com.me.joker.model.Category;

import java.util.List;

public class CategoryAdapter extends BaseAdapter {

    Context context;
    List<Category> items;

    public CategoryAdapter(Context context, List<Category> items) {

        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return items.get(i).getId();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        CategoryViewHolder holder;
        // A null view means there is no recycled cell, so one is inflated and its child lookups
        // are done once; a recycled cell brings its holder back through its tag.
        if (view == null) {
            holder = new CategoryViewHolder(this);
            view = LayoutInflater.from(context).inflate(R.layout.fragment_catelogy_grid_item, null);
            holder.image = (ImageView) view.findViewById(R.id.item_img);
            holder.label = (TextView) view.findViewById(R.id.item_txt);
            view.setTag(holder);
        } else {
            holder = (CategoryViewHolder) view.getTag();
        }
        // Both views are set on every call, because a recycled cell still shows the previous
        // entry's icon and text.
        holder.image.setBackgroundResource(items.get(i).getIconRes());
        holder.label.setText(items.get(i).getLabel());
        return view;
    }
}
