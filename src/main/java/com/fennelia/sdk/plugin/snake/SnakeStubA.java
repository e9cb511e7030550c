/*
 * Declares an empty public class with no fields or methods.
 */
package com.fennelia.sdk.plugin.snake;

public class SnakeStubA {
}
