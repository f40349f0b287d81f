/*
 * Base for the app's activities. On creation it fills GlobalState from the saved account when no
 * store id is set yet, and it registers the activity with ActivityStack; finish() removes it
 * again. It keeps one progress dialog at a time, shown as cancelable or blocking, and dismisses it
 * on destroy. ButterKnife binds the views when a layout id is set, and that binding is released in
 * onDestroy.
 */
package com.torsabex.order.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torsabex.order.R;
import com.torsabex.order.bean.UserBean;

import app.util.AccountStorage;
import app.util.ActivityStack;
import app.util.GlobalState;
import app.util.ToastUtil;

public class BaseActivity extends AppCompatActivity {
    private Unbinder unbinder;
    private ActivityStack activityManager = ActivityStack.getInstance();
    private ProgressDialog progressDialog;

    /**
     * Does nothing when no dialog exists or it is already closed, so any show method and onDestroy
     * can call it freely.
     */
    protected void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    protected void showToast(String text) {
        ToastUtil.getInstance().showToast(text);
    }

    protected void showLoading() {
        showLoadingDialog(R.string.loading);
    }

    protected void showLoadingDialog(int res) {
        // An earlier dialog is dismissed before the reference is replaced, so none is left
        // unreachable.
        hideProgressDialog();
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(res));
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    protected void showBlockingLoading() {
        showBlockingLoadingDialog(R.string.loading);
    }

    protected void showBlockingLoadingDialog(int res) {
        hideProgressDialog();
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(res));
        // Unlike showLoadingDialog, the back key cannot close this dialog; only hideProgressDialog
        // or destroy does.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    protected void showToastResource(int res) {
        ToastUtil.getInstance().showToast(res);
    }

    /**
     * The activity leaves the stack here rather than in onDestroy, pairing with the add in
     * onCreate.
     */
    @Override public void finish() {
        super.finish();
        activityManager.removeActivity(this);
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A store id of 0 is taken as unloaded state: the saved account is read and its store id
        // and show flags copied, so later activities skip the read.
        if (GlobalState.storeId == 0) {
            UserBean user = AccountStorage.loadAccount(this);
            GlobalState.currentUser = user;
            GlobalState.storeId = user.storeId;
            GlobalState.isShow = user.isShow;
            GlobalState.isKCShow = user.isKCShow;
        }
        activityManager.addActivity(this);
    }

    @Override protected void onDestroy() {
        hideProgressDialog();
        // unbinder is set only by setContentView(int), so subclasses must set their layout that
        // way before being destroyed.
        unbinder.unbind();
        super.onDestroy();
    }

    @Override public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        unbinder = ButterKnife.bind(this);
    }
}
