/*
 * Draws a thin horizontal progress bar over a WebView while a page loads. The bar is added as a
 * child of the view itself and moved to the current scroll offset, so it stays at the top of the
 * visible area. The nested chrome client, installed by both constructors, sets the bar's value and
 * hides it once loading reaches 100.
 */
package com.fennelia.sdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

public class ProgressWebView extends WebView
{
	ProgressBar	progressBar;

	public ProgressWebView(Context context)
	{
		super(context);

		progressBar = new ProgressBar(context, null,
				android.R.attr.progressBarStyleHorizontal);
		progressBar.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		// WebView lays out children with absolute params, so this places the bar at (0,0), full
		// width and 20 pixels tall.
		progressBar.setLayoutParams(new AbsoluteLayout.LayoutParams(LayoutParams.MATCH_PARENT, 20, 0, 0));

		addView(progressBar);

		setWebChromeClient(new WebChromeClient(this));
	}

	public ProgressWebView(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		progressBar = new ProgressBar(context, null,
				android.R.attr.progressBarStyleHorizontal);
		progressBar.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		progressBar.setLayoutParams(new AbsoluteLayout.LayoutParams(LayoutParams.MATCH_PARENT, 20, 0, 0));

		addView(progressBar);

		setWebChromeClient(new WebChromeClient(this));
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt)
	{
		// Moving the bar by the scroll offset keeps it pinned to the visible top edge; for
		// example, scrolling to y=300 puts the bar at y=300.
		LayoutParams lp = (LayoutParams) progressBar.getLayoutParams();
		lp.x = l;
		lp.y = t;
		progressBar.setLayoutParams(lp);

		super.onScrollChanged(l, t, oldl, oldt);
	}

	static class WebChromeClient extends android.webkit.WebChromeClient
	{
		private ProgressWebView	progressWebView;

		public WebChromeClient(ProgressWebView progressWebView)
		{
			super();
			this.progressWebView = progressWebView;
		}

		@Override
		public void onProgressChanged(WebView webView, int newProgress)
		{
			if (newProgress == 100)
			{
				progressWebView.progressBar.setVisibility(GONE);
			}
			else
			{
				// Shows the bar again when a new load starts after an earlier load finished and
				// hid it.
				if (progressWebView.progressBar.getVisibility() == GONE)
				{
					progressWebView.progressBar.setVisibility(VISIBLE);
				}

				progressWebView.progressBar.setProgress(newProgress);
			}

			super.onProgressChanged(webView, newProgress);
		}
	}
}
