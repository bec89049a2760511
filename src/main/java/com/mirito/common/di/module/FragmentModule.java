/*
 * Dagger module that exposes the host Activity of the Fragment passed in, scoped to the fragment
 * graph.
 */
package com.mirito.common.di.module;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.mirito.common.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class FragmentModule {
    private Fragment fragment;

    public FragmentModule(Fragment fragment) {

        this.fragment = fragment;
    }

    @FragmentScope
    @Provides
    public Activity provideActivity() {

        // Read on the first request and then cached by the scope; it is null if the fragment is
        // not attached at that moment.
        return fragment.getActivity();
    }
}
