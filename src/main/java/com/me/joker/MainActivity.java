/*
 * Hosts the three-tab home screen: a ViewPager fed by MainPagerAdapter, three tab labels that
 * select pages through TabClickListener, and a cursor image. PageChangeListener slides that cursor
 * under the selected tab using currentTab, cursorOffset and tabSpacing. A translucent banner opens
 * TaobaoKeActivity. Back uses a two-press exit: the first press shows a toast and schedules
 * DismissTask on exitTimer for two seconds, and a second press within that time finishes and ends
 * the process.
 */
package com.me.joker;

import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.me.joker.fragments.HomeFragment;
import com.me.joker.fragments.PictureJokerFragment;
import com.me.joker.fragments.RecommendFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends FragmentActivity {

    /**
     * True between a first back press and DismissTask firing. Being static, it is shared by every
     * instance and written from both the main and timer threads.
     */
    static Boolean exitPressed = false;

    /**
     * Set once DismissTask has run. A TimerTask can be scheduled only once, so a later first back
     * press then schedules a new one in exitTask's place.
     */
    static Boolean exitTimeout = false;

    private List<Fragment> fragments;
    ViewPager viewPager;
    private MainPagerAdapter pagerAdapter;
    private TextView tab1;
    private TextView tab2;
    private TextView tab3;

    ImageView tabCursor;

    /**
     * Index of the tab the cursor sits under. PageChangeListener reads it as the animation start,
     * then updates it.
     */
    int currentTab;

    /**
     * Half a tab's width in pixels, the cursor's starting shift.
     */
    int cursorOffset;

    private LinearLayout taobaoBanner;

    /**
     * Added to twice cursorOffset to give PageChangeListener its per-tab step.
     */
    int tabSpacing;

    Timer exitTimer = new Timer();

    TimerTask exitTask = new DismissTask(this);

    private void initViews() {
        viewPager = (ViewPager) findViewById(R.id.container);
        tab1 = (TextView) findViewById(R.id.tab1);
        tab2 = (TextView) findViewById(R.id.tab2);
        tab3 = (TextView) findViewById(R.id.tab3);

        tab1.setOnClickListener(new TabClickListener(this,0));
        tab2.setOnClickListener(new TabClickListener(this,1));
        tab3.setOnClickListener(new TabClickListener(this,2));

        tabCursor = (ImageView) findViewById(R.id.tab_footer_view);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Integer division: a 1080 px screen gives 1080 / 3 = 360 per tab, then 180; a 1081 px
        // screen also gives 180.
        cursorOffset = displayMetrics.widthPixels / 3 / 2;
        Matrix matrix = new Matrix();
        // Shifts the cursor drawable inside tabCursor; later page changes translate the whole view
        // instead.
        matrix.postTranslate(cursorOffset, 0);
        tabCursor.setImageMatrix(matrix);

        fragments = new ArrayList<Fragment>();
        fragments.add(new HomeFragment());
        fragments.add(new PictureJokerFragment());
        fragments.add(new RecommendFragment());
        pagerAdapter = new MainPagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // PageChangeListener computes its step in its constructor, so it must be created after
        // cursorOffset is set above.
        viewPager.setOnPageChangeListener(new PageChangeListener(this));

        taobaoBanner = (LinearLayout) findViewById(R.id.taobao);
        Drawable drawable = taobaoBanner.getBackground();
        // 80 on the 0–255 alpha scale leaves the banner background about 31% opaque.
        drawable.setAlpha(80);
        taobaoBanner.setOnClickListener(new ShopClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main);
        initViews();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!exitPressed) {
                exitPressed = true;
                Toast.makeText(this,
                        this.getResources().getString(R.string.click_two_exit), Toast.LENGTH_SHORT)
                        .show();
                // exitTimeout stays true once set, so every later first press also gets a fresh
                // task.
                if (exitTimeout) {
                    exitTask = new DismissTask(this);
                }
                // The second press must come within these 2000 ms, before DismissTask clears
                // exitPressed.
                exitTimer.schedule(exitTask, 2000);

            } else {
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                this.finish();
                // Ends the whole process, including the exitTimer thread.
                System.exit(0);
            }

        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
