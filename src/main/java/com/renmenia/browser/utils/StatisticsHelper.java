/*
 * Forwards session and event statistics to the MobclickAgent analytics SDK. The methods without a
 * context fetch the BrowserApplication singleton and do nothing when it is null. The InContext
 * variants take an explicit context, pass a debug line to DebugLog and then send the event.
 */
package com.renmenia.browser.utils;

import android.content.Context;

import com.renmenia.browser.home.BrowserApplication;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

public class StatisticsHelper {

    private static final String STATISTICS_TAG = "JJStatistics";

    /**
     * Fixed to true, so enableDebugMode always turns on the SDK's debug mode.
     */
    private static final boolean DEBUG_ENABLED = true;

    public static void enableDebugMode() {
        if (DEBUG_ENABLED) {
            MobclickAgent.setDebugMode(true);
        }
    }
    
    /**
     * Session start and end are reported with the application context rather than an activity.
     */
    public static void onResume() {
        final BrowserApplication application = BrowserApplication.getInstance();
        if(application!=null){
            MobclickAgent.onResume(application);
        }
    }
    
    public static void onPause() {
        final BrowserApplication application = BrowserApplication.getInstance();
        if(application!=null){
            MobclickAgent.onPause(application);
        }
    }
    
    public static void trackEvent(final String eventId) {
        final BrowserApplication application = BrowserApplication.getInstance();
        if(application!=null){
            trackEventInContext(application, eventId);
        }
    }

    public static void trackEventInContext(final Context context, final String eventId) {
        DebugLog.debug(STATISTICS_TAG, "eventId = " + eventId);
        MobclickAgent.onEvent(context, eventId);
    }

    /**
     * Sends the label as the event's single value alongside the id.
     */
    public static void trackEventWithLabel(final String eventId, final String eventLabel) {
        final BrowserApplication application = BrowserApplication.getInstance();
        if (application != null) {
            trackEventWithLabelInContext(application, eventId, eventLabel);
        }
    }

    public static void trackEventWithLabelInContext(final Context context, final String eventId, final String eventLabel) {
        DebugLog.debug(STATISTICS_TAG, "eventId = " + eventId + " , eventLabel = " + eventLabel);
        MobclickAgent.onEvent(context, eventId, eventLabel);
    }

    public static void trackEventWithAttributes(final String eventId, final String eventLabel, Map<String, String> attributes) {
        final BrowserApplication application = BrowserApplication.getInstance();
        if (application != null) {
            trackEventWithAttributesInContext(application, eventId, eventLabel, attributes);
        }
    }

    /**
     * The id is sent with the attributes map; the debug line goes through DebugLog.debug, which
     * writes nothing while its flag is off.
     */
    public static void trackEventWithAttributesInContext(final Context context, final String eventId, final String eventLabel,
            Map<String, String> attributes) {
        DebugLog.debug(STATISTICS_TAG, "eventId = " + eventId + " , eventLabel = " + eventLabel);
        MobclickAgent.onEvent(context, eventId, attributes);
    }

}
