/*
 * Reads the default home sites from the assets and turns each array item into an AppInfo with the
 * same parser used for server data, keeping the array's order.
 */
package com.renmenia.browser.utils;

import com.renmenia.browser.model.data.AppInfo;
import com.renmenia.browser.net.parser.WebsiteParser;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The default home sites, shipped in the assets as a JSON array of items in the server's
 * homesite format ("sort", "name", "url", "icon", "textcolor").
 */
public class DefaultDataLoader {

    private static final String DEFAULT_SITES_FILE = "default_sites.json";

    private static DefaultDataLoader instance;

    private DefaultDataLoader() {
    }

    /**
     * Synchronized, so threads that call at once still share one instance.
     */
    public static synchronized DefaultDataLoader getInstance() {
        if (instance == null) {
            instance = new DefaultDataLoader();
        }
        return instance;
    }

    public List<AppInfo> loadDefaultSites() throws IOException {
        String text = FileHelper.readAssetText(DEFAULT_SITES_FILE);
        // A missing or unreadable asset surfaces as IOException, like bad JSON below.
        if (text == null) {
            throw new IOException("cannot read asset " + DEFAULT_SITES_FILE);
        }
        List<AppInfo> sites = new ArrayList<AppInfo>();
        try {
            JSONArray items = new JSONArray(text);
            for (int i = 0; i < items.length(); i++) {
                // getString gives each element's JSON text, which parseBean reads as one site.
                sites.add(WebsiteParser.getInstance().parseBean(items.getString(i)));
            }
        } catch (JSONException e) {
            // Any JSON error drops the sites read so far, and callers catch only IOException.
            throw new IOException(e);
        }
        return sites;
    }
}
