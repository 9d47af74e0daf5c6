package com.vellerio.sns.ui.cache;

/**
 * 
 *  授权证书缓存
 *
 */
public final class CredentialCache {
	//单例实体
	private static CredentialCache instance;
	//应用key
	private static String key;
	//应用秘钥
	private static String secret;
	
	/**
	 * key and secret stay null until this first call. setCredentials stores whatever it is passed,
	 * null included.
	 */
	public static synchronized CredentialCache getInstance() {
		if (instance == null) {
			instance = new CredentialCache();
			//初始化
			key = "";
			secret = "";
		}
		return instance;
	}
	
	public static void setCredentials(String key, String secret) {
		CredentialCache.key = key;
		CredentialCache.secret = secret;
	}

	public static String getKey() {
		return key;
	}

	public static String getSecret() {
		return secret;
	}

}
