/*
 * Attaches FoodActivity's ViewPager and tab bar fields to views found by id under the given root,
 * and clears them again on unbind.
 */
package com.torsabex.order.me.food;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.flyco.tablayout.CommonTabLayout;
import com.torsabex.order.R;

public class FoodActivity_ViewBinding implements Unbinder {
    private FoodActivity activity;

    @UiThread
    public FoodActivity_ViewBinding(FoodActivity activity, View view) {
        this.activity = activity;
        // findRequiredViewAsType fails, naming the quoted field, if the id is missing or the view
        // has another type.
        activity.vpContent = Utils.findRequiredViewAsType(view, R.id.vp_content, "field 'vpContent'", ViewPager.class);
        activity.tabLayout = Utils.findRequiredViewAsType(view, R.id.tab_layout, "field 'tabLayout'", CommonTabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FoodActivity activity = this.activity;
        if (activity == null) {
            // A second unbind ends here, because the first one cleared the activity reference.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        activity.vpContent = null;
        activity.tabLayout = null;
    }
}
