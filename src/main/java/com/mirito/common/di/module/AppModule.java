/*
 * Supplies the Context passed in at construction, and its Resources, as singletons for
 * AppComponent.
 */
package com.mirito.common.di.module;

import android.content.Context;
import android.content.res.Resources;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * 注入初始化
 */
@Module
public class AppModule {
    private Context context;

    public AppModule(Context context){
        this.context = context;
    }

    @Provides
    @Singleton
    Context getContext(){
        return context;
    }

    @Provides
    @Singleton
    protected Resources provideResources() {
        // Resources are read from the stored context only once, because the binding is a
        // singleton.
        return context.getResources();
    }
}
