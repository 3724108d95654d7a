/*
 * Caches a category cell's icon and label views so a recycled cell skips the lookups; it also
 * keeps the adapter that made it.
 */
package com.me.joker.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class CategoryViewHolder {
    final CategoryAdapter adapter;
    ImageView image ;
    TextView label ;
    CategoryViewHolder(CategoryAdapter adapter) {
        this.adapter = adapter;
    }
}
