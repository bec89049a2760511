/*
 * Dagger module that hands the Activity given to its constructor to an activity-scoped graph.
 */
package com.mirito.common.di.module;

import android.app.Activity;

import com.mirito.common.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {
    /**
     * The module keeps a strong reference to this activity for as long as it lives.
     */
    private Activity activity;

    public ActivityModule(Activity activity){

        this.activity = activity;
    }

    @Provides
    @ActivityScope
    public Activity getActivity(){
        return activity;
    }

}
