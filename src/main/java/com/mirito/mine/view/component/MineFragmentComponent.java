/*
 * Declares the single injection entry point for MineFragment, built on an AppComponent that must
 * be supplied first.
 */
package com.mirito.mine.view.component;

import com.mirito.common.di.component.AppComponent;
import com.mirito.common.di.scope.FragmentScope;
import com.mirito.mine.view.fragment.MineFragment;

import dagger.Component;

@FragmentScope
@Component(
    dependencies = AppComponent.class
)
public interface MineFragmentComponent {
  void inject(MineFragment fragment);
}
