/*
 * Connects EvaluateDetailActivity's eleven view fields to views found by id under a source view.
 * It routes the back button to onBackClicked and the commit button to onEvaluateCommitClicked.
 * Every lookup throws if the id is missing or the view type does not match, and the quoted text
 * names the field and method for that error. Both buttons are kept as separate fields so unbind
 * can detach their listeners after nulling the activity's fields. unbind clears the target first,
 * so a second call throws instead of running again.
 */
package com.torsabex.order.me.evaluate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.torsabex.order.R;

public class EvaluateDetailActivity_ViewBinding implements Unbinder {
    private EvaluateDetailActivity target;

    /**
     * Holds the back button so its listener can be removed in unbind independently of
     * target.ivBack.
     */
    private View ivBackView;
    /**
     * Holds the commit button for the same reason, since unbind nulls target.btEvaluateCommit
     * before detaching listeners.
     */
    private View commitView;

    @UiThread
    public EvaluateDetailActivity_ViewBinding(final EvaluateDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView is used here instead of the typed lookup because the untyped view is
        // needed both for the cast and for attaching the click listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onBackClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // Debouncing filters rapid repeated taps so a burst of clicks does not call finish several
        // times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBackClicked();
            }
        });
        target.tvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_tool_title, "field 'tvToolTitle'", TextView.class);
        target.rbGoodsQuality = Utils.findRequiredViewAsType(source, R.id.rb_goods_quality, "field 'rbGoodsQuality'", RatingBar.class);
        target.rbSpeed = Utils.findRequiredViewAsType(source, R.id.rb_speed, "field 'rbSpeed'", RatingBar.class);
        target.rbDriver = Utils.findRequiredViewAsType(source, R.id.rb_driver, "field 'rbDriver'", RatingBar.class);
        target.tvGoodsQuality = Utils.findRequiredViewAsType(source, R.id.tv_goods_quality, "field 'tvGoodsQuality'", TextView.class);
        target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'tvSpeed'", TextView.class);
        target.tvDriver = Utils.findRequiredViewAsType(source, R.id.tv_driver, "field 'tvDriver'", TextView.class);
        target.etEvaluateContent = Utils.findRequiredViewAsType(source, R.id.et_evaluate_content, "field 'etEvaluateContent'", EditText.class);
        target.rvEvaluatePhotos = Utils.findRequiredViewAsType(source, R.id.rv_evaluate_photos, "field 'rvEvaluatePhotos'", RecyclerView.class);
        // The commit button is bound the same way as the back button: located, cast to Button,
        // saved for unbind and given a click listener.
        view = Utils.findRequiredView(source, R.id.bt_evaluate_commit, "field 'btEvaluateCommit' and method 'onEvaluateCommitClicked'");
        target.btEvaluateCommit = Utils.castView(view, R.id.bt_evaluate_commit, "field 'btEvaluateCommit'", Button.class);
        commitView = view;
        // Debouncing matters here because each accepted tap starts a compression stream and a
        // network submission.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onEvaluateCommitClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EvaluateDetailActivity target = this.target;
        // Reading target into a local and then clearing the field means a repeated unbind sees
        // null and fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvToolTitle = null;
        target.rbGoodsQuality = null;
        target.rbSpeed = null;
        target.rbDriver = null;
        target.tvGoodsQuality = null;
        target.tvSpeed = null;
        target.tvDriver = null;
        target.etEvaluateContent = null;
        target.rvEvaluatePhotos = null;
        target.btEvaluateCommit = null;

        // The listeners hold the captured activity, so removing them releases that reference along
        // with the nulled fields.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        commitView.setOnClickListener(null);
        commitView = null;
    }
}
