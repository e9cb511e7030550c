/*
 * Holds order-related strings in plain fields, filled through one of four constructors or through
 * setters and read back through getters, with no checks or copying. Each constructor sets only its
 * own fields and leaves every other field null.
 */
package com.fennelia.sdk.bean;

public class FenneLiaOrderBean
{
    private String boss;
    private String others;
    private String order;
    private String extension;
    private String proudctId;
    private String checkY;
    private String flag;

    public FenneLiaOrderBean()
    {
    }

    public FenneLiaOrderBean(String others)
    {
        this.others = others;
    }

    /**
     * Sets order, extension and proudctId, while flag, checkY, boss and others stay null.
     */
    public FenneLiaOrderBean(String order, String extension, String proudctId)
    {
        this.order = order;
        this.extension = extension;
        this.proudctId = proudctId;
    }

    /**
     * Takes flag third and checkY fourth, since all four are Strings, swapped arguments still
     * compile; proudctId, boss and others stay null.
     */
    public FenneLiaOrderBean(String order, String extension, String flag, String checkY)
    {
        this.order = order;
        this.extension = extension;
        this.checkY = checkY;
        this.flag = flag;
    }

    public String getBoss()
    {
        return this.boss;
    }

    public String getCheckY()
    {
        return this.checkY;
    }

    public String getExtension()
    {
        return this.extension;
    }

    public String getFlag()
    {
        return this.flag;
    }

    public String getOrder()
    {
        return this.order;
    }

    public String getOthers()
    {
        return this.others;
    }

    public String getProudctId()
    {
        return this.proudctId;
    }

    public void setBoss(String boss)
    {
        this.boss = boss;
    }

    public void setCheckY(String checkY)
    {
        this.checkY = checkY;
    }

    public void setExtension(String extension)
    {
        this.extension = extension;
    }

    public void setFlag(String flag)
    {
        this.flag = flag;
    }

    public void setOrder(String order)
    {
        this.order = order;
    }

    public void setOthers(String others)
    {
        this.others = others;
    }

    public void setProudctId(String proudctId)
    {
        this.proudctId = proudctId;
    }
}
