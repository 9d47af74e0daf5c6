/*
 * Keeps one SysPrivate model in a static field. The first getInstance call creates an empty one
 * and replaces anything set earlier; after that, setSysPrivate swaps the reference.
 */
package com.vellerio.sns.ui.cache;

import com.vellerio.sns.model.SysPrivate;

/**
 * 私有参数缓存
 *
 */
public final class SysPrivateCache {
	//单例实例
	private static SysPrivateCache instance;
	//model
	private static SysPrivate sysPrivate;
	
	public static synchronized SysPrivateCache getInstance() {
		if (instance == null) {
			instance = new SysPrivateCache();
			sysPrivate = new SysPrivate();
		}
		return instance;
	}

	public static void setSysPrivate(SysPrivate sysPrivate) {
		SysPrivateCache.sysPrivate = sysPrivate;
	}

	public static SysPrivate getSysPrivate() {
		return sysPrivate;
	}
}
