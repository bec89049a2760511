/*
 * Dagger module with no bindings; including it adds nothing to a graph.
 */
package com.mirito.common.di.module;

import dagger.Module;

@Module
public class EmptyModule {
}
