/*
 * Shows a web page in a WebView under the shared title bar, taking the URL and an optional fixed
 * title from the launching Intent. The back button and the title-bar back arrow first step back
 * through the page history, and close the screen only once there is no history left. Page script
 * reaches the "client" bridge object to show toasts, jump to real-name verification, open a
 * payment dialog or ask for a reload. WebView bridge methods run on a background thread, so any
 * WebView work they start is posted to the UI thread.
 */
package com.welribex.tbxq.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.welribex.commonlibrary.network.MyURL;
import com.welribex.commonlibrary.ui.PayDialog;
import com.welribex.tbxq.base.BaseActivity;
import com.welribex.tbxq.databinding.MywebViewBinding;
import com.welribex.tbxq.my.RealNameAty;

import org.json.JSONException;
import org.json.JSONObject;

public class MyWebViewAty extends BaseActivity {
    private MywebViewBinding binding;
    private String url;
    /**
     * An empty value means the page's own title is used; a non-empty value set by the caller
     * always wins.
     */
    private String titleStr = "";

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MywebViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Both extras are required: the title is compared with equals and the URL is compared with
        // the agreement URLs.
        url = getIntent().getStringExtra("loadurl");
        titleStr = getIntent().getStringExtra("titleStr");
        // Only a caller-supplied title is written now; otherwise the bar waits for
        // onReceivedTitle.
        if(!titleStr.equals("")){
            binding.mywebviewTitlebar.publicTitlebarName.setText(titleStr);
        }
        //右侧按钮不用
        binding.mywebviewTitlebar.publicTitlebarRighttext.setVisibility(View.GONE);
        //返回按钮
        binding.mywebviewTitlebar.publicTitlebarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (binding.mywebviewWebview.canGoBack()) {
                    binding.mywebviewWebview.goBack();//返回上个页面
                } else {
                    finish();//退出WebView所在的Activity
                }
            }
        });

        //标题
        binding.mywebviewWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                //标题设置
                if(titleStr.equals("")){
                    binding.mywebviewTitlebar.publicTitlebarName.setText(title);
                }
                super.onReceivedTitle(view, title);
            }
        });

        // A plain WebViewClient keeps link navigation inside this WebView instead of handing links
        // to an external browser.
        binding.mywebviewWebview.setWebViewClient(new WebViewClient());
        WebSettings webSettings=binding.mywebviewWebview.getSettings();
        webSettings.setJavaScriptEnabled(true);  //支持Js
        webSettings.setSupportZoom(true); //支持缩放
        webSettings.setLoadsImagesAutomatically(true);  //自动加载图片
        webSettings.setDomStorageEnabled(true); //支持Dom Storage
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE); // 设置不使用缓存
        // The two agreement pages only get their text scaled to 90%. Every other page is laid out
        // on a wide viewport and zoomed out to fit the screen width.
        if(url.equals(MyURL.COMPANY_PRIVACY)||url.equals(MyURL.USER_PROTOCOL)){
            webSettings.setTextZoom(90);//文字大小
        }else{
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true); //和setUseWideViewPort(true)一起解决网页自适应问题
        }
        binding.mywebviewWebview.loadUrl(url);
        // Page script calls these methods under the name "client", for example
        // client.refreshPage().
        binding.mywebviewWebview.addJavascriptInterface(new JsObject(), "client");
    }

    /**
     * Js交互类
     */
    class JsObject{
        @JavascriptInterface
        public void checkImageBtnClick(String data){
            //h5传递过来的data数据
        }
        //Toast示例
        @JavascriptInterface
        public void showToastTips(String data){
            Toast.makeText(MyWebViewAty.this, data, Toast.LENGTH_SHORT).show();
        }

        //跳转到实名认证
        @JavascriptInterface
        public void checkToRealController(){
            Toast.makeText(MyWebViewAty.this, "请完成实名认证", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(MyWebViewAty.this, RealNameAty.class);
            startActivity(intent);
            finish();//退出WebView所在的Activity
        }

        //报名支付
        @JavascriptInterface
        public void checkPayForSignUp(String data){
            try {
                // data must be a JSON object with string "price" and "id" keys; it is parsed once
                // for each key. Malformed JSON or a missing key raises a JSONException, which is
                // rethrown below as an unchecked exception.
                String priceToShow=new JSONObject(data).getString("price");//要显示在支付弹窗
                PayDialog.showActivityPayDialog(true, true,
                        new JSONObject(data).getString("id"),
                        priceToShow,
                        new PayDialog.PayResultCallback() {
                            @Override
                            public void onPaySuccess() {
                                //刷新页面
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        binding.mywebviewWebview.reload();
                                        // Clearing history after the reload stops back navigation
                                        // from reaching pages seen before payment, and
                                        // clearCache(true) also drops the cached files on disk.
                                        binding.mywebviewWebview.clearHistory();
                                        binding.mywebviewWebview.clearCache(true);
                                    }
                                });
                            }

                            @Override
                            public void onPayError(String errorMsg) {
                                //支付失败或者取消
                            }
                        }
                );
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }

        @JavascriptInterface
        public void checkSignUp(String data){

        }

        //H5发送刷新页面的通知
        @JavascriptInterface
        public void refreshPage(){
            // The same reload, history and cache sequence as after a payment, posted because
            // bridge calls arrive on a background thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    binding.mywebviewWebview.reload();
                    binding.mywebviewWebview.clearHistory();
                    binding.mywebviewWebview.clearCache(true);
                }
            });
        }


    }

    //返回键监听
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key is consumed only when it is back and there is page history; in every other case
        // default handling applies, which for back closes the screen.
        if ((keyCode == KeyEvent.KEYCODE_BACK)&&binding.mywebviewWebview.canGoBack()) {
            binding.mywebviewWebview.goBack(); //goBack()表示返回webview的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
