/*
 * Pins down how RxBus dispatches to @Subscribe methods. Every matching method of a registered
 * object runs once per post. A method matches when the event is an instance of its parameter type.
 * Unregistering one object leaves another of the same class subscribed. The last test checks that
 * SimpleRxBus replays a sticky event to a later observer.
 */
package com.mirito.common.rx;

import com.mirito.AppTestBase;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.subscribers.TestSubscriber;

import static org.junit.Assert.assertEquals;

public class RxBusTest extends AppTestBase {

    public static class Listener {
        /**
         * Records every delivery. Two methods take String, so one String post should add two
         * entries.
         */
        final List<Object> got = new ArrayList<>();

        @Subscribe
        public void onText(String text) {
            got.add(text);
        }

        @Subscribe
        public void onTextToo(String text) {
            got.add(text);
        }

        @Subscribe
        public void onNumber(Number number) {
            got.add(number);
        }
    }

    @Test
    public void eachMethodRunsOncePerEvent() {
        Listener listener = new Listener();
        RxBus.getInstance().register(listener);
        RxBus.getInstance().post("a");
        assertEquals(2, listener.got.size());
    }

    @Test
    public void eventOfSubclassReachesMethodOfItsSupertype() {
        Listener listener = new Listener();
        RxBus.getInstance().register(listener);
        // 7 autoboxes to Integer, which is a Number but not a String, so only onNumber fires.
        RxBus.getInstance().post(7);
        assertEquals("[7]", listener.got.toString());
    }

    @Test
    public void newInstanceKeepsEventsWhenOldOneUnregisters() {
        Listener old = new Listener();
        Listener recreated = new Listener();
        RxBus.getInstance().register(old);
        RxBus.getInstance().register(recreated);
        RxBus.getInstance().unregister(old);
        RxBus.getInstance().post("a");
        assertEquals(0, old.got.size());
        assertEquals(2, recreated.got.size());
    }

    @Test
    public void simpleBusDeliversStickyEvent() {
        SimpleRxBus.getInstance().postSticky(5L);
        TestSubscriber<Long> subscriber = SimpleRxBus.getInstance().observeSticky(Long.class).test();
        subscriber.assertValue(5L);
        // The sticky Long stays on the singleton after the test, so it is removed so later tests
        // don't receive it.
        SimpleRxBus.getInstance().removeSticky(Long.class);
    }
}
