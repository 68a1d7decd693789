/*
 * Loads a list of FavoriteEntry folders from an asset properties file once, when the lazily
 * created shared instance is built. The file holds a count, then type, title and url keys suffixed
 * by index 0 to count-1, and each index becomes one entry in file order. An IOException is printed
 * and leaves the list empty. Callers read or replace the list through getFolders and setFolders.
 */
package com.renmenia.browser.favorites.bookmark;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Properties;

public class BookmarkFolderStore extends AssetPropertiesLoader {
    private static final String FILE_NAME = "foldername.properties";
    private static final String COUNT_KEY = "count";
    private static final String TYPE_KEY = "type";
    private static final String URL_KEY = "url";
    private static final String TITLE_KEY = "title";
    private ArrayList<FavoriteEntry> folders = new ArrayList<FavoriteEntry>();

    private void loadFolders() throws IOException {
        // Clearing first makes a load replace the list instead of appending to it.
        folders.clear();
        Properties properties = readProperties();
        // if property value is null,and the convert exception is produced
        int count = Integer.parseInt(properties.getProperty(COUNT_KEY));
        // For count=2 the keys read are type0, title0, url0, then type1, title1, url1; a missing
        // key gives a null field, not an error.
        for (int i = 0; i < count; i++) {
            String type = properties.getProperty(TYPE_KEY + i);
            String title = properties.getProperty(TITLE_KEY + i);
            String url = properties.getProperty(URL_KEY + i);
            FavoriteEntry entry = new FavoriteEntry(type, title, url);
            folders.add(entry);
        }
    }

    private BookmarkFolderStore() {
        super();

        try {
            loadFolders();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private Properties readProperties() throws IOException {
        return loadProperties(FILE_NAME);
    }

    private static BookmarkFolderStore instance;

    public static BookmarkFolderStore getInstance() {
        if (instance == null) {
            instance = new BookmarkFolderStore();
        }
        return instance;
    }

    /**
     * Returns the held list itself, so a caller's changes to it change the store.
     */
    public ArrayList<FavoriteEntry> getFolders() {
        return folders;
    }

    public void setFolders(ArrayList<FavoriteEntry> folders) {
        this.folders = folders;
    }
}
