package com.renmenia.browser.start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The program's start: runs the app in its host (Robolectric) through StartSession, with the
 * command line's words or URL, if any, handed to it as the launching intent.
 */
public final class Start {

    private Start() {
    }

    public static void main(String[] args) {
        System.setProperty(StartSession.INPUT_PROPERTY, String.join(" ", args).trim());
        Result result = JUnitCore.runClasses(StartSession.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
