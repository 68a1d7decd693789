/*
 * Background thread that inserts the default search engine, then fills the home-site table if
 * empty, through its owner DataInitializer.
 */
package com.renmenia.browser.home;

class DataInitThread extends Thread {
    final DataInitializer owner;

    DataInitThread(DataInitializer owner) {
        this.owner = owner;
    }
    @Override
    public void run() {
        this.owner.insertDefaultSearchEngine();
        this.owner.initDataIfEmpty();
    }
}
