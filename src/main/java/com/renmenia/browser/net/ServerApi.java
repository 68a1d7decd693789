/*
 * Each constant ties one server API to its path in ApiConstants, and RequestParams.buildUrl
 * appends getPath() to the base url.
 */
package com.renmenia.browser.net;

public enum ServerApi {
	ASSOCIATEWORD(ApiConstants.API_ASSOCIATE_WORD), SEARCHENGINE(ApiConstants.API_SEARCH_ENGINE), APPUP(ApiConstants.API_APP_UPGRADE), HOTSITE(
			ApiConstants.API_HOME_SITE), SCENERY(ApiConstants.API_SCENERY), SWITCH(ApiConstants.API_SWITCH);

	private String path;

	ServerApi(String apiPath) {
		this.path = apiPath;
	}

	public String getPath() {
		return this.path;
	}

}
