/*
 * Connects a Unity game to the FenneLia SDK. Calls from the Unity side such as Login, Pay,
 * CreateRole and UpdateLevel arrive as space-separated strings, are parsed here and passed to the
 * SDK's user, pay and analytics singletons. A listener registered in onCreate receives SDK results
 * and sends login tokens and logouts back to Unity through U3DInterface. The last role string is
 * kept in param and reused by every role report that sendExtraData builds, and each lifecycle
 * override passes the event to the SDK before calling super.
 */
package com.lanbevex.lylx.fengjiand;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import com.fennelia.sdk.FenneLiaSDK;
import com.fennelia.sdk.IYHActivitySDKListener;
import com.fennelia.sdk.InitResult;
import com.fennelia.sdk.UserExtraData;
import com.fennelia.sdk.YHLogger;
import com.fennelia.sdk.YHPayParams;
import com.fennelia.sdk.YHPayResult;
import com.fennelia.sdk.plugin.FenneLiaAnalytics;
import com.fennelia.sdk.plugin.FenneLiaPay;
import com.fennelia.sdk.plugin.FenneLiaUser;
import com.fennelia.sdk.ui.BaseFunction;
import com.fennelia.sdk.verify.UToken;
import com.unity3d.player.UnityPlayer;
import com.lanbevex.lylx.CommonActivityWithJPush;
import com.lanbevex.lylx.MessageType;
import com.lanbevex.lylx.U3DInterface;

public class MainActivity extends CommonActivityWithJPush
{
    /**
     * Set from the init result's SDK-exit flag; it stays false until initialization reports.
     */
    private boolean useSDKExit = false;
    BaseFunction baseFunction;
	/**
	 * Fields of the most recent role string from CreateRole or UpdatePlayerInfo; null until one of
	 * them runs.
	 */
	String[] param;

	String gameName = "";
	@Override
	public void CreateRole(String roleinfo) {
		// Replaces the stored role fields first, so the type 2 report that follows describes this
		// role.
		param = roleinfo.split(" ");
		sendExtraData(2);
	}

	@Override
	public void Exit() {
		// The exit request is posted to the Unity activity's UI thread instead of running on the
		// caller's thread.
		UnityPlayer.currentActivity.runOnUiThread (new Runnable () {
			@Override
			public void run () {
				FenneLiaUser.getInstance().exit ();
			}
		});
	}

	@Override
	public void Login() {
		super.Login();
		UnityPlayer.currentActivity.runOnUiThread (new Runnable () {
			@Override
			public void run () {
				FenneLiaUser.getInstance().login ();
			}
		});

	}

	@Override
	public void LoginOut() {
		super.LoginOut();
		// Unlike Login, switchLogin runs directly on the calling thread and is not posted to the
		// UI thread.
		FenneLiaUser.getInstance().switchLogin();
	}

	@Override
	public void Pay(final String payInfo)
	{
		super.Pay(payInfo);
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				YHPayParams tParams=new YHPayParams();
				// payInfo needs at least 10 space-separated fields: price, product id, quantity,
				// role id, role level, role name, server id, server name, vip and extra, with
				// fields 0 and 4 parsing as int. For example, "600 p1 60 r1 10 Ann s1 Main 2 x"
				// gives price 600, a description built from 60, and level 10.
				String[] s = payInfo.split(" ");
				tParams.setBuyNum(1);//购买商品的数量
				// The extension puts the current time in milliseconds before the last field,
				// giving "<millis>|x", so it differs on each call.
				tParams.setExtension(System.currentTimeMillis()+"|"+s[9]);//支付的扩展参数
				tParams.setPrice(Integer.parseInt(s[0]));//商品的价格
				tParams.setProductId(s[1]);//商品ID
				tParams.setProductName("元宝");//商品名称
				tParams.setProductDesc("购买"+s[2]+"元宝");//商品描述
				tParams.setRoleId(s[3]);//游戏服务器的角色ID
				tParams.setRoleLevel(Integer.parseInt(s[4]));//角色等级
				tParams.setRoleName(s[5]);//角色名称
				tParams.setServerId(s[6]);//游戏服务器ID
				tParams.setServerName(s[7]);//游戏服务器名称
				tParams.setVip(s[8]);
				FenneLiaPay.getInstance().pay(tParams);
			}
		});
	}

	/**
	 * The report is built from the last stored param, with the new level.
	 */
	public void UpdateLevel(int level) {
		if(param!=null)
		{
			// Only the level field is overwritten; with no stored role the call still reaches
			// sendExtraData, which then returns without sending.
			param[4] = String.valueOf(level);
		}
		sendExtraData(4);
	}

	public void UpdatePlayerInfo(String roleinfo) {
		param = roleinfo.split(" ");
		// Sends two reports built from the same fields, type 1 and then type 3; type 3 also prints
		// an enter-game message.
		sendExtraData(1);
		sendExtraData(3);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		FenneLiaSDK.getInstance().onActivityResult(requestCode, resultCode, data);
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed()
	{
		// The back key is handed entirely to the SDK; super.onBackPressed is not called, so the
		// default finish does not happen here.
		FenneLiaSDK.getInstance().onBackPressed();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		FenneLiaSDK.getInstance().onConfigurationChanged(newConfig);
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// Any exception during setup is printed and swallowed, so a failure partway through leaves
		// the activity running with only the steps completed before it, for example with no SDK
		// init if listener registration threw.
		try{
			super.onCreate(savedInstanceState);

			YHLogger.DEBUG_MODES=true;
			// Read once from the manifest meta-data key "name" and added to every role report.
			gameName = getManifestMeta(this,"name");


			// SDK 回调
			FenneLiaSDK.getInstance().setSDKListener(new IYHActivitySDKListener()
			{
				@Override
				public void onResult(final int nCode,final String strResult)
				{
					// Results are passed to the SDK's main-thread runner; nCode selects the log
					// text, and only code 8 (quit) does anything more, ending analytics session
					// timing.
					FenneLiaSDK.getInstance().runOnMainThread(new Runnable()
					{
						@Override
						public void run()
						{
							YHLogger.getInstance().d("onResult:"+strResult);
							switch(nCode)
							{							
								case 1:
									YHLogger.getInstance().d("result info:初始化成功 :"+strResult);
									break;
								case 2:
									YHLogger.getInstance().d("result info:初始化失败:"+strResult);
									break;
								case 4:
									YHLogger.getInstance().d("result info:登录成功:"+strResult);
									break;
								case 5:
									YHLogger.getInstance().d("result info:登录失败:"+strResult);
									break;
								case 10:
									YHLogger.getInstance().d("result info:支付成功:"+strResult);
									break;
								case 11:
									YHLogger.getInstance().d("result info:支付失败:"+strResult);
									break;
								case 8:
									YHLogger.getInstance().d("result info:退出成功:"+strResult);
									FenneLiaAnalytics.getInstance().logout();//结束时长统计
									break;
								case 23:
									YHLogger.getInstance().d("result info:分享成功:"+strResult);
									break;
								case 24:
									YHLogger.getInstance().d("result info:分享失败:"+strResult);
									break;
								default:
									YHLogger.getInstance().d("result info:其它:"+strResult);
									break;
							}//end of switch
						}
					});
				}//end of onResult

				//登录成功回调，用户信息为字符串
				@Override
				public void onLoginResult(final String strResult)
				{
					YHLogger.getInstance().i("The sdk login result is :"+strResult);
					MainActivity.this.runOnUiThread(new Runnable()
					{
						@Override
						public void run()
						{
							YHLogger.getInstance().i("The sdk login result is : SDK 登录成功");

							//登录成功统计
							FenneLiaAnalytics.getInstance().login("SDK登录成功的统计");
						}
					});
				}//end of onLoginResult

				//初始化回调，返回各个参数
				@Override
				public void onInitResult(final InitResult result)
				{
					//判定是否使用SDK 退出框
					if(result!=null)
					{
						MainActivity.this.useSDKExit = result.isSDKExit();
					}
				}//end of onInitResult

				//退出游戏回调
				@Override
				public void onSureQuitResult()
				{
					// On confirmed quit, a type 5 report is sent using whatever param was last
					// stored, if any.
					sendExtraData(5);
				}

				//取消退出回调
				@Override
				public void onCancelQuitResult()
				{
					
				}

				//支付成功回调
				@Override
				public void onPayResult(final YHPayResult result)
				{
					MainActivity.this.runOnUiThread(new Runnable()
					{
						@Override
						public void run()
						{
							YHLogger.getInstance().i("支付成功,商品:"+result.getProductID());
						}
					});
					
				}

				//切换账号回调
				@Override
				public void onSwitchAccount()
				{
					MainActivity.this.runOnUiThread(new Runnable()
					{
						@Override
						public void run()
						{
							// After an account switch, Unity is told to log out with no payload.
							YHLogger.getInstance().i("退出当前游戏界面，切换帐号成功");

							//登出时需要处理的函数
							U3DInterface.SendMessage(MessageType.ON_LOGOUT, null);
						}
					});
					
				}

				@Override
				public void onKeyDowns(int nKeyCode, KeyEvent keyEvent)
				{
				}

				//切换账号并登录成功回调
				@Override
				public void onSwitchAccount(final String result)
				{
					MainActivity.this.runOnUiThread(new Runnable()
					{
						@Override
						public void run()
						{
							YHLogger.getInstance().i("退出当前游戏界面，切换帐号并登录成功："+result);
						}
					});
				}

				//登出账号回调
				@Override
				public void onLogout()
				{
					MainActivity.this.runOnUiThread(new Runnable()
					{
						@Override
						public void run()
						{
							YHLogger.getInstance().i("个人中心退出帐号成功");
						}
					});
				}//end of onLogout

				//用户授权回调，用户信息为UToken
				@Override
				public void onAuthResult(final UToken authResult)
				{
					MainActivity.this.runOnUiThread(new Runnable()
					{
						@Override
						public void run()
						{
							// Only a successful token is sent to Unity; a failure is logged and
							// Unity gets no message.
							if(authResult.isSuc())
							{
								YHLogger.getInstance().i("获取Token成功:"+authResult.getToken());
								YHLogger.getInstance().i("获取userid成功:"+authResult.getUserID());
								YHLogger.getInstance().i("获取username成功:"+authResult.getUsername());
								// The login payload is a query-style string; for example, token
								// abc gives "r=fengjiand&usertoken=abc".
								U3DInterface.SendMessage(MessageType.ON_LOGIN, "r=fengjiand&usertoken="+authResult.getToken());
							}
							else
							{
								YHLogger.getInstance().i("获取Token失败");
							}
							
						}
					});
				}//end of onAuthResult
			});

			//SDK 初始化
			FenneLiaSDK.getInstance().init(MainActivity.this);
			FenneLiaSDK.getInstance().onCreate();
			baseFunction = new BaseFunction();

			//设置界面横屏
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

		}catch (Exception e){
			e.printStackTrace();
		}

	}

	@Override
	public void onDestroy()
	{
		FenneLiaSDK.getInstance().onDestroy();
		super.onDestroy();
	}

	@Override
	public void onNewIntent(Intent intent)
	{
		FenneLiaSDK.getInstance().onNewIntent(intent);
		super.onNewIntent(intent);
	}

	@Override
	public void onPause()
	{
		FenneLiaSDK.getInstance().onPause();
		super.onPause();
	}

	@Override
	public void onRestart()
	{
		FenneLiaSDK.getInstance().onRestart();
		super.onRestart();
	}

	@Override
	public void onResume()
	{
		FenneLiaSDK.getInstance().onResume();
		super.onResume();
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		FenneLiaSDK.getInstance().onSaveInstanceState(outState);
		super.onSaveInstanceState(outState);
	}
	
	@Override
	public void onStart()
	{
		FenneLiaSDK.getInstance().onStart();
		super.onStart();
	}

	@Override
	public void onStop()
	{
		FenneLiaSDK.getInstance().onStop();
		super.onStop();
	}

    /**
	 * 提交角色/玩家信息
	 */
	protected void sendExtraData(int dataType) {
		UserExtraData data = new UserExtraData();
		// Every case sets the data type to the given value, the same as the default does; only
		// type 3 adds a print.
		switch (dataType){
			case 1:
				data.setDataType(1);
				break;
			case 2:
				data.setDataType(2);
				break;
			case 3:
				Print("进入游戏");
				data.setDataType(3);//进入游戏
				break;
			case 4:
				data.setDataType(4);
				break;
			case 5:
				data.setDataType(5);
				break;
			default:
				data.setDataType(dataType);
				break;
		}

		// Nothing is sent until CreateRole or UpdatePlayerInfo has set param. It must hold at least
		// 9 fields, and fields 0 and 5 must parse as int.
		if(param==null)
		{
			return;
		}
		// param uses a different layout from Pay's string: server id, server name, role id, role
		// name, level, money, profession, vip and creation time. For example, "1 S1 r9 Hero 30 500
		// mage v1 t" gives server 1, level "30" kept as text, and money 500.
		data.setServerID(Integer.parseInt(param[0]));//服务器
		data.setServerName(param[1]);
		data.setRoleID(param[2]);//角色id
		data.setRoleName(param[3]);//角色名称
		data.setRoleLevel(param[4]);//角色等级
		data.setMoneyNum(Integer.parseInt(param[5]));//拥有元宝
		data.setRoleGameName(param[6]);//职业
		data.setOthers(param[7]);
		data.setGameName(gameName);
		data.setExtraDate(param[8]);

		//=================打印所有传回来的数据=======================
		String message = "我的区服id是：" + param[0]
				+" 我的区服名称："+param[1]
				+" 我的角色id："+param[2]
				+" 我的角色名称："+param[3]
				+" 我的角色等级："+param[4]
				+" 我身上的金钱："+param[5]
				+" 我的职业:"+param[6]
				+" 我是vip："+param[7]
				+" 我玩的游戏是："+gameName
				+" 创角时间："+param[8];
		YHLogger.getInstance().d("提交数据----"+message);

		// A non-numeric field 0 or 5 throws before this point, so neither the log line nor a
		// partial report goes out.
		FenneLiaUser.getInstance().submitExtraData(data);
	}

}
