/*
 * Shows a notice or report in a WebView. The static starters pass three extras: the content,
 * whether it is a URL to load or an HTML string to render, and whether back should close the
 * screen at once. onCreate chooses one of the two loading paths from those extras. Both the
 * toolbar back view and the system back key go through onViewClicked, which walks back through
 * page history first.
 */
package com.torsabex.order.me.notice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torsabex.order.R;
import com.torsabex.order.base.BaseActivity;

public class NoticeDetailActivity extends BaseActivity {

    @BindView(R.id.iv_back) ImageView ivBack;
    @BindView(R.id.tv_tool_title) TextView tvToolTitle;
    @BindView(R.id.wv_detail) WebView wvDetail;

    /**
     * Treats the content as HTML and lets back walk the page history; NoticeActivity opens notices
     * this way.
     */
    public static void start(Context context, String content) {
        startWithUrl(context, content, false);
    }

    /**
     * Sets isClose to false, so back steps through page history when it can.
     */
    public static void startWithUrl(Context context, String content, boolean isUrl) {
        startWithOptions(context, content, isUrl, false);
    }

    public static void startWithOptions(Context context, String content, boolean isUrl, boolean isClose) {
        Intent starter = new Intent(context, NoticeDetailActivity.class);
        starter.putExtra("content_tag", content);
        starter.putExtra("url_tag", isUrl);
        starter.putExtra("close_tag", isClose);
        context.startActivity(starter);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // Step back through the page history unless the caller asked to close directly.
        if (wvDetail.canGoBack() && !getIntent().getBooleanExtra("close_tag", false)) {
            wvDetail.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Sends the system back key through the same history rule instead of closing directly.
        onViewClicked();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_detail);

        ivBack.setVisibility(View.VISIBLE);
        // A missing extra reads as false, which means HTML mode and history-aware back.
        boolean isUrl = getIntent().getBooleanExtra("url_tag", false);
        String content = getIntent().getStringExtra("content_tag");

        // Pinch zoom stays on while the on-screen zoom buttons are hidden; JavaScript and DOM
        // storage are turned on for loaded pages.
        wvDetail.getSettings().setBuiltInZoomControls(true);
        wvDetail.getSettings().setDisplayZoomControls(false);
        wvDetail.getSettings().setDefaultTextEncodingName("UTF-8");
        wvDetail.getSettings().setJavaScriptEnabled(true);
        wvDetail.getSettings().setDomStorageEnabled(true);

        if (isUrl) {
            tvToolTitle.setText("分析报表");
            wvDetail.setWebViewClient(new WebViewClient() {
                @Override
                public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                    // Close the screen once the report navigates to the auth index page.
                    if (url.contentEquals("http://shop.example:13288/m/auth/index")) {
                        finish();
                    }
                    super.doUpdateVisitedHistory(view, url, isReload);
                }
            });
            wvDetail.loadUrl(content);
        } else {
            // Setting a plain WebViewClient keeps link clicks inside this WebView rather than
            // handing them to another app.
            tvToolTitle.setText("");
            wvDetail.setWebViewClient(new WebViewClient());
            // The charset in the MIME type lets non-ASCII text render. A null encoding means
            // content is passed as text, not base64, so '%' and '#' are URI-escaped first.
            wvDetail.loadData(content.replace("%", "%25").replace("#", "%23"), "text/html; charset=UTF-8", null);
        }
    }
}
