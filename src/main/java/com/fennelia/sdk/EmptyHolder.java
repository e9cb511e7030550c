/*
 * Declares an empty public class with no fields or methods.
 */
package com.fennelia.sdk;

public class EmptyHolder
{
}
