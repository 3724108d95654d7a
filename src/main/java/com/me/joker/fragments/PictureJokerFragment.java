/*
 * Shows pages of picture jokes, with pull-to-refresh and more loading at the bottom of the list.
 * Each load runs on a PictureLoadThread that appends one page to jokes and reports to
 * PictureHandler. The page field picks which page is fetched; a refresh sets it back to 1 and
 * clears both lists first. The last page fetched is cached as JSON under "picture" and read into
 * cachedJokes when the fragment is created.
 */
package com.me.joker.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.me.joker.R;
import com.me.joker.adapter.MainJokeAdapter;
import com.me.joker.application.JokerApplication;
import com.me.joker.base.BaseFragment;
import com.me.joker.model.Joke;
import com.me.joker.util.CacheUtil;
import com.me.joker.widget.DropDownListView;

import java.util.ArrayList;
import java.util.List;

public class PictureJokerFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {


    DropDownListView jokeList;
    MainJokeAdapter adapter;
    Context context;

    RelativeLayout loadingLayout, networkLayout, noDataLayout;
    SwipeRefreshLayout refreshLayout;

    /**
     * The page number used in the request URL; the next-page listener adds one and a refresh
     * resets it to 1.
     */
    int page = 1;

    /**
     * Holds the cached or latest fetched page, while jokes is the list the adapter shows and grows
     * by one page per load.
     */
    List<Joke> cachedJokes = new ArrayList<>();
    List<Joke> jokes = new ArrayList<>();

    private String cacheJson;

    private View rootView;

    /**
     * Bound to the looper of the thread that constructs the fragment; load threads post to it and
     * send it messages.
     */
    Handler handler = new PictureHandler(this);

    public PictureJokerFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();

        cacheJson = CacheUtil.getString(context, "picture", null);
        if (cacheJson != null) {
            JSONArray array = JSONArray.parseArray(cacheJson);
            if (array.size() != 0) {
                for (int i = 0; i < array.size(); i++) {
                    Joke item = JSON.parseObject(array.getString(i), Joke.class);
                    cachedJokes.add(item);
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reused when the view is recreated, so it is detached from any old parent below before it
        // is returned.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_main, null);
        }
        jokeList = (DropDownListView) rootView.findViewById(R.id.mainJokeList);
        jokeList.setOnBottomStyle(true);
        jokeList.setAutoLoadOnBottom(true);

        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        networkLayout = (RelativeLayout) rootView.findViewById(R.id.network);
        networkLayout.setOnClickListener(new PictureRetryClickListener(this));
        // The empty catch hides any failure in this setup.
        try {
            refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.main_fresh);
            refreshLayout.setOnRefreshListener(this);
            refreshLayout.setColorScheme(android.R.color.holo_blue_bright,
                    android.R.color.holo_green_light,
                    android.R.color.holo_orange_light,
                    android.R.color.holo_red_light);
        } catch (Exception e) {
        }

        loadingLayout = (RelativeLayout) rootView.findViewById(R.id.appLoading);
        // Bottom-of-list loads are type 2, which PictureLoadThread answers with message 3.
        jokeList.setOnBottomListener(new PictureNextPageListener(this));
        noDataLayout = (RelativeLayout) rootView.findViewById(R.id.noData);
        // Tapping the no-data view starts a refresh-type load without a network check.
        noDataLayout.setOnClickListener(new PictureNoDataClickListener(this));
        // With a non-empty cache the placeholders are hidden and an adapter over jokes is bound at
        // once, so later pages can show through a notify.
        if (cachedJokes != null && cachedJokes.size() != 0) {
            loadingLayout.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.GONE);
            adapter = new MainJokeAdapter(getActivity(), jokes, 1);
            jokeList.setAdapter(adapter);
        }
        return rootView;
    }

    /**
     * Type 0 is the first load, 1 a refresh and 2 a next page; each call starts its own thread.
     */
    final void loadJokes(int type) {
        new PictureLoadThread(this, type).start();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (JokerApplication.getInstance().isNetworkAvailable(getActivity())) {
            loadJokes(0);
        } else {
            networkLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onRefresh() {
        // The page number and both lists are reset, and the adapter is notified, before the load
        // starts, so the new first page is not added after old items.
        if (JokerApplication.getInstance().isNetworkAvailable(getActivity())) {
            page = 1;
            jokes.clear();
            cachedJokes.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            loadJokes(1);
        } else {
            networkLayout.setVisibility(View.VISIBLE);
            // No load starts, so the spinner is stopped here.
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
