/*
 * Runs one named server call per request: request checks for an available network, postRequest
 * sends the method name with each map entry as a parameter, and the reply text is returned as-is
 * or deserialized by Gson into the TypeToken's type. Every failure reaches the caller as null; no
 * network and a socket timeout also post codes 10002 and 10001 to ApiHandler, whose messages run
 * on the Looper of the thread that built the client.
 */
package com.vellerio.sns.service;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.util.Log;

import com.vellerio.sns.util.GsonProvider;
import com.vellerio.sns.util.PrefsHelper;
import com.google.gson.reflect.TypeToken;

import java.net.SocketTimeoutException;
import java.util.Map;

import org.a.a.h;
import org.a.a.j;
import org.a.b.b;

/**
 * 提供客户端API访问基类。
 * 
 */
public abstract class ApiClient {
	
	/** 消息处理Handler。 */
	private Handler handler = new ApiHandler(this);
	
	/**
	 * 模拟POST提交请求服务器端返回响应内容。 
	 * @param serverMethod 请求方法名。
	 * @param params 请求参数值，可以为空---null。
	 * @return 服务器端返回响应内容。
	 */
	private String postRequest(String serverMethod, Map<String, Object> params) {
		h request =
				new h("http://www.social-app.example/", serverMethod);

		if (params != null) {
			for (String key : params.keySet()) {
				// Entries are added in the map's iteration order, which is insertion order for the
				// LinkedHashMaps the service clients pass.
				request.b(key, params.get(key));
			}
		}
		
		j envelope = new j();
		envelope.p = false;
		envelope.b = request;

		b http = new b("http://www.social-app.example/index.php?app=w3g&mod=SoapPublic&act=hello");
		http.d = true;
		try {
			// This is a process-wide system property, so once it is set the platform HTTP stack
			// stops reusing connections for every later request in the app.
			System.setProperty("http.keepAlive", "false");
			http.a("http://www.social-app.example/" + serverMethod, envelope);
			
			if (envelope.a() != null) {
				return (String)envelope.a();
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("SocialApp_sns", "--->请求方法:" + serverMethod + " Exception!\n" + e.toString());
			
			if (e instanceof SocketTimeoutException) {
				// 请求超时
				handler.sendEmptyMessage(10001);
			}
		}
		
		return null;
	}

	/**
	 * 模拟请求。
	 * 
	 * @param <T> 将要转化的对象。
	 * @param serverMethod 请求方法名。
	 * @param typeToken 数据对象类型Token。
	 * @param params 请求参数值。
	 * @return 请求返回响应结果。
	 */
	@SuppressWarnings("unchecked")
	public final <T> T request(String serverMethod, TypeToken<T> typeToken, Map<String, Object> params) {
		T result = null; // 请求返回结果。
		
		// 检查网络连接状况
		Context context = PrefsHelper.getContext();
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = cm.getActiveNetworkInfo();
		if (!(ni != null && ni.isAvailable())) {
			// 无网络时发送消息
			handler.sendEmptyMessage(10002);
			
			return null;
		}
		
		// 开始Http请求IO访问并获取返回对象字符串。
		final String strResult = postRequest(serverMethod, params);
		
		/*
		 * 将请求到的strResult数据转化为typeToken格式的实体对象。
		 */
		if (strResult != null) {
			try {
				final String SIMPLE_STRING_TYPENAME = "String";
				// Only the simple class name is compared, so any TypeToken<String> subclass gets
				// the raw reply text unparsed, and invite and follow parse that text themselves.
				if (SIMPLE_STRING_TYPENAME.equals(typeToken.getRawType().getSimpleName())) {
					result = (T) strResult; // 对于String类型的对象不需要反序列化。
				} else {
					// 反序列化对象。
					result = GsonProvider.getGson().fromJson(strResult, typeToken.getType());
				}	
			} catch (Exception e) {
				// A reply Gson cannot parse also becomes null, which looks the same to callers as
				// no network.
				Log.e("SocialApp_sns", "json exception：" + e.toString());
				result = null;
			}
		} else {
			result = null;
		}
		return result;
	}
}
