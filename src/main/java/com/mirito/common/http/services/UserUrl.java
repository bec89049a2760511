/*
 * Qualifier letting the injector distinguish bindings that share a type; it is retained at runtime
 * for reflection.
 */
package com.mirito.common.http.services;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface UserUrl {
}
