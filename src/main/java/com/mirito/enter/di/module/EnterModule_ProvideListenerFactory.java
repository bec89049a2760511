/*
 * Supplies a VersionContract.View by passing every get() to EnterModule.provideListener. The
 * module is held for the factory's whole life, and the listener is not cached here.
 */
package com.mirito.enter.di.module;

import com.mirito.enter.mvp.VersionContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EnterModule_ProvideListenerFactory implements Factory<VersionContract.View> {
    private final EnterModule module;

    public EnterModule_ProvideListenerFactory(EnterModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public VersionContract.View get() {
        // A null from provideListener becomes a NullPointerException with this message instead of
        // being returned.
        return Preconditions.checkNotNull(
                module.provideListener(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<VersionContract.View> create(EnterModule module) {
        return new EnterModule_ProvideListenerFactory(module);
    }
}
