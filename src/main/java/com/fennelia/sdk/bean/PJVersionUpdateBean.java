/*
 * Describes a version check result as plain fields: a state code, update and force values held as
 * ints, a download location, a log text, and SDK and game version strings. It is filled by the
 * seven-argument constructor or by setters, and nothing here reads or interprets the values.
 */
package com.fennelia.sdk.bean;

public class PJVersionUpdateBean
{
  private String downloadUrl;
  private String gameVersion;
  private int isForce;
  private int isUpdate;
  private String sdkVersion;
  /**
   * Set to zero, the same as the int default, so a bean built with no arguments reports state 0.
   */
  private int state = 0;
  private String updateLog;

  public PJVersionUpdateBean()
  {
  }

  /**
   * state, isUpdate and isForce are all ints, so passing them in the wrong slots still compiles
   * without error.
   */
  public PJVersionUpdateBean(int state, int isUpdate, String downloadUrl, int isForce, String updateLog, String sdkVersion, String gameVersion)
  {
    this.isUpdate = isUpdate;
    this.downloadUrl = downloadUrl;
    this.isForce = isForce;
    this.updateLog = updateLog;
    this.sdkVersion = sdkVersion;
    this.gameVersion = gameVersion;
    this.state = state;
  }

  public String getDownloadUrl()
  {
    return this.downloadUrl;
  }

  public String getGameVersion()
  {
    return this.gameVersion;
  }

  public int getIsForce()
  {
    return this.isForce;
  }

  public int getIsUpdate()
  {
    return this.isUpdate;
  }

  public String getSdkVersion()
  {
    return this.sdkVersion;
  }

  public int getState()
  {
    return this.state;
  }

  public String getUpdateLog()
  {
    return this.updateLog;
  }

  public void setDownloadUrl(String downloadUrl)
  {
    this.downloadUrl = downloadUrl;
  }

  public void setGameVersion(String gameVersion)
  {
    this.gameVersion = gameVersion;
  }

  public void setIsForce(int isForce)
  {
    this.isForce = isForce;
  }

  public void setIsUpdate(int isUpdate)
  {
    this.isUpdate = isUpdate;
  }

  public void setSdkVersion(String sdkVersion)
  {
    this.sdkVersion = sdkVersion;
  }

  public void setState(int state)
  {
    this.state = state;
  }

  public void setUpdateLog(String updateLog)
  {
    this.updateLog = updateLog;
  }
}
