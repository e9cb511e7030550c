/*
 * Declares three String-returning methods: getMC, getMethod and getLoad.
 */
package com.fennelia.sdk;

public interface Y {
	String getMC();
	String getMethod();
	String getLoad();
}
