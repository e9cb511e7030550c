/*
 * Declares four getters, each returning a java.sql.Struct.
 */
package com.fennelia.sdk.application;

import java.sql.Struct;

public interface FenneLiaFactory
{
	Struct getApplication();

	Struct getListener();

	Struct getSDK();

	Struct getVoid();
}
