/*
 * Runs an account check off the main thread: the first string parameter goes to
 * FenneLiaVerify.auth, and the resulting UToken reaches the SDK's onAuthResult on the UI thread.
 */
package com.fennelia.sdk;

import android.os.AsyncTask;

import com.fennelia.sdk.verify.FenneLiaVerify;
import com.fennelia.sdk.verify.UToken;

final class VerifyTask
  extends AsyncTask<String, Void, UToken>
{
  private FenneLiaSDK sdk;

  public VerifyTask(FenneLiaSDK sdk)
  {
    this.sdk = sdk;
  }

  protected final UToken doInBackground(String... params)
  {
    return FenneLiaVerify.auth(params[0]);
  }

  protected final void onPostExecute(UToken uToken)
  {
    this.sdk.onAuthResult(uToken);
  }
}
