package com.me.joker.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class BitmapLoader {

    /**
     * Blocking fetch and decode; returns null when the image can't be fetched or decoded.
     */
    public static Bitmap loadBitmap(String url) {
        // A malformed URL throws MalformedURLException, which is an IOException, so it also gives
        // null.
        try (InputStream in = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
