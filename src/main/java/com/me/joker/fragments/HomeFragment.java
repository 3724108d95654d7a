/*
 * Shows a list of jokes with a banner ad header, filled first from a JSON array cached under
 * "home" and then from a network load that runs on a HomeLoadThread. Results come back through
 * HomeHandler, which binds a new adapter. Pull-to-refresh starts a type 1 load and the retry view
 * a type 0 load. The view tree is kept when the view is recreated, so setup in onCreateView must
 * cope with running more than once.
 */
package com.me.joker.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.baidu.mobads.AdView;
import com.me.joker.R;
import com.me.joker.adapter.JokeAdapter;
import com.me.joker.application.JokerApplication;
import com.me.joker.base.BaseFragment;
import com.me.joker.model.Joke;
import com.me.joker.util.CacheUtil;
import com.me.joker.widget.DropDownListView;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {


    DropDownListView jokeList;
    JokeAdapter adapter;
    Context context;

    RelativeLayout loadingLayout, networkLayout;
    SwipeRefreshLayout refreshLayout;


    /**
     * HomeLoadThread replaces this whole list and HomeHandler wraps the new list in a new adapter.
     */
    List<Joke> jokes = new ArrayList<>();

    private String cacheJson;

    private View rootView;
    private View adHeader;
    LinearLayout adContainer;

    /**
     * Bound to the looper of the thread that constructs the fragment; the load thread sends its
     * result codes here.
     */
    Handler handler = new HomeHandler(this);

    public HomeFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();

        // With no cache entry the result is null and jokes stays empty; each array element is
        // parsed into a Joke on its own.
        cacheJson = CacheUtil.getString(context, "home", null);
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
        // The inflated tree is reused when the view is recreated, so it is detached from any
        // earlier parent below before it is returned; adding a view that already has a parent
        // throws.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_main, null);
        }
        jokeList = (DropDownListView) rootView.findViewById(R.id.mainJokeList);
        networkLayout = (RelativeLayout) rootView.findViewById(R.id.network);

        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        networkLayout.setOnClickListener(new HomeRetryClickListener(this));

        // Any failure in this block is only printed.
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
        // The ad header is made once per fragment: the list lives in the reused tree, so a second
        // header would stack on the first.
        if (adHeader == null) {
            adHeader = LayoutInflater.from(context).inflate(R.layout.banner_ad_layout, null);
            jokeList.addHeaderView(adHeader);
            adContainer = (LinearLayout) adHeader.findViewById(R.id.ad);
            // The container starts hidden, and the ad view gets a listener that holds this
            // fragment.
            adContainer.setVisibility(View.GONE);
            AdView adView = new AdView(context);
            adView.setListener(new HomeAdListener(this));
            adContainer.addView(adView);
        }
        // Cached jokes show at once, before the network load ends; with no cache the loading view
        // stays until HomeHandler hides it.
        if (jokes.size() != 0) {
            loadingLayout.setVisibility(View.GONE);
            adapter = new JokeAdapter(getActivity(), jokes, 2);
            jokeList.setAdapter(adapter);
        }
        return rootView;
    }

    /**
     * Type 0 is the first load and 1 a refresh; HomeLoadThread turns it into the matching handler
     * message, and each call starts its own thread.
     */
    final void loadJokes(int type) {
        new HomeLoadThread(this, type).start();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // With no network only the retry view appears; no load starts and any cached list stays on
        // screen.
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
            // No load thread will send a message, so the spinner is stopped here.
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
