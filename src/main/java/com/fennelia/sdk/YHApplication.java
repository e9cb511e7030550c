/*
 * Holds the application-wide hooks; each lifecycle call reaches FenneLiaSDK only after the
 * superclass has run. The list filled through addActivity and removeActivity is what exit()
 * finishes before killing the process. writeErrorLog turns a Throwable into text, logs it and
 * appends it to a per-day file under external storage. launchApp is a static helper that finds
 * another package's launcher activity and starts it in a new task.
 */
package com.fennelia.sdk;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

/**
 * Forwards lifecycle events to FenneLiaSDK, tracks activities for exit(), and installs the crash
 * handler.
 */
public class YHApplication extends Application {
    // 用于本地保存报错信息文件
    private static final String logDir = Environment.getExternalStorageDirectory()
            .getAbsolutePath() + "/immqy/log/";
    /**
     * The date is formatted once, when the class loads, so every crash in one process run appends
     * to the same yyyy-MM-dd_immy.txt file, even after midnight.
     */
    private static final String logFileName = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date()) + "_immy.txt";
    /**
     * Keeps references until removeActivity is called; add does not check for duplicates, and
     * remove drops only the first matching entry.
     */
    private ArrayList<Activity> activities = new ArrayList<Activity>();
    /**
     * Built with this application during field initialisation, but it takes effect only when
     * onCreate installs it.
     */
    private Thread.UncaughtExceptionHandler crashHandler = new CrashHandler(this);

    /**
     * 启动指定包名应用的启动页
     */
    static void launchApp(YHApplication application, String packageName) throws PackageManager.NameNotFoundException {
        // Throws NameNotFoundException for an uninstalled package before any intent is built; only
        // the first launcher activity from queryIntentActivities is used, and nothing starts when
        // there is none.
        PackageInfo packageInfo = application.getPackageManager().getPackageInfo(packageName, 0);
        Intent resolveIntent = new Intent("android.intent.action.MAIN", null);
        resolveIntent.addCategory("android.intent.category.LAUNCHER");
        resolveIntent.setPackage(packageInfo.packageName);
        Iterator<ResolveInfo> resolveInfos = application.getPackageManager().queryIntentActivities(resolveIntent, 0).iterator();
        ResolveInfo info = resolveInfos.hasNext() ? resolveInfos.next() : null;
        if (info != null) {
            String launcherPackage = info.activityInfo.packageName;
            String className = info.activityInfo.name;
            Intent launchIntent = new Intent("android.intent.action.MAIN");
            launchIntent.addCategory("android.intent.category.LAUNCHER");
            launchIntent.setComponent(new ComponentName(launcherPackage, className));
            // FLAG_ACTIVITY_NEW_TASK is required because the start comes from an Application
            // context rather than an Activity.
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            application.startActivity(launchIntent);
        }
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // super runs first so the base context is attached before FenneLiaSDK receives it.
        FenneLiaSDK.getInstance().onAppAttachBaseContext(this, base);

    }

    /**
     * Null entries are skipped and finished activities stay in the list; killProcess ends the
     * process right after the finish calls are issued.
     */
    public void exit() {
        for (Activity activity : activities) {
            if (activity != null) {
                activity.finish();
            }
        }
        android.os.Process.killProcess(android.os.Process.myPid());
    }


    /**
     * Returns the package of the top activity in the most recent task, or null when
     * getRunningTasks returns null.
     */
    protected String getTopActivity(Context context) {
        ActivityManager activitymanager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = null;
        if (activitymanager.getRunningTasks(1) != null) {
            ActivityManager.RunningTaskInfo rti = activitymanager.getRunningTasks(1).get(0);
            packageName = rti.topActivity.getPackageName();

        }
        return packageName;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        FenneLiaSDK.getInstance().onAppConfigurationChanged(this, newConfig);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Installed before FenneLiaSDK.onAppCreate so crashes during SDK setup also reach the
        // handler.
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
        FenneLiaSDK.getInstance().onAppCreate(this);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * The stack trace is printed into an in-memory stream first, so the same text can go both to
     * YHLogger and to the file.
     */
    protected void writeErrorLog(Throwable throwable) {
        String crashInfo = null;
        ByteArrayOutputStream arrayOutputStream = null;
        PrintStream printStream = null;
        try {
            arrayOutputStream = new ByteArrayOutputStream();
            printStream = new PrintStream(arrayOutputStream);
            throwable.printStackTrace(printStream);
            byte[] data = arrayOutputStream.toByteArray();
            crashInfo = new String(data);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (printStream != null) {
                try {
                    printStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (arrayOutputStream != null) {
                try {
                    arrayOutputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        YHLogger.getInstance().setTesting(0xFF6,4,"崩溃信息:"+crashInfo);
        File dir = new File(logDir);
        // mkdirs creates every missing folder along logDir, not just the last one.
        if (!dir.exists()) {
            dir.mkdirs();
        }

        File file = new File(dir, logFileName);
        // Opened in append mode so crashes from the same day accumulate in one file;
        // try-with-resources closes the stream even when the write fails.
        try (FileOutputStream fos = new FileOutputStream(file, true)) {
            YHLogger.getInstance().setTesting(0xFF6,4,"崩溃信息日志:"+file.getPath());
            // getBytes uses the platform default charset, the same one new String(data) used to
            // decode the trace above.
            fos.write(crashInfo.getBytes());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
