/*
 * Singleton that groups RxJava Disposables into one CompositeDisposable per owner, keyed by the
 * owner's class name, so every instance of the same class shares a single group. Owners add
 * disposables as they subscribe and later call dispose(owner) to cancel the whole group, or
 * disposeAll for every group. clear() only forgets the groups without disposing them, while
 * disposeAll disposes each group before clearing.
 */
package com.mirito.common.rx;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.ArrayMap;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 订阅者的注册对应的Disposable注册
 */
public class ClassDisposableRegistry implements DisposableRegistry<Object> {

    /**
     * 存放Disposable的集合，key对应相应的类名，value对应才用键值对的方式存储
     */
    private ArrayMap<Object, CompositeDisposable> disposablesByClass = new ArrayMap<Object, CompositeDisposable>();

    private static volatile ClassDisposableRegistry instance;

    /**
     * Double-checked locking on the volatile field creates only one instance even if the first
     * calls race.
     */
    public static ClassDisposableRegistry getInstance() {
        if (instance == null) {
            synchronized (ClassDisposableRegistry.class) {
                if (instance == null) {
                    instance = new ClassDisposableRegistry();
                }
            }
        }
        return instance;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private ClassDisposableRegistry() {
    }


    /**
     * Add to disposableMap
     */
    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void addDisposable(Object object, Disposable disposable) {
        // The class name is the key, so two instances of one Activity class add into and dispose
        // the same group.
        String key = object.getClass().getName();
        // The first disposable for a class creates its group; later ones join it.
        if (disposablesByClass.get(key) != null) {
            disposablesByClass.get(key).add(disposable);
        } else {
            CompositeDisposable disposableList = new CompositeDisposable();
            disposableList.add(disposable);
            disposablesByClass.put(key, disposableList);
        }
    }

    /**
     * Remove from disposableMap
     */
    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void removeDisposable(Object object, Disposable disposable) {
        String key = object.getClass().getName();
        if (disposablesByClass.isEmpty()) {
            return;
        } else if (disposablesByClass.get(key) == null) {
            return;
        }
        // CompositeDisposable.remove also disposes the disposable it removes, so that subscription
        // is cancelled and not just forgotten.
        disposablesByClass.get(key).remove(disposable);
    }

    /**
     * Remove
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void clear() {
        if (disposablesByClass.isEmpty()) {
            return;
        }
        // The groups are dropped undisposed, so their subscriptions keep running.
        disposablesByClass.clear();
    }

    /**
     * Dispose one
     */
    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void dispose(Object object) {
        String key = object.getClass().getName();
        if (disposablesByClass.isEmpty()) {
            return;
        }
        if (disposablesByClass.get(key) == null) {
            return;
        }
        // Disposing before removing cancels every subscription of the class; a later addDisposable
        // for that class then starts a fresh group instead of joining a disposed one, which would
        // dispose new additions at once.
        disposablesByClass.get(key).dispose();
        disposablesByClass.remove(key);

    }

    /**
     * Dispose all
     */
    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void disposeAll() {
        if (disposablesByClass.isEmpty()) {
            return;
        }
        // The map is cleared after the loop rather than entries being removed inside it, which
        // keeps the key-set iteration valid.
        for (Object key : disposablesByClass.keySet()) {
            disposablesByClass.get(key).dispose();
        }
        disposablesByClass.clear();

    }
}
