/*
 * Holds the server base addresses in mutable static fields and builds endpoint URLs by appending
 * fixed paths. The getters read the fields at call time, so setHostAppServer affects every later
 * call that uses hostAppServer.
 */
package com.belravel.schooleducation.webapi;

public class BaseAppServerUrl
{
	public static String testHostServer = "http://203.0.113.10:8080";
	public static String hostAppServer = "http://203.0.113.10:8080";
	public static String normalAppServer = "http://203.0.113.10:8080";
	public static String hostCloudServer = "http://cloud.example:8080";
	public static String hostFileServer = "http://192.168.1.250:8080";
	public static String hostChatServer = "http://192.168.1.50:8080";

	static
	{
		// The system property schooleducation.server (e.g. http://127.0.0.1:18931) points every host
		// at one server; unset, the defaults above stay.
		String server = System.getProperty("schooleducation.server");
		if (server != null && server.length() > 0)
		{
			// Chained assignment gives all six hosts the same value.
			hostAppServer = normalAppServer = testHostServer = server;
			hostCloudServer = hostFileServer = hostChatServer = server;
		}
	}
	
	public static String getNormalAppServer()
	{
		return normalAppServer;
	}

	public static String getAppServerUrl()
	{
		return hostAppServer + "/app";
	}

	/**
	 * Changes only hostAppServer; the normal, cloud, file and chat hosts keep their values.
	 */
	public static void setHostAppServer(String hostAppServer)
	{
		BaseAppServerUrl.hostAppServer = hostAppServer;
	}

	public static String getCloudServerUrl()
	{
		return hostCloudServer + "/cloudApp";
	}

	public static String getWebUrl()
	{
		return hostAppServer + "/school";
	}
	
	public static  String getImageUrl(String fileUrl){
		// fileUrl is appended as-is, so it needs its own leading "/".
		return hostAppServer + fileUrl;
	}
	
	public static  String getHeadImageUrl(String StringId){
		// For example, id "42" gives hostFileServer + "/42.png".
		return hostFileServer + "/" + StringId + ".png";
	}
	
	public static  String getChatServerUrl(){
        return hostChatServer + "/app";
    }

	public static String getScoreAppServerUrl() {
		return hostAppServer + "/admin";
	}
	
	
}
