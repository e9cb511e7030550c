/*
 * Empty class with only a public no-argument constructor and no state.
 */
package com.fennelia.sdk;

public class PlaceholderOne {
	public PlaceholderOne(){
	}
	/*
	* 占位符
	* */
}
