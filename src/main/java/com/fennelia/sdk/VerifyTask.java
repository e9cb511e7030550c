package com.fennelia.sdk;

import android.os.AsyncTask;

import com.fennelia.sdk.verify.FenneLiaVerify;
import com.fennelia.sdk.verify.UToken;

final class VerifyTask
  extends AsyncTask
{
  private FenneLiaSDK sdk;

  public VerifyTask(FenneLiaSDK sdk)
  {
    this.sdk = sdk;
  }

  protected final Object doInBackground(Object[] params)
  {
    return FenneLiaVerify.auth(((String[]) params)[0]);
  }

  protected final void onPostExecute(Object uToken)
  {
    this.sdk.onAuthResult((UToken)uToken);
  }
}
