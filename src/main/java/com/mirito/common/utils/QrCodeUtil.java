package com.mirito.common.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public class QrCodeUtil {
    public static Bitmap createQrCode(String url) {
        // The side is dp2px(100). At a density of 2 that is 200 px, so the pixel array holds
        // 40,000 ints.
        int QR_WIDTH = ClickUtils.getInstance().dp2px(100.0F);
        int QR_HEIGHT = ClickUtils.getInstance().dp2px(100.0F);
        Bitmap bitmap = null;
        try {
            QRCodeWriter writer = new QRCodeWriter();

            // Null or empty input returns null without encoding.
            if (url == null || "".equals(url) || url.length() < 1) {
                return null;
            }

            // 把输入的文本转为二维码
            Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();
            // The UTF-8 hint lets non-ASCII text encode.
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            BitMatrix bitMatrix = writer.encode(url, BarcodeFormat.QR_CODE,
                    QR_WIDTH, QR_HEIGHT, hints);

            int[] pixels = new int[QR_WIDTH * QR_HEIGHT];
            for (int y = 0; y < QR_HEIGHT; y++) {
                for (int x = 0; x < QR_WIDTH; x++) {
                    if (bitMatrix.get(x, y)) {
                        // Row-major index y * width + x. Set modules are opaque black, the rest
                        // opaque white.
                        pixels[y * QR_WIDTH + x] = Color.BLACK;
                    } else {
                        pixels[y * QR_WIDTH + x] = Color.WHITE;
                    }
                }
            }

            bitmap = Bitmap.createBitmap(QR_WIDTH, QR_HEIGHT, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, QR_WIDTH, 0, 0, QR_WIDTH, QR_HEIGHT);
        } catch (WriterException e) {
            // An encoding failure is only logged, and the method then returns null.
            e.printStackTrace();
        }
        return bitmap;
    }
}
