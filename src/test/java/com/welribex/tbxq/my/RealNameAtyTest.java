/*
 * Tests for RealNameAty, which sends a name and ID number to the stub server and then hands off to
 * a face-check SDK. The start helper fills both fields and presses start. The tests then check the
 * server's user record, the toasts and whether the screen finished. The last test calls the
 * private result step by reflection, because the face SDK refuses its licence in this environment.
 */
package com.welribex.tbxq.my;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.welribex.commonlibrary.network.MyURL;
import com.welribex.commonlibrary.utils.SpUtils;
import com.welribex.tbxq.AppTestBase;
import com.welribex.tbxq.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class RealNameAtyTest extends AppTestBase {

    /**
     * The name and ID number are typed in and start is pressed before the screen is returned.
     */
    private static RealNameAty start(String name, String idCard) {
        RealNameAty aty = Robolectric.buildActivity(RealNameAty.class).setup().get();
        ((EditText) aty.findViewById(R.id.realnameaty_cardname)).setText(name);
        ((EditText) aty.findViewById(R.id.realnameaty_cardid)).setText(idCard);
        aty.findViewById(R.id.realnameaty_start).performClick();
        return aty;
    }

    @Test
    public void signAndFaceIdLeadToTheFaceSdkWhichRefusesTheLicence() throws Exception {
        String userId = login("13800000070", true);
        RealNameAty aty = start("张三", "110101199001011234");
        waitForToast("传入参数有误！传入keyLicence不可用");
        // The server has already stored the name and an order number, while the real-name status
        // is still unset.
        assertEquals("张三", state().users.get(userId).faceName);
        assertNotNull(state().users.get(userId).faceOrderNo);
        assertNull(state().users.get(userId).real.status);
        assertFalse(aty.isFinishing());
    }

    @Test
    public void theServerRefusesAMissingIdentity() throws Exception {
        String userId = login("13800000071", true);
        start("", "");
        waitForToast("请输入正确的姓名和身份证号");
        // A refused request stores no name.
        assertNull(state().users.get(userId).faceName);
    }

    /** The last step, as a passed face check starts it: the server keeps the submission in review. */
    @Test
    public void theVerifyResultIsKeptInReviewAndMarksTheCachedProfile() throws Exception {
        String userId = login("13800000072", true);
        RealNameAty aty = start("张三", "110101199001011234");
        waitForToast("传入参数有误！传入keyLicence不可用");
        // getTencentVerifyResult is invoked by reflection, standing in for the call a passed face
        // check makes.
        Method result = RealNameAty.class.getDeclaredMethod("getTencentVerifyResult");
        result.setAccessible(true);
        result.invoke(aty);
        waitForToast("实名认证成功!");
        assertTrue(aty.isFinishing());
        assertTrue(SpUtils.getUserDetailInfo().getIsReal());
        JsonObject real = call(MyURL.GET_USER_DETAIL_INFO, "{\"userId\":\"" + userId + "\"}").getAsJsonObject("data").getAsJsonObject("real");
        // Status "3" means the submission is kept in review. The returned card number keeps only
        // its first three and last two digits.
        assertEquals("3", real.get("status").getAsString());
        assertEquals("110***********34", real.get("cardId").getAsString());
    }
}
