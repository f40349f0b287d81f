/*
 * Binds and releases RebackActivity's view fields: the constructor looks up vp_content and
 * tab_layout under source and casts them, and unbind clears them.
 */
package com.torsabex.order.me.reback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.flyco.tablayout.CommonTabLayout;
import com.torsabex.order.R;

public class RebackActivity_ViewBinding implements Unbinder {
    private RebackActivity target;

    @UiThread
    public RebackActivity_ViewBinding(RebackActivity target, View source) {
        this.target = target;

        // A missing view, or a view of the wrong type, throws with the quoted field name in the
        // message.
        target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", CommonTabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RebackActivity target = this.target;
        // Unbinding twice throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vpContent = null;
        target.tabLayout = null;
    }
}
