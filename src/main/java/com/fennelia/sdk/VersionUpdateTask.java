package com.fennelia.sdk;

import android.os.AsyncTask;

import com.fennelia.sdk.plugin.PJVersionUpdate;

final class VersionUpdateTask
  extends AsyncTask
{
  VersionUpdateTask(FenneLiaSDK sdk)
  {
  }

  protected final Object doInBackground(Object[] params)
  {
    PJVersionUpdate.getInstance().updates();
    return null;
  }

  protected final void onPreExecute()
  {
  }
}
