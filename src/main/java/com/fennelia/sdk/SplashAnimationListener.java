/*
 * Forwards the end of a splash animation to a static callback on the stored SplashActivity, while
 * start and repeat events are ignored.
 */
package com.fennelia.sdk;

import android.view.animation.Animation;

final class SplashAnimationListener
  implements Animation.AnimationListener
{
	private SplashActivity splashActivity;

	SplashAnimationListener(SplashActivity splashActivity)
	{
		this.splashActivity = splashActivity;
	}

	public final void onAnimationEnd(Animation animation)
	{
		// The activity given to the constructor is passed along.
		SplashActivity.onSplashAnimationEnd(this.splashActivity);
	}

	public final void onAnimationRepeat(Animation animation)
	{
	}

	public final void onAnimationStart(Animation animation)
	{
	}
}
