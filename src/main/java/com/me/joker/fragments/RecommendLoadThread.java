/*
 * Fetches the daily jokes off the main thread, writes them to the cache under "recommend", and
 * sends the fragment's handler 0, 1 or 2 for first load, refresh, or an empty or failed load.
 */
package com.me.joker.fragments;

import com.alibaba.fastjson.JSON;
import com.me.joker.model.Joke;
import com.me.joker.util.CacheUtil;

class RecommendLoadThread extends Thread {
    final RecommendFragment fragment;
    private final int loadType;

    RecommendLoadThread(RecommendFragment fragment, int loadType) {
        this.fragment = fragment;
        this.loadType = loadType;
    }

    public void run() {
        try {
            // The list reference is replaced here, and the handler builds a new adapter from it.
            this.fragment.jokes = Joke.loadDaily();
            if (this.fragment.jokes == null) {
                fragment.handler.sendEmptyMessage(2);
                return;
            }
            // Caching comes before the size check, so an empty result overwrites the cache with an
            // empty array.
            CacheUtil.putString(this.fragment.context, "recommend", JSON.toJSONString(this.fragment.jokes));
            if (this.fragment.jokes.size() != 0) {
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
        catch (Exception e) {
            fragment.handler.sendEmptyMessage(2);
        }
    }
}
