/*
 * Shared presenter base. It holds the view it serves, one API client shared by every presenter,
 * and a CompositeSubscription created on first use. addSubscription runs each request on the IO
 * scheduler and delivers results on the main thread. detachView nulls the view and unsubscribes
 * every tracked request.
 */
package app.base;

import api.ApiHolder;
import api.OrderApi;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter 基类，包含 View 层引用和订阅管理
 */
public class BasePresenter<V extends BaseView> {
    protected V view;
    /**
     * Static, so ApiHolder.getService runs once, when the class is first loaded.
     */
    protected static OrderApi apiService = ApiHolder.getService();
    private CompositeSubscription subscriptions;

    protected BasePresenter(V view) {
        this.view = view;
    }

    private void clearSubscriptions() {
        // Once unsubscribed, a CompositeSubscription unsubscribes anything added later at once, so
        // a request added after detachView is cancelled immediately.
        if (subscriptions != null && subscriptions.hasSubscriptions()) {
            subscriptions.unsubscribe();
        }
    }

    protected void addSubscription(Observable observable, Subscriber subscriber) {
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }

        subscriptions.add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }

    protected void detachView() {
        view = null;
        clearSubscriptions();
    }
}
