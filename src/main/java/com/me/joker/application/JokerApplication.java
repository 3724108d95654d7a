/*
 * Keeps the running Application in a static field that onCreate sets, so code without a Context
 * can reach it. It also answers whether the device has a connected active network.
 */
package com.me.joker.application;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class JokerApplication extends Application {

    private static JokerApplication instance;

    public static JokerApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A null active network counts as offline, as does one that is not connected.
        return info != null && info.isConnected();
    }
}
