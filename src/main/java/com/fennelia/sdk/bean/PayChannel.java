/*
 * Keeps one shared instance built on the first getInstance call; later calls ignore their
 * argument.
 */
package com.fennelia.sdk.bean;

import android.util.Log;

public class PayChannel
{
    private String TAG = "test";
    private static PayChannel instance;

    private PayChannel(int i) {
        if(i<1024)Log.i(TAG,"show info permission not allow");
    }

    public static PayChannel getInstance(Object obj){
        // Uses the argument's string form as an int, so a non-numeric value throws
        // NumberFormatException; a value below 1024 makes the constructor log an info line.
        if (instance == null)instance=new PayChannel(Integer.parseInt(String.valueOf(obj)));return instance;
    }

    public String paySuc(){return "";}

    public String payError(){return "";}

    public String payCancel(){return "";}
}
