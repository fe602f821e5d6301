// Stand-in for the AMap location SDK's client: there is no positioning here.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * startLocation answers one fix read from the shipped data file assets/amap_stub_places.json
 * ("city", "lat", "lng").
 */
public class AMapLocationClient {
    /** Error code of a failed fix (the data file could not be read). */
    private static final int ERROR_CODE_FAILURE_LOCATION = 6;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) throws Exception {
        this.context = context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void startLocation() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onLocationChanged(readFix());
                }
            }
        });
    }

    public void stopLocation() {
        handler.removeCallbacksAndMessages(null);
    }

    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        listener = null;
    }

    private AMapLocation readFix() {
        try (InputStream in = context.getAssets().open("amap_stub_places.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            JSONObject json = new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
            return new AMapLocation(0, json.getDouble("lat"), json.getDouble("lng"), json.getString("city"));
        } catch (Exception e) {
            return new AMapLocation(ERROR_CODE_FAILURE_LOCATION, 0, 0, null);
        }
    }
}
