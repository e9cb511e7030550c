/*
 * Acts as the Application subclass that forwards attach, configuration change and create events to
 * the FenneLiaSDK singleton, and in onCreate registers itself as that SDK's application listener
 * before onAppCreate. Most listener methods return their argument unchanged; loadSDKTipListeners
 * computes and stores a value that loadSDK later returns.
 */
package com.fennelia.sdk.application;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.fennelia.sdk.FenneLiaApplicationListener;
import com.fennelia.sdk.FenneLiaSDK;
import com.fennelia.sdk.utils.encrypt.FenreZoUtils;

public class FenneLiaApplicationCast extends Application implements FenneLiaApplicationListener
{

	/**
	 * Null until loadSDKTipListeners runs, so loadSDK returns null before that call.
	 */
	private String encodedKey;

	@Override
	protected void attachBaseContext(Context context)
	{
		FenneLiaSDK.getInstance().onAppAttachBaseContext(this, context);
		super.attachBaseContext(context);
	}

	@Override
	public Object waitTime(String s)
	{
		return s;
	}

	@Override
	public String loadSDK()
	{
		return encodedKey;
	}

	@Override
	public Object loadSDKTipListeners(String s1, String s2, String s)
	{
		// Ignores its three arguments and uses fixed strings, so every call yields the same value.
		encodedKey = FenreZoUtils.encodingMD5("com.fennelia.sdk.YHApplication", "com.fennelia.sdk", "#djy_sdk");
		return encodedKey;
	}

	@Override
	public Object toObjectListeners(Object o)
	{
		return o;
	}

	@Override
	public void onConfigurationChanged(Configuration configuration)
	{
		FenneLiaSDK.getInstance().onAppConfigurationChanged(this, configuration);
		super.onConfigurationChanged(configuration);
	}

	@Override
	public void onCreate()
	{
		super.onCreate();
		FenneLiaSDK.getInstance().setYHApplicationListener(this);
		FenneLiaSDK.getInstance().onAppCreate(this);
	}
}
