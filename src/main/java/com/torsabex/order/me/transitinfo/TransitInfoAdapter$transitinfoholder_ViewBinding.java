/*
 * Looks up the thirteen TextViews of one transit-info row inside the row's view and stores them in
 * the holder's fields, then sets those fields back to null on unbind. The constructor has to run
 * on the UI thread against the row's root view before any field is read. unbind first drops its
 * own reference to the holder, so only the first call succeeds and any later call throws
 * IllegalStateException.
 */
package com.torsabex.order.me.transitinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsabex.order.R;

public class TransitInfoAdapter$transitinfoholder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this object fills; it stays non-null until unbind, and null here means the
   * bindings are already cleared.
   */
  private TransitInfoAdapter.transitinfoholder target;

  @UiThread
  public TransitInfoAdapter$transitinfoholder_ViewBinding(TransitInfoAdapter.transitinfoholder target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing from source or the view found is
    // not a TextView, and the quoted text names the field in that message.
    target.fildate = Utils.findRequiredViewAsType(source, R.id.fildate, "field 'fildate'", TextView.class);
    target.creatdate = Utils.findRequiredViewAsType(source, R.id.creatdate, "field 'creatdate'", TextView.class);
    target.tvFlowno = Utils.findRequiredViewAsType(source, R.id.tv_flowno, "field 'tvFlowno'", TextView.class);
    target.tvBegintotal = Utils.findRequiredViewAsType(source, R.id.tv_begintotal, "field 'tvBegintotal'", TextView.class);
    target.tvRechargetotal = Utils.findRequiredViewAsType(source, R.id.tv_rechargetotal, "field 'tvRechargetotal'", TextView.class);
    target.tvBusiness = Utils.findRequiredViewAsType(source, R.id.tv_business, "field 'tvBusiness'", TextView.class);
    target.tvSrtotal = Utils.findRequiredViewAsType(source, R.id.tv_srtotal, "field 'tvSrtotal'", TextView.class);
    target.tvZctotal = Utils.findRequiredViewAsType(source, R.id.tv_zctotal, "field 'tvZctotal'", TextView.class);
    target.tvEndtotal = Utils.findRequiredViewAsType(source, R.id.tv_endtotal, "field 'tvEndtotal'", TextView.class);
    target.tvFildateName = Utils.findRequiredViewAsType(source, R.id.tv_fildate_name, "field 'tvFildateName'", TextView.class);
    target.tvCreatdateName = Utils.findRequiredViewAsType(source, R.id.tv_creatdate_name, "field 'tvCreatdateName'", TextView.class);
    target.tvSrName = Utils.findRequiredViewAsType(source, R.id.tv_sr_name, "field 'tvSrName'", TextView.class);
    target.tvZcName = Utils.findRequiredViewAsType(source, R.id.tv_zc_name, "field 'tvZcName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is copied to a local and the field is nulled before the views are cleared, so the
    // null check above catches a repeated unbind.
    TransitInfoAdapter.transitinfoholder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every view field drops the holder's links to the row's view tree while the holder
    // itself may still be referenced.
    target.fildate = null;
    target.creatdate = null;
    target.tvFlowno = null;
    target.tvBegintotal = null;
    target.tvRechargetotal = null;
    target.tvBusiness = null;
    target.tvSrtotal = null;
    target.tvZctotal = null;
    target.tvEndtotal = null;
    target.tvFildateName = null;
    target.tvCreatdateName = null;
    target.tvSrName = null;
    target.tvZcName = null;
  }
}
