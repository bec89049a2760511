/*
 * Declares a second custom scope annotation, separate from DBScope, for per-component bindings.
 */
package com.mirito.enter.di.scopes;

import javax.inject.Scope;

@Scope
public @interface UserScope {
}
