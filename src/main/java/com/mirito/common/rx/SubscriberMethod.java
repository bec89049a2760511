/*
 * Holds one subscriber object with its handler Method and the event type, priority, ThreadMode and
 * sticky flag it was registered with, and delivers an event to it by reflection. All fields are
 * public and mutable.
 */
package com.mirito.common.rx;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * One @Subscribe method found by RxBus.register, with the annotation values it was declared with.
 */
public class SubscriberMethod {

    public Object subscriber;
    public Method method;
    public Class<?> eventType;
    public int priority;
    public ThreadMode threadMode;
    public boolean sticky;

    public SubscriberMethod(Object subscriber, Method method, Class<?> eventType, int priority, ThreadMode threadMode, boolean sticky) {
        this.subscriber = subscriber;
        this.method = method;
        this.eventType = eventType;
        this.priority = priority;
        this.threadMode = threadMode;
        this.sticky = sticky;
    }

    /**
     * 调用订阅方法
     */
    public void invoke(Object event) {
        try {
            // setAccessible lets non-public handlers be called. An IllegalAccessException, or an
            // exception thrown inside the handler and wrapped in InvocationTargetException, is
            // only printed, so the caller never sees the failure.
            method.setAccessible(true);
            method.invoke(subscriber, event);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }
}
