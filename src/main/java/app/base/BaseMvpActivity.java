/*
 * Activity base that pairs a screen with a presenter. createPresenter runs right after the
 * parent's onCreate, the BaseView loading and toast calls map onto BaseActivity's dialog helpers
 * and ToastUtil, and onDestroy detaches the presenter so it drops the view and cancels its
 * requests.
 */
package app.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.torsabex.order.base.BaseActivity;

import app.util.ToastUtil;

public abstract class BaseMvpActivity<P extends BasePresenter> extends BaseActivity implements BaseView {
    protected P presenter;

    protected abstract P createPresenter();

    @Override
    public void hideLoading() {
        hideProgressDialog();
    }

    @Override
    public void showToastMessage(String message) {
        ToastUtil.getInstance().showToast(message);
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void showNonCancelableLoading() {
        showBlockingLoading();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check covers a subclass whose createPresenter returns null.
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
