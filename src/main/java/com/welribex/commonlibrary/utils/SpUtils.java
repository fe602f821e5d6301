/*
 * Stores the login token, the profile JSON and one-shot UI flags in one private SharedPreferences
 * file, which is resolved through CommonLib.context on every call. Each getter and setter pair
 * reads or writes a single key. Boolean flags default to true, so they read true until a setter
 * writes false, and string values default to empty. Writes use commit(), which saves synchronously
 * before returning.
 */
package com.welribex.commonlibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.welribex.commonlibrary.CommonLib;
import com.welribex.commonlibrary.model.UserDetailInfo;

public class SpUtils {

    /**
     * Every accessor in this class uses this file, so passing it to clearSpWithName wipes the
     * token, the profile JSON and all flags together.
     */
    public static String USERINFO_SP_NAME = "userInfoSp";

    /**
     * These are keys inside the userInfoSp file; renaming one leaves values already stored under
     * the old name unreachable.
     */
    private static String USER_DETAIL_INFO_JSONKEY_NAME = "userDetailInfoJSON";
    private static String USER_LOGIN_TOKEN_KEY_NAME = "userToken";
    private static String SHOW_GUIDEVIEW_KEY_NAME = "showGuideView";
    private static String SHOW_TANGWEN_GUIDEVIEW_KEY_NAME = "showTangwenGuideView";
    private static String SHOW_REGRET_GUIDE_KEY_NAME = "showRegretGuide";
    private static String SHOW_PRIVACY_DIALOG_KEY_NAME = "showPrivacyDialog";
    private static String FIRST_RECORD_VOICE_KEY_NAME="firstRecordVoice";
    private static String ACCEPT_RECOMMEND_KEY_NAME="acceptRecommend";
    private static String SEND_FLOWER_USERID_KEY_NAME ="flowerUserIDList";

    public static SharedPreferences getSpWithName(String spName){
        // CommonLib.context must be set before any method here runs.
        return CommonLib.context.getSharedPreferences(spName,Context.MODE_PRIVATE);
    }

    public static UserDetailInfo getUserDetailInfo(){
        SharedPreferences sp = SpUtils.getSpWithName(SpUtils.USERINFO_SP_NAME);
        // When nothing is stored, the empty default reaches Gson, which returns null, so callers
        // get a null profile.
        String userDetailJSON = sp.getString(SpUtils.USER_DETAIL_INFO_JSONKEY_NAME,"");
        // Gson maps JSON fields onto UserDetailInfo by name; malformed JSON throws
        // JsonSyntaxException.
        return new Gson().fromJson(userDetailJSON, UserDetailInfo.class);
    }

    public static void saveUserDetailInfoToSP(String userDetailJSON){
        // The JSON string is stored as given, without parsing; getUserDetailInfo parses it on each
        // read.
        SpUtils.getSpWithName(SpUtils.USERINFO_SP_NAME).edit().putString(SpUtils.USER_DETAIL_INFO_JSONKEY_NAME,userDetailJSON).commit();
    }

    public static boolean isShowGuideView(){
        SharedPreferences sharedPreferences = SpUtils.getSpWithName(SpUtils.USERINFO_SP_NAME);
        return sharedPreferences.getBoolean(SHOW_GUIDEVIEW_KEY_NAME,true);
    }
    public static void setShowGuideView(boolean isShow){
        SpUtils.getSpWithName(SpUtils.USERINFO_SP_NAME).edit().putBoolean(SHOW_GUIDEVIEW_KEY_NAME,isShow).commit();
    }

    public static boolean isFirstRecordVoice(){
        SharedPreferences sharedPreferences = SpUtils.getSpWithName(SpUtils.USERINFO_SP_NAME);
        return sharedPreferences.getBoolean(FIRST_RECORD_VOICE_KEY_NAME,true);
    }
    public static void setFirstRecordVoice(boolean isFirst){
        SpUtils.getSpWithName(SpUtils.USERINFO_SP_NAME).edit().putBoolean(FIRST_RECORD_VOICE_KEY_NAME,isFirst).commit();
    }

    public static boolean isAcceptRecommend(){
        SharedPreferences sharedPreferences = SpUtils.getSpWithName(SpUtils.USERINFO_SP_NAME);
        return sharedPreferences.getBoolean(ACCEPT_RECOMMEND_KEY_NAME,true);
    }
    public static void setAcceptRecommend(boolean isAccept){
        SpUtils.getSpWithName(SpUtils.USERINFO_SP_NAME).edit().putBoolean(ACCEPT_RECOMMEND_KEY_NAME,isAccept).commit();
    }

    public static void clearSpWithName(String spName){
        // Removes every key in the named file, not only the keys this class defines.
        SpUtils.getSpWithName(spName).edit().clear().commit();
    }

    public static boolean isShowPrivacyDialog(){
        SharedPreferences sharedPreferences = SpUtils.getSpWithName(SpUtils.USERINFO_SP_NAME);
        // The default of true means this flag reads true on first run and again after the file is
        // cleared.
        return sharedPreferences.getBoolean(SHOW_PRIVACY_DIALOG_KEY_NAME,true);
    }
    public static void setShowPrivacyDialog(boolean isShow){
        SpUtils.getSpWithName(SpUtils.USERINFO_SP_NAME).edit().putBoolean(SHOW_PRIVACY_DIALOG_KEY_NAME,isShow).commit();
    }

    public static String getUserToken(){
        SharedPreferences sharedPreferences = SpUtils.getSpWithName(SpUtils.USERINFO_SP_NAME);
        // An empty string, not null, means no token is stored.
        return sharedPreferences.getString(USER_LOGIN_TOKEN_KEY_NAME,"");
    }
    public static void setUserToken(String token){
        SpUtils.getSpWithName(SpUtils.USERINFO_SP_NAME).edit().putString(USER_LOGIN_TOKEN_KEY_NAME,token).commit();
    }

    public static String getFlowerUserIDList(){
        SharedPreferences sharedPreferences = SpUtils.getSpWithName(SpUtils.USERINFO_SP_NAME);
        // Kept as one opaque string; any list structure is left to the code that builds it.
        return sharedPreferences.getString(SEND_FLOWER_USERID_KEY_NAME,"");
    }
    public static void setFlowerUserIDList(String useridlist){
        SpUtils.getSpWithName(SpUtils.USERINFO_SP_NAME).edit().putString(SEND_FLOWER_USERID_KEY_NAME,useridlist).commit();
    }

    public static boolean isShowTangwenGuideView(){
        SharedPreferences sharedPreferences = SpUtils.getSpWithName(SpUtils.USERINFO_SP_NAME);
        return sharedPreferences.getBoolean(SHOW_TANGWEN_GUIDEVIEW_KEY_NAME,true);
    }
    public static void setShowTangwenGuideView(boolean isShow){
        SpUtils.getSpWithName(SpUtils.USERINFO_SP_NAME).edit().putBoolean(SHOW_TANGWEN_GUIDEVIEW_KEY_NAME,isShow).commit();
    }

    public static boolean isShowRegretGuide(){
        SharedPreferences sharedPreferences = SpUtils.getSpWithName(SpUtils.USERINFO_SP_NAME);
        return sharedPreferences.getBoolean(SHOW_REGRET_GUIDE_KEY_NAME,true);
    }
    public static void setShowRegretGuide(boolean isShow){
        SpUtils.getSpWithName(SpUtils.USERINFO_SP_NAME).edit().putBoolean(SHOW_REGRET_GUIDE_KEY_NAME,isShow).commit();
    }

}
