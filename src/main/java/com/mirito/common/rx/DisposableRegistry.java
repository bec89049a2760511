/*
 * Contract for tracking subscriptions per owner: add or remove single disposables, and cancel one
 * owner's group or all of them.
 */
package com.mirito.common.rx;

import io.reactivex.disposables.Disposable;

public interface DisposableRegistry<T> {

    void disposeAll();

    void dispose(T owner);

    void addDisposable(T owner, Disposable disposable);

    void removeDisposable(T owner, Disposable disposable);

}
