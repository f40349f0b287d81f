/*
 * Connects RebackH6Activity to its layout: the constructor finds the pager and the tab bar in the
 * given root view by id and stores them in the activity's fields, and unbind clears both fields
 * again.
 */
package com.torsabex.order.me.rebackh6;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.flyco.tablayout.CommonTabLayout;
import com.torsabex.order.R;

public class RebackH6Activity_ViewBinding implements Unbinder {

    private RebackH6Activity target;

    @UiThread
    public RebackH6Activity_ViewBinding(RebackH6Activity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", CommonTabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RebackH6Activity target = this.target;
        // A second unbind call fails here instead of doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.vpContent = null;
        target.tabLayout = null;
    }

}
