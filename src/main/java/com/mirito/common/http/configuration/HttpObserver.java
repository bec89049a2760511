/*
 * Base RxJava observer for API calls that turns each emitted HttpResponse and each error into the
 * subclass callbacks onSuccess and onFailure. onSubscribe stores the Disposable and, when a key
 * was given, registers it in ClassDisposableRegistry under that key; onComplete removes it again,
 * so the key has to be set through the constructor before subscribing. A response code of
 * 0000000044, whether it arrives as a normal item or inside an HTTP error body, unsets the push
 * alias, clears the stored login and navigates to the login route.
 */
package com.mirito.common.http.configuration;

import android.net.ParseException;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.mirito.common.App;
import com.mirito.common.database.LoginManager;
import com.mirito.common.router.RouteNavigator;
import com.mirito.common.rx.ClassDisposableRegistry;
import com.mirito.common.utils.LogUtils;
import com.xiaomi.mipush.sdk.MiPushClient;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;

import okhttp3.ResponseBody;

import org.json.JSONException;

public abstract class HttpObserver<T extends HttpResponse> implements Observer<T> {

    private Disposable disposable;
    /**
     * Null when built with the no-argument constructor, in which case nothing is registered with
     * or removed from the registry.
     */
    private Object key;

    @Override
    public void onNext(T response) {
        handleResponse(response);
    }

    public HttpObserver() {

    }

    public HttpObserver(Object key) {
        this.key = key;
    }

    @Override
    public void onError(Throwable e) {
        LogUtils.d("onError:" + e.toString());
        // For HTTP errors the error body is parsed as an HttpResponse; a null body, or one that
        // does not parse into an object, throws inside the try and is reported as 6004 with a
        // generic message, while a parsed body reports 6004 with the server's own message.
        if (e instanceof HttpException) {
            try {
                ResponseBody body = ((HttpException) e).response().errorBody();

                Gson gson = new Gson();
                HttpResponse response = gson.fromJson(body.string(), HttpResponse.class);
                if ("0000000044".equals(response.getCode())) {
                    LogUtils.e("登录信息已失效，请重新登录。");
                    MiPushClient.unsetAlias(
                            App.getInstance(),
                            LoginManager.getInstance().getLoginName2(),
                            null
                    );
                    LoginManager.getInstance().clearLogin();
                    RouteNavigator.navigate("/enter/LoginActivity");
                } else {
                    onFailure(6004, response.getMessage());
                }

            } catch (Exception ex) {
                onFailure(6004, "网络错误");
                ex.printStackTrace();
            }
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            onFailure(6002, "解析错误");
        } else if (e instanceof RuntimeException) {
            // Checked after HttpException and the parse errors, so any remaining RuntimeException
            // reports 6003.
            onFailure(6003, "服务器异常");
        } else if (e instanceof ConnectException) {
            onFailure(6001, "连接失败");
        } else {
            // Reached by any other non-runtime error, such as an IOException that is not a
            // ConnectException.
            onFailure(6000, "暂时无法获得数据，请检查网络");
        }
    }

    @Override
    public void onComplete() {
        if (null != key) {
            ClassDisposableRegistry.getInstance().removeDisposable(key, disposable);
        }
    }

    public void handleResponse(T response) {
        // onSuccess still runs after the logout steps with the same response, so subclasses see
        // that code too; a null response skips the check and is passed on as null.
        if (response != null && "0000000044".equals(response.getCode())) {
            LogUtils.e("登录信息已失效，请重新登录。");
            MiPushClient.unsetAlias(App.getInstance(), LoginManager.getInstance().getLoginName2(), null);
            LoginManager.getInstance().clearLogin();
            RouteNavigator.navigate("/enter/LoginActivity");
        }
        onSuccess(response);
    }


    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
        if (null != key) {
            ClassDisposableRegistry.getInstance().addDisposable(key, d);
        }
    }

    public abstract void onSuccess(T response);

    public abstract void onFailure(int code, String msg);


}
