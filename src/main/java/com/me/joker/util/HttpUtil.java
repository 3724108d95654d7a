package com.me.joker.util;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class HttpUtil {

    /**
     * Blocking GET; returns the body as text, or null when the request fails.
     */
    public static String get(String url) {
        // Must run off the main thread. An HTTP error status also throws IOException and gives
        // null.
        try (InputStream in = new URL(url).openStream()) {
            return StringUtil.readAll(in);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
