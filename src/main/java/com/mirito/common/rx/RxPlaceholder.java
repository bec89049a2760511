/*
 * Declares no fields or methods; an instance carries nothing beyond its type.
 */
package com.mirito.common.rx;

public class RxPlaceholder {
}
