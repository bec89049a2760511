/*
 * Process-wide event bus built on a serialized PublishProcessor. post delivers only to subscribers
 * that exist at that moment, while postSticky also keeps the latest event per exact class so that
 * observeSticky can replay it to later subscribers. observeCode filters RxEvent wrappers by code
 * and payload type and emits the payload alone. Callers group their subscriptions per subscriber
 * instance with addDisposable and cancel them together with unregister. After complete(), the
 * processor is terminated and later posts reach no one.
 */
package com.mirito.common.rx;

import android.support.annotation.NonNull;
import android.util.Log;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SimpleRxBus {

    /**
     * Volatile so that double-checked locking in getInstance publishes a fully built bus.
     */
    private static volatile SimpleRxBus instance;

    /**
     * One slot per event class, so posting a new sticky event replaces the previous one of that
     * class.
     */
    private final Map<Class<?>, Object> stickyEvents;
    private final FlowableProcessor<Object> subject;

    private SimpleRxBus() {
        stickyEvents = new ConcurrentHashMap<>();
        // toSerialized lets post be called from several threads at once without breaking the
        // processor's sequential delivery rule.
        subject = PublishProcessor.create().toSerialized();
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
        // Events posted before anyone subscribes are lost; only postSticky keeps a copy.
        subject.onNext(event);
    }

    /**
     * 使用code发送Event
     */
    public void post(int code, Object data) {
        // For example post(10002, "x") reaches observeCode(10002, String.class) subscribers as
        // "x".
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
            // The key is the runtime class, so a subclass event is stored under the subclass and
            // observeSticky(Base.class) won't replay it.
            stickyEvents.put(event.getClass(), event);
        }
        post(event);
    }

    /**
     * 通过TypeVoid返回一个Observable<T>,用户接收Event
     */
    public <T> Flowable<T> observeEvent(Class<T> eventType) {
        // ofType also passes subclasses of eventType, unlike the exact-class sticky lookup.
        return subject.ofType(eventType);
    }

    public Flowable<Object> getObservable() {
        return subject;
    }

    /**
     * 获取一个Observable<T>，用于接收Sticky事件
     */
    public <T> Flowable<T> observeSticky(final Class<T> eventType) {
        synchronized (stickyEvents) {
            Flowable<T> observable = subject.ofType(eventType);
            // The stored event is read when this Flowable is built, so a sticky event posted
            // afterwards arrives only as a live event.
            final Object event = stickyEvents.get(eventType);
            if (event != null) {
                return observable.mergeWith(Flowable.create(new FlowableOnSubscribe<T>() {
                    @Override
                    public void subscribe(FlowableEmitter<T> e) throws Exception {
                        Log.e("TAG", "mergeWith");
                        // Each subscriber first gets the stored event once, merged with the live
                        // stream.
                        e.onNext(eventType.cast(event));
                    }
                }, BackpressureStrategy.ERROR));
            } else {
                return observable;
            }
        }
    }

    /**
     * 通过code接收事件
     */
    public <T> Flowable observeCode(final int code, final Class<T> eventType) {
        return subject.ofType(RxEvent.class)
                .filter(new Predicate<RxEvent>() {
                    @Override
                    public boolean test(RxEvent o) throws Exception {
                        // Both the code and the payload type must match: post(10002, "x") passes
                        // observeCode(10002, String.class) but not observeCode(10002,
                        // Integer.class), and a null payload never passes.
                        return o.getCode() == code && eventType.isInstance(o.getData());
                    }
                })
                .map(new Function<RxEvent, Object>() {
                    @Override
                    public Object apply(RxEvent rxEvent) throws Exception {
                        return rxEvent.getData();
                    }
                }).cast(eventType);
    }

    /**
     * Created on the first addDisposable call and keyed by subscriber instance, so two instances
     * of one class keep separate groups.
     */
    private HashMap<Object, CompositeDisposable> compositeDisposables;

    /**
     * Each subscriber instance has its own group, which only its unregister disposes.
     */
    public void addDisposable(Object subscriber, Disposable disposable) {
        if (compositeDisposables == null) {
            compositeDisposables = new HashMap<>();
        }
        Object key = subscriber;
        if (compositeDisposables.get(key) != null) {
            compositeDisposables.get(key).add(disposable);
        } else {
            CompositeDisposable disposableList = new CompositeDisposable();
            disposableList.add(disposable);
            compositeDisposables.put(key, disposableList);
        }
    }

    public void unregister(Object subscriber) {
        if (compositeDisposables == null) {
            return;
        }
        Object key = subscriber;
        // An object that never called addDisposable is a no-op.
        if (!compositeDisposables.containsKey(key)) {
            return;
        }
        if (compositeDisposables.get(key) != null) {
            // Disposing cancels all of the subscriber's subscriptions; removing the entry means a
            // later addDisposable starts a new group.
            compositeDisposables.get(key).dispose();
        }
        Log.e("TAG", "unSubscribe:" + key);
        compositeDisposables.remove(key);
    }


    public void complete() {
        // Terminates the shared processor for every subscriber, not just one.
        subject.onComplete();
    }

    /**
     * apply different thread type
     */
    private Flowable<?> applyThreadMode(Flowable<?> observable, ThreadMode threadMode) {

        switch (threadMode) {
            case MAIN:
                observable.observeOn(AndroidSchedulers.mainThread());
                break;
            case NEW_THREAD:
                observable.observeOn(Schedulers.newThread());
                break;
            case CURRENT_THREAD:
                observable.observeOn(Schedulers.trampoline());
                break;
            case IO:
                observable.observeOn(Schedulers.io());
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
        // True while at least one subscription on the processor, including those made through
        // ofType or observeCode, is still active.
        return subject.hasSubscribers();
    }

    /**
     * Remove and gets the recent sticky events posted to all subscribers.
     *
     * @param eventType of events
     */
    @SuppressWarnings("unchecked")
    public <T> T removeSticky(Class<T> eventType) {
        synchronized (stickyEvents) {
            // Returns the removed event, or null when none is stored, since Class.cast(null)
            // returns null.
            return eventType.cast(stickyEvents.remove(eventType));
        }
    }

    /**
     * Remove all sticky events.
     */
    public void removeAllSticky() {
        synchronized (stickyEvents) {
            // Only the stored copies are dropped; live subscriptions keep receiving new posts.
            stickyEvents.clear();
        }
    }

}
