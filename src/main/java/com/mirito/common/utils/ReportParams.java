/*
 * Holds the function codes for analytics events and builds the parameter map for one report.
 * buildReportParams gathers device facts from DeviceInfo, the network type from NetworkUtils and
 * the app version from AppInfo, all through the App instance. It serialises three nested maps to
 * JSON strings and returns them with the business type as four string entries.
 */
package com.mirito.common.utils;

import com.google.gson.Gson;
import com.mirito.common.App;

import java.util.concurrent.ConcurrentHashMap;

/** 埋点功能码及上报参数构建 */
public class ReportParams {
    /**
     * Codes are kept as strings and sent as text, so a leading zero matters: CODE_010 is "010",
     * which is a different value from "10".
     */
    public static final String CODE_128 = "128";

    public static final String CODE_4031 = "4031";
    public static final String CODE_4036 = "4036";
    public static final String CODE_4038 = "4038";
    public static final String CODE_4041 = "4041";
    public static final String CODE_4039 = "4039";
    public static final String CODE_4040 = "4040";
    public static final String CODE_4042 = "4042";
    public static final String CODE_4043 = "4043";
    public static final String CODE_4071 = "4071";
    public static final String CODE_4075 = "4075";
    public static final String CODE_4078 = "4078";
    public static final String CODE_4081 = "4081";
    public static final String CODE_4079 = "4079";
    public static final String CODE_4080 = "4080";
    public static final String CODE_4082 = "4082";
    public static final String CODE_4083 = "4083";
    public static final String CODE_4091 = "4091";
    public static final String CODE_4093 = "4093";
    public static final String CODE_4096 = "4096";
    public static final String CODE_4099 = "4099";
    public static final String CODE_4097 = "4097";
    public static final String CODE_4098 = "4098";
    public static final String CODE_4100 = "4100";
    public static final String CODE_4101 = "4101";

    public static final String CODE_010 = "010";
    public static final String CODE_210 = "210";
    public static final String CODE_6666 = "6666";


    public static final String CODE_10000 = "10000";

    public static final String CODE_20000 = "20000";
    public static final String CODE_20001 = "20001";
    /**
     * Not every code is numeric. These carry a letter prefix, which the String type allows.
     */
    public static final String CODE_S2261 = "S2261";
    public static final String CODE_S2262 = "S2262";
    public static final String CODE_S2263 = "S2263";
    public static final String CODE_20002 = "20002";
    public static final String CODE_20010 = "20010";
    public static final String CODE_20011 = "20011";
    public static final String CODE_50001 = "50001";

    public static final String CODE_119 = "119";
    public static final String CODE_5010 = "5010";
    public static final String CODE_5030 = "5030";
    public static final String CODE_5031 = "5031";
    public static final String CODE_5040 = "5040";
    public static final String CODE_5050 = "5050";
    public static final String CODE_5060 = "5060";
    public static final String CODE_5061 = "5061";
    public static final String CODE_5062 = "5062";
    public static final String CODE_5071 = "5071";
    public static final String CODE_5070 = "5070";
    public static final String CODE_5080 = "5080";
    public static final String CODE_5090 = "5090";
    public static final String CODE_5091 = "5091";
    public static final String CODE_5092 = "5092";
    public static final String CODE_5093 = "5093";
    public static final String CODE_5094 = "5094";

    public static final String CODE_5100 = "5100";
    public static final String CODE_5101 = "5101";
    public static final String CODE_5102 = "5102";
    public static final String CODE_5103 = "5103";
    public static final String CODE_5104 = "5104";
    public static final String CODE_5105 = "5105";
    public static final String CODE_5106 = "5106";
    public static final String CODE_5107 = "5107";
    public static final String CODE_5108 = "5108";
    public static final String CODE_5110 = "5110";
    public static final String CODE_5111 = "5111";
    public static final String CODE_5112 = "5112";
    public static final String CODE_5113 = "5113";
    public static final String CODE_5114 = "5114";
    public static final String CODE_5115 = "5115";
    public static final String CODE_5116 = "5116";
    public static final String CODE_5117 = "5117";
    public static final String CODE_5118 = "5118";
    public static final String CODE_5119 = "5119";


    public static final String CODE_020 = "020";
    public static final String CODE_030 = "030";
    public static final String CODE_031 = "031";
    public static final String CODE_040 = "040";
    public static final String CODE_050 = "050";
    public static final String CODE_060 = "060";
    public static final String CODE_070 = "070";
    public static final String CODE_080 = "080";
    public static final String CODE_090 = "090";
    public static final String CODE_091 = "091";
    public static final String CODE_092 = "092";
    public static final String CODE_102 = "102";
    public static final String CODE_103 = "103";
    public static final String CODE_106 = "106";
    public static final String CODE_107 = "107";
    public static final String CODE_111 = "111";
    public static final String CODE_112 = "112";
    public static final String CODE_113 = "113";
    public static final String CODE_114 = "114";
    public static final String CODE_115 = "115";
    public static final String CODE_116 = "116";
    public static final String CODE_117 = "117";
    public static final String CODE_118 = "118";
    public static final String CODE_125 = "125";
    public static final String CODE_071 = "071";
    public static final String CODE_072 = "072";
    public static final String CODE_220 = "220";

    public static final String CODE_5137= "5137";
    public static final String CODE_5138= "5138";
    public static final String CODE_5139= "5139";

    public static final String CODE_120= "120";

    public static final String CODE_5140 = "5140";
    public static final String CODE_5130 = "5130";
    public static final String CODE_5131 = "5131";
    public static final String CODE_5135 = "5135";
    public static final String CODE_5136 = "5136";

    public static final String CODE_6000 = "6000";
    public static final String CODE_6010 = "6010";
    public static final String CODE_6020 = "6020";
    public static final String CODE_6030 = "6030";
    public static final String CODE_6040 = "6040";
    public static final String CODE_6041 = "6041";
    public static final String CODE_6042 = "6042";
    public static final String CODE_6043 = "6043";
    public static final String CODE_6044 = "6044";
    public static final String CODE_6045 = "6045";
    public static final String CODE_6046 = "6046";
    public static final String CODE_6047 = "6047";
    public static final String CODE_6048 = "6048";
    public static final String CODE_6049 = "6049";
    public static final String CODE_6050 = "6050";
    public static final String CODE_6051 = "6051";
    public static final String CODE_6052 = "6052";
    public static final String CODE_6053 = "6053";

    public static final String CODE_4030 = "4030";

    public static final String CODE_4070 = "4070";

    public static final String CODE_3140 = "3140";
    public static final String CODE_3150 = "3150";
    public static final String CODE_3160 = "3160";

    public static final String CODE_3010 = "3010";
    public static final String CODE_3000 = "3000";
    public static final String CODE_3020 = "3020";
    public static final String CODE_3021 = "3021";
    public static final String CODE_3030 = "3030";
    public static final String CODE_3040 = "3040";
    public static final String CODE_3041 = "3041";
    public static final String CODE_3050 = "3050";
    public static final String CODE_3051 = "3051";
    public static final String CODE_3052 = "3052";
    public static final String CODE_3060 = "3060";
    public static final String CODE_3070 = "3070";

    public static final String CODE_201 = "201";
    public static final String CODE_203 = "203";
    public static final String CODE_204 = "204";
    public static final String CODE_205 = "205";
    public static final String CODE_230 = "230";
    public static final String CODE_231 = "231";
    public static final String CODE_232 = "232";

    /**
     * Creates a new map on every call. Device facts, event times and extra info are each turned
     * into one JSON string, so the receiver gets nested objects as text. Every exception is caught
     * and printed, and params is returned with whatever it holds at that point; a failure before
     * the final puts leaves it empty.
     */
    public static final ConcurrentHashMap<String, String> buildReportParams(String businessEnum, String functionCode, ConcurrentHashMap<String, String> otherInfo, long startTime, long leaveTime) {
        // ConcurrentHashMap rejects null keys and values. A null businessEnum or functionCode, or
        // a null from a DeviceInfo or AppInfo getter, therefore throws NullPointerException, and
        // the catch turns that into an empty result.
        ConcurrentHashMap<String, String> params = new ConcurrentHashMap<>();
        try {
            // If NetworkUtils reports no network type, this stays empty and the extra info carries
            // "" instead of a label.
            String networkStatusDesc = "";
            ConcurrentHashMap<String, Object> map = new ConcurrentHashMap<>();
            map.put("firmwareVersion", DeviceInfo.getOsVersion());
            map.put("mobileBrand", DeviceInfo.getBrand());
            map.put("operatingSystem", "ANDROID");
            map.put("phoneModel", DeviceInfo.getModel());
            map.put("terminal", "ANDROID");
            map.put("terminalResolution", DeviceInfo.getDensityName(App.getInstance()));
            // The identifier is the length-and-serial UUID, so it repeats across calls for as long
            // as the Build fields and serial stay unchanged.
            map.put("uniqueIdentifier", DeviceInfo.getDeviceId(App.getInstance()));
            ConcurrentHashMap<String, Object> eventInfo = new ConcurrentHashMap<>();
            // clientUserOperatingTime and leaveTime both take the leaveTime value, while startTime
            // is reported on its own; all three serialise as JSON numbers.
            eventInfo.put("clientUserOperatingTime", leaveTime);
            eventInfo.put("leaveTime", leaveTime);
            eventInfo.put("startTime", startTime);
            eventInfo.put("functionCode", functionCode);
            if (NetworkUtils.getNetworkType(App.getInstance()) != null) {
                // getNetworkType is called a second time for the switch. A switch on a String
                // compares with equals, so labels must match exactly: "WIFI" in upper case, or
                // "5G", falls to the default unknown-network label.
                switch (NetworkUtils.getNetworkType(App.getInstance())) {
                    case "wifi":
                        networkStatusDesc = "WIFI";
                        break;
                    case "2G":
                        networkStatusDesc = "G2";
                        break;
                    case "3G":
                        networkStatusDesc = "G3";
                        break;
                    case "4G":
                        networkStatusDesc = "G4";
                        break;
                    default:
                        networkStatusDesc = "未知网络";
                        break;
                }
            }
            ConcurrentHashMap<String, Object> extraInfo = new ConcurrentHashMap<>();
            extraInfo.put("appVersion", AppInfo.getVersionName(App.getInstance()));
            extraInfo.put("networkEnvironment", networkStatusDesc);
            if (otherInfo != null) {
                // Caller entries are added after the defaults, so a caller key "appVersion" or
                // "networkEnvironment" replaces the computed value.
                extraInfo.putAll(otherInfo);
            }
            params.put("businessEnum", businessEnum);
            // ConcurrentHashMap does not iterate in insertion order, so the key order inside each
            // JSON string is unspecified.
            params.put("devicesInfo", new Gson().toJson(map));
            params.put("eventInfo", new Gson().toJson(eventInfo));
            params.put("otherInfo", new Gson().toJson(extraInfo));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }
}
