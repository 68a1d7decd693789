/*
 * Empty package-private class with no members.
 */
package com.renmenia.browser.home.enter;

class EnterStub {
}
