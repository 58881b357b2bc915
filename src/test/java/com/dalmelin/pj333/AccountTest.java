package com.dalmelin.pj333;

import static com.dalmelin.pj333.TestSupport.settle;
import static com.dalmelin.pj333.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.dalmelin.pj333.activity.AbActivity322;
import com.dalmelin.pj333.activity.FeedYJActivity322;
import com.dalmelin.pj333.activity.HttpPrivacy2Activity322;
import com.dalmelin.pj333.activity.LoginActivity322;
import com.dalmelin.pj333.activity.MainActivity322;
import com.dalmelin.pj333.activity.MyMineFragment322;
import com.dalmelin.pj333.activity.Register322Activity;
import com.dalmelin.pj333.activity.ShareAppActivity322;
import com.dalmelin.pj333.databinding.FragmentMineBinding;
import com.dalmelin.pj333.net.CacheUtils;
import com.yangjiu.wexditu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Login, registration and the profile tab's account actions, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Checks run in order: local field checks first, then the server's verdict, then success.
     */
    @Test
    public void loginRefusesEmptyFieldsShowsServerErrorAndStoresUserOnSuccess() throws Exception {
        String name = registered("pw1");
        ActivityController<LoginActivity322> controller = Robolectric.buildActivity(LoginActivity322.class).setup();
        LoginActivity322 login = controller.get();
        // The empty phone number is refused before the password is looked at, even though the
        // password is valid.
        submit(login, "", "pw1");
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        // A password of spaces counts as empty.
        submit(login, name, "  ");
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        // No "circleDialog" fragment exists after the local refusals, so no request was started.
        assertNull(login.getSupportFragmentManager().findFragmentByTag("circleDialog"));

        submit(login, name, "wrong");
        // The server's "wrong password" reply is shown as a toast; waitUntil is needed because it
        // arrives asynchronously.
        assertTrue(waitUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast())));
        // settle lets the dialog's dismissal finish before the check that it is gone.
        settle();
        assertNull(login.getSupportFragmentManager().findFragmentByTag("circleDialog"));
        assertFalse(login.isFinishing());
        // A failed login leaves the cached user name empty.
        assertEquals("", CacheUtils.getUserPassword().getUserName());

        submit(login, name, "pw1");
        // Only a correct login finishes the screen and stores the name.
        assertTrue(waitUntil(login::isFinishing));
        assertEquals(name, CacheUtils.getUserPassword().getUserName());
        controller.pause().stop().destroy();
    }

    @Test
    public void registerChecksInOrderThenLogsInThroughLoginScreen() throws Exception {
        TestSupport.backend();
        ActivityController<LoginActivity322> loginController = Robolectric.buildActivity(LoginActivity322.class).setup();
        LoginActivity322 login = loginController.get();
        // tvLo2 on the login screen starts registration. Its intent is reused, so the register
        // screen starts just as the login screen would start it.
        login.findViewById(R.id.tvLo2).performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        ActivityController<Register322Activity> controller = Robolectric.buildActivity(Register322Activity.class, intent).setup();
        Register322Activity register = controller.get();
        String name = newName();
        // Each row also fails every later check, so only the first failing check may answer.
        String[][] refused = {
                {"", "", "x", "手机号不能为空"},
                {name, " ", "x", "密码不能为空"},
                {name, "p1", "", "确认密码不能为空"},
                {name, "p1", "p2", "两次输入的密码不一致"},
                {name, "p1", "p1", "请阅读并同意《用户协议》和《隐私政策》"}};
        // Each row fills all three fields and taps register, and the toast must match that row's
        // first failing check.
        for (String[] row : refused) {
            fillRegister(register, row[0], row[1], row[2]);
            assertEquals(row[3], ShadowToast.getTextOfLatestToast());
        }
        // A second tap takes the consent back.
        register.findViewById(R.id.lin_alg_http).performClick();
        register.findViewById(R.id.lin_alg_http).performClick();
        // Reset so that the next assertion can only pass on a toast raised by this tap, not the
        // identical earlier one.
        ShadowToast.reset();
        fillRegister(register, name, "p1", "p1");
        assertEquals("请阅读并同意《用户协议》和《隐私政策》", ShadowToast.getTextOfLatestToast());

        // A third tap, an odd count, restores consent.
        register.findViewById(R.id.lin_alg_http).performClick();
        fillRegister(register, name, "p1", "p1");
        // Success finishes the register screen and the login screen behind it, and caches the new
        // name, so registering also logs the user in.
        assertTrue(waitUntil(register::isFinishing));
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertTrue(waitUntil(login::isFinishing));
        assertEquals(name, CacheUtils.getUserPassword().getUserName());
        controller.pause().stop().destroy();
        loginController.pause().stop().destroy();

        // The same name again: the server's refusal is shown and the screen stays.
        controller = Robolectric.buildActivity(Register322Activity.class).setup();
        register = controller.get();
        // On a fresh screen one tap gives consent.
        register.findViewById(R.id.lin_alg_http).performClick();
        fillRegister(register, name, "p3", "p3");
        assertTrue(waitUntil(() -> "该用户名已被注册".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(register.isFinishing());
        controller.pause().stop().destroy();
    }

    @Test
    public void profileShowsLoginStateOpensPagesAndLogsOut() throws Exception {
        String name = registered("pw1");
        ActivityController<MainActivity322> controller = Robolectric.buildActivity(MainActivity322.class).setup();
        MainActivity322 main = controller.get();
        MyMineFragment322 mine = mineTab(main);
        FragmentMineBinding b = mine.viewBinding;
        // Logged-out state: the name row reads "登录/注册" and both account rows are hidden.
        assertEquals("登录/注册", b.usernameText.getText().toString());
        assertEquals(View.GONE, b.loginOutLayout.getVisibility());
        assertEquals(View.GONE, b.cancelLayout.getVisibility());
        // rows and opened pair by index; the name row opens the login screen only while logged
        // out.
        View[] rows = {b.click1Layout, b.optionLayout, b.click3Layout, b.click4Layout, b.usernameText};
        Class<?>[] opened = {HttpPrivacy2Activity322.class, FeedYJActivity322.class, ShareAppActivity322.class, AbActivity322.class, LoginActivity322.class};
        Intent[] intents = new Intent[rows.length];
        for (int i = 0; i < rows.length; i++) {
            rows[i].performClick();
            // getNextStartedActivity removes the intent it returns, so each pass reads only the
            // intent its own click started.
            intents[i] = shadowOf(main).getNextStartedActivity();
            assertEquals(opened[i].getName(), intents[i].getComponent().getClassName());
        }
        // The privacy policy is the backend's page, filled in with the app's name, company and QQ.
        ActivityController<HttpPrivacy2Activity322> privacy = Robolectric.buildActivity(HttpPrivacy2Activity322.class, intents[0]).setup();
        // Reads the content behind the URL the privacy WebView loaded last, expecting HTML.
        String policy = TestSupport.served(shadowOf((WebView) privacy.get().findViewById(R.id.webView)).getLastLoadedUrl(), "text/html");
        assertTrue(policy, policy.contains("<h3>经纬度地图隐私政策</h3><p>本应用由本机提供。如对本政策有疑问，请联系客服QQ：10000。"));
        privacy.pause().stop().destroy();

        // Logs in through the intent the profile's name row produced.
        ActivityController<LoginActivity322> loginController = Robolectric.buildActivity(LoginActivity322.class, intents[4]).setup();
        submit(loginController.get(), name, "pw1");
        // The profile tab updates its name to "用户: " plus the name without being rebuilt, so the
        // test polls the same binding.
        assertTrue(waitUntil(() -> ("用户: " + name).equals(b.usernameText.getText().toString())));
        loginController.pause().stop().destroy();
        assertEquals(View.VISIBLE, b.loginOutLayout.getVisibility());
        assertEquals(View.VISIBLE, b.cancelLayout.getVisibility());
        b.usernameText.performClick();
        // While logged in, tapping the name starts nothing.
        assertNull(shadowOf(main).getNextStartedActivity());

        b.loginOutLayout.performClick();
        settle();
        // Logout asks for confirmation in "circleDialog"; clickText walks that dialog's views to
        // press the "退出" button.
        clickText(dialog(mine, "circleDialog").getDialog().getWindow().getDecorView(), "退出");
        assertEquals("登录/注册", b.usernameText.getText().toString());
        assertEquals(View.GONE, b.loginOutLayout.getVisibility());
        assertEquals("", CacheUtils.getUserPassword().getUserName());
        controller.pause().stop().destroy();
    }

    @Test
    public void accountDeletionNeedsReasonAndRemovesAccountOnBackend() throws Exception {
        String name = registered("pw1");
        ActivityController<LoginActivity322> loginController = Robolectric.buildActivity(LoginActivity322.class).setup();
        submit(loginController.get(), name, "pw1");
        assertTrue(waitUntil(loginController.get()::isFinishing));
        loginController.pause().stop().destroy();
        ActivityController<MainActivity322> controller = Robolectric.buildActivity(MainActivity322.class).setup();
        MyMineFragment322 mine = mineTab(controller.get());
        FragmentMineBinding b = mine.viewBinding;

        // Confirming with an empty reason is refused with "请输入内容", and no confirmation dialog
        // follows.
        b.cancelLayout.performClick();
        settle();
        dialog(mine, "DialogLogin").getDialog().findViewById(R.id.clickOk).performClick();
        settle();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertNull(mine.getChildFragmentManager().findFragmentByTag("DialogLogoutOk"));

        b.cancelLayout.performClick();
        settle();
        // The reason dialog is opened again and looked up anew, because the refused one is not
        // reused.
        DialogFragment reason = dialog(mine, "DialogLogin");
        ((EditText) reason.getDialog().findViewById(R.id.et_user)).setText("不再使用");
        reason.getDialog().findViewById(R.id.clickOk).performClick();
        settle();
        // The second dialog, "DialogLogoutOk", confirms the deletion.
        dialog(mine, "DialogLogoutOk").getDialog().findViewById(R.id.clickOk).performClick();
        // On success the profile returns to its logged-out state and the cached name is cleared.
        assertTrue(waitUntil(() -> "注销成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("登录/注册", b.usernameText.getText().toString());
        assertEquals("", CacheUtils.getUserPassword().getUserName());
        controller.pause().stop().destroy();

        loginController = Robolectric.buildActivity(LoginActivity322.class).setup();
        submit(loginController.get(), name, "pw1");
        // Logging in again reports "用户不存在", which shows the account was removed on the server and
        // not only logged out locally.
        assertTrue(waitUntil(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(loginController.get().isFinishing());
        loginController.pause().stop().destroy();
    }

    /** A new account made on the backend directly; returns its name. */
    static String registered(String password) throws Exception {
        TestSupport.backend();
        String name = newName();
        // Registers directly over HTTP, bypassing the register screen's checks.
        HttpURLConnection conn = (HttpURLConnection) new URL("http://127.0.0.1:18322/api/register").openConnection();
        conn.setDoOutput(true);
        try (OutputStream out = conn.getOutputStream()) {
            // The JSON is built by concatenation without escaping, so name and password must not
            // contain quotes or backslashes.
            out.write(("{\"name\":\"" + name + "\",\"password\":\"" + password + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        // "code":0 in the reply marks a successful registration.
        assertTrue(new String(conn.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("\"code\":0"));
        return name;
    }

    /** An unused 11-digit phone number (the register screen's name field takes 11 characters). */
    private static String newName() {
        // "1" followed by nanoTime mod 10^10, padded to 10 digits; for example, nanoTime
        // 123456789012345 gives 6789012345, so the name is "16789012345".
        return String.format("1%010d", System.nanoTime() % 10_000_000_000L);
    }

    /**
     * Fills both fields and taps tvLo without waiting; callers wait for the toast or the finish.
     */
    private static void submit(LoginActivity322 login, String name, String password) {
        ((EditText) login.findViewById(R.id.etPhone)).setText(name);
        ((EditText) login.findViewById(R.id.etPass)).setText(password);
        login.findViewById(R.id.tvLo).performClick();
    }

    /**
     * Fills name, password and repeat, then taps tvRegister; the outcome appears as a toast or a
     * finishing activity.
     */
    private static void fillRegister(Activity register, String name, String password, String again) {
        ((EditText) register.findViewById(R.id.etPhone)).setText(name);
        ((EditText) register.findViewById(R.id.etPass)).setText(password);
        ((EditText) register.findViewById(R.id.etPass2)).setText(again);
        register.findViewById(R.id.tvRegister).performClick();
    }

    /**
     * The profile tab is found by the tag "f3" after settle, once the tab switch has been
     * committed.
     */
    private static MyMineFragment322 mineTab(MainActivity322 main) throws InterruptedException {
        main.findViewById(R.id.layoutMine).performClick();
        settle();
        return (MyMineFragment322) main.getSupportFragmentManager().findFragmentByTag("f3");
    }

    private static DialogFragment dialog(MyMineFragment322 mine, String tag) {
        FragmentManager fm = mine.getChildFragmentManager();
        // Runs pending commits so that a dialog just shown can be found by its tag.
        fm.executePendingTransactions();
        return (DialogFragment) fm.findFragmentByTag(tag);
    }

    /**
     * Depth-first search that clicks every Button whose text matches, not only the first.
     */
    private static void clickText(View view, String text) {
        if (view instanceof Button && text.equals(((Button) view).getText().toString())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                clickText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
