/*
 * Declares an empty public class with no fields or methods.
 */
package com.fennelia.sdk.plugin.tools;

public class ToolsStubA {
}
