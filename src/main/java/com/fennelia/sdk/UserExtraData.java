/*
 * Holds one report of role data that the game fills in through setters;
 * FenneLiaUser.submitExtraData passes it to the channel plugin, and UCUser hands it to
 * UCSDK.submitExtendData.
 */
package com.fennelia.sdk;

/**
 * 上报的角色数据
 */
public class UserExtraData {
    private int dataType;
    /**
     * serverID is numeric while roleID and roleLevel are kept as strings.
     */
    private int serverID;
    private String serverName;
    private String roleID;
    private String roleName;
    private String roleLevel;
    private int moneyNum;
    private String roleGameName;
    private String others;
    private String gameName;
    private String extraDate;

    public String getExtraDate() {
        return extraDate;
    }

    public String getRoleID() {
        return roleID;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public String getRoleName() {
        return roleName;
    }

    public int getServerID() {
        return serverID;
    }

    public String getServerName() {
        return serverName;
    }

    /**
     * dataType, moneyNum, gameName, others and roleGameName can be set but have no getter in this
     * class.
     */
    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public void setExtraDate(String extraDate) {
        this.extraDate = extraDate;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setMoneyNum(int moneyNum) {
        this.moneyNum = moneyNum;
    }

    public void setOthers(String others) {
        this.others = others;
    }

    public void setRoleGameName(String roleGameName) {
        this.roleGameName = roleGameName;
    }

    public void setRoleID(String roleID) {
        this.roleID = roleID;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setServerID(int serverID) {
        this.serverID = serverID;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }
}
