package com.me.joker.fragments;

import com.alibaba.fastjson.JSON;
import com.me.joker.model.Joke;
import com.me.joker.util.CacheUtil;
import com.me.joker.util.HttpUtil;

import org.jsoup.Jsoup;

import java.util.List;

/**
 * Fetches fragment.page, appends it to jokes, caches that page alone and reports to
 * PictureHandler.
 */
class PictureLoadThread extends Thread {
    final PictureJokerFragment fragment;
    private final int loadType;

    PictureLoadThread(PictureJokerFragment fragment, int loadType) {
        this.fragment = fragment;
        this.loadType = loadType;
    }

    public void run() {
        String url = "http://www.hao123.com/gaoxiao?pn=" + fragment.page;
        String html = HttpUtil.get(url);
        // A null result means failure: message 2 is sent, and nothing is appended or cached.
        final List<Joke> items = Joke.parseGxItems(html == null ? null : Jsoup.parse(html, url));

        if (items == null) {
            fragment.handler.sendEmptyMessage(2);
            return;
        }
        fragment.cachedJokes = items;
        // This runs before the size check, so an empty page appends nothing but still overwrites
        // the cache with an empty array. The adapter's list changes on the main thread only,
        // before the message below is handled.
        fragment.handler.post(() -> fragment.jokes.addAll(items));
        CacheUtil.putString(fragment.context, "picture", JSON.toJSONString(items));
        if (items.size() != 0) {
            // 0 is sent as message 0 and 1 as message 1; any other type, meaning next page,
            // becomes message 3.
            if (loadType == 0) {
                fragment.handler.sendEmptyMessage(0);
            }
            else if (loadType == 1) {
                fragment.handler.sendEmptyMessage(1);
            }
            else {
                fragment.handler.sendEmptyMessage(3);
            }
        }
        else {
            fragment.handler.sendEmptyMessage(2);
        }
    }
}
