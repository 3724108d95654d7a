/*
 * Starts ImageViewActivity with the image URL of the JokeAdapter joke at a stored position, under
 * the "url" extra. The joke is looked up when the click happens, not when the listener is made.
 */
package com.me.joker.adapter;

import android.content.Intent;
import android.view.View;

import com.me.joker.ImageViewActivity;

class ImageClickListener implements View.OnClickListener {
    final JokeAdapter adapter;
    private final int position;

    ImageClickListener(JokeAdapter adapter,int position) {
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
