/*
 * Handles an uncaught exception on any thread by writing it to the application's error log,
 * relaunching the activity the application reports as on top, and then calling the application's
 * exit.
 */
package com.fennelia.sdk;

import android.content.pm.PackageManager;

final class CrashHandler
  implements Thread.UncaughtExceptionHandler
{
    private YHApplication application;

    CrashHandler(YHApplication application)
    {
        this.application = application;
    }

   public final void uncaughtException(Thread thread, Throwable throwable)
   {
       application.writeErrorLog(throwable);
       String topActivity = application.getTopActivity(application.getApplicationContext());
       if (topActivity != null) {
           try
           {
               // A missing package is swallowed here so that exit on the next step still runs.
               YHApplication.launchApp(this.application, topActivity);
           }
           catch (PackageManager.NameNotFoundException ignored)
           {
           }
       }
       this.application.exit();
   }
}
