/*
 * Opens TaobaoItemActivity for a tapped category grid cell and passes that category's url and
 * label.
 */
package com.me.joker;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class CategoryItemClickListener implements AdapterView.OnItemClickListener {

    final TaobaoKeActivity activity;

    CategoryItemClickListener(TaobaoKeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
            int position, long id) {
        Intent intent = new Intent(activity, TaobaoItemActivity.class);
        // position indexes activity.categories, the same list the grid adapter shows, so cells and
        // entries line up.
        intent.putExtra("url", activity.categories.get(position).getUrl());
        intent.putExtra("title", activity.categories.get(position).getLabel());
        // from 1 makes the item page's back button step through web history before closing.
        intent.putExtra("from", 1);
        activity.startActivity(intent);
    }
}
