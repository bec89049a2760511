/*
 * Encodes without line breaks, while decoding with DEFAULT also accepts text that contains them.
 */
package com.mirito.common.utils;

import android.util.Base64;

/**
 * 字节与 Base64 文本互转
 */
public class ByteStringCodec {

    public static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }
}
