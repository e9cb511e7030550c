/*
 * FenneLiaUser forwards the game's account calls to one implementation, UCUser.
 */
package com.fennelia.sdk;

/**
 * 渠道的用户插件
 */
public interface IUser {

    void login();

    void switchLogin();

    void exit();

    void submitExtraData(UserExtraData extraData);
}
