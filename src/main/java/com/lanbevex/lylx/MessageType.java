/*
 * Two message kinds, login and logout, for U3DInterface.SendMessage.
 */
package com.lanbevex.lylx;

/**
 * 发给Unity的消息类型
 */
public enum MessageType {
    ON_LOGIN, ON_LOGOUT
}
