package com.mirito.common.rx;

import android.support.annotation.NonNull;
import android.util.Log;

import io.reactivex.ab;
import io.reactivex.ac;
import io.reactivex.c.r;
import io.reactivex.j;
import io.reactivex.z;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Same posting and sticky model as RxBus, without reflective registration. Callers subscribe
 * themselves and pass the result to addDisposable.
 */
public class SimpleRxBus {

    private static volatile SimpleRxBus instance;

    /**
     * Holds only the newest sticky event per exact class.
     */
    private final Map<Class<?>, Object> stickyEvents;
    private final io.reactivex.f.c<Object> subject;

    private SimpleRxBus() {
        stickyEvents = new ConcurrentHashMap<>();
        subject = io.reactivex.f.d.T().ac();
    }

    public static SimpleRxBus getInstance() {
        if (instance == null) {
            synchronized (SimpleRxBus.class) {
                if (instance == null) {
                    instance = new SimpleRxBus();
                }
            }
        }
        return instance;
    }

    /**
     * 通过Flowable发送Event
     */
    public void post(@NonNull Object event) {
        subject.onNext(event);
    }

    /**
     * 使用code发送Event
     */
    public void post(int code, Object data) {
        subject.onNext(new RxEvent(code, data));
    }

    /**
     * Posts a sticky event to all registered subscribers.
     * This method will post a sticky event instance to the subscriber that match the event type.
     *
     * @param event event to post
     */
    public void postSticky(Object event) {
        synchronized (stickyEvents) {
            // Stored before posting, so later observeSticky callers still receive it.
            stickyEvents.put(event.getClass(), event);
        }
        post(event);
    }

    /**
     * 通过TypeVoid返回一个Observable<T>,用户接收Event
     */
    public <T> j<T> observeEvent(Class<T> eventType) {
        return subject.b(eventType);
    }

    public j<Object> getObservable() {
        return subject;
    }

    /**
     * 获取一个Observable<T>，用于接收Sticky事件
     */
    public <T> j<T> observeSticky(final Class<T> eventType) {
        synchronized (stickyEvents) {
            j<T> observable = subject.b(eventType);
            // Read, not removed. Every later call repeats the event until removeSticky or
            // removeAllSticky drops it.
            final Object event = stickyEvents.get(eventType);
            if (event != null) {
                return observable.n((org.a.b) z.a(new ac<Object>() {
                    @Override
                    public void a(ab<Object> e) throws Exception {
                        Log.e("TAG", "mergeWith");
                        e.a(eventType.cast(event));
                    }
                }));
            } else {
                return observable;
            }
        }
    }

    /**
     * 通过code接收事件
     */
    public <T> j observeCode(final int code, final Class<T> eventType) {
        // Passes only events with a matching code and data of eventType, then emits the data. Null
        // data is dropped.
        return subject.b(RxEvent.class)
                .c(new r<RxEvent>() {
                    @Override
                    public boolean a(RxEvent o) throws Exception {
                        return o.getCode() == code && eventType.isInstance(o.getData());
                    }
                })
                .o(new io.reactivex.c.h<RxEvent, Object>() {
                    @Override
                    public Object apply(RxEvent rxEvent) throws Exception {
                        return rxEvent.getData();
                    }
                }).a(eventType);
    }

    private HashMap<String, io.reactivex.a.b> compositeDisposables;

    /**
     * Instances of one class share a group, so unregistering any instance disposes all of them.
     */
    public void addDisposable(Object subscriber, io.reactivex.a.c disposable) {
        if (compositeDisposables == null) {
            compositeDisposables = new HashMap<>();
        }
        String key = subscriber.getClass().getName();
        if (compositeDisposables.get(key) != null) {
            compositeDisposables.get(key).a(disposable);
        } else {
            io.reactivex.a.b disposableList = new io.reactivex.a.b();
            disposableList.a(disposable);
            compositeDisposables.put(key, disposableList);
        }
    }

    /**
     * Returns quietly when nothing was ever added or the class has no group.
     */
    public void unregister(Object subscribe) {
        if (compositeDisposables == null) {
            return;
        }
        String key = subscribe.getClass().getName();
        if (!compositeDisposables.containsKey(key)) {
            return;
        }
        if (compositeDisposables.get(key) != null) {
            compositeDisposables.get(key).dispose();
        }
        Log.e("TAG", "unSubscribe:" + key);
        compositeDisposables.remove(key);
    }


    public void complete() {
        // The subject is shared and the singleton is never recreated, so this affects every
        // receiver.
        subject.onComplete();
    }

    /**
     * apply different thread type
     */
    private j<?> applyThreadMode(j<?> observable, ThreadMode threadMode) {

        switch (threadMode) {
            case MAIN:
                observable.a(io.reactivex.android.b.a_2.a());
                break;
            case NEW_THREAD:
                observable.a(io.reactivex.g.a_2.d());
                break;
            case CURRENT_THREAD:
                observable.a(io.reactivex.g.a_2.e());
                break;
            case IO:
                observable.a(io.reactivex.g.a_2.b());
                break;
            default:
                throw new IllegalStateException("Unknown thread mode! ");
        }

        return observable;
    }


    /**
     * Checks if the subject has subscribers to receive events.
     *
     * @return true if the subject has observers
     */
    public boolean hasSubscribers() {
        return subject.V();
    }

    /**
     * Remove and gets the recent sticky events posted to all subscribers.
     *
     * @param eventType of events
     */
    @SuppressWarnings("unchecked")
    public <T> T removeSticky(Class<T> eventType) {
        synchronized (stickyEvents) {
            // Returns null when nothing was stored for the type.
            Object object = stickyEvents.remove(eventType);
            return eventType.cast(object);
        }
    }

    /**
     * Remove all sticky events.
     */
    public void removeAllSticky() {
        synchronized (stickyEvents) {
            stickyEvents.clear();
        }
    }

}
