package com.mirito.common.rx;

import com.mirito.common.http.configuration.HttpResponse;

import io.reactivex.ab;
import io.reactivex.ac;
import io.reactivex.ae;
import io.reactivex.af;
import io.reactivex.j;
import io.reactivex.p;
import io.reactivex.z;

import java.util.concurrent.TimeUnit;

public class RxUtils {

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static <T> af<T, T> applySchedulers() {
        return new af<T, T>() {
            @Override
            public ae<T> a(z<T> upstream) {
                return upstream
                        .p(new io.reactivex.c.h<T, T>() {
                            @Override
                            public T apply(T s) throws Exception {
                                return s;
                            }
                        })
                        .c(io.reactivex.g.a_2.b())
                        .f(io.reactivex.g.a_2.b())
                        .a(io.reactivex.android.b.a_2.a());
            }
        };
    }

    public static <T> p<T, T> applyFlowableSchedulers() {
        return new p<T, T>() {
            @Override
            public org.a.b<T> a(j<T> upstream) {
                return upstream
                        .o(new io.reactivex.c.h<T, T>() {
                            @Override
                            public T apply(T s) throws Exception {
                                return s;
                            }
                        })
                        .c(io.reactivex.g.a_2.b())
                        .f(io.reactivex.g.a_2.b())
                        .a(io.reactivex.android.b.a_2.a());
            }
        };
    }



    /**
     * Wraps an already-built response. An exception thrown while emitting is passed to e.a(ex)
     * instead of escaping.
     */
    public static <T> z<HttpResponse<T>> createResponse(final HttpResponse<T> response) {
        return z.a(new ac<HttpResponse<T>>() {
            @Override
            public void a(ab<HttpResponse<T>> e) throws Exception {
                try {
                    e.a(response);
                    e.a();
                } catch (Exception ex) {
                    e.a(ex);
                }
            }
        });
    }

    /**
     * 倒数计时器
     */
    public static z<Integer> countdown(int time) {
        // Negative input is clamped to 0, which leaves a single value of 0.
        if (time < 0) time = 0;

        final int countTime = time;
        return z.a(0L, 1L, TimeUnit.SECONDS).p(new io.reactivex.c.h<Long, Integer>() {
            @Override
            public Integer apply(Long aLong) throws Exception {
                // Tick n becomes countTime - n. For time 3, ticks 0 to 3 give 3, 2, 1, 0, which is
                // countTime + 1 values.
                return countTime - aLong.intValue();
            }
        }).f((long) (countTime + 1))
                .c(io.reactivex.g.a_2.b())
                .f(io.reactivex.g.a_2.b())
                .c(io.reactivex.g.a_2.a())
                .a(io.reactivex.android.b.a_2.a());
    }

}
