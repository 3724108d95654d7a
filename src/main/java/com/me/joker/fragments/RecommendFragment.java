/*
 * Shows the daily recommended jokes, first from a JSON array cached under "recommend", then from a
 * RecommendLoadThread whose result RecommendHandler binds on the handler's thread. Pull-to-refresh
 * starts a type 1 load and the retry view a type 0 load. A no-data view appears when a load is
 * empty or fails. The view tree is kept when the view is recreated, so onCreateView sets listeners
 * on the same views each time.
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

public class RecommendFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {


    DropDownListView jokeList;
    MainJokeAdapter adapter;
    Context context;

    RelativeLayout loadingLayout, networkLayout, noDataLayout;
    SwipeRefreshLayout refreshLayout;


    /**
     * Filled from the cache in onCreate, then replaced as a whole by RecommendLoadThread after
     * each load.
     */
    List<Joke> jokes = new ArrayList<Joke>();

    private String cacheJson;

    private View rootView;

    /**
     * Bound to the looper of the thread that constructs the fragment.
     */
    Handler handler = new RecommendHandler(this);

    public RecommendFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();

        // A null entry leaves the list empty, and an empty cached array adds nothing, so the
        // loading view stays until the network answers.
        cacheJson = CacheUtil.getString(context, "recommend", null);
        if (cacheJson != null) {
            JSONArray array = JSONArray.parseArray(cacheJson);
            if (array.size() != 0) {
                for (int i = 0; i < array.size(); i++) {
                    Joke item = JSON.parseObject(array.getString(i), Joke.class);
                    jokes.add(item);
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            // The same tree is reused, so it is detached from any earlier parent below before it
            // is returned.
            rootView = inflater.inflate(R.layout.fragment_main, null);
        }
        jokeList = (DropDownListView) rootView.findViewById(R.id.mainJokeList);

        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        networkLayout = (RelativeLayout) rootView.findViewById(R.id.network);
        networkLayout.setOnClickListener(new RecommendRetryClickListener(this));
        try {
            refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.main_fresh);
            refreshLayout.setOnRefreshListener(this);
            refreshLayout.setColorScheme(android.R.color.holo_blue_bright,
                    android.R.color.holo_green_light,
                    android.R.color.holo_orange_light,
                    android.R.color.holo_red_light);
        } catch (Exception e) {
            e.printStackTrace();
        }

        loadingLayout = (RelativeLayout) rootView.findViewById(R.id.appLoading);
        noDataLayout = (RelativeLayout) rootView.findViewById(R.id.noData);
        noDataLayout.setOnClickListener(new RecommendNoDataClickListener(this));

        // Cached jokes show before the network load returns; the empty catch swallows any failure
        // while binding them.
        try {
            if (jokes.size() != 0) {
                loadingLayout.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.GONE);
                adapter = new MainJokeAdapter(getActivity(), jokes, 1);
                jokeList.setAdapter(adapter);
            }
        } catch (Exception e) {
        }


        return rootView;
    }

    /**
     * Type 0 is the first load and 1 a refresh; each call starts a new thread.
     */
    final void loadJokes(int type) {
        new RecommendLoadThread(this, type).start();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // With no network only the retry view appears and nothing loads.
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
        if (JokerApplication.getInstance().isNetworkAvailable(getActivity())) {
            loadJokes(1);
        } else {
            networkLayout.setVisibility(View.VISIBLE);
            // No load thread runs, so the spinner must be stopped here.
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
