/*
 * Base for screens built as support fragments. It inflates the layout a subclass names, binds
 * views with ButterKnife and hands the view to initView. loadData runs on one of two paths.
 * onActivityCreated calls it at once if the fragment is already visible. setUserVisibleHint calls
 * it later, when the fragment becomes visible after its view exists and nothing has loaded yet.
 * Both paths set dataLoaded first. The class also owns the single progress dialog used by its
 * cancelable and blocking loading helpers, and its toast helpers forward to ToastUtil.
 */
package app.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torsabex.order.R;

import app.util.ToastUtil;

public abstract class BaseFragment extends Fragment {
    private ProgressDialog progressDialog;
    /**
     * 是否已执行延后加载
     */
    protected boolean dataLoaded;
    private Unbinder unbinder;


    /**
     * 获取布局文件id(必须实现)
     */
    public abstract int getLayoutId();

    /**
     * 绑定布局后执行(必须实现)
     */
    public abstract void initView(View view);

    /**
     * 延后加载(必须实现)
     */
    public abstract void loadData();

    /**
     * True from the end of onCreateView until onDestroyView, so setUserVisibleHint cannot call
     * loadData before initView has run.
     */
    private boolean viewCreated;

    protected void showCancelableLoading() {
        showCancelableLoading(R.string.loading);
    }

    /**
     * Both loading variants share one field, so the blocking variant also dismisses a cancelable
     * dialog still showing, and the reverse.
     */
    protected void showCancelableLoading(int messageResId) {
        // An earlier dialog is dismissed before progressDialog is replaced, so none is left
        // unreachable.
        hideProgressDialog();
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage(getString(messageResId));
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    protected void showBlockingLoading() {
        showNonCancelableLoading(R.string.loading);
    }

    /**
     * Same as the cancelable variant except that the back key cannot close the dialog.
     */
    protected void showNonCancelableLoading(int messageResId) {
        hideProgressDialog();
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage(getString(messageResId));
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Only dismisses; the field keeps the dismissed dialog until the next show call replaces it.
     */
    protected void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    protected void showToast(int resId) {
        ToastUtil.getInstance().showToast(resId);
    }

    protected void showToast(String message) {
        ToastUtil.getInstance().showToast(message);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getUserVisibleHint is true by default, so a fragment not placed in a pager loads here as
        // soon as its activity exists.
        if (getUserVisibleHint()) {
            dataLoaded = true;
            loadData();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, v);
        initView(v);
        viewCreated = true;
        return v;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
        // Releases the ButterKnife bindings so the fragment keeps no references to the destroyed
        // views.
        unbinder.unbind();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A pager may set the hint before the view exists; then nothing loads here and
        // onActivityCreated loads instead.
        if (isVisibleToUser && viewCreated && !dataLoaded) {
            dataLoaded = true;
            loadData();
        }
    }
}
