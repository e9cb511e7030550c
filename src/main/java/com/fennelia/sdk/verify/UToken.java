/*
 * Result of server verification: the no-argument constructor marks failure, the three-argument one
 * success with id, name and token.
 */
package com.fennelia.sdk.verify;

/**
 * 服务器验证登录后的用户信息
 */
public class UToken {
    private boolean suc;
    private String userID;
    private String username;
    private String token;

    /**
     * 验证失败
     */
    public UToken() {
        this.suc = false;
    }

    public UToken(String userID, String username, String token) {
        this.suc = true;
        this.userID = userID;
        this.username = username;
        this.token = token;
    }

    /**
     * When isSuc is false the other getters return null.
     */
    public boolean isSuc() {
        return suc;
    }

    public String getToken() {
        return token;
    }

    public String getUserID() {
        return userID;
    }

    public String getUsername() {
        return username;
    }
}
