package api;

import com.torsabex.order.bean.HttpResult;

import java.io.IOException;

import rx.Subscriber;

/**
 * Routes a server answer: the success codes reach {@link #onSuccess}, any other code and a failed
 * request reach {@link #onFailure}; {@link #onFinish} follows either.
 */
public abstract class ResultSubscriber<T> extends Subscriber<HttpResult<T>> {
    /** 1000 is success; 1004 (phone to bind) and 1005 (device change) are successful logins too. */
    private static final String[] SUCCESS_CODES = {"1000", "1004", "1005"};
    public static final String NETWORK_ERROR_CODE = "-1";

    public abstract void onSuccess(String code, String msg, T data);

    public abstract void onFailure(String code, String msg);

    public void onFinish() {
    }

    @Override
    public void onNext(HttpResult<T> result) {
        for (String code : SUCCESS_CODES) {
            if (code.equals(result.code)) {
                onSuccess(result.code, result.message, result.objs);
                return;
            }
        }
        onFailure(result.code, result.message);
    }

    @Override
    public void onError(Throwable e) {
        onFailure(NETWORK_ERROR_CODE, e instanceof IOException ? "网络连接失败，请检查网络" : "请求失败：" + e.getMessage());
        onFinish();
    }

    @Override
    public void onCompleted() {
        onFinish();
    }
}
