/*
 * Wires a MeFragment to its inflated layout by finding each view by id in the source view. It
 * stores fourteen of those views in the fragment's fields, and attaches a click listener to
 * nineteen views that forwards every click to the fragment's single onClick method. Each clicked
 * view is also kept in a field of this object so unbind can later detach its listener. unbind must
 * run after the constructor and only once: it clears the fragment's fields and every listener, and
 * a second call throws.
 */
package com.torsabex.order.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsabex.order.R;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment, set in the constructor and nulled by unbind, which uses the null to detect
   * a second call.
   */
  private MeFragment target;

  /**
   * Each View field below holds one clicked view so unbind can remove its listener; the listeners
   * capture the fragment, so leaving them set would keep it reachable from the views.
   */
  private View balanceView;

  private View myFoodView;

  private View myRebackView;

  private View myOrderView;

  private View instructorOrderView;

  private View myServiceView;

  private View exitView;

  private View myPasswordView;

  private View myBaobiaoView;

  private View myExhibitView;

  private View myNoticeView;

  private View myEvaluateView;

  private View mySuggestionView;

  private View myMoneyView;

  private View netCodeView;

  private View secretView;

  private View serviceView;

  private View myPeihuodanView;

  private View printView;

  /**
   * Must run on the UI thread. Every lookup is required: a missing id or a view of the wrong class
   * throws IllegalStateException, and the string argument names the field or method in that
   * message, so a layout that drops any of these ids fails here rather than later.
   */
  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    // Display-only views are found and cast in one step and get no listener.
    target.tvUserShop = Utils.findRequiredViewAsType(source, R.id.tv_user_shop, "field 'tvUserShop'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.tvCycle = Utils.findRequiredViewAsType(source, R.id.tv_cycle, "field 'tvCycle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // tv_balance is both a field and a click target, so it is found once, cast for the field, and
    // the same View is kept in balanceView.
    view = Utils.findRequiredView(source, R.id.tv_balance, "field 'tvBalance' and method 'onClick'");
    target.tvBalance = Utils.castView(view, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    balanceView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous one has
    // been handled, then calls doClick; every target here goes to the same onClick, which must
    // tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.tvLlcycle = Utils.findRequiredViewAsType(source, R.id.tv_llcycle, "field 'tvLlcycle'", TextView.class);
    target.tvLltime = Utils.findRequiredViewAsType(source, R.id.tv_lltime, "field 'tvLltime'", TextView.class);
    target.tvGoodsType = Utils.findRequiredViewAsType(source, R.id.tv_goods_type, "field 'tvGoodsType'", TextView.class);
    target.tvSuggestion = Utils.findRequiredViewAsType(source, R.id.tv_suggestion, "field 'tvSuggestion'", TextView.class);
    target.tvExhibit = Utils.findRequiredViewAsType(source, R.id.tv_exhibit, "field 'tvExhibit'", TextView.class);
    target.tvReback = Utils.findRequiredViewAsType(source, R.id.tv_my_reback, "field 'tvReback'", TextView.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rv_my_food, "field 'rvMyFood' and method 'onClick'");
    target.rvMyFood = Utils.castView(view, R.id.rv_my_food, "field 'rvMyFood'", RelativeLayout.class);
    myFoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_my_reback, "field 'rvMyReback' and method 'onClick'");
    target.rvMyReback = Utils.castView(view, R.id.rv_my_reback, "field 'rvMyReback'", RelativeLayout.class);
    myRebackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // From here to the end every view is a click target only: the fragment gets no field for it,
    // just the listener, so the description string names only the method.
    view = Utils.findRequiredView(source, R.id.rv_my_order, "method 'onClick'");
    myOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_instructor_order, "method 'onClick'");
    instructorOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_my_service, "method 'onClick'");
    myServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // tv_exit goes to the same shared onClick as the rows; the binding gives it no special
    // handling.
    view = Utils.findRequiredView(source, R.id.tv_exit, "method 'onClick'");
    exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_my_password, "method 'onClick'");
    myPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_my_baobiao, "method 'onClick'");
    myBaobiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_my_exhibit, "method 'onClick'");
    myExhibitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_my_notice, "method 'onClick'");
    myNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_my_evaluate, "method 'onClick'");
    myEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_my_suggestion, "method 'onClick'");
    mySuggestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_my_money, "method 'onClick'");
    myMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_net_code, "method 'onClick'");
    netCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // tv_secret and tv_service are looked up as plain Views, so their class is never checked here.
    view = Utils.findRequiredView(source, R.id.tv_secret, "method 'onClick'");
    secretView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "method 'onClick'");
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_my_peihuodan, "method 'onClick'");
    myPeihuodanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_print, "method 'onClick'");
    printView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeFragment target = this.target;
    // A second call throws IllegalStateException here instead of failing on the already nulled
    // view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the guard above trips on a later call even if a step below
    // throws.
    this.target = null;

    // Drops the fragment's references to the bound views so it no longer holds the old view tree.
    target.tvUserShop = null;
    target.tvUserPhone = null;
    target.tvCycle = null;
    target.tvTime = null;
    target.tvBalance = null;
    target.tvLlcycle = null;
    target.tvLltime = null;
    target.tvGoodsType = null;
    target.tvSuggestion = null;
    target.tvExhibit = null;
    target.tvReback = null;
    target.tvNotice = null;
    target.rvMyFood = null;
    target.rvMyReback = null;

    // Each clicked view loses its listener before its field is cleared, since that field is this
    // object's only handle on the view.
    balanceView.setOnClickListener(null);
    balanceView = null;
    myFoodView.setOnClickListener(null);
    myFoodView = null;
    myRebackView.setOnClickListener(null);
    myRebackView = null;
    myOrderView.setOnClickListener(null);
    myOrderView = null;
    instructorOrderView.setOnClickListener(null);
    instructorOrderView = null;
    myServiceView.setOnClickListener(null);
    myServiceView = null;
    exitView.setOnClickListener(null);
    exitView = null;
    myPasswordView.setOnClickListener(null);
    myPasswordView = null;
    myBaobiaoView.setOnClickListener(null);
    myBaobiaoView = null;
    myExhibitView.setOnClickListener(null);
    myExhibitView = null;
    myNoticeView.setOnClickListener(null);
    myNoticeView = null;
    myEvaluateView.setOnClickListener(null);
    myEvaluateView = null;
    mySuggestionView.setOnClickListener(null);
    mySuggestionView = null;
    myMoneyView.setOnClickListener(null);
    myMoneyView = null;
    netCodeView.setOnClickListener(null);
    netCodeView = null;
    secretView.setOnClickListener(null);
    secretView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
    myPeihuodanView.setOnClickListener(null);
    myPeihuodanView = null;
    printView.setOnClickListener(null);
    printView = null;
  }
}
