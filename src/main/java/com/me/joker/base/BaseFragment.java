/*
 * An empty support-library Fragment subclass that adds no behaviour.
 */
package com.me.joker.base;

import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment {
}
