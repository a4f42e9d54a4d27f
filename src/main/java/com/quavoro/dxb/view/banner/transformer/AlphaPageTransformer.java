/*
 * A Banner page change that fades: the page moving out grows transparent as the next one grows
 * opaque, down to half opacity one page away.
 */
package com.quavoro.dxb.view.banner.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

public class AlphaPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(View page, float position) {
        float offset = Math.min(Math.abs(position), 1);
        page.setAlpha(1 - offset * (1 - MIN_ALPHA));
    }
}
