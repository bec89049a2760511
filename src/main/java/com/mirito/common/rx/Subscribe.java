/*
 * Runtime-retained method annotation that RxBus.register reads reflectively. Methods with exactly
 * one parameter are subscribed; priority -1 matches events by type, and any other value is used as
 * the RxEvent code to match.
 */
package com.mirito.common.rx;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Subscribe {

    /**
     * 是否粘性事件
     */
    boolean sticky() default false;

    /**
     * 线程调度
     */
    ThreadMode threadMode() default ThreadMode.CURRENT_THREAD;

    /**
     * 优先级
     */
    int priority() default -1;

}
