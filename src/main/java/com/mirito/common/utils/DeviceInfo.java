/*
 * Reads device, build, network, telephony and display properties, mostly as thin static getters
 * over Build fields and system services. Two methods derive pseudo-identifiers: they reduce Build
 * string lengths to digits, then combine that string's hash with the serial's hash into a UUID.
 * The IP lookup prefers the Wi-Fi connection and falls back to enumerating network interfaces.
 * Permission-gated reads check the permission first and return null when it is missing.
 */
package com.mirito.common.utils;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Locale;
import java.util.UUID;

public class DeviceInfo {

    public static String getAndroidId(Context context) {
        // The key is looked up by its literal name, which is the value of
        // Settings.Secure.ANDROID_ID.
        return Settings.Secure.getString(context.getContentResolver(),"android_id");
    }

    public static String getDeviceId(Context context) {
        String androidId = getAndroidId(context);
        StringBuilder sb = new StringBuilder();
        // Builds a 15-character string: "35" followed by one digit per Build field, each being
        // that field's length mod 10. A MODEL of length 12, for example, adds 2. Devices with the
        // same field lengths produce the same string.
        sb.append("35");
        sb.append(Build.BOARD.length() % 10);
        sb.append(Build.BRAND.length() % 10);
        sb.append(Build.CPU_ABI.length() % 10);
        sb.append(Build.DEVICE.length() % 10);
        sb.append(Build.DISPLAY.length() % 10);
        sb.append(Build.HOST.length() % 10);
        sb.append(Build.ID.length() % 10);
        sb.append(Build.MANUFACTURER.length() % 10);
        sb.append(Build.MODEL.length() % 10);
        sb.append(Build.PRODUCT.length() % 10);
        sb.append(Build.TAGS.length() % 10);
        sb.append(Build.TYPE.length() % 10);
        sb.append(Build.USER.length() % 10);
        String combo = sb.toString();

        try {
            // SERIAL is read by reflection, so a missing or unreadable field lands in the catch
            // block. The UUID takes combo's hash as its high 64 bits and the serial's hash as its
            // low 64 bits, with each int hash sign-extended to long.
            Field serialField = Build.class.getField("SERIAL");
            String serial = serialField.get(null).toString();
            return new UUID(combo.hashCode(), serial.hashCode()).toString();
        } catch (Exception e) {
            if (!TextUtils.isEmpty(combo)) {
                // When SERIAL cannot be read, the hash of the literal "serial" takes the place of
                // the low half.
                return new UUID(combo.hashCode(), "serial".hashCode()).toString();
            }
            if (!TextUtils.isEmpty(androidId)) {
                return new UUID(androidId.hashCode(), "serial".hashCode()).toString();
            }
            return UUID.randomUUID().toString();
        }
    }

    public static String getIpAddress(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        String ip = null;
        // Wi-Fi is used only when it is enabled and the connection reports a nonzero address. An
        // enabled but unconnected radio reports 0, so the method falls back to interface
        // enumeration.
        if (wifiManager.isWifiEnabled() && wifiManager.getConnectionInfo().getIpAddress() != 0) {
            ip = getWifiIp(wifiManager);
        } else ip = getLocalIp();

        return ip;
    }

    public static String getWifiIp(WifiManager wifiManager) {
        int ipInt = wifiManager.getConnectionInfo().getIpAddress();
        String ipStr = intToIp(ipInt);
        if (ipStr != null) {
            return ipStr;
        }
        return "";
    }

    public static String getLocalIp() {
        String address = null;
        try {
            // address is overwritten on every match, so the result is the last non-loopback
            // address across all interfaces, and it may be IPv6. The result is null when there is
            // no such address or when enumeration throws SocketException.
            Enumeration en = NetworkInterface.getNetworkInterfaces();
            while (en.hasMoreElements()) {
                NetworkInterface nif = (NetworkInterface) en.nextElement();
                Enumeration inet = nif.getInetAddresses();
                while (inet.hasMoreElements()) {
                    InetAddress ip = (InetAddress) inet.nextElement();
                    if (!ip.isLoopbackAddress())
                        address = ip.getHostAddress();
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return address;
    }

    private static String intToIp(int i) {
        // Octets are read from the lowest byte up, so 0x0100A8C0 gives 192.168.0.1. Masking with
        // 0xFF removes the sign extension from the right shifts.
        return (i & 0xFF) + "." + ((i >> 8) & 0xFF) + "." + ((i >> 16) & 0xFF) + "." + (i >> 24 & 0xFF);
    }

    public static String getSerialNumber() {
        return Build.SERIAL;
    }

    public static String getSimOperator(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // The operator code is read only while the SIM is ready. In any other state, or when the
        // code is null, the empty string is returned.
        if (tm.getSimState() == TelephonyManager.SIM_STATE_READY) {
            String operator = tm.getSimOperator();
            if (operator != null) {
                return operator;
            }
        }
        return "";
    }

    public static String getNetworkOperatorName(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getNetworkOperatorName().toLowerCase(Locale.getDefault());
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getHost() {
        return Build.HOST;
    }

    public static String getTags() {
        return Build.TAGS;
    }

    public static long getBuildTime() {
        return Build.TIME;
    }

    public static String getUser() {
        return Build.USER;
    }

    public static String getReleaseVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getCodename() {
        return Build.VERSION.CODENAME;
    }

    public static String getIncrementalVersion() {
        return Build.VERSION.INCREMENTAL;
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static String getBuildId() {
        return Build.ID;
    }

    public static String[] getSupportedAbis() {
        // The default is a single "-" entry, so callers always get a non-empty array. Below
        // Lollipop, SUPPORTED_ABIS is never read.
        String[] result = new String[]{"-"};
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            result = Build.SUPPORTED_ABIS;
        }
        if (result == null || result.length == 0) {
            result = new String[]{"-"};
        }
        return result;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getBootloader() {
        return Build.BOOTLOADER;
    }

    public static String getDisplayId(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        return String.valueOf(display.getDisplayId());
    }

    public static String getDisplay() {
        return Build.DISPLAY;
    }

    public static String getLanguage() {
        Locale locale = Locale.getDefault();
        return locale.getLanguage();
    }

    public static String getSimCountryCode(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        Locale locale = Locale.getDefault();
        String region;
        // With a ready SIM the region comes from the SIM's ISO country code; otherwise it comes
        // from the default locale's country. Either way it is lower-cased with the default locale.
        if (tm.getSimState() == TelephonyManager.SIM_STATE_READY) {
            region = tm.getSimCountryIso();
            locale = Locale.getDefault();
        } else {
            region = locale.getCountry();
        }
        return region.toLowerCase(locale);
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getGsfId(Context context) {
        String payload = null;
        Uri uri = Uri.parse("content://com.google.android.gsf.gservices");
        String key = "android_id";
        // The key is passed as a selection argument with a null selection.
        Cursor cursor = context.getContentResolver().query(uri, null, null, new String[]{key}, null);
        try {
            // The cursor needs at least two columns. Column 1 is parsed as a decimal long and
            // returned as lowercase hex, so 255 becomes "ff". A null or empty cursor returns null,
            // and a non-numeric value throws NumberFormatException. The finally block closes the
            // cursor on every path.
            if (cursor != null && cursor.moveToFirst() && cursor.getColumnCount() >= 2) {
                String androidId = cursor.getString(1);
                payload = Long.toHexString(Long.parseLong(androidId));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return payload;
    }

    public static String getBluetoothAddress(Context context) {
        try {
            // Without the BLUETOOTH permission the result is null. Any exception, such as a null
            // default adapter on a device without Bluetooth, is printed and also yields null.
            if (context.checkCallingOrSelfPermission(Manifest.permission.BLUETOOTH) == PackageManager.PERMISSION_GRANTED) {
                BluetoothAdapter bt = BluetoothAdapter.getDefaultAdapter();
                return bt.getAddress();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getPseudoDeviceId() {
        // The fields and format differ from getDeviceId. After "35" and three length digits, the
        // last four lengths mod 10 are added together and appended as one number of one or two
        // digits, so the string has 6 or 7 characters. Lengths 7, 7, 8 and 9, for example, sum to
        // 31 and append "31".
        StringBuilder sb = new StringBuilder();
        sb.append("35");
        sb.append(Build.BOARD.length() % 10);
        sb.append(Build.BRAND.length() % 10);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On Lollipop and later, the first supported ABI takes the place of the older CPU_ABI
            // field.
            sb.append(Build.SUPPORTED_ABIS[0].length() % 10);
        } else {
            sb.append(Build.CPU_ABI.length() % 10);
        }
        // 以下四项取模后相加，作为一个数追加
        sb.append(Build.DEVICE.length() % 10 + Build.MANUFACTURER.length() % 10
                + Build.MODEL.length() % 10 + Build.PRODUCT.length() % 10);
        String combo = sb.toString();
        try {
            Field serialField = Build.class.getField("SERIAL");
            String serial = serialField.get(null).toString();
            return new UUID(combo.hashCode(), serial.hashCode()).toString();
        } catch (Exception e) {
            // When SERIAL cannot be read, a fixed literal's hash becomes the low half, so the UUID
            // then depends only on Build field lengths.
            return new UUID(combo.hashCode(), "ESYDV000".hashCode()).toString();
        }
    }

    public static String getFingerprint() {
        return Build.FINGERPRINT;
    }

    public static String getHardware() {
        return Build.HARDWARE;
    }

    public static String getProduct() {
        return Build.PRODUCT;
    }

    public static String getDevice() {
        return Build.DEVICE;
    }

    public static String getBoard() {
        return Build.BOARD;
    }

    public static String getRadioVersion() {
        String radioVersion = "";
        // Below Ice Cream Sandwich the empty string is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            radioVersion = Build.getRadioVersion();
        }
        return radioVersion;
    }

    public static String getUserAgent(Context context) {
        String userAgent = "";
        String userAgentCompatibility = System.getProperty("http.agent");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            WebSettings settings = (new WebView(context)).getSettings();
            // Joins the WebView default user agent and the http.agent system property with "__".
            // If the property is unset, string concatenation appends the text "null".
            userAgent = WebSettings.getDefaultUserAgent(context) + "__" + userAgentCompatibility;
        } else {
            final WebSettings settings = (new WebView(context)).getSettings();
            userAgent = settings.getUserAgentString() + "__" + userAgentCompatibility;
        }
        return userAgent;
    }

    public static String getDensityName(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int densityDpi = displayMetrics.densityDpi;
        // Each bucket runs from just above the previous constant up to its own. 120 or less is
        // ldpi; up to 160 is mdpi, 240 hdpi, 320 xhdpi, 480 xxhdpi and 640 xxxhdpi; anything
        // higher is "unknown". A 420 dpi screen falls in xxhdpi.
        if (densityDpi <= DisplayMetrics.DENSITY_LOW) {
            return "ldpi";
        }
        if (densityDpi > DisplayMetrics.DENSITY_LOW && densityDpi <= DisplayMetrics.DENSITY_MEDIUM) {
            return "mdpi";
        }
        if (densityDpi > DisplayMetrics.DENSITY_MEDIUM && densityDpi <= DisplayMetrics.DENSITY_HIGH) {
            return "hdpi";
        }
        if (densityDpi > DisplayMetrics.DENSITY_HIGH && densityDpi <= DisplayMetrics.DENSITY_XHIGH) {
            return "xhdpi";
        }
        if (densityDpi > DisplayMetrics.DENSITY_XHIGH && densityDpi <= DisplayMetrics.DENSITY_XXHIGH) {
            return "xxhdpi";
        }
        if (densityDpi > DisplayMetrics.DENSITY_XXHIGH && densityDpi <= DisplayMetrics.DENSITY_XXXHIGH) {
            return "xxxhdpi";
        }
        return "unknown";
    }

    public static String[] getGoogleAccounts(Context context) {
        String[] result = null;
        // Without GET_ACCOUNTS the result is null. With it, the result holds the names of accounts
        // of type "com.google", and the array is empty if there are none.
        if (context.checkCallingOrSelfPermission(Manifest.permission.GET_ACCOUNTS) == PackageManager.PERMISSION_GRANTED) {
            final Account[] accounts = AccountManager.get(context).getAccountsByType("com.google");
            result = new String[accounts.length];
            for (int i = 0; i < accounts.length; i++) {
                result[i] = accounts[i].name;
            }
        }
        return result;
    }

    public static String getVersionRelease() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getDeviceBrand(){
        return Build.BRAND;
    }
}
