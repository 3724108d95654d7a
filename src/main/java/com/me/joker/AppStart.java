/*
 * Shows a splash ad on the welcome layout, then opens MainActivity and closes itself.
 * SplashListener reports ad events back: a failure jumps at once through goToMainActivity, while a
 * dismissal goes through onSplashFinished. onSplashFinished jumps only if this window has focus;
 * otherwise it sets jumpPending, and onRestart retries when the user returns. Pause and resume are
 * reported to MobclickAgent.
 */
package com.me.joker;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.widget.RelativeLayout;

import com.baidu.mobads.SplashAd;
import com.umeng.analytics.MobclickAgent;

public class AppStart extends FragmentActivity {

    public boolean jumpPending = false;
    private RelativeLayout adContainer;
    private AlphaAnimation fadeAnimation;

    private void initSplashAd() {
        adContainer = (RelativeLayout) findViewById(R.id.adsRl);
        // The listener holds this activity so its callbacks can call onSplashFinished or
        // goToMainActivity.
        SplashListener listener = new SplashListener(this);
        // 创建开屏广告
        SplashAd splashAd = new SplashAd(this, adContainer, listener, "", true, SplashAd.SplashType.REAL_TIME);
    }

    final void onSplashFinished() {
        Log.d("test", "this.hasWindowFocus():" + this.hasWindowFocus());
        // jumpPending being already true makes the second call jump even without focus. The
        // onRestart retry relies on this, since focus may not have returned yet.
        if (this.hasWindowFocus() || jumpPending) {
            startActivity(new Intent(AppStart.this, MainActivity.class));
            finish();
        } else {
            // Without focus, another screen covers this one, so the jump waits for onRestart.
            jumpPending = true;
        }
    }

    final void goToMainActivity(){
        startActivity(new Intent(AppStart.this, MainActivity.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.welcome);
        fadeAnimation = new AlphaAnimation(1f, 1f);
        fadeAnimation.setDuration(5000);
        initSplashAd();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Only retries when a dismissal arrived while unfocused.
        if (jumpPending) {
            onSplashFinished();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
