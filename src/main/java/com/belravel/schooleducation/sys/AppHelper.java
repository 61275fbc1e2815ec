/*
 * Process-wide helper, built once by init from the application context, that hands out the
 * context, package and version details, the network manager singleton and the signed-in user's
 * data. The user profile and saved login are stored as JSON through SharedpreferencesUtil and
 * parsed again with Gson on every read, with no cached copy. The permission list is held only in
 * memory.
 */
package com.belravel.schooleducation.sys;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.gson.Gson;
import com.belravel.schooleducation.bean.UserInfo;
import com.belravel.schooleducation.bean.UserLoginInfo;
import com.belravel.schooleducation.util.MyTextUtils;
import com.belravel.schooleducation.util.SharedpreferencesUtil;

import java.util.HashMap;
import java.util.Map;

public final class AppHelper {

    private static volatile AppHelper sInstance;
    private String mPermissionList = "";
    private final Context mContext;

    private AppHelper(Context context) {
        // Only the application context is kept, so the static instance does not hold on to an
        // Activity.
        mContext = context.getApplicationContext();
    }

    /**
     * Only the first call builds the instance; later calls change nothing, even when they pass
     * another context.
     */
    public static synchronized void init(Context context) {
        if (sInstance == null) {
            sInstance = new AppHelper(context.getApplicationContext());
        }
    }
    
    /**
     * sInstance is assigned only in init, so init must run before any caller relies on this
     * result.
     */
    public static synchronized AppHelper getInstance() {
        if (sInstance == null) {
        	new RuntimeException("必须先调用init方法");
        }
        return sInstance;
    }
    public String getPackageName() {
        return getContext().getPackageName();
    }
    public String getVersonName() {
        String versonName = "unknown";
        try{
            // Any failure, such as the package not being found, leaves the result as "unknown".
            versonName = getContext().getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_CONFIGURATIONS).versionName;
        }catch (Exception e){

        }

        return versonName;
    }
    
    public NetworkManager getNetworkManager() {
        return NetworkManager.getInstance(mContext);
    }
    
    public String getUserId() {
		UserInfo userInfo = getUserInfo();
		return userInfo!=null?userInfo.getUserId():null;
	}
	public String getSchId(){
		UserInfo userInfo = getUserInfo();
		return userInfo!=null?userInfo.getSchId():null;
	}
	/**
	 * Unlike getUserId and getSchId, these getters use the parsed object without a null check, and
	 * each call reads and parses the stored JSON again.
	 */
	public String getSchName(){
		return  getUserInfo().getSchName();
	}
	public String getUserName() {
		return getUserInfo().getUserName();
	}
	public String getUserEmail(){
		return getUserInfo().getUserEmail();
	}
	public String getUserAddress() {
		return getUserInfo().getUserAddress();
	}
	public String getUserAvatar() { return (getUserInfo() != null)? getUserInfo().getAvatar() :""; }
	public String getUserPassword() { return getUserInfo().getPassword(); }
	/**
	 * When nothing is stored, or the stored text is blank, this returns a new empty UserInfo;
	 * changes to the returned object are not written back, because only setUserInfo stores data.
	 */
	public UserInfo getUserInfo(){
		String userInfoJson=SharedpreferencesUtil.getInstance(mContext).getUserInfo();
		UserInfo userInfo=new UserInfo();
		if(MyTextUtils.isNotBlank(userInfoJson)){
			Gson gson =new Gson();
			userInfo=gson.fromJson(userInfoJson, UserInfo.class);
		}
		return userInfo;
	}
	public boolean setUserInfo(String userInfoJsonStr){
		boolean success=false;
		try {
			SharedpreferencesUtil.getInstance(mContext).setUserInfo(userInfoJsonStr);
			success=true;
		} catch (Exception e) {
		}
		return success;
	}
	public UserLoginInfo getUserLoginInfo(){
		String userInfoJson=SharedpreferencesUtil.getInstance(mContext).getUserLoginInfo();
		UserLoginInfo userInfo=new UserLoginInfo();
		if(MyTextUtils.isNotBlank(userInfoJson)){
			Gson gson =new Gson();
			userInfo=gson.fromJson(userInfoJson, UserLoginInfo.class);
		}
		return userInfo;
	}
	public boolean setUserLoginInfo(String userName,String userPwd){
		boolean success=false;
		try {
			// getUserLoginInfo reads these keys back through Gson, so userLoginName and
			// userLoginPwd must match the field names of UserLoginInfo.
			Map<String, String> msgMap = new HashMap<String, String>();
			msgMap.put("userLoginName", userName);
			msgMap.put("userLoginPwd", userPwd);
			Gson gson = new Gson();
			String userLoginInfoJsonStr = gson.toJson(msgMap);
			SharedpreferencesUtil.getInstance(mContext).setUserLoginInfo(userLoginInfoJsonStr);
			success=true;
		} catch (Exception e) {
		}
		return success;
	}
	public Context getContext(){
		return mContext;
	}
	public String getPermissionList() {
		return mPermissionList;
	}
	public void setPermissionList(String permissionStr) {
		mPermissionList = permissionStr;
	}
}
