/*
 * Starts ImageViewActivity with the image URL of the MainJokeAdapter joke at a stored position,
 * under the "url" extra. The joke is read from the adapter's list at click time.
 */
package com.me.joker.adapter;

import android.content.Intent;
import android.view.View;

import com.me.joker.ImageViewActivity;

class MainImageClickListener implements View.OnClickListener {
    final MainJokeAdapter adapter;
    private final int position;

    MainImageClickListener(MainJokeAdapter adapter,int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.activity, ImageViewActivity.class);
        intent.putExtra("url", adapter.jokes.get(position).getImageUrl());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        adapter.activity.startActivity(intent);
    }
}
