/*
 * Caches the six child views of a joke row, found once when the row is inflated, together with the
 * adapter that made it.
 */
package com.me.joker.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class JokeViewHolder {
    final JokeAdapter adapter;
    ImageView image;
    TextView title;
    TextView shareText;
    TextView content;
    LinearLayout sourceInfo;
    TextView source;
    JokeViewHolder(JokeAdapter adapter) {
        this.adapter = adapter;
    }
}
