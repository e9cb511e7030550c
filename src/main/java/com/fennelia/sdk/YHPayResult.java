/*
 * Carries the product ID, product name and extension string of a payment result as three string
 * fields, each null until its setter is called and stored without checking.
 */
package com.fennelia.sdk;

public class YHPayResult
{
    private String productID;
    private String extension;
    private String productName;

    public String getExtension()
    {
        return this.extension;
    }

    public String getProductID()
    {
        return this.productID;
    }

    public String getProductName()
    {
        return this.productName;
    }

    public void setExtension(String extension)
    {
        this.extension = extension;
    }

    public void setProductID(String productID)
    {
        this.productID = productID;
    }

    public void setProductName(String productName)
    {
        this.productName = productName;
    }
}
