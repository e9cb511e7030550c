/*
 * Shows a full-screen page with a gray title bar, whose button finishes the activity, above a
 * ProgressWebView that displays a payment page. onCreate builds the views, configures the WebView,
 * and creates baseFunction before attaching PayWebViewClient, because that client and
 * HideProgressTask read it on page events. The intent extra "type" decides what happens:
 * OPEN_TYPE_MSDK loads the trimmed "urlMSDK" extra, OPEN_TYPE_OTHERS loads nothing, and any other
 * value, including an absent extra, shows an error toast. The back key walks WebView history
 * before closing.
 */
package com.fennelia.sdk.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebSettings.RenderPriority;
import android.webkit.WebSettings.ZoomDensity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.fennelia.sdk.FenneLiaSDK;
import com.fennelia.sdk.YHLogger;
import com.fennelia.sdk.utils.phone.PhoneWindowManagerUtils;
import com.fennelia.sdk.view.ProgressWebView;

public class TencentViewActivity extends Activity implements OnClickListener {
    /**
     * 手Q内打开
     */
    public static final int OPEN_TYPE_MSDK = 10001;
    /**
     * 手机浏览器打开
     */
    public static final int OPEN_TYPE_OTHERS = 10002;
    private ProgressWebView webView;
    /**
     * Package-visible. PayWebViewClient and HideProgressTask read it to show and hide the progress
     * dialog.
     */
    BaseFunction baseFunction;

    private Integer getOpenType() {
        // An absent extra yields 0, which matches neither open type. Comparing this Integer with
        // an int constant unboxes it, so == compares values.
        return getIntent().getIntExtra("type", 0);
    }

    @Override
    public void onClick(View v) {
        // Only the title-bar button registers this listener, so any click here means return to the
        // game.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because window features cannot be requested once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);  //设置标题为无
        webView = new ProgressWebView(this);
        LinearLayout rootLayout = new LinearLayout(getApplicationContext());
        LinearLayout.LayoutParams rootParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
        rootLayout.setLayoutParams(rootParams);
        rootLayout.setOrientation(LinearLayout.VERTICAL);

        RelativeLayout titleBar = new RelativeLayout(getApplicationContext());
        RelativeLayout.LayoutParams titleBarParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        RelativeLayout quitLayout = new RelativeLayout(getApplicationContext());
        RelativeLayout.LayoutParams quitParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        Button quitBtn = new Button(getApplicationContext());
        quitBtn.setText("\t返回游戏\t");
        quitBtn.setTextSize(16);
        quitBtn.setTextColor(Color.WHITE);
        quitBtn.setOnClickListener(this);
        quitBtn.setBackgroundColor(Color.parseColor("#999999"));
        quitBtn.setId(38);
        quitParams.setMargins(5, 5, 5, 5);
        // Places the button at the right end of the title bar.
        quitParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        quitLayout.setLayoutParams(quitParams);
        quitLayout.addView(quitBtn);

        titleBar.setLayoutParams(titleBarParams);
        titleBar.setBackgroundColor(Color.parseColor("#666666"));
        titleBar.addView(quitLayout);

        rootLayout.addView(titleBar);
        rootLayout.addView(webView);
        rootLayout.setBackgroundColor(Color.WHITE);

        setContentView(rootLayout);

        int windowHeight = PhoneWindowManagerUtils.getInstance(FenneLiaSDK.getInstance().getContext()).getWindowHeight();

        // getLayoutParams returns LinearLayout params here because addView into rootLayout
        // assigned them, so the cast depends on that parent. The height is then set to the window
        // height from PhoneWindowManagerUtils.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) webView.getLayoutParams();
        layoutParams.height = windowHeight;
        webView.setLayoutParams(layoutParams);

        webView.getSettings().setRenderPriority(RenderPriority.HIGH);
        webView.getSettings().setBuiltInZoomControls(true);
        // Pages need JavaScript to call the interface object added below.
        webView.getSettings().setJavaScriptEnabled(true);
        //设置字符集
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        //支持webview中的html标签meta的viewport属性
        webView.getSettings().setUseWideViewPort(true);
        //设置加载缩放，以适应窗口大小
        webView.getSettings().setLoadWithOverviewMode(true);
        // Every load goes to the network, so a page is never served from the WebView cache.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);// 关闭webview中缓存
        webView.setVerticalScrollBarEnabled(false); //关闭webview自带的滚动条
        webView.setDownloadListener(new DownloadStartListener(this));

        //获取机器的屏幕密度
        DisplayMetrics outMetrics = this.getResources().getDisplayMetrics();
        int densityDpi = outMetrics.densityDpi;
        // High density (240 dpi) uses FAR, medium (160 dpi) uses MEDIUM, and every other density
        // uses CLOSE.
        if (densityDpi == DisplayMetrics.DENSITY_HIGH) {
            webView.getSettings().setDefaultZoom(ZoomDensity.FAR);
        } else if (densityDpi == DisplayMetrics.DENSITY_MEDIUM) {
            webView.getSettings().setDefaultZoom(ZoomDensity.MEDIUM);
        } else {
            webView.getSettings().setDefaultZoom(ZoomDensity.CLOSE);
        }

        YHLogger.getInstance().setTesting(4086, 2, "-------------new BaseFunction()--------------");
        // Created before the client is attached and before any URL is loaded, because
        // PayWebViewClient dereferences baseFunction in its callbacks.
        baseFunction = new BaseFunction();

        webView.setWebViewClient(new PayWebViewClient(this));
        // Pages reach this object under the global JavaScript name JavascriptInterface.
        webView.addJavascriptInterface(new TencentViewJavascriptInterface(this, FenneLiaSDK.getInstance().getContext()), "JavascriptInterface");
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER); //关闭过度滚动效果

        // With type 10001 the URL is loaded. The urlMSDK extra must be present in that case,
        // because trim() is called on it directly.
        if (getOpenType() == OPEN_TYPE_MSDK) {
            webView.loadUrl(getIntent().getStringExtra("urlMSDK").trim());
        } else if (getOpenType() == OPEN_TYPE_OTHERS) {
            // 无需处理
        } else {
            Toast.makeText(getApplicationContext(), "提示：支付出错,请及时联系相关客服人员", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * This override and the lifecycle overrides below only call the superclass.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through WebView history first and finishes only when there is none left.
        // Other keys get the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
        } else {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
            }

            return super.onKeyDown(keyCode, event);
        }
        // Returning true marks the back key as handled, so the default handling does not also
        // close the activity after a history step.
        return true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

}
