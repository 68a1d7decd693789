/*
 * Seeds the database on the app's first start. The singleton creates one DataInitThread up front,
 * and initOnFirstStart starts it only while the vfirst_start preference is still true. The thread
 * calls insertDefaultSearchEngine and then initDataIfEmpty, both reaching their DAOs through
 * BrowserApplication.getInstance.
 */
package com.renmenia.browser.home;

import com.renmenia.browser.db.DaoFactory;
import com.renmenia.browser.db.NavigationDao;
import com.renmenia.browser.model.data.AppInfo;
import com.renmenia.browser.model.data.SiteInfo;
import com.renmenia.browser.utils.AppPrefs;
import com.renmenia.browser.utils.DefaultDataLoader;

import java.io.IOException;
import java.util.List;

public class DataInitializer {
    private static DataInitializer instance = new DataInitializer();

    public static DataInitializer getInstance() {
        return instance;
    }

    private Thread initThread;

    private DataInitializer() {
        initThread = new DataInitThread(this);
    }

    public void initOnFirstStart() {
        boolean isFirstStart = AppPrefs.getNoRecoveryBoolean("vfirst_start", true);
        if (isFirstStart) {
            // Clearing the flag before starting means a run that fails during seeding is not
            // retried on the next launch, and the single Thread object is never started twice.
            AppPrefs.setNoRecoveryBoolean("vfirst_start", false);

            initThread.start();
        }
    }

    public void insertDefaultSearchEngine() {
        SiteInfo engine360 = new SiteInfo();
        engine360.setTitle("360");
        engine360.setUrl("https://m.so.com/s?q={searchTerms}&src=home&srcg=partner_1");
        DaoFactory.getInstance(BrowserApplication.getInstance()).getSearchEngineDao().insert(engine360);
    }

    public void initDataIfEmpty() {
        try {
            List<AppInfo> data = DefaultDataLoader.getInstance().loadDefaultSites();
            NavigationDao dao = DaoFactory.getInstance(BrowserApplication.getInstance()).getHomesiteDao();
            // Default sites are loaded even when the table has rows but written only when it has
            // none; an IOException from loading is printed and nothing is written.
            if (dao.getAll().size() == 0) {
                dao.applyAll(data);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
