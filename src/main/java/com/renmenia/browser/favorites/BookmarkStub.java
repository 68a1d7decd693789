/*
 * Declares an empty package-private class with no members.
 */
package com.renmenia.browser.favorites;

class BookmarkStub {
}
