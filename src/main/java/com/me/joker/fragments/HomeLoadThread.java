/*
 * Fetches page 1 of jokes off the main thread, caches a non-empty result as JSON under "home", and
 * sends the fragment's handler 0, 1 or 2 for first load, refresh or empty result.
 */
package com.me.joker.fragments;

import com.alibaba.fastjson.JSON;
import com.me.joker.model.Joke;
import com.me.joker.util.CacheUtil;

class HomeLoadThread extends Thread {
    final HomeFragment fragment;
    private final int loadType;

    HomeLoadThread(HomeFragment fragment, int loadType) {
        this.fragment = fragment;
        this.loadType = loadType;
    }

    public void run() {
        // Every load, first or refresh, asks for page 1 only.
        this.fragment.jokes = Joke.loadPage(1);
        if (this.fragment.jokes.size() != 0) {
            CacheUtil.putString(fragment.context, "home", JSON.toJSONString(this.fragment.jokes));
            if (loadType == 0) {
                fragment.handler.sendEmptyMessage(0);
            }
            else {
                fragment.handler.sendEmptyMessage(1);
            }
        }
        else {
            fragment.handler.sendEmptyMessage(2);
        }
    }
}
