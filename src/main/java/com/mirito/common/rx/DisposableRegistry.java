package com.mirito.common.rx;

/**
 * Groups subscriptions under an owner key so they can be released per owner or all together.
 */
public interface DisposableRegistry<T> {

    void disposeAll();

    void dispose(T owner);

    void addDisposable(T owner, io.reactivex.disposables.Disposable disposable);

    void removeDisposable(T owner, io.reactivex.disposables.Disposable disposable);

}
