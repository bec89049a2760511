package com.mirito.common.base.presenter;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 *  弱引用代理对象
 */
public class WeakProxy<V> {
    //弱引用
    private WeakReference<V> reference;
    //代理对象
    private V proxy;

    /**
     * Only interfaces declared directly on the target's class are proxied, and the target itself
     * is held only weakly.
     */
    public void attach(final V target){

        //方便后续的强制转型，必须实现用于绑定的接口
        reference = new WeakReference<>(target);
        //使用动态代理
        proxy = (V)Proxy.newProxyInstance(target.getClass().getClassLoader(),
                target.getClass().getInterfaces(), new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args)
                    throws Throwable {
                // Once the target is released or collected, every call is dropped and returns
                // null. The target is read once, so it cannot vanish between check and call.
                V current = getTarget();
                if(current == null)
                    return null;
                return method.invoke(current, args);
            }
        });
    }

    public void release(){

        // If the target is already collected, the fields stay set, and isAlive still reports
        // false.
        if(isAlive()){
            reference.clear();//释放Reference引用，GC会回收其指向的V对象
            reference = null;
            proxy = null;
        }
    }


    protected boolean isAlive(){
        return (reference != null)
                && (reference.get() != null);
    }

    public V getTarget(){
        return reference == null ? null : reference.get();
    }

    public V getProxy(){
        return proxy;
    }

}
