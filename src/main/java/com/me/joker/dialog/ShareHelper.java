/*
 * Shows the share layout in a cancelable dialog that sits at the bottom of the screen, spans its
 * full width, is slightly see-through and opens with an animation. Each call builds a new dialog
 * and keeps it in the static field.
 */
package com.me.joker.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.me.joker.R;

public class ShareHelper {
    /**
     * Holds the most recent dialog; each call to show replaces it.
     */
    private static Dialog dialog;

    public static void show(Activity context, Object content) {
        View view = LayoutInflater.from(context).inflate(R.layout.share, null);
        dialog = new Dialog(context, R.style.myDialogTheme);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Window alpha runs from 0 to 1, so 0.9 leaves the dialog 90 percent opaque; the
        // attributes are written back on the next line.
        lp.alpha = 0.9f;
        dialog.getWindow().setAttributes(lp);
        dialog.setCancelable(true);

        WindowManager.LayoutParams wlp = new WindowManager.LayoutParams();
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(dm);
        // The default display's full pixel width lets the dialog reach both edges of the screen.
        wlp.width = dm.widthPixels;

        dialog.setContentView(view, wlp);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.risestyle);//添加动画
        dialog.show();
    }

}
