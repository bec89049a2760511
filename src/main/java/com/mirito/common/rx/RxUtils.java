/*
 * RxJava helpers for Android. They provide transformers that run upstream work on the IO scheduler
 * and deliver on the main thread, a wrapper that turns an already built HttpResponse into a
 * one-item Observable, and a once-per-second countdown.
 */
package com.mirito.common.rx;

import com.mirito.common.http.configuration.HttpResponse;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.reactivestreams.Publisher;

public class RxUtils {

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static <T> ObservableTransformer<T, T> applySchedulers() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // The identity map passes each item through unchanged before the scheduler
                // operators are applied.
                return upstream
                        .map(new Function<T, T>() {
                            @Override
                            public T apply(T s) throws Exception {
                                return s;
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * Flowable counterpart of applySchedulers with the same scheduler chain.
     */
    public static <T> FlowableTransformer<T, T> applyFlowableSchedulers() {
        return new FlowableTransformer<T, T>() {
            @Override
            public Publisher<T> apply(Flowable<T> upstream) {
                return upstream
                        .map(new Function<T, T>() {
                            @Override
                            public T apply(T s) throws Exception {
                                return s;
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }



    /**
     * Wraps an already-built response. An exception thrown while emitting is passed to e.onError(ex)
     * instead of escaping.
     */
    public static <T> Observable<HttpResponse<T>> createResponse(final HttpResponse<T> response) {
        // Emits the given response once and then completes; an exception thrown while emitting is
        // routed to onError.
        return Observable.create(new ObservableOnSubscribe<HttpResponse<T>>() {
            @Override
            public void subscribe(ObservableEmitter<HttpResponse<T>> e) throws Exception {
                try {
                    e.onNext(response);
                    e.onComplete();
                } catch (Exception ex) {
                    e.onError(ex);
                }
            }
        });
    }

    /**
     * 倒数计时器
     */
    public static Observable<Integer> countdown(int time) {
        // A negative time is clamped to 0, so take(1) emits a single 0 and completes.
        if (time < 0) time = 0;

        final int countTime = time;
        // The interval starts at once, and each tick n maps to countTime - n; with time 3 that
        // gives 3, 2, 1, 0 about a second apart, and take(4) then completes the stream.
        return Observable.interval(0L, 1L, TimeUnit.SECONDS).map(new Function<Long, Integer>() {
            @Override
            public Integer apply(Long aLong) throws Exception {
                return countTime - aLong.intValue();
            }
        }).take(countTime + 1)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
