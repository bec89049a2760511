/*
 * Holds a VersionContract.View passed in at construction and offers that same object as a binding
 * to any component that installs the module.
 */
package com.mirito.enter.di.module;

import com.mirito.enter.mvp.VersionContract;

import dagger.Module;
import dagger.Provides;

@Module
public class EnterModule {
    private final VersionContract.View listener;

    public EnterModule(VersionContract.View listener) {
        this.listener = listener;
    }

    @Provides
    public VersionContract.View provideListener() {
        return listener;
    }
}
