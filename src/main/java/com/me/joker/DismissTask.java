/*
 * Runs two seconds after a first back press in MainActivity. It re-arms the exit confirmation and
 * marks the task as spent.
 */
package com.me.joker;

import java.util.TimerTask;

class DismissTask extends TimerTask {

    final MainActivity activity;

    DismissTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.exitPressed = false;
        activity.exitTimeout = true;
    }
}
