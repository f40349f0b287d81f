package app.base;

/**
 * 通用的 View 层需要实现的方法
 */
public interface BaseView {

    /**
     * Contract driven by presenters and implemented by BaseMvpActivity and BaseMvpFragment.
     */
    void showLoading();

    void showNonCancelableLoading();

    void hideLoading();

    /**
     * 弹出 Toast
     */
    void showToastMessage(String message);
}
