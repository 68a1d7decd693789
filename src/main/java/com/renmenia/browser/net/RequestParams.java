/*
 * Collects the query parameters for one ServerApi call and turns them into the final request URL.
 * Each put method skips empty values and stores the value after CryptoUtils.encrypt, keyed by a
 * name from ApiConstants. buildUrl joins the base url, the API path and a query string of
 * key=value pairs separated by &. The query string ends with a sig pair computed over the joined
 * pairs, and every space is removed from the result. Pair order follows HashMap iteration, not
 * insertion order.
 */
package com.renmenia.browser.net;

import android.content.Context;
import android.text.TextUtils;

import com.renmenia.browser.utils.ChannelUtils;
import com.renmenia.browser.utils.CryptoUtils;
import com.renmenia.browser.utils.compat.DeviceInfo;

import java.util.HashMap;
import java.util.Set;

public class RequestParams {
	private static final String TAG = "RequestParams";
	private static final String DEFAULT_CLIENT_TYPE = "0";

	private ServerApi api;
	/**
	 * Keys are parameter names and values are already encrypted. A second put under the same key
	 * replaces the first.
	 */
	private HashMap<String, String> params = null;
	private HashMap<String, String> extras = null;

	public RequestParams(ServerApi api) {
		this.api = api;
		this.params = new HashMap<String, String>();
		this.extras = new HashMap<String, String>();
	}

	public void putParam(String key, String value) {
		// A null or empty key or value is dropped silently; for example, a null keyword leaves
		// keyword out of the URL entirely.
		if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
			return;
		}
		String encryptParamValue = CryptoUtils.encrypt(value);
		this.params.put(key, encryptParamValue);
	}

	private String getParam(String key) {
		return this.params.get(key);
	}

	public void putChannel(Context context) {
		String channel = ChannelUtils.getChannel(context);
		if (TextUtils.isEmpty(channel)) {
			return;
		}
		String encryptParamValue = CryptoUtils.encrypt(channel);
		this.params.put(ApiConstants.PARAM_CHANNEL, encryptParamValue);
	}

	public void putImei(Context context) {
		String imei = DeviceInfo.getDeviceIdFromContext(context);
		if (TextUtils.isEmpty(imei)) {
			return;
		}
		String encryptImei = CryptoUtils.encrypt(imei);
		this.params.put(ApiConstants.PARAM_IMEI, encryptImei);
	}

	public void putAppVersion() {
		String appVersion = DeviceInfo.getVersionName();
		if (TextUtils.isEmpty(appVersion)) {
			return;
		}
		String encryptAppVersion = CryptoUtils.encrypt(appVersion);
		this.params.put(ApiConstants.PARAM_APP_VERSION, encryptAppVersion);
	}

	public void putPackageName(Context context) {
		String packageName = context.getPackageName();
		if (TextUtils.isEmpty(packageName)) {
			return;
		}
		String encryptPackageName = CryptoUtils.encrypt(packageName);
		this.params.put(ApiConstants.PARAM_PACKAGE_NAME, encryptPackageName);
	}

	public void putAppVersionCode() {
		// Any int, including 0, becomes a non-empty string here, so the version code is put on
		// every request.
		String versionCode = Integer.toString(DeviceInfo.getVersionCode());
		if (TextUtils.isEmpty(versionCode)) {
			return;
		}
		String encryptVersionCode = CryptoUtils.encrypt(versionCode);
		this.params.put(ApiConstants.PARAM_APP_VERSION_CODE, encryptVersionCode);
	}

	public void putModel() {
		String model = DeviceInfo.getDeviceModel();
		if (TextUtils.isEmpty(model)) {
			return;
		}
		String encryptModel = CryptoUtils.encrypt(model);
		this.params.put(ApiConstants.PARAM_MODEL, encryptModel);
	}

	public void putClientType() {
		// The client type is fixed at "0" for every request, with no empty check.
		String encryptClientType = CryptoUtils.encrypt(DEFAULT_CLIENT_TYPE);
		this.params.put(ApiConstants.PARAM_CLIENT_TYPE, encryptClientType);
	}

	public void setApi(ServerApi api) {

	}

	public void putApiArgs(ServerApi api, String arg) {
		// Only ASSOCIATEWORD takes an argument; for every other API, arg is ignored.
		if (api == ServerApi.ASSOCIATEWORD) {
			putParam(ApiConstants.PARAM_KEYWORD, arg);
		}
	}

	public String buildUrl() {
		StringBuffer sb = new StringBuffer();

		String serverBaseUrl = UrlProvider.getInstance().getBaseUrl();
		String api = getPath();
		// Spaces are stripped from the whole URL, base and path included, after the values have
		// been encrypted.
		return sb.append(serverBaseUrl).append(api).append(buildQueryString()).toString()
				.replace(" ", "");
	}

	private String getPath() {
		return this.api.getPath();
	}

	private String buildQueryString() {
		String paramString = buildParamString();
		// With no parameters, the URL is just the base plus the path, with no "?".
		if (TextUtils.isEmpty(paramString)) {
			return "";
		}

		StringBuffer sb = new StringBuffer();

		return sb.append(ApiConstants.QUERY_PREFIX).append(paramString).toString();

	}

	private String buildParamString() {
		String result = null;
		if (this.params.isEmpty()) {
			result = null;
		} else {
			StringBuffer sb = new StringBuffer();

			Set<String> keys = this.params.keySet();
			// HashMap iteration order is not fixed, so the order of the pairs, and therefore the
			// input to the signature, depends on the map.
			for (String key : keys) {
				String keyValuePair = formatPair(key, getParam(key));
				if (!TextUtils.isEmpty(keyValuePair)) {
					sb.append(keyValuePair);
					sb.append(ApiConstants.PARAM_SEPARATOR);
				}
			}
			int length = sb.length();
			/*
			 * 去掉最后的字符&
			 */
			sb.deleteCharAt(length - 1);
			// The signature covers the pairs after the trailing & is removed, for example
			// "ch=X&ver=Y". It is then appended as "&sig=" followed by its value.
			appendSignature(sb);

			result = sb.toString();
		}
		return result;

	}

	private String formatPair(String key, String value) {
		StringBuffer keyValuePair = new StringBuffer();
		// Returning "" lets the caller skip this pair.
		if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
			return "";
		}
		keyValuePair.append(key);
		keyValuePair.append(ApiConstants.ASSIGN);
		keyValuePair.append(value);
		return keyValuePair.toString();
	}

	private void appendSignature(StringBuffer params) {
		if (TextUtils.isEmpty(params)) {
			return;
		}
		String sig = CryptoUtils.encrypt(params.toString());
		params.append(ApiConstants.PARAM_SEPARATOR);
		params.append(formatPair(ApiConstants.PARAM_SIG, sig));
	}
}
