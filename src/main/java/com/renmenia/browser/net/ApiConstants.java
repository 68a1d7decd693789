/*
 * Constants for building server requests. They cover query-string punctuation, the production and
 * test hosts, the bookmark page links, the API paths that ServerApi maps to, and the parameter
 * names that RequestParams writes. UrlProvider picks the test hosts when the test flag file
 * exists.
 */
package com.renmenia.browser.net;

public class ApiConstants {
	/**
	 * 分隔符&
	 */
	public static final String PARAM_SEPARATOR = "&";

	/**
	 * 分隔符?
	 */
	public static final String QUERY_PREFIX = "?";

	/**
	 * 赋值=
	 */
	public static final String ASSIGN = "=";

	/**
	 * UrlProvider.isTestMode appends this path to the external storage root. The file's existence
	 * alone switches requests to the test hosts.
	 */
	public static final String TEST_FLAG_FILE = "/jjbrowser1234567890";

	/**
	 * 正式服务器
	 */
	public static final String SERVER_URL = "http://api.host.example";
	/**
	 * 测试服务器
	 */
	public static final String TEST_SERVER_URL = "http://192.168.0.100";

	/**
	 * The app version name is appended directly after v=, as UrlProvider.getBookmarkUrl does.
	 */
	public static final String BOOKMARK_URL = "http://www.host.example/bookmark?ch=plus&v=";
	public static final String TEST_BOOKMARK_URL = "http://www.test.host.example/bookmark?ch=plus&v=";

	/*********** API ***********/
	/**
	 * 升级
	 */
	public static final String API_APP_UPGRADE = "/api/browser/appup";

	/**
	 * 搜索列表
	 */
	public static final String API_SEARCH_ENGINE = "/api/browser/searchengine";

	/**
	 * 联想词
	 */
	public static final String API_ASSOCIATE_WORD = "/api/browser/associateword";

	/**
	 * 站点推荐
	 */
	public static final String API_HOME_SITE = "/api/browser/homesite";

	/**
	 * The path used by ServerApi.SCENERY.
	 */
	public static final String API_SCENERY = "/api/browser/scenery";
	
	/**
	 * 开关接口
	 */
	public static final String API_SWITCH = "/api/browser/switch_jj";

	/*********** API ***********/
	
	// 渠道id名
	public static final String PARAM_CHANNEL = "ch";

	// api数据版本名
	public static final String PARAM_VERSION = "ver";
	// 包名
	public static final String PARAM_PACKAGE_NAME = "pkname";
	// app版本名
	public static final String PARAM_APP_VERSION = "app_ver";
	// app版本号
	public static final String PARAM_APP_VERSION_CODE = "app_ver_code";
	// 客户端类型
	public static final String PARAM_CLIENT_TYPE = "clienttype";
	// 手机串号
	public static final String PARAM_IMEI = "imei";
	// 手机型号
	public static final String PARAM_MODEL = "model";

	public static final String PARAM_OPERATORS = "operators";

	public static final String PARAM_APP = "app";

	/**
	 * AssociateWords      
	 * 参数名
	 */
	public static final String PARAM_KEYWORD = "keyword";

	public static final String PARAM_NUM = "num";

	public static final String PARAM_DENSITY = "density";
	/**
	 * The name of the signature pair that RequestParams.appendSignature adds last, after all other
	 * pairs.
	 */
	public static final String PARAM_SIG = "sig";

}
