/*
 * Checks how ResultSubscriber routes replies: which result codes reach onSuccess, which reach
 * onFailure, and that both completion and a network error end with onFinish. Every callback
 * appends to one shared log, so the whole order of calls is asserted as a single string.
 */
package api;

import static org.junit.Assert.assertEquals;

import com.torsabex.order.bean.HttpResult;

import org.junit.Test;

import java.io.IOException;

public class ResultSubscriberTest {
    private final StringBuilder calls = new StringBuilder();
    /**
     * Each callback writes its name and arguments and ends with ';', so the sequence can be
     * compared in one piece.
     */
    private final ResultSubscriber<String> subscriber = new ResultSubscriber<String>() {
        @Override
        public void onSuccess(String code, String msg, String data) {
            calls.append("success ").append(code).append(' ').append(data).append(';');
        }

        @Override
        public void onFailure(String code, String msg) {
            calls.append("failure ").append(code).append(' ').append(msg).append(';');
        }

        @Override
        public void onFinish() {
            calls.append("finish;");
        }
    };

    private static HttpResult<String> result(String code, String message, String objs) {
        HttpResult<String> result = new HttpResult<>();
        result.code = code;
        result.message = message;
        result.objs = objs;
        return result;
    }

    @Test
    public void loginCodesAreSuccessesAndOtherCodesFailures() {
        // Codes 1000, 1004 and 1005 must all count as success; 1003 must be a failure carrying the
        // server's message unchanged.
        subscriber.onNext(result("1000", "ok", "a"));
        subscriber.onNext(result("1004", "bind", "b"));
        subscriber.onNext(result("1005", "device", "c"));
        subscriber.onNext(result("1003", "密码错误", null));
        subscriber.onCompleted();

        assertEquals("success 1000 a;success 1004 b;success 1005 c;failure 1003 密码错误;finish;", calls.toString());
    }

    @Test
    public void networkErrorFailsWithAReadableMessageThenFinishes() {
        // An IOException becomes code -1 with a fixed readable message, followed by onFinish.
        subscriber.onError(new IOException("connect refused"));

        assertEquals("failure -1 网络连接失败，请检查网络;finish;", calls.toString());
    }
}
