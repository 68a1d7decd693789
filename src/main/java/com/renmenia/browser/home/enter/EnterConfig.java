/*
 * Empty public class with no fields or methods.
 */
package com.renmenia.browser.home.enter;

public class EnterConfig {
}
