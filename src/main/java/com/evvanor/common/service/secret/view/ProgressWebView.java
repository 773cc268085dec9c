/*
 * A WebView that draws a thin horizontal progress bar over its own content and can mirror page
 * titles into an external TextView. The one- and two-argument constructors add the bar and install
 * the inner client classes, whose callbacks feed setProgressBarProgress, setTitle and
 * overrideUrlLoading; the three-argument constructor sets up none of this. The bar sits at
 * absolute position (0,0) inside the view, and onScrollChanged moves it with the scroll offset so
 * it stays on the visible top edge. Downloads are passed to an external app.
 */
package com.evvanor.common.service.secret.view;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evvanor.utils.futils.LoggerUtil;
import com.evvanor.utils.ui.DimensionUtil;

/**
 * WebView with Progress Bar.
 */
public class ProgressWebView extends WebView {

    public ProgressBar progressbar;
    private TextView titleTextView;
    private static final String TAG = "ProgressWebView";

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        requestFocus();

        // The height here is 6 raw pixels, while the one-argument constructor converts 6 dp to
        // pixels, so on dense screens the bar is thinner when built from XML attributes.
        progressbar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        AbsoluteLayout.LayoutParams params
                = new AbsoluteLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                6,
                0,0);
        progressbar.setLayoutParams(params);
        addView(progressbar);
        // These resolve to the inner WebViewClient and WebChromeClient classes below, which shadow
        // the android.webkit names, not to the platform defaults.
        setWebViewClient(new WebViewClient());
        setWebChromeClient(new WebChromeClient());
        // Downloads are handed to an external app via ACTION_VIEW; with no app for the link the
        // download is dropped. Starting it from a non-Activity context needs
        // FLAG_ACTIVITY_NEW_TASK, which is not set, so the context should be an Activity.
        setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String s1, String s2, String s3, long l) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Only titles received after this call reach the TextView; until it is set, setTitle(String)
     * does nothing.
     */
    public void setTitle(TextView titleTextView) {
        this.titleTextView=titleTextView;
    }

    public class WebChromeClient extends android.webkit.WebChromeClient {
        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            setProgressBarProgress(newProgress);
            super.onProgressChanged(webView, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Uses the view's current title rather than the callback argument, and resolves to the
            // outer setTitle(String) since this inner class has no such method.
            setTitle(view.getTitle());
        }
    }

    private class WebViewClient extends android.webkit.WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return overrideUrlLoading(view, url);
        }

        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            LoggerUtil.d(TAG,"doUpdateVisitedHistory url="+url);
            super.doUpdateVisitedHistory(view, url, isReload);
        }
    }

    public ProgressWebView(Context context) {
        super(context);
        progressbar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        AbsoluteLayout.LayoutParams params
                = new AbsoluteLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DimensionUtil.dip2px(context, 6),
                0, 0);
        progressbar.setLayoutParams(params);
        addView(progressbar);
        setWebViewClient(new WebViewClient());
        setWebChromeClient(new WebChromeClient());

        // Same hand-off to an external viewer as in the two-argument constructor.
        setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String s1, String s2, String s3, long l) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Leaves progressbar null and installs no clients or download listener, so pages load with
     * default handling and get no bar or title updates.
     */
    public ProgressWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setProgressBarVisible(boolean visible) {
        if (progressbar != null) {
            if (visible) {
                progressbar.setVisibility(VISIBLE);
            } else {
                progressbar.setVisibility(GONE);
            }
        }
    }

    /**
     * With back history the URL is loaded here and true is returned, so the WebView does not load
     * it again. Otherwise, and after an exception, false lets the WebView proceed with it.
     */
    public boolean overrideUrlLoading(WebView view, String url) {
        try {
            HitTestResult hr = view.getHitTestResult();
            // The hit-test result only gates the branch on being non-null and its type is not
            // examined, so once history exists any URL, not just a clicked link, is reloaded here.
            if (view.canGoBack() && null != hr) {
                LoggerUtil.d(TAG, "shouldOverrideUrlLoading url="+url);
                view.loadUrl(url);
                return true;
            } else {
                LoggerUtil.d("!view.canGoBack()");
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public void setProgressBarProgress(int newProgress) {
        LoggerUtil.d(" onProgressChanged  + newProgress" + newProgress);
        // 100 marks a finished load and hides the bar; any lower value reshows a hidden bar, so
        // the next navigation makes it visible again without extra calls.
        if (newProgress == 100) {
            progressbar.setVisibility(GONE);
        } else {
            if (progressbar.getVisibility() == GONE) {
                progressbar.setVisibility(VISIBLE);
            }
            progressbar.setProgress(newProgress);
        }
    }

    /*设置网页标题，只显示前10个字符*/
    public void setTitle(String title) {
        LoggerUtil.d("webview title:"+title);
        if(titleTextView!=null&&!TextUtils.isEmpty(title)){
            // A 16-character title such as Hello World Page becomes Hello Worl... (first 10
            // characters plus an ellipsis); titles of 10 characters or fewer are shown unchanged.
            if(title.length()>10){
                title=title.substring(0,10)+"...";
            }
            titleTextView.setText(title);
        }
    }
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // the three-argument constructor creates no progress bar
        if (progressbar != null) {
            // Inside a WebView, LayoutParams names AbsoluteLayout.LayoutParams, so setting x and y
            // to the scroll offsets keeps the bar pinned to the visible top.
            AbsoluteLayout.LayoutParams lp = (LayoutParams) progressbar.getLayoutParams();
            lp.x = l;
            lp.y = t;
            progressbar.setLayoutParams(lp);
        }
        super.onScrollChanged(l, t, oldl, oldt);
    }

}
