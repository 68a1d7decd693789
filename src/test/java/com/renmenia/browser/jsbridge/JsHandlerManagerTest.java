package com.renmenia.browser.jsbridge;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JsHandlerManagerTest {

    private final JsHandlerManager manager = JsHandlerManager.getInstance(RuntimeEnvironment.getApplication());

    @Test
    public void gnCallWithoutMethodAnswersInvalidParameters() throws Exception {
        // callFunction answers with a JSON string, so it is parsed to read the result and data
        // fields by key.
        JSONObject answer = new JSONObject(manager.callFunction("http://page.test/", "gn://bookmark", "{}"));

        assertEquals(JsConstants.RESULT_FAILURE, answer.getInt(JsConstants.KEY_RESULT));
        assertEquals(JsConstants.MSG_INVALID_PARAMS, answer.getString(JsConstants.KEY_DATA));
    }
}
