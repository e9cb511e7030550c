/*
 * Empty class with no members, so it carries no state or behaviour.
 */
package com.fennelia.sdk;

public class PlaceholderTwo {
	/*
	* 占位符
	* */
}
