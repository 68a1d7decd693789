/*
 * Base for JS handlers that keeps the context for subclasses and builds responses through
 * JsHandlerUtils. The one-argument form sends an empty data string.
 */
package com.renmenia.browser.jsbridge;

import android.content.Context;

/**
 * 
 * <p>Description: JS处理类的默认实现，所有的JS处理类都应当继承此类<p>
 */
public abstract class BaseJsHandler implements JsHandler {

	protected Context context;
	
	public BaseJsHandler(Context context) {
		this.context = context;
	}

	@Override
	public String createResponse(int result, String data) {

		return JsHandlerUtils.createResult(result, data);
	}

	@Override
	public String createResponse(int result) {

		return createResponse(result, "");
	}
}
