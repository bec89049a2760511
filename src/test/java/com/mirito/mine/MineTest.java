/*
 * Robolectric tests that log in, open the mine tab of MainActivity and drive the profile editor,
 * settings, password change, logout and the update download, then check the screens, the toasts
 * and the JSON the test server holds through server.data(). The helpers chain: mineTab logs in and
 * waits for the agent to show, settings() opens SettingActivity from it, and
 * changePasswordScreen() goes one step further, so every test begins with a fresh login. Results
 * that arrive later are awaited with waitFor before any assertion. pick() drives the picker
 * dialogs by turning their NumberPickers and clicking the confirm button.
 */
package com.mirito.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.mirito.AppTestBase;
import com.mirito.common.App;
import com.mirito.common.database.LoginManager;
import com.mirito.common.utils.ApkUtils;
import com.mirito.common.utils.TripleDesCipher;
import com.mirito.enter.view.activity.LoginActivity;
import com.mirito.enter.view.activity.MainActivity;
import com.mirito.mine.view.activity.RestPasswordActivity;
import com.mirito.mine.view.activity.SettingActivity;
import com.mirito.mine.view.activity.UserInfoActivity;
import com.xiaomi.mipush.sdk.MiPushClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mine tab, the profile, settings (update, logout) and change password, against the stand-in. */
public class MineTest extends AppTestBase {

    /**
     * Order of the fields that profileTexts joins with |. The expected strings in the profile test
     * follow it value by value, so adding or moving an id changes those strings. EditText ids work
     * here too, since text() reads every field as a TextView.
     */
    private static final int[] PROFILE_FIELDS = {R.id.ed_idNo, R.id.ed_phone_number, R.id.tv_need_arrive,
            R.id.tv_user_bankName, R.id.ed_user_bank_number, R.id.tv_account_city, R.id.ed_account_branch,
            R.id.ed_user_name_for_sms, R.id.ed_user_phone_for_sms, R.id.tv_user_city_for_sms, R.id.ed_user_address_for_sms};

    @Test
    public void mineTabShowsAgentAndOpensProfileAndSettings() throws Exception {
        // mineTab has already waited for the agent's name, so the phone field holds loaded data
        // when it is read.
        MainActivity main = mineTab();
        assertEquals("13800138000", text(main, R.id.tv_user_phone));

        main.findViewById(R.id.pi_user_info).performClick();
        opened(UserInfoActivity.class);
        main.findViewById(R.id.pi_setting).performClick();
        opened(SettingActivity.class);
    }

    @Test
    public void profileLoadsPicksAndSaves() throws Exception {
        mineTab().findViewById(R.id.pi_user_info).performClick();
        UserInfoActivity profile = opened(UserInfoActivity.class);
        // A non-empty id field marks the end of the profile load; comparing earlier would see
        // blank fields.
        waitFor(() -> text(profile, R.id.ed_idNo).length() > 0);
        assertEquals("110101198503071234|13800138000|到场|中国工商银行|6222020200112233445|北京市北京市|朝阳支行"
                + "|王建国|13800138000|北京市北京市朝阳区|建国路88号", profileTexts(profile));

        // The number of positions is the number of wheels the field's picker turns: one for the
        // first two fields, two for the bank province and city, and three for the mail province,
        // city and county.
        pick(profile, R.id.tv_need_arrive, 1);
        pick(profile, R.id.tv_user_bankName, 1);
        // Picks the second province and its second city; the saved agent must then hold province
        // code 320000 and city code 320500.
        pick(profile, R.id.tv_account_city, 1, 1);
        // Picks the second province, its first city and that city's second county, which are saved
        // as 320000, 320100 and 320106.
        pick(profile, R.id.tv_user_city_for_sms, 1, 0, 1);
        assertEquals("110101198503071234|13800138000|不到场|中国建设银行|6222020200112233445|江苏省苏州市|朝阳支行"
                + "|王建国|13800138000|江苏省南京市鼓楼区|建国路88号", profileTexts(profile));

        profile.findViewById(R.id.btv_to_next).performClick();
        // Finishing is the sign that the save answer came back, so the toast and the server data
        // are read only after it.
        waitFor(profile::isFinishing);
        assertEquals("修改成功！", ShadowToast.getTextOfLatestToast());
        JsonObject agent = agent();
        // The option picked at index 1 is stored as 1.
        assertEquals(1, agent.get("isBePresent").getAsInt());
        assertEquals("中国建设银行", agent.get("bankName").getAsString());
        // Names and codes are joined into one string so that a single assertion covers all four;
        // the codes are read as ints.
        assertEquals("江苏省|320000|苏州市|320500", agent.get("bankProvinceName").getAsString() + "|"
                + agent.get("bankProvinceCode").getAsInt() + "|" + agent.get("bankCityName").getAsString() + "|"
                + agent.get("bankCityCode").getAsInt());
        assertEquals("江苏省|320000|南京市|320100|鼓楼区|320106", agent.get("provinceName").getAsString() + "|"
                + agent.get("provinceCode").getAsInt() + "|" + agent.get("cityName").getAsString() + "|"
                + agent.get("cityCode").getAsInt() + "|" + agent.get("countyName").getAsString() + "|"
                + agent.get("countyCode").getAsInt());
    }

    @Test
    public void profileRefusesMissingOrMalformedFields() throws Exception {
        loginAgent();
        // The activity is built directly after login, without the mine tab, since only the profile
        // screen is needed.
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        waitFor(() -> text(profile, R.id.ed_idNo).length() > 0);
        // A text snapshot of the agent record. It must be unchanged after all five refusals, which
        // shows that none of them saved.
        String before = agent().toString();

        // Each case breaks one field and assertSubmitRefused restores it, so every submit has
        // exactly one bad value and the toast names that field. The phone cases use 10 and 12
        // digits, one short of 11 and one over.
        assertSubmitRefused(profile, R.id.ed_idNo, "", "请输入身份证号!");
        assertSubmitRefused(profile, R.id.ed_phone_number, "1380013800", "手机号格式不正确!");
        assertSubmitRefused(profile, R.id.ed_account_branch, "", "请输入开户支行!");
        assertSubmitRefused(profile, R.id.ed_user_phone_for_sms, "138001380001", "收件人联系电话格式不正确!");
        assertSubmitRefused(profile, R.id.ed_user_address_for_sms, "", "请输入收件人详细地址!");
        assertEquals(before, agent().toString());

        // The stand-in's second agent has no saved areas: their fields stay empty and show their hints.
        login("13900139000", "user1234");
        UserInfoActivity noAreas = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        waitFor(() -> text(noAreas, R.id.ed_idNo).length() > 0);
        assertEquals("", text(noAreas, R.id.tv_account_city));
        assertEquals("", text(noAreas, R.id.tv_user_city_for_sms));
        // The bank name and number are filled so that the expected message is the one about the
        // missing province and city.
        pick(noAreas, R.id.tv_user_bankName, 1);
        ((EditText) noAreas.findViewById(R.id.ed_user_bank_number)).setText("6217000010001234567");
        before = server.data().getAsJsonArray("users").get(1).toString();
        noAreas.findViewById(R.id.btv_to_next).performClick();
        assertEquals("请选择开户省市!", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.data().getAsJsonArray("users").get(1).toString());
    }

    @Test
    public void changePasswordFromSettings() throws Exception {
        RestPasswordActivity screen = changePasswordScreen();
        fill(screen, "agent123", "newpass1", "newpass1");
        screen.findViewById(R.id.btn_submit).performClick();
        waitFor(screen::isFinishing);
        assertEquals("修改成功！", ShadowToast.getTextOfLatestToast());
        // The stored password is compared with TripleDesCipher.encrypt of the new one. This only
        // matches if encrypt gives the same output for the same input.
        assertEquals(TripleDesCipher.encrypt("newpass1"), user().get("password").getAsString());
    }

    @Test
    public void changePasswordRefusesEmptyFieldsAndWrongOldPassword() throws Exception {
        RestPasswordActivity screen = changePasswordScreen();
        // Each round fills one more field, so the toast moves from the old password to the new one
        // to the confirmation, showing the order in which the checks run.
        fill(screen, "", "", "");
        screen.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入原密码!", ShadowToast.getTextOfLatestToast());
        fill(screen, "agent123", "", "");
        screen.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入新密码!", ShadowToast.getTextOfLatestToast());
        fill(screen, "agent123", "newpass1", "");
        screen.findViewById(R.id.btn_submit).performClick();
        assertEquals("请再次输入新密码!", ShadowToast.getTextOfLatestToast());

        fill(screen, "wrong123", "newpass1", "newpass1");
        screen.findViewById(R.id.btn_submit).performClick();
        // The server refuses the wrong old password, so its toast arrives later and must be waited
        // for. The screen stays open and the stored password stays the old one.
        waitFor(() -> "原密码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(screen.isFinishing());
        assertEquals(TripleDesCipher.encrypt("agent123"), user().get("password").getAsString());
    }

    @Test
    public void logoutEndsTokenAndOpensLogin() throws Exception {
        SettingActivity settings = settings();
        // The token and the push alias are read before logout, since logout ends the login they
        // belong to.
        String token = LoginManager.getInstance().getToken();
        String alias = LoginManager.getInstance().getLoginName2();
        // The alias must be registered before logout, so that its absence afterwards shows logout
        // removed it.
        assertTrue(MiPushClient.getAllAlias(settings).contains(alias));
        settings.findViewById(R.id.btn_logout).performClick();
        waitFor(settings::isFinishing);
        opened(LoginActivity.class);
        assertFalse(LoginManager.getInstance().hasLogin());
        assertFalse(MiPushClient.getAllAlias(settings).contains(alias));
        // A direct OkHttp call with the old token asks the server itself, outside the app. The
        // answer, which also serves as the assertion message, must carry code 0000000044.
        String answer = new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "myUserInfo")
                .header("token", token).post(new FormBody.Builder().build()).build()).execute().body().string();
        assertTrue(answer, answer.contains("\"code\":\"0000000044\""));
    }

    @Test
    public void updateFromSettingsDownloadsAndInstalls() throws Exception {
        SettingActivity settings = settings();
        FragmentManager dialogs = settings.getSupportFragmentManager();
        settings.findViewById(R.id.pi_check_version).performClick();
        // Waits for the view as well as the fragment, because a dialog fragment can be found by
        // tag before its view exists, and getView would then return null.
        waitFor(() -> dialogs.findFragmentByTag("dialog_update_version") != null
                && dialogs.findFragmentByTag("dialog_update_version").getView() != null);
        View update = dialogs.findFragmentByTag("dialog_update_version").getView();
        assertTrue(texts(update).contains("1. 解押订单支持快递单号查询"));

        update.findViewById(R.id.btn_version_update_update).performClick();
        // Runs the fragment transaction the click queued, so the download dialog can be found by
        // tag at once.
        dialogs.executePendingTransactions();
        DialogFragment download = (DialogFragment) dialogs.findFragmentByTag("dialog_download_version");
        ProgressBar bar = download.getView().findViewById(R.id.prb_version_download);
        TextView percent = download.getView().findViewById(R.id.tv_version_download_percent);
        // A one-slot array lets the lambda store the started intent, since a lambda cannot assign
        // a local variable.
        Intent[] install = new Intent[1];
        // Starting the install intent is the last step. Once it has started, the download is
        // complete, the bar stands at 100 and the progress dialog has been removed.
        waitFor(() -> (install[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);

        assertEquals(100, bar.getProgress());
        assertEquals("100%", percent.getText().toString());
        assertNull(dialogs.findFragmentByTag("dialog_download_version"));
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The APK is offered through a content URI of the app's file provider, which is why the
        // read grant flag must be set as well.
        assertEquals("content", install[0].getData().getScheme());
        assertEquals("com.mirito.vehicle.fileprovider", install[0].getData().getAuthority());
        assertTrue((install[0].getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        byte[] served = new OkHttpClient().newCall(new Request.Builder()
                .url(server.baseUrl() + "download/app.apk").build()).execute().body().bytes();
        // The file at ApkUtils.getApkPath must equal, byte for byte, what the server serves at
        // download/app.apk.
        assertArrayEquals(served, Files.readAllBytes(new File(ApkUtils.getApkPath(App.getInstance())).toPath()));
    }

    @Test
    public void updateDownloadFailureClosesProgressAndSaysSo() throws Exception {
        SettingActivity settings = settings();
        FragmentManager dialogs = settings.getSupportFragmentManager();
        // A failure counts as shown only when the progress dialog is gone and the failure toast is
        // the latest one.
        Callable<Boolean> failureShown = () -> dialogs.findFragmentByTag("dialog_download_version") == null
                && "下载失败".equals(String.valueOf(ShadowToast.getTextOfLatestToast()));
        // The APK cannot be written: a folder stands at its path.
        File apk = new File(ApkUtils.getApkPath(App.getInstance()));
        // mkdirs must succeed, so nothing already stands at the path. The folder is deleted after
        // this case so the later cases can write there.
        assertTrue(apk.mkdirs());
        updateDialog(settings).findViewById(R.id.btn_version_update_update).performClick();
        waitFor(failureShown);
        assertTrue(apk.delete());

        // The server no longer has the file.
        ShadowToast.reset();
        View update = updateDialog(settings);
        server.data().getAsJsonObject("version").addProperty("downloadLink", "download/gone.apk");
        update.findViewById(R.id.btn_version_update_update).performClick();
        waitFor(failureShown);

        // No network.
        ShadowToast.reset();
        update = updateDialog(settings);
        // Stopping the server comes last, since no later step in the test needs it.
        server.stop();
        update.findViewById(R.id.btn_version_update_update).performClick();
        waitFor(failureShown);
    }

    /** Checks for a new version and returns the update dialog that offers it. */
    private static View updateDialog(SettingActivity settings) throws Exception {
        FragmentManager dialogs = settings.getSupportFragmentManager();
        settings.findViewById(R.id.pi_check_version).performClick();
        waitFor(() -> dialogs.findFragmentByTag("dialog_update_version") != null
                && dialogs.findFragmentByTag("dialog_update_version").getView() != null);
        return dialogs.findFragmentByTag("dialog_update_version").getView();
    }

    /** The main screen after login, switched to the mine tab by the bottom bar, with the agent shown. */
    private static MainActivity mineTab() throws Exception {
        loginAgent();
        // setup() takes the activity through create, start and resume. The tab click and the wait
        // follow because the agent's name shows only once its data has loaded.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_mine).performClick();
        waitFor(() -> "王建国".equals(text(main, R.id.tv_user_name)));
        return main;
    }

    private static SettingActivity settings() throws Exception {
        // Each call starts from a new login and a new MainActivity.
        mineTab().findViewById(R.id.pi_setting).performClick();
        return opened(SettingActivity.class);
    }

    private static RestPasswordActivity changePasswordScreen() throws Exception {
        settings().findViewById(R.id.pi_change_password).performClick();
        return opened(RestPasswordActivity.class);
    }

    /**
     * All three fields are set every time, so values from an earlier round never linger.
     */
    private static void fill(Activity screen, String oldPassword, String newPassword, String confirm) {
        ((EditText) screen.findViewById(R.id.ed_old_password)).setText(oldPassword);
        ((EditText) screen.findViewById(R.id.ed_new_password)).setText(newPassword);
        ((EditText) screen.findViewById(R.id.ed_confirm_password)).setText(confirm);
    }

    /** Sets the field, submits, expects the message and no save, and puts the field back. */
    private static void assertSubmitRefused(Activity profile, int field, String value, String message) {
        EditText edit = profile.findViewById(field);
        // The old text is kept so the field can be put back, and the next refusal check starts
        // from valid data.
        String old = edit.getText().toString();
        edit.setText(value);
        profile.findViewById(R.id.btv_to_next).performClick();
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        // A screen that is not finishing means the save did not go through.
        assertFalse(profile.isFinishing());
        edit.setText(old);
    }

    /** Opens the picker of a field, turns its wheels to these positions and confirms. */
    private static void pick(Activity screen, int field, int... positions) {
        screen.findViewById(field).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        List<View> views = new ArrayList<>();
        // The picker's views are gathered from its window in layout order, so the top-level wheel
        // is met first.
        collectViews(picker.getWindow().getDecorView(), views);
        int wheel = 0;
        for (View view : views) {
            // Wheels past the given positions are left alone. The OptionsPickerView here always
            // holds three NumberPickers, with the unused ones hidden, so a one-wheel field passes
            // one position.
            if (view instanceof NumberPicker && wheel < positions.length) {
                NumberPicker numberPicker = (NumberPicker) view;
                // The change listener is called directly because NumberPicker.setValue does not
                // notify it. A higher wheel's change resets the lower selections to 0, so turning
                // the wheels in order keeps each position. The old value 0 is ignored by the
                // listener.
                shadowOf(numberPicker).getOnValueChangeListener().onValueChange(numberPicker, 0, positions[wheel++]);
            }
        }
        // Fails if the dialog had fewer wheels than positions given.
        assertEquals(positions.length, wheel);
        for (View view : views) {
            // Only the button labelled 确定, the picker's submit, is clicked. It reports the
            // selection and closes the dialog.
            if (view instanceof Button && "确定".contentEquals(((Button) view).getText())) {
                view.performClick();
            }
        }
        // A picker that is still open means no confirm button was found.
        assertFalse(picker.isShowing());
    }

    private static void collectViews(View view, List<View> out) {
        out.add(view);
        // NumberPicker is a ViewGroup, but its inner views are not needed, so the walk stops at
        // it.
        if (view instanceof ViewGroup && !(view instanceof NumberPicker)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectViews(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static String profileTexts(Activity profile) {
        StringBuilder out = new StringBuilder();
        for (int id : PROFILE_FIELDS) {
            // The separator goes before every value but the first. Empty values keep their slot,
            // so positions stay aligned with PROFILE_FIELDS.
            out.append(out.length() > 0 ? "|" : "").append(text(profile, id));
        }
        return out.toString();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * The first entry of the server's users array, which is the record the profile and password
     * tests check.
     */
    private static JsonObject user() {
        return server.data().getAsJsonArray("users").get(0).getAsJsonObject();
    }

    private static JsonObject agent() {
        return user().getAsJsonObject("agent");
    }
}
