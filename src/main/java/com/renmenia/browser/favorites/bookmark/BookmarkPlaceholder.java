/*
 * Empty class with no fields or methods; it holds no state.
 */
package com.renmenia.browser.favorites.bookmark;

public class BookmarkPlaceholder {
}
