/*
 * Shows a bottom-sheet payment chooser for three kinds of purchase, asks the server for an order
 * in the chosen payment method, and passes the signed data it returns to the Alipay or WeChat Pay
 * SDK. Each show method saves the order id, price and result callback in static fields. The
 * dialog's option rows set the shared static payType, and the pay button calls the matching order
 * method, which builds its request body from those statics. The server's answer is routed by
 * payType to openAlipay or openWxpay. An Alipay success first refreshes the stored user details
 * and only then reports success. Because all of this state is static, opening a second dialog
 * before the first flow finishes replaces the id, price and callback the first flow will use.
 */
package com.welribex.commonlibrary.ui;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.welribex.commonlibrary.CommonLib;
import com.welribex.commonlibrary.R;
import com.welribex.commonlibrary.network.MyHttp;
import com.welribex.commonlibrary.network.MyHttpCallback;
import com.welribex.commonlibrary.network.MyURL;
import com.welribex.commonlibrary.utils.PayResult;
import com.welribex.commonlibrary.utils.SpUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static, so the class is used without creating an instance, and all three dialogs
 * share one set of fields.
 */
public class PayDialog {

    /**
     * Holds whichever id the last show method received: a VIP package id, an activity id or a
     * charge package id. Each order method sends it under its own key.
     */
    private static String vipOrderPackageId = "";
    /**
     * Sent unchanged as the "price" string of the order request.
     */
    private static String orderPrice = "";

    /**
     * Replaced by each show method. It is called from the Alipay result handling and from
     * updateLocalUserInfo, so it must be set before either runs.
     */
    public static PayResultCallback payResultCallback;

    //0:未选择支付方式 1：支付宝支付 2：微信支付
    private static int payType = 0;

    /**
     * Stores the VIP package id, price and callback, then shows the chooser; showWX and showALI
     * decide which payment rows stay visible. Tapping pay leads to getVipPayOrder.
     */
    public static void showPayDialog(boolean showWX, boolean showALI, String vipOrder, String orderPrice, PayResultCallback mPayResultCallback) {
        vipOrderPackageId = vipOrder;
        PayDialog.orderPrice = orderPrice;
        payResultCallback = mPayResultCallback;

        // The layout is inflated by the dialog library and handed to onBind. The chained mask
        // colour is ARGB, so alpha 0xA8 (168 of 255, about 66%) of black dims the screen behind
        // the sheet.
        BottomDialog.show(new OnBindView<BottomDialog>(R.layout.dialog_pay) {
            @Override
            public void onBind(BottomDialog dialog, View v) {
                // Removes the dialog implementation's imgTab view from its parent when it exists,
                // so only the custom layout shows in the sheet.
                if (dialog.getDialogImpl().imgTab != null)
                    ((ViewGroup) dialog.getDialogImpl().imgTab.getParent()).removeView(dialog.getDialogImpl().imgTab);

                v.findViewById(R.id.paydialog_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                final TextView toPayView = v.findViewById(R.id.paydialog_topay);
                toPayView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // payType stays 0 until one of the option rows is tapped. Until then,
                        // pressing pay only shows a toast and leaves the dialog open.
                        if (payType == 0) {
                            Toast.makeText(CommonLib.context, "请选择支付方式", Toast.LENGTH_SHORT).show();
                        } else {
                            //发起支付
                            getVipPayOrder(dialog.getOwnActivity());
                            // The dialog closes right after the request is sent. The response is
                            // handled through the captured Activity, not through the dialog.
                            dialog.dismiss();
                        }
                    }
                });

                // Both icons are captured so that each row's click handler can mark itself
                // selected and the other unselected.
                final ImageView wxiv = v.findViewById(R.id.paydialog_wxiv);
                final ImageView aliiv = v.findViewById(R.id.paydialog_aliiv);

                LinearLayout wxLayout = v.findViewById(R.id.paydialog_wxll);
                wxLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        wxiv.setImageResource(R.mipmap.pay_way_select);
                        aliiv.setImageResource(R.mipmap.pay_way_unselect);
                        // Code 2 means WeChat Pay and 1 means Alipay. The order request reads this
                        // value, and so does the response handler, which reads it again when the
                        // reply arrives.
                        payType = 2;
                    }
                });

                LinearLayout aliLayout = v.findViewById(R.id.paydialog_alill);
                aliLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        wxiv.setImageResource(R.mipmap.pay_way_unselect);
                        aliiv.setImageResource(R.mipmap.pay_way_select);

                        payType = 1;
                    }
                });

                View line = v.findViewById(R.id.paydialog_line);
                // If either row is hidden, the divider between the rows is hidden too. If both
                // flags are false, only the close and pay controls are left, and pay can only show
                // the toast.
                if (!showALI) {
                    aliLayout.setVisibility(View.GONE);
                    line.setVisibility(View.GONE);
                }
                if (!showWX) {
                    wxLayout.setVisibility(View.GONE);
                    line.setVisibility(View.GONE);
                }

                // Both hint labels are styled bold through the library's own text helper,
                // whichever rows are visible.
                TextView wxtip = v.findViewById(R.id.paydialog_wxtip);
                TextView alitip = v.findViewById(R.id.paydialog_alitip);

                com.welribex.commonlibrary.utils.TextUtils.setTextBold(wxtip);
                com.welribex.commonlibrary.utils.TextUtils.setTextBold(alitip);
            }
        }).setMaskColor(Color.parseColor("#A8000000"));
    }

    /**
     * Builds the VIP order request from the static fields and posts it. If a put fails, the
     * exception is printed and the request still goes out with the fields added before it.
     */
    private static void getVipPayOrder(final Activity aty) {
        JSONObject object = new JSONObject();
        try {
            object.put("userId", SpUtils.getUserDetailInfo().getUserId());
            object.put("vipOrderPackageId", vipOrderPackageId);
            // The int is turned into a string, so payType 2 is sent as "2".
            object.put("payType", payType + "");
            // A fixed order type for this flow. The other flows send "7" and "1" to the same
            // endpoint.
            object.put("orderType", "2");
            object.put("price", orderPrice);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // All three order methods post to this same URL and differ only in the body.
        // MyHttpCallback reports either onSuccess with the parsed reply or onError with a message.
        MyHttp.jsonRequest(MyURL.GET_VIPPAY_ORDER, object.toString(), new MyHttpCallback() {
            @Override
            public void onSuccess(String msg, JSONObject object) {
                try {
                    // payType is read when the reply arrives, not when the request was sent.
                    // Example: with payType 2 the "wechat" string is taken from the reply and
                    // parsed as a JSON object in openWxpay.
                    if (payType == 1) {
                        //拉起支付宝支付
                        String payJson = object.getString("alipay");
                        openAlipay(aty, payJson);
                    } else {
                        //拉起微信支付
                        String payJson = object.getString("wechat");
                        openWxpay(aty, payJson);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {
                // A failed order request is shown only as a toast; payResultCallback is not called
                // on this path.
                Toast.makeText(CommonLib.context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Same dialog as showPayDialog, but the id is an activity id and tapping pay leads to
     * getActivityPayOrder.
     */
    public static void showActivityPayDialog(boolean showWX, boolean showALI, String activityOrderId, String orderPrice, PayResultCallback resultCallback) {
        vipOrderPackageId = activityOrderId;
        PayDialog.orderPrice = orderPrice;
        PayDialog.payResultCallback = resultCallback;

        BottomDialog.show(new OnBindView<BottomDialog>(R.layout.dialog_pay) {
            @Override
            public void onBind(BottomDialog dialog, View v) {
                if (dialog.getDialogImpl().imgTab != null)
                    ((ViewGroup) dialog.getDialogImpl().imgTab.getParent()).removeView(dialog.getDialogImpl().imgTab);

                v.findViewById(R.id.paydialog_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                final TextView toPayView = v.findViewById(R.id.paydialog_topay);
                toPayView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (payType == 0) {
                            Toast.makeText(CommonLib.context, "请选择支付方式", Toast.LENGTH_SHORT).show();
                        } else {
                            //发起支付
                            getActivityPayOrder(dialog.getOwnActivity());
                            dialog.dismiss();
                        }
                    }
                });

                final ImageView wxiv = v.findViewById(R.id.paydialog_wxiv);
                final ImageView aliiv = v.findViewById(R.id.paydialog_aliiv);

                LinearLayout wxLayout = v.findViewById(R.id.paydialog_wxll);
                wxLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        wxiv.setImageResource(R.mipmap.pay_way_select);
                        aliiv.setImageResource(R.mipmap.pay_way_unselect);
                        payType = 2;
                    }
                });

                LinearLayout aliLayout = v.findViewById(R.id.paydialog_alill);
                aliLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        wxiv.setImageResource(R.mipmap.pay_way_unselect);
                        aliiv.setImageResource(R.mipmap.pay_way_select);

                        payType = 1;
                    }
                });

                View line = v.findViewById(R.id.paydialog_line);
                if (!showALI) {
                    aliLayout.setVisibility(View.GONE);
                    line.setVisibility(View.GONE);
                }
                if (!showWX) {
                    wxLayout.setVisibility(View.GONE);
                    line.setVisibility(View.GONE);
                }

                TextView wxtip = v.findViewById(R.id.paydialog_wxtip);
                TextView alitip = v.findViewById(R.id.paydialog_alitip);

                com.welribex.commonlibrary.utils.TextUtils.setTextBold(wxtip);
                com.welribex.commonlibrary.utils.TextUtils.setTextBold(alitip);
            }
        }).setMaskColor(Color.parseColor("#A8000000"));
    }

    /**
     * Same flow as getVipPayOrder. It sends order type "7" and puts the stored id under "activeId"
     * instead of "vipOrderPackageId".
     */
    private static void getActivityPayOrder(final Activity aty) {
        JSONObject object = new JSONObject();
        try {
            object.put("userId", SpUtils.getUserDetailInfo().getUserId());
            object.put("payType", payType + "");
            object.put("orderType", "7");
            object.put("price", orderPrice);
            object.put("activeId", vipOrderPackageId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The reply is handled exactly as in the VIP flow, keyed by "alipay" or "wechat".
        MyHttp.jsonRequest(MyURL.GET_VIPPAY_ORDER, object.toString(), new MyHttpCallback() {
            @Override
            public void onSuccess(String msg, JSONObject object) {
                try {
                    if (payType == 1) {
                        //拉起支付宝支付
                        String payJson = object.getString("alipay");
                        openAlipay(aty, payJson);
                    } else {
                        //拉起微信支付
                        String payJson = object.getString("wechat");
                        openWxpay(aty, payJson);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {
                Toast.makeText(CommonLib.context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Same dialog again. The stored id is a charge package id, and tapping pay leads to
     * getTangBaoPayOrder.
     */
    public static void showTangBaoPayDialog(boolean showWX, boolean showALI, String tangBaoOrderId, String orderPrice, PayResultCallback resultCallback) {
        vipOrderPackageId = tangBaoOrderId;
        PayDialog.orderPrice = orderPrice;
        PayDialog.payResultCallback = resultCallback;

        BottomDialog.show(new OnBindView<BottomDialog>(R.layout.dialog_pay) {
            @Override
            public void onBind(BottomDialog dialog, View v) {
                if (dialog.getDialogImpl().imgTab != null)
                    ((ViewGroup) dialog.getDialogImpl().imgTab.getParent()).removeView(dialog.getDialogImpl().imgTab);

                v.findViewById(R.id.paydialog_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                final TextView toPayView = v.findViewById(R.id.paydialog_topay);
                toPayView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (payType == 0) {
                            Toast.makeText(CommonLib.context, "请选择支付方式", Toast.LENGTH_SHORT).show();
                        } else {
                            //发起支付
                            getTangBaoPayOrder(dialog.getOwnActivity());
                            dialog.dismiss();
                        }
                    }
                });

                final ImageView wxiv = v.findViewById(R.id.paydialog_wxiv);
                final ImageView aliiv = v.findViewById(R.id.paydialog_aliiv);

                LinearLayout wxLayout = v.findViewById(R.id.paydialog_wxll);
                wxLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        wxiv.setImageResource(R.mipmap.pay_way_select);
                        aliiv.setImageResource(R.mipmap.pay_way_unselect);
                        payType = 2;
                    }
                });

                LinearLayout aliLayout = v.findViewById(R.id.paydialog_alill);
                aliLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        wxiv.setImageResource(R.mipmap.pay_way_unselect);
                        aliiv.setImageResource(R.mipmap.pay_way_select);

                        payType = 1;
                    }
                });

                View line = v.findViewById(R.id.paydialog_line);
                if (!showALI) {
                    aliLayout.setVisibility(View.GONE);
                    line.setVisibility(View.GONE);
                }
                if (!showWX) {
                    wxLayout.setVisibility(View.GONE);
                    line.setVisibility(View.GONE);
                }

                TextView wxtip = v.findViewById(R.id.paydialog_wxtip);
                TextView alitip = v.findViewById(R.id.paydialog_alitip);

                com.welribex.commonlibrary.utils.TextUtils.setTextBold(wxtip);
                com.welribex.commonlibrary.utils.TextUtils.setTextBold(alitip);
            }
        }).setMaskColor(Color.parseColor("#A8000000"));
    }

    private static void getTangBaoPayOrder(final Activity aty) {
        JSONObject object = new JSONObject();
        try {
            object.put("userId", SpUtils.getUserDetailInfo().getUserId());
            // Sends the shared id field under "chargeOrderPackageId" for this flow.
            object.put("chargeOrderPackageId", vipOrderPackageId);
            object.put("payType", payType + "");
            // Order type "1" marks this request apart from the VIP ("2") and activity ("7")
            // requests to the same URL.
            object.put("orderType", "1");
            object.put("price", orderPrice);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        MyHttp.jsonRequest(MyURL.GET_VIPPAY_ORDER, object.toString(), new MyHttpCallback() {
            @Override
            public void onSuccess(String msg, JSONObject object) {
                try {
                    if (payType == 1) {
                        //拉起支付宝支付
                        String payJson = object.getString("alipay");
                        openAlipay(aty, payJson);
                    } else {
                        //拉起微信支付
                        String payJson = object.getString("wechat");
                        openWxpay(aty, payJson);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {
                Toast.makeText(CommonLib.context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Runs the Alipay SDK on a new background thread and posts every outcome back to the UI
     * thread. Callbacks and toasts must run there, while payV2 blocks until the payment page
     * returns.
     */
    private static void openAlipay(final Activity aty, final String ordelJson) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(aty);
                // The second argument asks the SDK to show its loading UI. The returned map is
                // wrapped by PayResult to read resultStatus.
                Map<String, String> result = alipay.payV2(ordelJson, true);//支付宝返回此次支付结果及加签
                PayResult payResult = new PayResult(result);
                String resultStatus = payResult.getResultStatus();
                // Only "9000" leads to updateLocalUserInfo, and so, later, to onPaySuccess. Every
                // other status, "6001" included, calls onPayError("支付失败") and shows the same
                // toast.
                if (resultStatus.equals("9000")) {//支付成功,调用成功后的业务逻辑
                    aty.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            updateLocalUserInfo();
                        }
                    });
                } else if (resultStatus.equals("6001")) {//支付失败
                    // Posted through runOnUiThread because this code is still on the payment
                    // thread.
                    aty.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            payResultCallback.onPayError("支付失败");
                            Toast.makeText(CommonLib.context, "支付失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    //支付异常
                    aty.runOnUiThread(new Runnable() {
                        // Any status that is neither "9000" nor "6001" lands here and is reported
                        // the same way as "6001".
                        @Override
                        public void run() {
                            payResultCallback.onPayError("支付失败");
                            Toast.makeText(CommonLib.context, "支付失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        // The thread is not kept; its only link back is through runOnUiThread on aty.
        payThread.start();
    }

    /**
     * Parses the server's "wechat" JSON into a PayReq and sends it to the WeChat app. This method
     * does not call payResultCallback itself, so the WeChat result has to be delivered elsewhere.
     */
    private static void openWxpay(final Activity aty, final String orderJson) {
        try {
            JSONObject jsonObject = new JSONObject(orderJson);

            // A null app id is passed here; the real id from the order JSON is registered on the
            // next line.
            IWXAPI api = WXAPIFactory.createWXAPI(aty, null);

            api.registerApp(jsonObject.getString("appid"));
            // When WeChat is missing, a long toast is shown, but the request below is still built
            // and sent.
            if (!api.isWXAppInstalled()) {
                Toast.makeText(CommonLib.context, "安装微信后才可以使用微信支付!", Toast.LENGTH_LONG).show();
            }
            // Each PayReq field is copied from the lower-case key of the same meaning. A missing
            // key throws JSONException, and then nothing is sent.
            PayReq request = new PayReq();
            request.appId = jsonObject.getString("appid");
            request.partnerId = jsonObject.getString("partnerid");
            request.prepayId = jsonObject.getString("prepayid");
            request.packageValue = jsonObject.getString("package");
            request.nonceStr = jsonObject.getString("noncestr");
            request.timeStamp = jsonObject.getString("timestamp");
            request.sign = jsonObject.getString("sign");
            api.sendReq(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //将数据保存到本地
    public static void updateLocalUserInfo() {
        // Fetches the user's details again so the saved copy reflects the completed purchase, then
        // reports success.
        JSONObject object = new JSONObject();
        try {
            object.put("userId", SpUtils.getUserDetailInfo().getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The whole reply object is saved as a string, replacing the previous stored details.
        MyHttp.jsonRequest(MyURL.GET_USER_DETAIL_INFO, object.toString(), new MyHttpCallback() {
            @Override
            public void onSuccess(String msg, JSONObject object) {
                SpUtils.saveUserDetailInfoToSP(object.toString());
                // Success is reported only after the save. If this request fails, onError does
                // nothing, so the caller hears neither success nor error.
                payResultCallback.onPaySuccess();
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    /**
     * Implemented by callers of the show methods. onPayError receives a fixed "支付失败" from the
     * Alipay path.
     */
    public interface PayResultCallback {
        void onPaySuccess();

        void onPayError(String msg);
    }
}
