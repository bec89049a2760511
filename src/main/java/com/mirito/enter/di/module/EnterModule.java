package com.mirito.enter.di.module;

import com.mirito.enter.mvp.VersionContract;

import dagger.Module;
import dagger.Provides;

@Module
public class EnterModule {
    private final VersionContract.View2 listener;

    public EnterModule(VersionContract.View2 listener) {
        this.listener = listener;
    }

    @Provides
    public VersionContract.View2 provideListener() {
        return listener;
    }
}
