/*
 * Checks which file in the external download folder counts as an installable update.
 * ApkUpgradeHelper reports the version code of the package it recognises, 0 when there is none,
 * and UpgradeManager calls an offer ready only when that code is at least the offered one.
 */
package com.renmenia.browser.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Properties;

@RunWith(RobolectricTestRunner.class)
public class ApkReadyRulesTest {

    @Test
    public void onlyOurDownloadedPackageAtTheOfferedVersionOrNewerIsReady() throws Exception {
        File dir = new File(ApkUpgradeHelper.EXTERNAL_DOWNLOAD_PATH);
        dir.mkdirs();
        assertEquals(0, ApkUpgradeHelper.getLatestVersionCode());
        assertFalse(ready(1));

        // A file that is no package, and this app's package (version 100) under a mixed-case
        // suffix, are passed over.
        Files.write(new File(dir, "jjbrowser.apk").toPath(), "not a package".getBytes());
        Files.copy(appPackage(), new File(dir, "browser.Apk").toPath());
        assertEquals(0, ApkUpgradeHelper.getLatestVersionCode());

        Files.copy(appPackage(), new File(dir, "browser.APK").toPath());
        // The same package under the name browser.APK is counted: its version 100 makes offers of
        // 99 and 100 ready and 101 not.
        assertEquals(100, ApkUpgradeHelper.getLatestVersionCode());
        assertTrue(ready(99));
        assertTrue(ready(100));
        assertFalse(ready(101));
    }

    /**
     * Builds an offer that carries only a version code, so readiness here depends on that code
     * alone.
     */
    private static boolean ready(int offeredVersionCode) {
        AppUpItem offered = new AppUpItem();
        offered.setVersionCode(offeredVersionCode);
        return UpgradeManager.getInstance().isApkReadyForInstall(offered);
    }

    /** The app's own package as the build made it (manifest and resources, version code 100). */
    private static java.nio.file.Path appPackage() throws Exception {
        Properties config = new Properties();
        // The build's test config properties give the resource package's path under
        // android_resource_apk; the try block closes the stream once it is loaded.
        try (InputStream in = ApkReadyRulesTest.class.getResourceAsStream("/com/android/tools/test_config.properties")) {
            config.load(in);
        }
        return Paths.get(config.getProperty("android_resource_apk"));
    }
}
