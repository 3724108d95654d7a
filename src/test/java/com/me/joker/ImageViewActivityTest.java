package com.me.joker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;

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
        AppDriver.await(() -> viewer.imageView.getDrawable() != null);
        assertEquals(200, ((BitmapDrawable) viewer.imageView.getDrawable()).getBitmap().getWidth());

        viewer.findViewById(R.id.back).performClick();
        assertTrue(viewer.isFinishing());
    }
}
