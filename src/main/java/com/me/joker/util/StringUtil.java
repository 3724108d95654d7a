/*
 * Text helpers that read a stream or an asset whole as UTF-8, and test a string for null or zero
 * length.
 */
package com.me.joker.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StringUtil {

    /**
     * Reads a whole asset as UTF-8 text; a missing or unreadable asset gives "".
     */
    public static String getFromAsset(String fileName, Context context) {
        try (InputStream in = context.getAssets().open(fileName)) {
            return readAll(in);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Reads in 4096-byte chunks until read returns -1 at the end of the stream. Only the count
        // actually read is written, so a short last chunk adds no stale bytes.
        byte[] buffer = new byte[4096];
        int count;
        while ((count = in.read(buffer)) != -1) {
            out.write(buffer, 0, count);
        }
        // Decodes once over all the bytes, so a multi-byte character split across two chunks still
        // decodes whole.
        return out.toString("UTF-8");
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
