package api;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the one Retrofit {@link OrderApi} of the app. The server's address is read from the
 * system property {@code order.baseUrl} (runs and tests point it at the order server stand-in);
 * without it the app's own host is used.
 */
public class ApiHolder {
    public static final String DEFAULT_BASE_URL = "http://order-host.example:9880/manage/";
    private static OrderApi service;

    public static synchronized OrderApi getService() {
        if (service == null) {
            service = new Retrofit.Builder()
                    .baseUrl(System.getProperty("order.baseUrl", DEFAULT_BASE_URL))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(OrderApi.class);
        }
        return service;
    }
}
