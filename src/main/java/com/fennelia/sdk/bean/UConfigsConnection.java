/*
 * Lists eight base addresses on one host that differ only by port, as compile-time string
 * constants; none ends in a slash, and URLC and URLF hold the same value.
 */
package com.fennelia.sdk.bean;

public class UConfigsConnection
{
	public static final String URLA = "http://third.sdk.channelhub.example:9090";
	public static final String URLB = "http://third.sdk.channelhub.example:9897";
	public static final String URLC = "http://third.sdk.channelhub.example:9694";
	public static final String URLD = "http://third.sdk.channelhub.example:9427";
	public static final String URLE = "http://third.sdk.channelhub.example:9298";
	public static final String URLF = "http://third.sdk.channelhub.example:9694";
	public static final String URLG = "http://third.sdk.channelhub.example:9198";
	public static final String URLH = "http://third.sdk.channelhub.example:9394";
}
