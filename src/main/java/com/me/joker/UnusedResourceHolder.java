/*
 * Final class with no fields or methods.
 */
package com.me.joker;

public final class UnusedResourceHolder {
}
