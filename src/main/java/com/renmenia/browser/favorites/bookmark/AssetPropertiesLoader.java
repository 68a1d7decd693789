/*
 * Reads a properties file from the application's assets as UTF-8 text through a Reader, so
 * non-Latin characters load without escapes. Any failure while opening or reading is caught and
 * printed, and the Properties object built so far, possibly empty, is still returned; both streams
 * are closed in finally.
 */
package com.renmenia.browser.favorites.bookmark;

import com.renmenia.browser.home.BrowserApplication;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

/**
 * Loads {@link Properties} from the application's assets.
 */
public class AssetPropertiesLoader {

	private static final String ENCODING = "UTF-8";

	protected Properties loadProperties(String assetsPath) throws IOException {
		InputStream in = null;
		InputStreamReader reader = null;
		Properties p = new Properties();
		try {
			in = BrowserApplication.getInstance().getAssets().open(assetsPath);
			reader = new InputStreamReader(in, ENCODING);
			p.load(reader);
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if (reader != null) {
				try {
					reader.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return p;
	}
}
