/*
 * Encodes a string into a square QR code bitmap, black modules on white, sized by
 * ClickUtils.dp2px(100). It returns null for null or empty input, and also when ZXing's encoder
 * throws a WriterException.
 */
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
        int qrWidth = ClickUtils.getInstance().dp2px(100.0F);
        int qrHeight = ClickUtils.getInstance().dp2px(100.0F);
        Bitmap bitmap = null;
        try {
            QRCodeWriter writer = new QRCodeWriter();

            if (url == null || "".equals(url) || url.length() < 1) {
                return null;
            }

            // 把输入的文本转为二维码
            Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();
            // The UTF-8 hint lets non-ASCII text, such as Chinese characters, be encoded.
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            BitMatrix bitMatrix = writer.encode(url, BarcodeFormat.QR_CODE,
                    qrWidth, qrHeight, hints);

            int[] pixels = new int[qrWidth * qrHeight];
            for (int y = 0; y < qrHeight; y++) {
                for (int x = 0; x < qrWidth; x++) {
                    if (bitMatrix.get(x, y)) {
                        // Pixels are stored row by row: with a width of 300, x 5 on row 2 lands at
                        // index 605.
                        pixels[y * qrWidth + x] = Color.BLACK;
                    } else {
                        pixels[y * qrWidth + x] = Color.WHITE;
                    }
                }
            }

            bitmap = Bitmap.createBitmap(qrWidth, qrHeight, Bitmap.Config.ARGB_8888);
            // The stride equals the width because the array holds exactly one image row per
            // stride.
            bitmap.setPixels(pixels, 0, qrWidth, 0, 0, qrWidth, qrHeight);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        // Still null here if encode threw.
        return bitmap;
    }
}
