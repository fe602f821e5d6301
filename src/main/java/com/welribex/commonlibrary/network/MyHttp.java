/*
 * Wraps OkGo for the app's server calls and reports each outcome through MyHttpCallback. initOkGo
 * configures the shared client, timeouts, retry count and common headers, and every later request
 * uses that setup. jsonRequest and requestGET add per-request auth, user, OAID and timestamp
 * headers, with jsonRequest also adding a signature from hmacSHA256. They then map the response's
 * status to onSuccess, onError or a logout. uploadFile first sends the file to a content check,
 * through checkAudio for .wav files and checkPic otherwise, and uploads it to the target only when
 * the check does not reject it. Each call builds its own loading dialog.
 */
package com.welribex.commonlibrary.network;

import android.app.Application;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.github.gzuliyujiang.oaid.DeviceID;
import com.github.gzuliyujiang.oaid.DeviceIdentifier;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.welribex.commonlibrary.CommonLib;
import com.welribex.commonlibrary.R;
import com.welribex.commonlibrary.utils.CompressImageUtils;
import com.welribex.commonlibrary.utils.SpUtils;
import com.welribex.commonlibrary.utils.Utils;
import com.tencent.vasdolly.helper.ChannelReaderUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class MyHttp {

    /**
     * OkGo初始化
     */
    public static void initOkGo() {
        // One client builder carries the logging interceptor and the 60-second read, write and
        // connect timeouts into OkGo below.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("OkGo");
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);        //log打印级别，决定了log显示的详细程度
        loggingInterceptor.setColorLevel(Level.INFO);                               //log颜色级别，决定了log在控制台显示的颜色
        builder.addInterceptor(loggingInterceptor);                                 //添加OkGo默认debug日志

        //超时时间设置，60秒
        builder.readTimeout(60000, TimeUnit.MILLISECONDS);      //全局的读取超时时间
        builder.writeTimeout(60000, TimeUnit.MILLISECONDS);     //全局的写入超时时间
        builder.connectTimeout(60000, TimeUnit.MILLISECONDS);   //全局的连接超时时间

        // These headers go on every OkGo request. Imei and Mac are sent as empty values, and
        // requestGET and jsonRequest add their own per-request headers on top.
        HttpHeaders headers = new HttpHeaders();
        //header放公共参数
        headers.put("Imei", "");
        headers.put("Mac", "");
        headers.put("Platform", "Android");
        headers.put("Ua", System.getProperty("http.agent"));
        // Reads the packaged channel, calling the reader twice, and sends an empty Channel header
        // when it returns null.
        headers.put("Channel", ChannelReaderUtil.getChannel(CommonLib.context) != null ? ChannelReaderUtil.getChannel(CommonLib.context) : "");
        // The init below casts CommonLib.context to Application, so that context must be the
        // Application object or the cast throws ClassCastException.
        headers.put("System-Version", Utils.versionName());

        //必须调用初始化
        OkGo.getInstance().init((Application) CommonLib.context)
                .setOkHttpClient(builder.build())               //建议设置OkHttpClient，不设置将使用默认的
                .setCacheMode(CacheMode.NO_CACHE)               //全局统一缓存模式，不使用缓存
                .setCacheTime(-1)     //全局统一缓存时间，永不过期
                .addCommonHeaders(headers)                      //全局公共请求头
                .setRetryCount(3);               //全局超时重连次数
    }

    /**
     * Replaces any non-.wav file with the compressed file from CompressImageUtils and builds a
     * non-cancelable loading dialog without showing it. It hands both to the check step that
     * matches the extension; that check method decides when the dialog appears and, if the content
     * passes, performs the upload to url.
     */
    public static void uploadFile(final String url, File fileItem, final MyHttpCallback callback) {
        //先对图片压缩提交
        if (!fileItem.getAbsolutePath().endsWith(".wav")) {
            fileItem = CompressImageUtils.getCompressImageFile(fileItem.getAbsolutePath(), 10240);
        }

        final CustomDialog dialog;

        dialog = CustomDialog.build().setCancelable(false).setCustomView(new OnBindView<CustomDialog>(R.layout.loading_layout) {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                ImageView imageView = v.findViewById(R.id.loadinglayout_lv);
                Glide.with(CommonLib.context)
                        .load(R.drawable.loading)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(imageView);
            }
        });

        // The extension is re-read from fileItem, which may now be the compressed file.
        if (fileItem.getAbsolutePath().endsWith(".wav")) {
            checkAudio(url, fileItem, callback, dialog);
        } else {
            checkPic(url, fileItem, callback, dialog);
        }
    }

    /**
     * Same as the four-argument version with the loading dialog shown.
     */
    public static void jsonRequest(String url, String json, final MyHttpCallback callback) {
        jsonRequest(url, json, callback, true);
    }

    /**
     * 自定义json请求
     */
    public static void jsonRequest(String url, String json, final MyHttpCallback callback, boolean showLoading) {
        final CustomDialog dialog;
        // Built on every call; it is shown only when showLoading is true but dismissed on every
        // completed path.
        dialog = CustomDialog.build().setCancelable(false).setCustomView(new OnBindView<CustomDialog>(R.layout.loading_layout) {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                ImageView imageView = v.findViewById(R.id.loadinglayout_lv);
                Glide.with(CommonLib.context)
                        .load(R.drawable.loading)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(imageView);
            }
        });
        if (showLoading) {
            dialog.show();
        }

        String userId = "";
        // Falls back to an empty UserId header when no user detail or user id is stored.
        if (SpUtils.getUserDetailInfo() != null && SpUtils.getUserDetailInfo().getUserId() != null) {
            userId = SpUtils.getUserDetailInfo().getUserId();
        }
        String oaid = "";
        // The Oaid header is empty unless the device supports OAID.
        if (DeviceID.supportedOAID(CommonLib.context)) {
            oaid = DeviceIdentifier.getOAID(CommonLib.context);
        }
        // Milliseconds since the epoch as a string; the same value is sent as Timestamp and
        // appended to the signed text, so the signature covers it.
        String timestamp = System.currentTimeMillis() + "";
        PostRequest request = OkGo.<String>post(url);
        // Sign is the hex HMAC-SHA256 of the JSON body immediately followed by the timestamp, e.g.
        // body {} and timestamp 123 sign the text {}123.
        request.headers("Authorization", SpUtils.getUserToken())
                .headers("Oaid", oaid)
                .headers("UserId", userId)
                .headers("Platform", "Android")
                .headers("Timestamp", timestamp)
                .headers("Sign", hmacSHA256(json + timestamp));
        // The body is sent as JSON, and the response is parsed as a JSON object with an integer
        // status and a message.
        request.upJson(json).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    int status = jsonObject.getInt("status");
                    // Maps status as follows. 200 passes message and data, or an empty object when
                    // data is absent, to onSuccess. 401 logs out without calling the callback.
                    // 1001 and 2000 pass the code itself as the error text. Anything else passes
                    // the server message.
                    switch (status) {
                        case 200:
                            if (jsonObject.has("data")){
                                // A 200 response without message, or whose data is not an object,
                                // throws JSONException and is reported as a parse failure.
                                callback.onSuccess(jsonObject.getString("message"), jsonObject.getJSONObject("data"));
                            }else {
                                callback.onSuccess(jsonObject.getString("message"), new JSONObject());
                            }
                            break;
                        case 401:
                            // 授权失败，退出登录
                            CommonLib.logoutApp();
                            break;
                        case 1001:
                            callback.onError("1001");
                            break;
                        case 2000:
                            callback.onError("2000");
                            break;
                        default:
                            callback.onError(jsonObject.getString("message"));
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Any parse error, including a missing status, ends here with a fixed
                    // parse-failure message.
                    callback.onError("数据解析失败");
                }
                // Dismissed after the callback runs, on every outcome of a received response.
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Transport or HTTP failures report a fixed request-failure message.
                callback.onError("数据请求失败");
                dialog.dismiss();
            }
        });
    }

    /**
     * Returns the lowercase hex HMAC-SHA256 of str keyed with MyURL.REQUEST_SECRET. Both key and
     * input use the platform default charset, and any exception leaves the result empty.
     */
    public static String hmacSHA256(String str) {
        String resultStr = "";
        try {
            Mac hmacSHA256 = Mac.getInstance("HmacSHA256");
            hmacSHA256.init(new SecretKeySpec(MyURL.REQUEST_SECRET.getBytes(), "HmacSHA256"));
            byte[] bytes = hmacSHA256.doFinal(str.getBytes());
            resultStr = byteArrayToHexString(bytes);
        } catch (Exception e) {

        }
        return resultStr;
    }

    /**
     * 二进制转十六进制
     *
     * @param bytes 二进制
     * @return 十六进制
     */
    public static String byteArrayToHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        // A null array yields an empty string.
        for (int i = 0; bytes != null && i < bytes.length; i++) {
            // Masking turns the signed byte into 0 to 255, e.g. -1 becomes 255 and prints ff.
            int v = bytes[i] & 0xFF;
            String hv = Integer.toHexString(v);
            // Pads single-digit values so every byte gives two characters, e.g. 10 gives a and is
            // written 0a.
            if (hv.length() == 1) {
                sb.append('0');
            }
            sb.append(hv);
        }
        return sb.toString().toLowerCase();
    }

    /**
     * Shows the loading dialog and sends the whole .wav file, Base64-encoded, to
     * MyURL.CHECK_AUDIO_URL. When the check answers code 1100 with a detail.riskLevel other than
     * REJECT, it uploads the file as multipart to url and reports the upload's status through
     * callback. Any other check code reports the check's message, and a REJECT reports a violation
     * message.
     */
    public static void checkAudio(final String url, final File file, final MyHttpCallback callback, final CustomDialog dialog) {
        dialog.show();
        // The check request carries fixed accessKey, appId, eventId, type and contentType values
        // plus the encoded content and user-derived ids.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("accessKey", "YOUR_ACCESS_KEY");
            jsonObject.put("appId", "default");
            jsonObject.put("eventId", "message");
            jsonObject.put("type", "POLITY_EROTIC_ADVERT_DIRTY_MOAN");
            jsonObject.put("contentType", "RAW");
            byte[] data;
            // The buffer is sized from available() and filled by one read.
            try (InputStream is = new FileInputStream(file)) {
                data = new byte[is.available()];
                is.read(data);
            }
            // NO_WRAP keeps the Base64 text on one line with no newline characters inside the JSON
            // string.
            jsonObject.put("content", Base64.encodeToString(data, Base64.NO_WRAP));
            // btId is the user id with the current milliseconds appended, e.g. user 42 at 123
            // gives 42123.
            jsonObject.put("btId", SpUtils.getUserDetailInfo().getUserId() + System.currentTimeMillis());
            JSONObject dataObject = new JSONObject();
            dataObject.put("tokenId", SpUtils.getUserDetailInfo().getUserId());
            dataObject.put("formatInfo", "wav");
            jsonObject.put("data", dataObject);
        } catch (Exception e) {
            e.printStackTrace();
            callback.onError("数据异常");
            dialog.dismiss();
            // Returns before any request when building the body fails, including a failing file
            // read; the dialog is dismissed first because it was already shown.
            return;
        }

        // The check request goes without the signed or auth headers that jsonRequest adds; only
        // OkGo's common headers apply.
        PostRequest postRequest = OkGo.<String>post(MyURL.CHECK_AUDIO_URL);
        postRequest.upJson(jsonObject.toString()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject1 = new JSONObject(response.body());
                    // Only code 1100 counts as a completed check; the risk verdict is then read
                    // from the nested detail object.
                    if (jsonObject1.getString("code").equals("1100")) {
                        if (jsonObject1.getJSONObject("detail").getString("riskLevel").equals("REJECT")) {
                            callback.onError("音频内容违规");
                            dialog.dismiss();
                        } else {
                            // The upload is a single form part named file with the file's own
                            // name.
                            RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                            RequestBody requestBody = new MultipartBody.Builder()
                                    .addFormDataPart("file", file.getName(), fileBody)
                                    .build();
                            // The upload to url also carries only the common headers, not
                            // Authorization or Sign.
                            PostRequest request = OkGo.<String>post(url);
                            request.upRequestBody(requestBody).execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(response.body());
                                        // Unlike jsonRequest, any non-200 status including 401
                                        // goes to onError with the server message; there is no
                                        // logout here.
                                        if (jsonObject.getInt("status") != 200) {
                                            callback.onError(jsonObject.getString("message"));
                                        } else {
                                            if (jsonObject.has("data")){
                                                callback.onSuccess(jsonObject.getString("message"), jsonObject.getJSONObject("data"));
                                            }else {
                                                callback.onSuccess(jsonObject.getString("message"), new JSONObject());
                                            }
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        callback.onError("数据解析失败");
                                    }
                                    // Covers both upload outcomes; the dialog stays open from the
                                    // start of checkAudio until here.
                                    dialog.dismiss();
                                }

                                @Override
                                public void onError(Response<String> response) {
                                    super.onError(response);
                                    callback.onError("数据请求失败");
                                    dialog.dismiss();
                                }
                            });
                        }
                    } else {
                        callback.onError(jsonObject1.getString("message"));
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                    // Covers malformed check responses, such as a missing code or detail field.
                    callback.onError("数据异常");
                    dialog.dismiss();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callback.onError("数据请求失败");
                dialog.dismiss();
            }
        });
    }

    /**
     * Works like checkAudio for images, with three differences. The Base64 image goes under
     * data.img, and riskLevel is read from the top level of the check response. The dialog is
     * shown only once the check passes, so no loading indicator is visible during the check
     * itself.
     */
    public static void checkPic(final String url, final File file, final MyHttpCallback callback, final CustomDialog dialog) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("accessKey", "YOUR_ACCESS_KEY");
            jsonObject.put("appId", "default");
            jsonObject.put("eventId", "message");
            jsonObject.put("type", "POLITY_EROTIC_VIOLENT_ADVERT_QRCODE_IMGTEXTRISK");
            JSONObject dataObject = new JSONObject();
            dataObject.put("tokenId", SpUtils.getUserDetailInfo().getUserId());
            byte[] data;
            try (InputStream is = new FileInputStream(file)) {
                data = new byte[is.available()];
                is.read(data);
            }
            dataObject.put("img", Base64.encodeToString(data, Base64.NO_WRAP));
            jsonObject.put("data", dataObject);
        } catch (Exception e) {
            e.printStackTrace();
            // No dismiss is needed here because the dialog has not been shown yet.
            callback.onError("数据异常");
            return;
        }

        PostRequest postRequest = OkGo.<String>post(MyURL.CHECK_IMAGE_URL);
        postRequest.upJson(jsonObject.toString()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject1 = new JSONObject(response.body());
                    if (jsonObject1.getString("code").equals("1100")) {
                        if (jsonObject1.getString("riskLevel").equals("REJECT")) {
                            callback.onError("图片内容违规");
                            dialog.dismiss();
                        } else {
                            // The dialog first appears here, for the upload only.
                            dialog.show();
                            RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                            RequestBody requestBody = new MultipartBody.Builder()
                                    .addFormDataPart("file", file.getName(), fileBody)
                                    .build();
                            PostRequest request = OkGo.<String>post(url);
                            request.upRequestBody(requestBody).execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(response.body());
                                        if (jsonObject.getInt("status") != 200) {
                                            callback.onError(jsonObject.getString("message"));
                                        } else {
                                            if (jsonObject.has("data")){
                                                callback.onSuccess(jsonObject.getString("message"), jsonObject.getJSONObject("data"));
                                            }else {
                                                callback.onSuccess(jsonObject.getString("message"), new JSONObject());
                                            }
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        callback.onError("数据解析失败");
                                    }
                                    dialog.dismiss();
                                }

                                @Override
                                public void onError(Response<String> response) {
                                    super.onError(response);
                                    callback.onError("数据请求失败");
                                    dialog.dismiss();
                                }
                            });
                        }
                    } else {
                        callback.onError(jsonObject1.getString("message"));
                        dialog.dismiss();
                    }

                } catch (Exception e) {
                    callback.onError("数据异常");
                    dialog.dismiss();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callback.onError("数据请求失败");
                dialog.dismiss();
            }
        });
    }

    /**
     * Sends a GET with the same per-request headers as jsonRequest plus System-Version, but no
     * Sign header. It maps the status field the same way, except that 1001 and 2000 are not
     * special-cased and fall to the server message.
     */
    public static void requestGET(String url, final MyHttpCallback callback, boolean showLoading) {

        final CustomDialog dialog;
        dialog = CustomDialog.build().setCancelable(false).setCustomView(new OnBindView<CustomDialog>(R.layout.loading_layout) {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                ImageView imageView = v.findViewById(R.id.loadinglayout_lv);
                Glide.with(CommonLib.context)
                        .load(R.drawable.loading)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(imageView);
            }
        });
        if (showLoading) {
            dialog.show();
        }

        // Timestamp is sent as a header only; nothing signs it in a GET.
        String timestamp = System.currentTimeMillis() + "";
        String userId = "";
        if (SpUtils.getUserDetailInfo() != null && SpUtils.getUserDetailInfo().getUserId() != null) {
            userId = SpUtils.getUserDetailInfo().getUserId();
        }
        String oaid = "";
        if (DeviceID.supportedOAID(CommonLib.context)) {
            oaid = DeviceIdentifier.getOAID(CommonLib.context);
        }

        GetRequest request = OkGo.<String>get(url);
        request.headers("Authorization", SpUtils.getUserToken())
                .headers("Oaid", oaid)
                .headers("UserId", userId)
                .headers("Platform", "Android")
                .headers("Timestamp", timestamp)
                .headers("System-Version", Utils.versionName())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            int status = jsonObject.getInt("status");
                            switch (status) {
                                case 200:
                                    if (jsonObject.has("data")){
                                        callback.onSuccess(jsonObject.getString("message"), jsonObject.getJSONObject("data"));
                                    }else {
                                        callback.onSuccess(jsonObject.getString("message"), new JSONObject());
                                    }
                                    break;
                                case 401:
                                    //授权失败
                                    CommonLib.logoutApp();
                                    break;
                                default:
                                    callback.onError(jsonObject.getString("message"));
                                    break;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            callback.onError("数据解析失败");
                        }

                        // Dismissed after any received response, whether parsed or not.
                        dialog.dismiss();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callback.onError("数据请求失败");
                        dialog.dismiss();
                    }
                });
    }
}
