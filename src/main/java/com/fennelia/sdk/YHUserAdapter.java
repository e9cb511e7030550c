/*
 * Gives IUser a base where every user action has an empty body, so a subclass overrides only what
 * it supports; isSupportMethod stays abstract, and showAccountCenter returns false by default.
 */
package com.fennelia.sdk;

public abstract class YHUserAdapter
  implements IUser
{
  public void exit()
  {
  }

  public void exitGameOnExit()
  {
  }

  public abstract boolean isSupportMethod(String methodName);

  public void login()
  {
  }

  public void loginCustom(String obj)
  {
  }

  public void logout()
  {
  }

  public void queryAntiAddiction()
  {
  }

  public void realNameRegister()
  {
  }

  public boolean showAccountCenter()
  {
    return false;
  }

  public void submitExtraData(UserExtraData extraData)
  {
  }

  public void switchLogin()
  {
  }
}
