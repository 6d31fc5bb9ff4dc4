/*
 * Builds one shared Retrofit client with OkHttp timeouts, Gson parsing and a call adapter that
 * makes Observable<Response<T>> calls fail with ApiException when the server code is not success
 * or the call itself fails. init reads the host property and, for a non-default host, adds an
 * interceptor that moves every request onto that scheme, host and port; it then clears the cached
 * Request proxy. getRequest lazily creates that proxy from the current Retrofit, so init must run
 * first. toSubscribe unwraps data, runs work on io and delivers results on the main thread.
 */
package com.lanremex.mefit.network;

import com.lanremex.mefit.network.exception.ApiException;
import com.lanremex.mefit.network.exception.CustomException;
import com.lanremex.mefit.network.request.Request;
import com.lanremex.mefit.network.response.Response;
import com.lanremex.mefit.network.schedulers.SchedulerProvider;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 网络请求入口：MyApp 中 init()，之后 getRequest() 取接口。
 * <p>
 * 系统属性 mefit.api.host（默认 Urls.HOST）改变接口地址；不是默认地址时，
 * Request 中写死的天气、固件等绝对地址也改到这个地址的 scheme/host/port 上（路径不变）。
 */
public class NetWorkManager {

    /**
     * Read with System.getProperty in init, so it must be set before init runs to take effect.
     */
    public static final String HOST_PROPERTY = "mefit.api.host";

    private static NetWorkManager mInstance;
    /**
     * Static and replaced on each init call; null until the first init, so getRequest fails if
     * called earlier.
     */
    private static Retrofit retrofit;
    /**
     * Volatile so the double-checked creation in getRequest publishes a fully built proxy to other
     * threads.
     */
    private static volatile Request request = null;

    public static NetWorkManager getInstance() {
        if (mInstance == null) {
            synchronized (NetWorkManager.class) {
                if (mInstance == null) {
                    mInstance = new NetWorkManager();
                }
            }
        }
        return mInstance;
    }

    public void init() {
        // A value without a trailing slash gets one appended next, so the property may be given
        // either way.
        String host = System.getProperty(HOST_PROPERTY, Urls.HOST);
        if (!host.endsWith("/")) {
            host += "/";
        }
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS);
        // This compares after the slash is appended, so a host equal to Urls.HOST adds no
        // interceptor and absolute URLs in Request stay untouched.
        if (!Urls.HOST.equals(host)) {
            builder.addInterceptor(hostInterceptor(HttpUrl.get(host)));
        }
        retrofit = new Retrofit.Builder()
                .client(builder.build())
                .baseUrl(host)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(new ApiErrorCallAdapterFactory())
                .build();
        // Dropping the cached proxy makes the next getRequest rebuild it from the Retrofit just
        // built, so a second init also changes the host for later calls.
        request = null;
    }

    /**
     * 把其它主机的地址改到 host 上
     */
    private static Interceptor hostInterceptor(HttpUrl host) {
        // Runs as an application interceptor on every call, including absolute URLs that ignore
        // baseUrl, and rewrites only scheme, host and port, keeping path and query.
        return chain -> {
            okhttp3.Request original = chain.request();
            HttpUrl url = original.url();
            if (url.scheme().equals(host.scheme()) && url.host().equals(host.host()) && url.port() == host.port()) {
                return chain.proceed(original);
            }
            HttpUrl newUrl = url.newBuilder()
                    .scheme(host.scheme())
                    .host(host.host())
                    .port(host.port())
                    .build();
            return chain.proceed(original.newBuilder().url(newUrl).build());
        };
    }

    /**
     * Creates the Retrofit proxy once per init; each later call returns the same instance until
     * init clears it.
     */
    public static Request getRequest() {
        if (request == null) {
            synchronized (Request.class) {
                if (request == null) {
                    request = retrofit.create(Request.class);
                }
            }
        }
        return request;
    }

    /**
     * 订阅接口：成功时把 data 交给 onNext（主线程）；失败（服务器 code 不是 success、网络、解析错误）时
     * 交给 onError 的总是 ApiException
     */
    public static <T> Disposable toSubscribe(Observable<Response<T>> observable, Consumer<T> onNext, Consumer<? super Throwable> onError) {
        // a Response whose code is not success already arrives as ApiException (ApiErrorCallAdapterFactory)
        return observable
                .map(Response::getData)
                .onErrorResumeNext((Throwable throwable) -> Observable.error(CustomException.handleException(throwable)))
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(onNext, onError);
    }

    /**
     * RxJava's adapter, and for an Observable of Response: a Response whose code is not success arrives as
     * ApiException (code, msg), a network or parse failure as CustomException's ApiException, the way the screens
     * that subscribe to a call themselves (the dial screens' payOrder) read their error.
     */
    private static final class ApiErrorCallAdapterFactory extends CallAdapter.Factory {

        /**
         * Every adapter starts from the standard RxJava2 factory; this class only wraps some of
         * them.
         */
        private final CallAdapter.Factory rx = RxJava2CallAdapterFactory.create();

        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            CallAdapter<?, ?> adapter = rx.get(returnType, annotations, retrofit);
            // The adapter comes back unchanged when RxJava2 cannot handle the type, when it is not
            // Observable, when Observable is raw, or when its element is not Response; for
            // example, Observable<Response<UserInfoBean>> is wrapped, but Observable<ResponseBody>
            // is not.
            if (adapter == null || getRawType(returnType) != Observable.class || !(returnType instanceof ParameterizedType)
                    || getRawType(getParameterUpperBound(0, (ParameterizedType) returnType)) != Response.class) {
                return adapter;
            }
            return apiErrors(adapter);
        }

        private static <R> CallAdapter<R, Object> apiErrors(CallAdapter<R, ?> adapter) {
            return new CallAdapter<R, Object>() {
                @Override
                public Type responseType() {
                    // Delegating keeps the Gson body type as Response<T>, so parsing is the same
                    // as without the wrapper.
                    return adapter.responseType();
                }

                @Override
                public Object adapt(Call<R> call) {
                    // The cast holds because get wraps only adapters whose return type is
                    // Observable.
                    Observable<?> observable = (Observable<?>) adapter.adapt(call);
                    return observable.flatMap(value -> {
                        Response<?> response = (Response<?>) value;
                        // Calling equals on the constant means a null code counts as failure and
                        // becomes an ApiException carrying a null code.
                        if (Response.SUCCESS.equals(response.getCode())) {
                            return Observable.just(response);
                        }
                        // The message goes in as both the exception message and the display
                        // message. An ApiException created here passes through the next step
                        // unchanged, while network and parse errors are converted by
                        // CustomException.handleException.
                        return Observable.error(new ApiException(response.getCode(), response.getMsg()));
                    }).onErrorResumeNext((Throwable throwable) -> Observable.error(throwable instanceof ApiException
                            ? throwable : CustomException.handleException(throwable)));
                }
            };
        }
    }
}
