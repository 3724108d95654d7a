/*
 * Checks that ImageViewActivity loads the image named by its url extra from the JokeSites server
 * started in the test. It also checks that a real tap at the centre of the back view finishes the
 * activity, even though a label lies over that view.
 */
package com.me.joker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import jokesites.JokeSites;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageViewActivityTest {

    @Test
    public void showsTheImageOfItsUrlAndBackCloses() throws Exception {
        JokeSites.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageViewActivity.class)
                .putExtra("url", "http://www.hao123.com/img/4.png");
        ImageViewActivity viewer = Robolectric.buildActivity(ImageViewActivity.class, intent).setup().get();
        // The image arrives from another thread, so the looper runs until a drawable is set.
        AppDriver.await(() -> viewer.imageView.getDrawable() != null);
        // The fetched bitmap is expected to be 200 pixels wide.
        assertEquals(200, ((BitmapDrawable) viewer.imageView.getDrawable()).getBitmap().getWidth());

        // The label 返回 lies over the back view and lets a tap at its centre through.
        View back = viewer.findViewById(R.id.back);
        // Child 2 of the back view's parent is taken as the label, and the next assertion confirms
        // it by its text.
        TextView label = (TextView) ((ViewGroup) back.getParent()).getChildAt(2);
        assertEquals(viewer.getString(R.string.back), label.getText().toString());
        assertEquals(back.getLeft(), label.getLeft());
        View root = viewer.getWindow().getDecorView();
        int[] at = new int[2];
        back.getLocationInWindow(at);
        float x = at[0] + back.getWidth() / 2f;
        float y = at[1] + back.getHeight() / 2f;
        // Sends real down and up events through the decor view instead of calling performClick.
        // The tap is then hit-tested, so the overlying label has to let it pass to the back view.
        root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        // Runs the posted work, which includes the click that the view dispatches after ACTION_UP.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(viewer.isFinishing());
    }
}
