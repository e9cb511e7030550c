/*
 * Declares four callbacks that pass plain strings or Objects, leaving their meaning to
 * implementers.
 */
package com.fennelia.sdk;

public interface FenneLiaApplicationListener {
    Object toObjectListeners(Object msg);

    Object loadSDKTipListeners(String msgOne, String msgTwo, String msgThree);

    String loadSDK();
    
    Object waitTime(String msg);
}
