/*
 * Holds the six child views of a main-list row, looked up once at inflation, and the adapter that
 * created the row.
 */
package com.me.joker.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class MainJokeViewHolder {
    final MainJokeAdapter adapter;
    ImageView image;
    TextView title;
    TextView shareText;
    TextView content;
    LinearLayout sourceInfo;
    TextView source;
    MainJokeViewHolder(MainJokeAdapter adapter) {
        this.adapter = adapter;
    }
}
