/*
 * Fragment counterpart to BaseMvpActivity. The presenter is created in onViewCreated, after
 * BaseFragment has inflated and bound the layout, and detached in onDestroyView, so each time the
 * view is recreated a new presenter is built.
 */
package app.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import app.util.ToastUtil;

public abstract class BaseMvpFragment<P extends BasePresenter> extends BaseFragment implements BaseView {
    protected P presenter;

    protected abstract P createPresenter();

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewCreated runs before onActivityCreated, so a loadData call made there already has a
        // presenter.
        presenter = createPresenter();
    }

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
        showCancelableLoading();
    }

    @Override
    public void showNonCancelableLoading() {
        showBlockingLoading();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
