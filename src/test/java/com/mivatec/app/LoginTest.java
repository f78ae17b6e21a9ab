/*
 * Drives actlogin through its panels against AppServer: the number panel, the code or password
 * panel, registration, the countdown and resend, SMS auto-fill, failures and the back key. The
 * helpers find and tap visible texts, read the last code from the server's outbox, count requests
 * by path, and read the latest dialog that is not the progress dialog. Which panel follows the
 * number panel depends on which of the three fixed numbers is sent.
 */
package com.mivatec.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.keywords.Common;

import aghajari.retrofit.Retrofit;
import de.donmanfred.SMSVerificationwrapper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Login and registration, run from the start against the stand-in server. */
public class LoginTest extends AppHarness {
    /**
     * In these tests, the first number gets an SMS code, the second logs in with a fixed password,
     * and the third is unknown and must register.
     */
    private static final String SMS_USER = "09121111111", PASS_USER = "09123333333", NEW_USER = "09129999999";

    private List<String> shown() {
        return texts(screen.getWindow().getDecorView());
    }

    private TextView find(View root, String text) {
        // Only a visible TextView whose whole text matches counts; the first match in depth-first
        // order is returned, or null if there is none.
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString()))
            return (TextView) root;
        if (root instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                TextView t = find(((android.view.ViewGroup) root).getChildAt(i), text);
                if (t != null)
                    return t;
            }
        return null;
    }

    private void tap(String label) {
        // If the label is missing, find returns null and the tap throws NullPointerException,
        // which fails the test.
        find(screen.getWindow().getDecorView(), label).performClick();
    }

    /** Types the number and taps send, then waits for the panel that the answer picks. */
    private void sendNumber(String number) throws Exception {
        screen._etnumber.getObject().setText(number);
        tap("ارسال کد");
        // Every answer, whether it leads to the code, password or registration panel, hides the
        // number panel, so the panel's visibility serves as the wait condition.
        waitFor(() -> !screen._pnllogin.getVisible());
    }

    private String lastCode() {
        // Outbox entries look like "Code: 4821"; cutting the prefix gives "4821". With an empty
        // outbox this throws.
        return server.outbox.get(server.outbox.size() - 1).substring("Code: ".length());
    }

    private long requests(String path) {
        // Requests are stored as "path body", so the trailing space stops one path from matching a
        // longer path that starts the same way.
        return server.requests.stream().filter(r -> r.startsWith(path + " ")).count();
    }

    /** The message of the dialog that shows, unless it is the progress dialog. */
    private static String dialogMessage() {
        android.app.AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // Gives null while no dialog has shown or while the latest dialog is the progress dialog,
        // so waitFor keeps waiting until the request finishes.
        return d == null || d instanceof ProgressDialog ? null : shadowOf(d).getMessage().toString();
    }

    private void back() {
        // Calls onKeyDown the way the back key would, then runs the looper for 1 ms so any posted
        // work runs.
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle(1);
    }

    private void assertLoggedIn(String fullName) throws Exception {
        // A successful login finishes actlogin, stores "Bearer " plus 36 hex digits and hyphens in
        // "access", sets the full name, and starts actmain.
        waitFor(() -> screen.isFinishing());
        assertTrue(Common.File.ReadString(Common.File.getDirInternal(), "access").matches("Bearer [-0-9a-f]{36}"));
        assertEquals(fullName, starter._userfullname);
        assertEquals(actmain.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sendCodeShowsTheCodePanelAndCountsDown() throws Exception {
        // The number is typed with Persian digits, and the request body carries it in ASCII
        // digits.
        screen._etnumber.getObject().setText("۰۹۱۲۱۱۱۱۱۱۱");
        tap("ارسال کد");
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog && ShadowDialog.getLatestDialog().isShowing());
        waitFor(() -> screen._pnlsendcode.getVisible());
        assertEquals("send-otp {\"mobile\":\"09121111111\"}", server.requests.get(0));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The countdown starts at 60 seconds, shown as "۰۰:۶۰".
        assertTrue(shown().containsAll(List.of("ورود به کاربری", "کد دریافتی را وارد کنید.", "۰۰:۶۰")));
        // Each second of looper time lowers the count by one: after 1 s it reads 59, after 50 s it
        // reads 10, and after 51 s it reads 09 with a leading zero.
        idle(1000);
        assertEquals("۰۰:۵۹", screen._lbltimerlogin.getText());
        idle(49000);
        assertEquals("۰۰:۱۰", screen._lbltimerlogin.getText());
        idle(1000);
        assertEquals("۰۰:۰۹", screen._lbltimerlogin.getText());
        // The resend link stays hidden until the count reaches zero at 60 s.
        assertFalse(shown().contains("ارسال مجدد کد تایید"));
        idle(9000);
        assertEquals("۰۰:۰۰", screen._lbltimerlogin.getText());
        assertTrue(shown().contains("ارسال مجدد کد تایید"));
    }

    @Test
    public void countdownWaitsWhileTheScreenIsPaused() throws Exception {
        sendNumber(SMS_USER);
        idle(1500);
        // While the screen is paused, 3 s pass with no change. After resume the next tick comes at
        // once and goes from 59 to 58, so missed seconds are not caught up.
        controller.pause();
        idle(3000);
        assertEquals("۰۰:۵۹", screen._lbltimerlogin.getText());
        controller.resume();
        idle(1);
        assertEquals("۰۰:۵۸", screen._lbltimerlogin.getText());
    }

    @Test
    public void shortFieldsShowTheirToastAndSendNothing() throws Exception {
        // Ten digits are too few, so only the toast shows.
        screen._etnumber.getObject().setText("0912111111");
        tap("ارسال کد");
        assertEquals("شماره همراه را به صورت صحیح وارد کنید!", ShadowToast.getTextOfLatestToast().toString());
        sendNumber(SMS_USER);
        screen._etcode.getObject().setText("123");
        tap("ورود");
        assertEquals("کد را به صورت صحیح وارد کنید!", ShadowToast.getTextOfLatestToast().toString());
        back();
        sendNumber(NEW_USER);
        // Each row leaves one field too short: a one-letter name, a one-letter family name, or a
        // two-digit code. Each case gets its own toast.
        String[][] cases = {{"س", "کریمی", "1234", "نام را به صورت صحیح وارد کنید!"},
                {"سارا", "ک", "1234", "نام خانوادگی را به صورت صحیح وارد کنید!"},
                {"سارا", "کریمی", "12", "کد را به صورت صحیح وارد کنید!"}};
        for (String[] c : cases) {
            screen._etname.getObject().setText(c[0]);
            screen._etfamily.getObject().setText(c[1]);
            screen._etcode2.getObject().setText(c[2]);
            tap("ثبت\u200cنام");
            assertEquals(c[3], ShadowToast.getTextOfLatestToast().toString());
        }
        idle(100);
        // Only the two send-otp requests reached the server; none of the rejected taps sent
        // anything.
        assertEquals(2, server.requests.size());
    }

    @Test
    public void fixedPasswordUserLogsInWithThePassword() throws Exception {
        sendNumber(PASS_USER);
        // The password panel starts no countdown, so the timer label is still empty after 2 s, and
        // no SMS receiver is registered.
        assertTrue(shown().contains("رمز عبور خود را وارد کنید."));
        idle(2000);
        assertEquals("", screen._lbltimerlogin.getText());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent(SMSVerificationwrapper.ACTION)).isEmpty());
        screen._etcode.getObject().setText("24680");
        tap("ورود");
        assertLoggedIn("مریم احمدی");
    }

    @Test
    public void codeFromTheOutboxLogsInAndSignsLaterRequests() throws Exception {
        sendNumber(SMS_USER);
        screen._etcode.getObject().setText(lastCode());
        tap("ورود");
        assertLoggedIn("علی رضایی");
        // After actlogin is destroyed, the picture link is starter's default icon path and the
        // mobile is the number that logged in.
        controller.pause().stop().destroy();
        idle(2000);
        assertEquals("file:///android_asset/icon.png", starter._imguserlink);
        assertEquals(SMS_USER, starter._mobile);
        // A request built later from the shared builder carries the stored token as Authorization.
        // The count of 3 is send-otp, login-user and this request.
        Retrofit later = new Retrofit();
        later.Initialize(actlogin.processBA, starter._builder);
        later.Json("later", "send-otp", "{}");
        waitFor(() -> server.requests.size() == 3);
        assertEquals(Common.File.ReadString(Common.File.getDirInternal(), "access"), server.authorization);
    }

    @Test
    public void failedLoginShowsTheServersMessageOrTheConnectionError() throws Exception {
        sendNumber(SMS_USER);
        screen._etcode.getObject().setText("0000");
        tap("ورود");
        waitFor(() -> dialogMessage() != null);
        assertEquals("کد وارد شده صحیح نیست.", dialogMessage());
        // With the server stopped, the same tap shows the connection-error toast and the screen
        // stays open.
        server.stop();
        tap("ورود");
        waitFor(() -> "خطا در برقراری ارتباط با سرور!".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void newUserRegistersWithNameFamilyAndCode() throws Exception {
        sendNumber(NEW_USER);
        assertTrue(shown().containsAll(List.of("ثبت\u200cنام کاربر", "نــام", "نام خانوادگی", "کد دریافتی")));
        screen._etname.getObject().setText("سارا");
        screen._etfamily.getObject().setText("کریمی");
        // A wrong registration code shows the server's message; a retry on the same panel with the
        // real code then succeeds.
        screen._etcode2.getObject().setText("0000");
        tap("ثبت\u200cنام");
        waitFor(() -> dialogMessage() != null);
        assertEquals("کد وارد شده صحیح نیست.", dialogMessage());
        screen._etcode2.getObject().setText(lastCode());
        tap("ثبت\u200cنام");
        assertLoggedIn("سارا کریمی");
    }

    @Test
    public void resendAfterTheCountdownSendsANewCode() throws Exception {
        sendNumber(SMS_USER);
        // 61 s lets the countdown reach zero, which shows the resend link.
        idle(61000);
        tap("ارسال مجدد کد تایید");
        // A resend puts a second code in the outbox and restarts the countdown at 60.
        waitFor(() -> server.outbox.size() == 2);
        waitFor(() -> "۰۰:۶۰".equals(screen._lbltimerlogin.getText()));
        idle(1000);
        assertEquals("۰۰:۵۹", screen._lbltimerlogin.getText());
    }

    private void sms() {
        // Broadcasts the action the SMS receiver listens for, with the code inside other text,
        // then runs the looper for 300 ms.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(SMSVerificationwrapper.ACTION).putExtra("message", "Code: " + lastCode() + " is your code"));
        idle(300);
    }

    @Test
    public void smsFillsTheCodeAndLogsInOnce() throws Exception {
        sendNumber(SMS_USER);
        idle(3500);
        sms();
        String code = lastCode();
        assertLoggedIn("علی رضایی");
        idle(2000);
        // Exactly one login-user request, carrying the SMS code, shows that the SMS both filled
        // the code and logged in once.
        assertEquals(List.of("login-user {\"mobile\":\"" + SMS_USER + "\",\"code\":\"" + code + "\"}"),
                server.requests.stream().filter(r -> r.startsWith("login-user")).toList());
    }

    @Test
    public void smsOnTheRegistrationPanelOnlyFillsTheCode() throws Exception {
        sendNumber(NEW_USER);
        idle(3500);
        sms();
        // On the registration panel the SMS only fills the second code field, and no login request
        // follows.
        assertEquals(lastCode(), screen._etcode2.getText());
        idle(2000);
        assertEquals(0, requests("login-user"));
    }

    @Test
    public void backReturnsToTheNumberPanelAndTwoQuickPressesClose() throws Exception {
        sendNumber(SMS_USER);
        // On the code panel, back returns to the number panel. There, the first back only shows a
        // toast, and the second back finishes the screen.
        back();
        assertFalse(screen._pnlsendcode.getVisible());
        assertTrue(shown().contains("شماره همراه خود را وارد کنید."));
        back();
        assertEquals("برای خروج، کلید بازگشت را مجدداً فشار دهید.", ShadowToast.getTextOfLatestToast().toString());
        assertFalse(screen.isFinishing());
        back();
        assertTrue(screen.isFinishing());
    }
}
