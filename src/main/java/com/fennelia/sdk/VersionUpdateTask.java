/*
 * Starts the PJVersionUpdate singleton's update check on a background thread; the SDK passed in is
 * never stored, and no result is returned.
 */
package com.fennelia.sdk;

import android.os.AsyncTask;

import com.fennelia.sdk.plugin.PJVersionUpdate;

final class VersionUpdateTask
  extends AsyncTask<Void, Void, Void>
{
  VersionUpdateTask(FenneLiaSDK sdk)
  {
  }

  protected final Void doInBackground(Void... params)
  {
    PJVersionUpdate.getInstance().updates();
    return null;
  }

  protected final void onPreExecute()
  {
  }
}
