package com.fennelia.sdk;

public class Constants {
    // User information custom definition
    public static final int PLUGIN_TYPE_USER = 1;
    // Pay custom definition
    public static final int PLUGIN_TYPE_PAY = 2;
    // Push custom definition
    public static final int PLUGIN_TYPE_PUSH = 3;
	// Share custom definition
    public static final int PLUGIN_TYPE_SHARE = 4;
    // Count custom definition
    public static final int PLUGIN_TYPE_ANALYTICS = 5;
	/**
	 * Plugin type ids are distinct values 1 to 6; a new type must take an unused value.
	 */
	public static final int PLUGIN_TYPE_DOWNLOAD=6;
	
    // plugin version
    public static final int PLUGIN_TYPE_VERSION = 2191;

}
