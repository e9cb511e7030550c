/*
 * Sends a string to the Unity GameObject SDKManager through UnityPlayer.UnitySendMessage.
 */
package com.lanbevex.lylx;

import com.unity3d.player.UnityPlayer;

/**
 * 向Unity发送消息
 */
public class U3DInterface {
    private static final String GAME_OBJECT = "SDKManager";

    /**
     * The message type's name is the Unity method that receives the message.
     */
    public static void SendMessage(MessageType type, String message) {
        // Example: ON_LOGIN with "abc" calls method ON_LOGIN on SDKManager with "abc".
        UnityPlayer.UnitySendMessage(GAME_OBJECT, type.name(), message);
    }
}
