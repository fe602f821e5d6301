package com.welribex.tbxq;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.utils.DoubleUtils;
import com.welribex.commonlibrary.network.MyURL;
import com.welribex.commonlibrary.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import stubserver.State;
import stubserver.StubServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric tests that run the app against the server replacement (started fresh for each test on
 * MyURL's loopback port).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    @Before
    public void startServer() throws Exception {
        StubServer.start(StubServer.DEFAULT_PORT);
        installProviders();
        readyPicker();
    }

    /**
     * PictureSelector drops an open within 600 ms of its last one, timed by a static that outlives a test while
     * Robolectric's clock restarts: a tap then counts as a while after the last one, as a user's would.
     */
    public static void readyPicker() throws Exception {
        Field lastClickTime = DoubleUtils.class.getDeclaredField("lastClickTime");
        lastClickTime.setAccessible(true);
        lastClickTime.setLong(null, SystemClock.elapsedRealtime() - 1000);
    }

    /** Creates the content providers the manifest declares, as a device does at start (Robolectric doesn't). */
    public static void installProviders() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ProviderInfo[] providers = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA).providers;
        for (ProviderInfo provider : providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }

    protected static State state() {
        return State.get();
    }

    /** Runs the main looper until the condition holds: server answers arrive from OkHttp's threads. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("condition not met within 10 s");
    }

    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static String text(Activity aty, int id) {
        return text(aty.getWindow().getDecorView(), id);
    }

    /** The view the recycler view's adapter binds for a position. */
    @SuppressWarnings("unchecked")
    protected static View row(Activity aty, int recyclerId, int position) {
        RecyclerView rv = aty.findViewById(recyclerId);
        RecyclerView.ViewHolder holder = rv.getAdapter().createViewHolder(rv, rv.getAdapter().getItemViewType(position));
        rv.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The list's row at the position, after laying the list out on a phone-sized area. */
    protected static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Takes a picture through the open photo menu (headpicbd_takephoto): the picker's camera
     * request is answered by a stand-in camera app with a small PNG. The upload then runs.
     */
    protected static void takePhoto(Activity activity) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera";
        camera.activityInfo.name = "camera.Capture";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        activity.getWindow().getDecorView().findViewById(R.id.headpicbd_takephoto).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(output, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, new Intent());
    }

    /** Posts JSON to the server as the app does (token in Authorization) and returns the envelope. */
    protected static JsonObject call(String url, String json) throws IOException {
        Request request = new Request.Builder().url(url)
                .header("Authorization", SpUtils.getUserToken())
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        try (Response response = CLIENT.newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /**
     * Signs a phone in through the server (SMS code, phone login), keeps the token and the user's
     * detail in the app's store as LoginAty does, and returns the user id. With complete=true the
     * profile gets what registration asks for (gender, birthday, height, avatar, marriage time).
     */
    protected static String login(String phone, boolean complete) throws IOException {
        call(MyURL.GET_PHONE_MSG_CODE, "{\"phone\":\"" + phone + "\"}");
        JsonObject data = call(MyURL.PHONE_LOGIN, "{\"phone\":\"" + phone + "\",\"verify\":\""
                + state().smsCodes.get(phone) + "\",\"loginType\":\"1\",\"pushToken\":\"\"}").getAsJsonObject("data");
        SpUtils.setUserToken(data.get("token").getAsString());
        String userId = data.get("userId").getAsString();
        if (complete) {
            call(MyURL.UPDATE_USER_INFO, "{\"userId\":\"" + userId + "\",\"gender\":1,\"birthday\":\"1995-05-05\","
                    + "\"height\":\"175\",\"marryTime\":\"一年内\",\"nickname\":\"测试用户\",\"fileId\":\""
                    + state().baseUrl + "/seed/avatar1.jpg\"}");
        }
        refreshDetail(userId);
        return userId;
    }

    /** Stores the user's GET_USER_DETAIL_INFO data in the app's store, as RequestUtils does. */
    protected static void refreshDetail(String userId) throws IOException {
        JsonObject detail = call(MyURL.GET_USER_DETAIL_INFO, "{\"userId\":\"" + userId + "\"}").getAsJsonObject("data");
        SpUtils.saveUserDetailInfoToSP(detail.toString());
    }
}
