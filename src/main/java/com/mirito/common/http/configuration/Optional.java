/*
 * Holder for a value that may be null, so an absent result can travel through RxJava streams,
 * which reject null items; getValue throws NoSuchElementException when empty, orNull returns the
 * raw value.
 */
package com.mirito.common.http.configuration;

import io.reactivex.annotations.Nullable;

import java.util.NoSuchElementException;

public class Optional<M> {
    private final M value;

    public Optional(@Nullable M value) {
        this.value = value;
    }

    public boolean isEmpty() {
        return value == null;
    }

    public M getValue() {
        if (value == null) {
            throw new NoSuchElementException("No value present");
        } else {
            return value;
        }
    }

    public M orNull() {
        return value;
    }
}
