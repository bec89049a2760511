package com.mirito.common.rx;

/**
 * Selects the scheduler RxBus.applyThreadMode puts delivery on. A value with no case there throws
 * IllegalStateException.
 */
public enum ThreadMode {

    /**
     * Subscriber the method will be invoked in the same thread where publish thread the posted event.
     */
    CURRENT_THREAD,
    /**
     * Subscriber the method will be invoked in the Android main thread.
     */
    MAIN,
    /**
     * Subscriber the method will be invoked in a background thread :
     * The event handling methods are called in a separate thread.
     */
    NEW_THREAD,
    /**
     * Subscriber the method will be invoked on the IO scheduler.
     */
    IO
}
