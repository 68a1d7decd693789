/*
 * Generates a QR code image for a known URL with ZXing and hands the image's path to the scanner
 * through a system property. It then clicks the scan button and checks the result. The test builds
 * the scanner activity itself from the intent the app sent, and passes that activity's result code
 * and data back to the browser activity. The decoded URL must then load in the shown WebView.
 * GraphicsMode NATIVE gives real bitmap pixels, so the image can be drawn and compressed.
 */
package com.renmenia.browser.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.webkit.WebView;

import com.android.zxing.activity.CaptureActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.renmenia.browser.R;
import com.renmenia.browser.host.AppHost;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QrScanTest {

    @BeforeClass
    public static void server() throws Exception {
        AppHost.server();
    }

    @Test
    public void scannedAddressOpensInATab() throws Exception {
        // The property is set before launch, so it is already in place when the scanner activity
        // is created.
        System.setProperty(CaptureActivity.IMAGE_PROPERTY, qrImage("https://example.com/from-qr").getPath());
        BrowserActivity activity = AppHost.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));

        AppHost.click(activity.findViewById(R.id.scan_button));
        ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        // Only the target class name is checked; any extras the app puts on the scan intent are
        // not.
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        // The host runs the scanner and hands its result back to the app.
        Activity scanner = Robolectric.buildActivity(CaptureActivity.class, scan.intent).setup().get();
        // receiveResult pairs the reply with the request the app started, so it reaches the
        // browser activity's result handling.
        shadowOf(activity).receiveResult(scan.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        AppHost.settle(0);

        WebView web = AppHost.shownWebView(activity.getWindow().getDecorView());
        assertEquals("https://example.com/from-qr", shadowOf(web).getLastLoadedUrl());
    }

    /**
     * Encodes the text at 240 by 240, paints each matrix cell into an ARGB bitmap, black where the
     * bit is set and white elsewhere, and writes the bitmap as a PNG temp file. The file is
     * deleted when the JVM exits.
     */
    private static File qrImage(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        // The bitmap takes its size from the matrix the writer returned, so each cell maps to
        // exactly one pixel.
        Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        File file = File.createTempFile("scan", ".png");
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
