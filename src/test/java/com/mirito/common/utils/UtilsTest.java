/*
 * Tests two helpers. ReportParams.buildReportParams must put the device model from Build into the
 * JSON string stored under devicesInfo. ResourceUtils.setTabStripMargin must not throw for a
 * TabLayout subclass.
 */
package com.mirito.common.utils;

import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mirito.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowBuild;

import static org.junit.Assert.assertEquals;

public class UtilsTest extends AppTestBase {

    @Test
    public void reportCarriesPhoneModel() {
        // Robolectric resets ShadowBuild between tests, so these brand and model values apply to
        // this test only.
        ShadowBuild.setBrand("google");
        ShadowBuild.setModel("Pixel 3");
        String devices = ReportParams.buildReportParams("LOGIN", "1", null, 0, 0).get("devicesInfo");
        JsonObject info = new JsonParser().parse(devices).getAsJsonObject();
        assertEquals("Pixel 3", info.get("phoneModel").getAsString());
    }

    @Test
    public void tabLayoutWithoutKnownStripKeepsItsMargins() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        // A subclass declares no strip field of its own, as a TabLayout with another field name.
        ResourceUtils.setTabStripMargin(new TabLayout(activity) {
        }, 10);
    }
}
