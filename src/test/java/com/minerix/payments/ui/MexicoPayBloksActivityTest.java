/*
 * Drives MexicoPayBloksActivity under Robolectric and checks the protocol request each Bloks
 * action builds from its string map, plus the activity's loading, browser hand-off and teardown.
 * Each test opens the activity, sends actions through run, then reads the newest request with
 * last. Every answered action in these tests reports on_failure, so the assertions look at the
 * request nodes rather than at server replies. Encrypted fields are opened with decrypt, which
 * must use the same key bytes that the test stores in ProviderKeyStore.
 */
package com.minerix.payments.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lanvedor.jid.UserJid;
import com.minerix.R;
import com.minerix.WaInAppBrowsingActivity;

import core.*;

import java.time.Duration;
import java.util.*;

import javax.crypto.Cipher;
import javax.crypto.spec.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class MexicoPayBloksActivityTest {
    static final List<String> FAILED = List.of("on_failure");

    @Before
    public void setUp() {
        // Background AsyncTask work runs inline on the calling thread, so idling the main looper
        // is enough to deliver every result.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The KYC payload reads its id from this jid, not from the action map.
        MeManager.getInstance().me = new UserJid("5215512345678@s.minerix.net");
    }

    /**
     * setup() runs create through resume, so the initial loading has started by the time the
     * controller returns.
     */
    static ActivityController<MexicoPayBloksActivity> controller(Intent intent) {
        return Robolectric.buildActivity(MexicoPayBloksActivity.class, intent).setup();
    }

    static MexicoPayBloksActivity open() {
        return controller(new Intent()).get();
    }

    /** Sends one Bloks action with its map; returns the answers. */
    static List<String> run(MexicoPayBloksActivity activity, String action, String... keyValues) {
        // Arguments are taken as key, value pairs; an odd count throws
        // ArrayIndexOutOfBoundsException at keyValues[i + 1] before any action runs.
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put(keyValues[i], keyValues[i + 1]);
        }
        List<String> results = new ArrayList<>();
        // Exceptions thrown while parsing the map come straight out of run, which is what the
        // assertThrows checks rely on.
        activity.performAsyncRequestAction(action, map, results::add);
        // Answers posted to the main looper are delivered here, so the returned list holds every
        // answer given so far.
        shadowOf(getMainLooper()).idle();
        return results;
    }

    static ProtocolNode last(MexicoPayBloksActivity activity) {
        // Throws if nothing was sent, since get(-1) is out of range.
        List<ProtocolNode> requests = activity.networkClient.requests;
        return requests.get(requests.size() - 1);
    }

    static void assertAttributes(ProtocolNode node, String... keyValues) {
        for (int i = 0; i < keyValues.length; i += 2) {
            // The attribute name doubles as the failure message, so a mismatch names the attribute
            // that differed.
            assertEquals(keyValues[i], keyValues[i + 1], node.getAttributeValue(keyValues[i]));
        }
    }

    /**
     * create() alone is used so the progress bar can be seen before the posted load finishes on
     * the looper.
     */
    @Test
    public void openingShowsProgressUntilPaymentsAreLoaded() {
        MexicoPayBloksActivity activity = Robolectric.buildActivity(MexicoPayBloksActivity.class, new Intent().putExtra("screen_name", "home")
                .putExtra("extra_setup_mode", 1).putExtra("extra_receive_nux", true)).create().get();
        View progressBar = activity.findViewById(R.id.progress_bar);
        assertEquals(View.VISIBLE, progressBar.getVisibility());
        assertFalse(activity.ready);
        shadowOf(getMainLooper()).idle();
        assertEquals(View.GONE, progressBar.getVisibility());
        assertTrue(activity.ready);
        // After loading, the intent's screen_name must match the screen name held by
        // PaymentsSetupFlow.
        assertEquals(PaymentsSetupFlow.getInstance().getScreenName(), activity.getIntent().getStringExtra("screen_name"));
        assertEquals("0", ActionCallbackRegistry.instance.screenParams.get("verification_needed"));

        activity = controller(new Intent().putExtra("screen_name", "home")).get();
        assertEquals("home", activity.getIntent().getStringExtra("screen_name"));
        Map<String, Object> map = new HashMap<>();
        // With no "case" key the screen resolves to an empty string; otherwise the map's "case"
        // value wins over the given screen.
        assertEquals("", activity.resolveScreen(map, "home"));
        map.put("case", "next");
        assertEquals("next", activity.resolveScreen(map, "home"));
    }

    @Test
    public void cardActionsAreBuiltFromTheMap() {
        MexicoPayBloksActivity activity = open();
        // Spaces are stripped from the card number, and "07/27" splits into month 7 and year 2027;
        // verification_needed "0" becomes "false".
        assertEquals(FAILED, run(activity, "add_card", "card_number", "4111 1111 1111 1111", "expiry_date", "07/27", "cvv", "123", "verification_needed", "0"));
        assertAttributes(last(activity), "action", "mx-add-card", "card-number", "4111111111111111", "cvv", "123",
                "expiry-month", "7", "expiry-year", "2027", "verification-needed", "false");
        // With verification_needed absent, the request carries "true".
        run(activity, "add_card", "card_number", "4111", "expiry_date", "07/27");
        assertAttributes(last(activity), "verification-needed", "true");

        // Expiry parts that are not numbers become 0 rather than throwing, so "ab/cd" gives month
        // 0 and year 0.
        assertEquals(FAILED, run(activity, "edit_card", "credential_id", "c1", "cvv", "456", "expiry_date", "ab/cd"));
        assertAttributes(last(activity), "action", "mx-edit-card", "credential-id", "c1", "cvv", "456", "expiry-month", "0", "expiry-year", "0");
        assertEquals(FAILED, run(activity, "request_card_verify", "credential_id", "c1", "cvv", "456"));
        assertAttributes(last(activity), "action", "mx-request-card-verification", "credential-id", "c1", "cvv", "456");

        int sent = activity.networkClient.requests.size();
        // An expiry with no slash fails when its parts are split, and an edit without cvv fails on
        // null; the count check shows neither sent a request.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> run(activity, "add_card", "card_number", "4111", "expiry_date", "0727"));
        assertThrows(NullPointerException.class, () -> run(activity, "edit_card", "credential_id", "c1", "expiry_date", "07/27"));
        assertEquals(sent, activity.networkClient.requests.size());
    }

    @Test
    public void verificationCodesAndDeposits() {
        MexicoPayBloksActivity activity = open();
        // Spaces are removed from the code, so "12 34 56" is sent as "123456" in an otp child
        // node.
        assertEquals(FAILED, run(activity, "verify_card_otp", "credential_id", "c1", "otp", "12 34 56"));
        ProtocolNode request = last(activity);
        assertAttributes(request, "action", "mx-verify-card", "credential-id", "c1");
        assertEquals("otp", request.children[0].tag);
        assertAttributes(request.children[0], "code", "123456");

        // The dollar sign is dropped and each deposit is parsed as a number; a missing second
        // deposit becomes "0.0".
        assertEquals(FAILED, run(activity, "verify_card_pnd", "credential_id", "c1", "first_deposit", "$0.12"));
        assertAttributes(last(activity).children[0], "amount-1", "0.12", "amount-2", "0.0");
        // Text left after the dollar sign that is not a number throws NumberFormatException.
        assertThrows(NumberFormatException.class, () -> run(activity, "verify_card_pnd", "credential_id", "c1", "second_deposit", "$x"));

        // Both resend actions share the mx-resend-verification action and differ only in
        // verification-type; send_pnd without cvv throws.
        assertEquals(FAILED, run(activity, "resend_otp", "credential_id", "c1", "cvv", "123"));
        assertAttributes(last(activity), "action", "mx-resend-verification", "verification-type", "otp", "credential-id", "c1", "cvv", "123");
        assertEquals(FAILED, run(activity, "send_pnd", "credential_id", "c1", "cvv", "123"));
        assertAttributes(last(activity), "verification-type", "pnd");
        assertThrows(NullPointerException.class, () -> run(activity, "send_pnd", "credential_id", "c1"));
    }

    @Test
    public void threeDsOpensTheBrowserAndWaitsForItsResult() {
        MexicoPayBloksActivity activity = open();
        // No answer arrives at first, because the callback waits for the browser screen's result.
        List<String> results = run(activity, "verify_card_3ds", "3ds_url", "https://bank.test/3ds", "credential_id", "c1");
        assertTrue(results.isEmpty());
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // The browser is started for result with request code 1, carrying the URL, JavaScript
        // enabled and the credential id.
        assertEquals(1, started.requestCode);
        assertEquals(WaInAppBrowsingActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals("https://bank.test/3ds", started.intent.getStringExtra("webview_url"));
        assertTrue(started.intent.getBooleanExtra("webview_javascript_enabled", false));
        assertEquals("c1", started.intent.getStringExtra("credential_id"));
        // A cancelled browser result answers on_failure at once.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        assertEquals(FAILED, results);

        results = run(activity, "verify_card_3ds", "3ds_url", "https://bank.test/3ds", "credential_id", "c1");
        started = shadowOf(activity).getNextStartedActivityForResult();
        // An OK result registers eventListener on PaymentEventBus and keeps the callback pending.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("credential_id", "c1"));
        assertTrue(PaymentEventBus.instance.listeners.contains(activity.eventListener));
        // The answer comes only once 30 seconds of looper time have passed; at 29 seconds the list
        // is still empty.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(29));
        assertTrue(results.isEmpty());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After the wait the callback gets on_success and the listener is removed from the bus.
        assertEquals(List.of("on_success"), results);
        assertFalse(PaymentEventBus.instance.listeners.contains(activity.eventListener));
    }

    @Test
    public void pinResetFromCard() {
        MexicoPayBloksActivity activity = open();
        String[] card = {"credential_id", "c1", "last8", "1234 5678", "cvv", "321", "provider", "BBVA", "pin", "2468"};
        // With no PIN key stored for the provider, the action first sends a get-provider-key
        // request instead of the reset.
        assertEquals(FAILED, run(activity, "reset_pin_from_card", card));
        assertAttributes(last(activity), "action", "get-provider-key", "provider", "BBVA", "key-type", "PIN");

        // Once a key is stored, the same action sends mx-reset-pin with country MX.
        ProviderKeyStore.getInstance().storeKey(new ProviderKey("BBVA", "PIN", "1", new byte[16]));
        assertEquals(FAILED, run(activity, "reset_pin_from_card", card));
        ProtocolNode request = last(activity);
        assertAttributes(request, "action", "mx-reset-pin", "credential-id", "c1", "country", "MX", "provider", "BBVA");
        // The first child carries "1234", the first four digits of last8 "1234 5678".
        assertEquals("1234", new String(request.children[0].data));
        assertEquals("pin", request.children[2].tag);
        assertAttributes(request.children[2], "key-type", "PIN");
        // The PIN child is sealed with the stored key, and decrypt recovers the plain PIN.
        assertEquals("2468", decrypt(request.children[2].data));

        // Copying eight entries keeps the credential, last8, cvv and provider pairs and drops the
        // PIN pair, so the request has no PIN child and only two children.
        assertEquals(FAILED, run(activity, "reset_pin_from_card", Arrays.copyOf(card, 8)));
        assertEquals(2, last(activity).children.length);
        // Leaving out cvv and provider makes the action throw NullPointerException.
        assertThrows(NullPointerException.class, () -> run(activity, "reset_pin_from_card", "credential_id", "c1", "last8", "12345678", "pin", "2468"));
    }

    @Test
    public void kycTermsAndStatus() {
        MexicoPayBloksActivity activity = open();
        String[] kyc = {"first_name", "Ana", "first_last_name", "Lopez", "second_last_name", "Diaz", "dob", "05/03/1990"};
        // KYC uses provider BBVA even though the map names none; without a stored KYC key it asks
        // for one first.
        assertEquals(FAILED, run(activity, "send_kyc", kyc));
        assertAttributes(last(activity), "action", "get-provider-key", "provider", "BBVA", "key-type", "KYC");

        ProviderKeyStore.getInstance().storeKey(new ProviderKey("BBVA", "KYC", "3", new byte[16]));
        assertEquals(FAILED, run(activity, "send_kyc", kyc));
        ProtocolNode request = last(activity);
        // key-version is copied from the stored key's version, here "3".
        assertAttributes(request, "action", "send-kyc-data", "provider", "BBVA", "key-version", "3");
        assertEquals("text", request.children[0].tag);
        assertAttributes(request.children[0], "key-type", "KYC");
        // The date of birth is turned from day/month/year into year-month-day, so "05/03/1990"
        // becomes "1990-03-05".
        assertEquals("{\"id\":\"5512345678\",\"n\":\"Ana\",\"ln\":\"Lopez\",\"sln\":\"Diaz\",\"dob\":\"1990-03-05\"}", decrypt(request.children[0].data));

        // These two actions need no map entries and send only their action and provider
        // attributes.
        assertEquals(FAILED, run(activity, "get_kyc_status"));
        assertAttributes(last(activity), "action", "get-kyc-state", "provider", "BBVA");
        assertEquals(FAILED, run(activity, "accept_tos"));
        assertAttributes(last(activity), "action", "accept-pay");
    }

    @Test
    public void otherActionsAndLifecycle() {
        ActivityController<MexicoPayBloksActivity> controller = controller(new Intent());
        MexicoPayBloksActivity activity = controller.get();
        // An empty action answers with an empty string, and an unknown action answers on_failure;
        // neither sends a request.
        assertEquals(List.of(""), run(activity, ""));
        assertEquals(FAILED, run(activity, "pay_unknown"));
        assertTrue(activity.networkClient.requests.isEmpty());
        // Opening slides the screen up with bottom_up_short, and pausing sets the
        // bottom_down_short exit transition.
        assertEquals(R.anim.bottom_up_short, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
        controller.pause();
        assertEquals(R.anim.bottom_down_short, shadowOf(activity).getPendingTransitionExitAnimationResourceId());

        PaymentEventBus.instance.register(activity.eventListener);
        // Back press finishes the activity and removes its bus listener.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertFalse(PaymentEventBus.instance.listeners.contains(activity.eventListener));

        PaymentEventBus.instance.register(activity.eventListener);
        run(activity, "accept_tos");
        assertNotNull(PaymentsSessionState.getInstance().pendingRequest);
        // Destroy clears the pending request left by accept_tos, resets startTime to 0 and removes
        // the listener.
        controller.destroy();
        assertNull(PaymentsSessionState.getInstance().pendingRequest);
        assertEquals(0L, PaymentsSessionState.getInstance().startTime);
        assertFalse(PaymentEventBus.instance.listeners.contains(activity.eventListener));
    }

    /** Opens data sealed with the all-zero test key. */
    static String decrypt(byte[] sealed) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // The first 16 bytes of the sealed data are the CBC IV, and the ciphertext follows
            // them.
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(new byte[16], "AES"), new IvParameterSpec(sealed, 0, 16));
            return new String(cipher.doFinal(sealed, 16, sealed.length - 16), "UTF-8");
        } catch (Exception e) {
            // Any cipher failure surfaces as a test failure, not as a checked exception.
            throw new AssertionError(e);
        }
    }
}
