/*
 * Connects PeiHuoDanActivity to its layout. Each required view is looked up by id and cast into
 * the matching activity field. The four clickable views get debouncing listeners that all forward
 * to the activity's single onClick, which branches on the view id. unbind reverses this by nulling
 * the fields and detaching the listeners, and it can succeed only once.
 */
package com.torsabex.order.me.peihuodan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import butterknife.Unbinder;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.torsabex.order.R;
import com.torsabex.order.view.LoginEditText;

public class PeiHuoDanActivity_ViewBinding implements Unbinder {
    private PeiHuoDanActivity target;

    /**
     * These view references are kept only so that unbind can detach the listeners set on them.
     */
    private View ivBackView;

    private View tvSearchView;

    private View btPhdView;

    private View tvPeihuodanTypeView;

    @UiThread
    public PeiHuoDanActivity_ViewBinding(final PeiHuoDanActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the quoted description if the id is missing from the layout.
        // The same view is then cast for the field, so one lookup serves both the field and the
        // listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // A debouncing listener suppresses clicks that arrive in quick succession, so a fast
        // double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_tool_title, "field 'tvToolTitle'", TextView.class);
        target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", LoginEditText.class);
        view = Utils.findRequiredView(source, R.id.tv_peihuodan_type, "field 'tvPeihuodanType' and method 'onClick'");
        target.tvPeihuodanType = Utils.castView(view, R.id.tv_peihuodan_type, "field 'tvPeihuodanType'", TextView.class);
        tvPeihuodanTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_phd, "field 'btPHD' and method 'onClick'");
        target.btPHD = Utils.castView(view, R.id.bt_phd, "field 'btPHD'", Button.class);
        btPhdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This view gets only a listener, because the activity has no field for tv_search.
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
        tvSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target first makes a second unbind throw rather than touch released views.
        PeiHuoDanActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvToolTitle = null;
        target.swipeTarget = null;
        target.swipeToLoadLayout = null;
        target.etSearch = null;
        target.tvPeihuodanType = null;
        target.btPHD = null;

        // Removing the listeners means the views no longer hold a reference back to the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvPeihuodanTypeView.setOnClickListener(null);
        tvPeihuodanTypeView = null;
        btPhdView.setOnClickListener(null);
        btPhdView = null;
        tvSearchView.setOnClickListener(null);
        tvSearchView = null;
    }
}
