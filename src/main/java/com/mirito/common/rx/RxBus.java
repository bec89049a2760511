package com.mirito.common.rx;

import android.support.annotation.NonNull;
import android.util.Log;

import com.mirito.common.utils.LogUtils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RxBus {

    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance.
     */
    private static volatile RxBus instance;

    /**
     * Holds only the newest sticky event per exact class. A later sticky post of the same class
     * replaces it.
     */
    private final Map<Class<?>, Object> stickyEvents;
    private final FlowableProcessor<Object> subject;

    private RxBus() {
        stickyEvents = new ConcurrentHashMap<>();
        subject = PublishProcessor.create().toSerialized();
    }

    public static RxBus getInstance() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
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
        // Code subscribers from observeCode receive the unwrapped data only when the code matches.
        subject.onNext(new RxEvent(code, data));
    }

    /**
     * Posts a sticky event to all registered subscribers.
     * This method will post a sticky event instance to the subscriber that match the event type.
     *
     * @param event event to post
     */
    public void postSticky(Object event) {
        // The event is stored before it is posted, so an observer that arrives after the post
        // still gets it from observeSticky.
        synchronized (stickyEvents) {
            stickyEvents.put(event.getClass(), event);
        }
        post(event);
    }


    /**
     * 使用事件接收
     */
    public <T> Disposable subscribeEvent(Class<T> eventType,
                                               Consumer<T> onNext,
                                               Consumer<Throwable> onError) {
        return observeEvent(eventType).onBackpressureBuffer().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(onNext, onError);
    }

    /**
     * 通过TypeVoid返回一个Observable<T>,用户接收Event
     */
    public <T> Flowable<T> observeEvent(Class<T> eventType) {
        return subject.ofType(eventType);
    }

    public Flowable<Object> getObservable(){
        return subject;
    }
    /**
     * 获取一个Observable<T>，用于接收Sticky事件
     */
    public <T> Flowable<T> observeSticky(final Class<T> eventType) {
        synchronized (stickyEvents) {
            Flowable<T> observable = subject.ofType(eventType);
            // The event is read, not removed. Every later call repeats it until removeSticky or
            // removeAllSticky drops it.
            final Object event = stickyEvents.get(eventType);
            if (event != null) {
                return observable.mergeWith(Flowable.create(new FlowableOnSubscribe<T>() {
                    @Override
                    public void subscribe(FlowableEmitter<T> e) throws Exception {
                        Log.e("TAG","mergeWith");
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
        // Passes only events whose code equals `code` and whose data is an instance of eventType,
        // then emits the data itself. Null data fails isInstance and is dropped.
        return subject.ofType(RxEvent.class)
                .filter(new Predicate<RxEvent>() {
                    @Override
                    public boolean test(RxEvent o) throws Exception {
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
     * Created lazily on the first register or addDisposable call. Keyed by the subscriber
     * instance, like methodsBySubscriber.
     */
    private HashMap<Object, CompositeDisposable> compositeDisposables;

    public void register(Object subscriber) {
        if (compositeDisposables == null) {
            compositeDisposables = new HashMap<>();
        }
        Object key = subscriber;
        // An instance that is already registered is skipped. Another instance of the same class
        // gets its own subscriptions.
        if (compositeDisposables.get(key) != null) {
            return;
        }
        // Only methods declared on the subscriber's own class are scanned. Annotated methods
        // without exactly one parameter are ignored.
        Method[] methods = subscriber.getClass().getDeclaredMethods();
        for (final Method method : methods) {
            if (method.isAnnotationPresent(Subscribe.class)) {
                Class<?>[] parameterTypes = method.getParameterTypes();
                if (parameterTypes == null || parameterTypes.length != 1) {
                    continue;
                }
                Class<?> eventType = parameterTypes[0];
                //create subscriber method object
                Subscribe subscribeAnnotation = method.getAnnotation(Subscribe.class);
                int priority = subscribeAnnotation.priority();
                ThreadMode threadMode = subscribeAnnotation.threadMode();
                boolean sticky = subscribeAnnotation.sticky();
                SubscriberMethod subscriberMethod = new SubscriberMethod(subscriber, method, eventType, priority, threadMode, sticky);

                Log.e("TAG", "isAdd:" + subscriberMethod.method.getName());
                //add map
                addSubscriber(subscriber, subscriberMethod);
                //subscriber
                bindSubscriber(subscriber, subscriberMethod);


            }
        }
    }


    /**
     * @param subscriber       real object instance
     * @param subscriberMethod subscriber method info
     */
    public void bindSubscriber(Object subscriber, SubscriberMethod subscriberMethod) {

        //create Flowable
        Flowable<?> observable;
        // sticky takes precedence over priority. Priority -1 subscribes by type, and any other
        // value is used as an RxEvent code.
        if (subscriberMethod.sticky) {
            observable = observeSticky(subscriberMethod.eventType);
        } else if(subscriberMethod.priority==-1) {
            observable = observeEvent(subscriberMethod.eventType);
        }else {
            observable = observeCode(subscriberMethod.priority, subscriberMethod.eventType);
        }
        Consumer consumer = new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                // Delivery looks the method list up again by subscriber, so its events stop as
                // soon as unregister removes its entry.
                invokeSubscribers(subscriber, subscriberMethod, o);
            }
        };
        Consumer errorConsumer = new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                // Errors are only logged at debug level.
                logError((Throwable) o);
            }

            private void logError(Throwable throwable) throws Exception {
                LogUtils.debug("Consumer Error--->" + throwable.toString());
            }
        };
        //add ThreadMode
        Flowable<?> flowable = applyThreadMode(observable, subscriberMethod);
        Disposable disposable = flowable.subscribe(consumer, errorConsumer);
        // Stored under the subscriber so that unregister can dispose everything bound here.
        addDisposable(subscriber, disposable);
    }


    /**
     * The per-subscriber method list that invokeSubscribers searches on every delivery.
     */
    private final Map<Object, List<SubscriberMethod>> methodsBySubscriber = new HashMap<>();

    /**
     * store all SubscriberMethod info ,in order to search by method param type -> invoke
     */
    private void addSubscriber(Object subscriber, SubscriberMethod subscriberMethod) {

        List<SubscriberMethod> subscriberMethods = methodsBySubscriber.get(subscriber);
        if (subscriberMethods == null) {
            subscriberMethods = new ArrayList<>();
            subscriberMethods.add(subscriberMethod);
            methodsBySubscriber.put(subscriber, subscriberMethods);
        } else {
            if (!subscriberMethods.contains(subscriberMethod)) {
                subscriberMethods.add(subscriberMethod);
            }
        }
        LogUtils.debug("addSubscriberToMap--->" + subscriber.getClass().getSimpleName() + "||" + methodsBySubscriber.get(subscriber).size());
    }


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
        Object key = subscriber;

        // Disposes the subscriber's subscriptions before dropping its method list. An object that
        // was never registered is a no-op.
        if (compositeDisposables != null && compositeDisposables.containsKey(key) && compositeDisposables.get(key) != null) {
            compositeDisposables.get(key).dispose();
            compositeDisposables.remove(key);
        }

        if (methodsBySubscriber.containsKey(key) && methodsBySubscriber.get(key) != null) {
            methodsBySubscriber.remove(key);
        }


    }

    public void complete() {
        // The subject is shared and the singleton is never recreated, so this affects every
        // receiver.
        subject.onComplete();
    }

    /**
     * apply different thread type
     *
     * @param observable Flowable
     */
    private Flowable<?> applyThreadMode(Flowable<?> observable, SubscriberMethod subscriberMethod) {

        // Every case reassigns observable. An unlisted mode throws.
        switch (subscriberMethod.threadMode) {
            case MAIN:
                observable = observable.observeOn(AndroidSchedulers.mainThread());
                break;
            case NEW_THREAD:
                observable = observable.observeOn(Schedulers.newThread());
                break;
            case CURRENT_THREAD:
                observable = observable.observeOn(Schedulers.trampoline());
                break;
            case IO:
                observable = observable.observeOn(Schedulers.io());
                break;
            default:
                throw new IllegalStateException("Unknown thread mode: " + subscriberMethod.threadMode);
        }

        return observable;
    }

    /**
     * Dispatches the event to the method of the subscription it came through.
     */
    @SuppressWarnings("unchecked")
    private void invokeSubscribers(Object subscriber, SubscriberMethod bound, Object o) {
        // The subscription already filtered the event by code and type, so only its own method
        // is called, and only while the subscriber's method list still holds it.
        List<SubscriberMethod> subscriberMethods = methodsBySubscriber.get(subscriber);
        if (subscriberMethods != null && subscriberMethods.size() > 0) {
            for (SubscriberMethod subscriberMethod : subscriberMethods) {
                if (subscriberMethod == bound) {
                    subscriberMethod.invoke(o);
                }
            }
        }
    }

    /**
     * Checks if the subject has subscribers to receive events.
     *
     * @return true if the subject has observers
     */
    public boolean hasSubscribers() {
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
            // Returns null when nothing was stored for the type, since casting null yields null.
            return eventType.cast(stickyEvents.remove(eventType));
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
