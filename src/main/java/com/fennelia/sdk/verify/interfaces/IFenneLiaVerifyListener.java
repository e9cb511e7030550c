/*
 * Callbacks for a verify listener: a UToken after token retrieval, an InitResult after
 * initialization, a YHPayResult after payment, and two parameterless hooks whose behavior is left
 * to implementers.
 */
package com.fennelia.sdk.verify.interfaces;

import com.fennelia.sdk.InitResult;
import com.fennelia.sdk.YHPayResult;
import com.fennelia.sdk.verify.UToken;

public interface IFenneLiaVerifyListener {
	/**
	 * 获取token回调
	 * @param auth 
	 */
	public void onVerifyAthResult(UToken auth);
	/**
	 * 获取初始化回调
	 * @param initValues
	 */
	public void onInitResultResult(InitResult initValues);
	
	public void getToken();
	
	public void getObjects();
	
	
	/**
	 * 支付成功回调
	 */
	public void onPayResult(YHPayResult result);
	
}
