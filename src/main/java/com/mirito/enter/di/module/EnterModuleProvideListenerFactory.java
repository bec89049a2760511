package com.mirito.enter.di.module;

import com.mirito.enter.mvp.VersionContract;

import dagger.internal.d;
import dagger.internal.i;

public final class EnterModuleProvideListenerFactory implements d {
    private final EnterModule module;

    public EnterModuleProvideListenerFactory(EnterModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Object b() {
        return get();
    }

    public VersionContract.View2 get() {
        return i.a(
                module.provideListener(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static d<VersionContract.View2> create(EnterModule module) {
        return new EnterModuleProvideListenerFactory(module);
    }
}
