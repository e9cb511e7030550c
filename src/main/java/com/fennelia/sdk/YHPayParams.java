/*
 * Holds the values of one payment request in private fields, each with a getter and a setter that
 * read or replace it exactly as given. Nothing is checked, copied or derived: int fields read zero
 * and string fields null until set, and setting one field never changes another.
 */
package com.fennelia.sdk;

public class YHPayParams
{
    private String roleName;
    private String productId;
    /**
     * Kept apart from price, buyNum and ratio; the bean never computes it from them, so a caller
     * must set each value it needs.
     */
    private int coinNum;
    private String productDesc;
    private String productName;
    /**
     * A plain int with no unit, sign or range check, so a negative value is stored like any other.
     */
    private int price;
    private int buyNum;
    private String extension;
    private String vip;
    /**
     * An int, while vip is a String; each keeps whatever form the caller gives.
     */
    private int roleLevel;
    /**
     * setPayNotifyUrl receives this value under the name url and stores it without any format
     * check.
     */
    private String payNotifyUrl;
    private String roleId;
    private String serverId;
    private String serverName;
    private String others;
    /**
     * The bean never creates this value; it stays null until setOrderID fills it.
     */
    private String orderID;
    private String remark;
    /**
     * Stored on its own: with price 6 and ratio 10, getCoinNum still returns 0 until setCoinNum is
     * called.
     */
    private int ratio;
    /**
     * Any string is accepted, including null; no set of allowed values is kept here.
     */
    private String type;

    public int getBuyNum()
    {
        return this.buyNum;
    }

    public int getCoinNum()
    {
        return this.coinNum;
    }

    public String getExtension()
    {
        return this.extension;
    }

    public String getOrderID()
    {
        return this.orderID;
    }

    public String getOthers()
    {
        return this.others;
    }

    public String getPayNotifyUrl()
    {
        return this.payNotifyUrl;
    }

    public int getPrice()
    {
        return this.price;
    }

    public String getProductDesc()
    {
        return this.productDesc;
    }

    public String getProductId()
    {
        return this.productId;
    }

    public String getProductName()
    {
        return this.productName;
    }

    public int getRatio()
    {
        return this.ratio;
    }

    public String getRemark()
    {
        return this.remark;
    }

    public String getRoleId()
    {
        return this.roleId;
    }

    public int getRoleLevel()
    {
        return this.roleLevel;
    }

    public String getRoleName()
    {
        return this.roleName;
    }

    public String getServerId()
    {
        return this.serverId;
    }

    public String getServerName()
    {
        return this.serverName;
    }

    public String getType()
    {
        return this.type;
    }

    public String getVip()
    {
        return this.vip;
    }

    public void setBuyNum(int buyNum)
    {
        this.buyNum = buyNum;
    }

    public void setCoinNum(int coinNum)
    {
        this.coinNum = coinNum;
    }

    public void setExtension(String extension)
    {
        this.extension = extension;
    }

    public void setOrderID(String orderID)
    {
        this.orderID = orderID;
    }

    public void setOthers(String others)
    {
        this.others = others;
    }

    public void setPayNotifyUrl(String url)
    {
        this.payNotifyUrl = url;
    }

    public void setPrice(int price)
    {
        this.price = price;
    }

    public void setProductDesc(String productDesc)
    {
        this.productDesc = productDesc;
    }

    public void setProductId(String productId)
    {
        this.productId = productId;
    }

    public void setProductName(String productName)
    {
        this.productName = productName;
    }

    public void setRatio(int ratio)
    {
        this.ratio = ratio;
    }

    public void setRemark(String remark)
    {
        this.remark = remark;
    }

    public void setRoleId(String roleId)
    {
        this.roleId = roleId;
    }

    public void setRoleLevel(int roleLevel)
    {
        this.roleLevel = roleLevel;
    }

    public void setRoleName(String roleName)
    {
        this.roleName = roleName;
    }

    public void setServerId(String serverId)
    {
        this.serverId = serverId;
    }

    public void setServerName(String serverName)
    {
        this.serverName = serverName;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public void setVip(String vip)
    {
        this.vip = vip;
    }
}
