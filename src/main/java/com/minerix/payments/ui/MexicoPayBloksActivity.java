/*
 * Runs the asynchronous actions behind the card payment screens. performAsyncRequestAction takes
 * an action name and a map of screen values, checks and converts the fields, then either starts a
 * task or sends a protocol request directly. Each outcome reaches the caller through the given
 * AsyncActionCallback, wrapped in a callback made for that action. Card verification by 3DS leaves
 * for an in-app browser: the callback is parked in the shared registry, and onActivityResult
 * either reports failure or schedules result handling. onCreate waits for payments to load, and
 * onBackPressed and onDestroy unregister the payment event listener.
 */
package com.minerix.payments.ui;

import core.AccountIdentity;
import core.AcceptTosCallback;
import core.ActionCallbackRegistry;
import core.ActionResponseHandler;
import core.ActivityPaymentEventListener;
import core.AddCardCallback;
import core.AsyncActionCallback;
import core.AsyncTasks;
import core.BasePayBloksActivity;
import core.Checks;
import core.CryptoUtils;
import core.DateUtils;
import core.EditCardCallback;
import core.FormField;
import core.GlobalUiHandler;
import core.KeyEncryptor;
import core.KycKeyCallback;
import core.KycStatusCallback;
import core.MeManager;
import core.MexicoAddCardAction;
import core.MexicoAddCardVerifAction;
import core.MexicoEditCardAction;
import core.MexicoKycAction;
import core.MexicoResendVerificationAction;
import core.MexicoResetPinAction;
import core.MexicoVerifyCardAction;
import core.NumberUtils;
import core.PaymentCountryConfig;
import core.PaymentEventBus;
import core.PaymentEventListener;
import core.PaymentNetworkClient;
import core.PaymentRequestHelper;
import core.PaymentStore;
import core.PaymentsConfig;
import core.PaymentsHelper;
import core.PaymentsInitCallback;
import core.PaymentsManager;
import core.PaymentsSessionState;
import core.PaymentsSetupFlow;
import core.PaymentsStateManager;
import core.PaymentsUtils;
import core.ProtocolAttribute;
import core.ProtocolNode;
import core.ProviderKey;
import core.ProviderKeyFetcher;
import core.ProviderKeyStore;
import core.RequestCardVerifyCallback;
import core.ResendVerificationCallback;
import core.ResetPinCallback;
import core.ResetPinKeyCallback;
import core.SendKycCallback;
import core.StringHelper;
import core.ThreeDsResultRunnable;
import core.VerifyCardCallback;
import core.VerifyCardResponseHandler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.minerix.R;
import com.minerix.WaInAppBrowsingActivity;
import com.lanvedor.util.Log;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MexicoPayBloksActivity extends BasePayBloksActivity {
    /**
     * Holds the delayed 3DS result runnable posted in onActivityResult, so that onDestroy can
     * remove it from the handler before it runs.
     */
    public Runnable threeDsRunnable;
    /**
     * Bound to the main looper, so the delayed 3DS runnable runs on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public final PaymentsManager paymentsManager = PaymentsManager.getInstance();
    public final GlobalUiHandler uiHandler = GlobalUiHandler.getInstance();
    public final MeManager meManager = MeManager.getInstance();
    public final ActionCallbackRegistry callbackRegistry = ActionCallbackRegistry.instance;
    public final PaymentsSessionState sessionState = PaymentsSessionState.getInstance();
    public final PaymentsUtils paymentsUtils = PaymentsUtils.getInstance();
    public final ProviderKeyStore keyStore = ProviderKeyStore.getInstance();
    public final PaymentsSetupFlow setupFlow = PaymentsSetupFlow.getInstance();
    public final PaymentEventBus eventBus = PaymentEventBus.instance;
    /**
     * One listener instance is kept for the activity's whole life, so every register and
     * unregister call on the event bus refers to the same object.
     */
    public final PaymentEventListener eventListener = new ActivityPaymentEventListener(this);

    @Override
    public String resolveScreen(Map map, String screen) {
        // The case value is taken out of the map and is put back only when it is non-empty. A
        // missing or empty case therefore returns an empty screen name without reaching the
        // superclass, and an empty entry is dropped from the map.
        String caseValue = (String) map.remove("case");
        if (TextUtils.isEmpty(caseValue)) {
            return "";
        }
        map.put("case", caseValue);
        return super.resolveScreen(map, screen);
    }

    @Override
    public void performAsyncRequestAction(String action, Map map, AsyncActionCallback callback) {
        // An empty or null action is answered at once with an empty result, so the callback is
        // always invoked and the switch never sees a null.
        if (TextUtils.isEmpty(action)) {
            callback.onResult("");
            return;
        }
        switch (action) {
            case "accept_tos":
                // The terms call takes only the wrapped callback and reads nothing from the map.
                super.networkClient.acceptTermsOfService(new AcceptTosCallback(this, callback));
                return;
            case "edit_card":
                {
                    Object expiry = map.get("expiry_date");
                    Checks.notNull(expiry);
                    // The expiry is expected as month/year split by a slash; for example "08/27"
                    // gives parts "08" and "27".
                    String[] expiryParts = ((String) expiry).split("/");
                    GlobalUiHandler ui = uiHandler;
                    PaymentsConfig config = paymentsConfig;
                    PaymentsStateManager state = stateManager;
                    PaymentStore store = super.paymentStore;
                    PaymentNetworkClient client = super.networkClient;
                    PaymentRequestHelper helper = super.requestHelper;
                    Object credential = map.get("credential_id");
                    Checks.notNull(credential);
                    String credentialId = (String) credential;
                    Object cvvValue = map.get("cvv");
                    Checks.notNull(cvvValue);
                    String cvv = (String) cvvValue;
                    // For the example "08/27", month is 8 and year is 27 + 2000 = 2027. If
                    // parseInt falls back to its default of -2000, the year comes out as 0.
                    int month = NumberUtils.parseInt(expiryParts[0], 0);
                    // The expiry year is given with two digits
                    int year = NumberUtils.parseInt(expiryParts[1], -2000) + 2000;
                    EditCardCallback editCallback = new EditCardCallback(this, callback);
                    // The action owns the credential id, cvv and expiry; the edit callback wraps
                    // the screen callback and receives the outcome once the task finishes.
                    MexicoEditCardAction editAction = new MexicoEditCardAction(ui, config, state, store, client, helper, credentialId, cvv, month, year, editCallback);
                    Log.i("PAY: MexicoEditCardAction sendEditCard");
                    AsyncTasks.execute(editAction, new Void[0]);
                    return;
                }
            case "add_card":
                {
                    Object expiry = map.get("expiry_date");
                    Checks.notNull(expiry);
                    String[] expiryParts = ((String) expiry).split("/");
                    GlobalUiHandler ui = uiHandler;
                    PaymentsConfig config = paymentsConfig;
                    PaymentsStateManager state = stateManager;
                    PaymentStore store = super.paymentStore;
                    PaymentNetworkClient client = super.networkClient;
                    PaymentRequestHelper helper = super.requestHelper;
                    Object number = map.get("card_number");
                    Checks.notNull(number);
                    // All whitespace is stripped from the card number, so "4111 1111 1111 1111" is
                    // sent as sixteen digits.
                    String cardNumber = ((String) number).replaceAll("\\s", "");
                    // Unlike edit_card, the cvv is not checked for null here and is passed on as
                    // given.
                    String cvv = (String) map.get("cvv");
                    int month = NumberUtils.parseInt(expiryParts[0], 0);
                    // The expiry year is given with two digits
                    int year = NumberUtils.parseInt(expiryParts[1], -2000) + 2000;
                    // Verification is needed unless the screen passes exactly "0". A missing value
                    // or any other string counts as needed. This is the same "0" that onCreate
                    // places in the screen params for the receive flow.
                    boolean verificationNeeded = !TextUtils.equals("0", (CharSequence) map.get("verification_needed"));
                    AddCardCallback addCallback = new AddCardCallback(this, callback, null);
                    MexicoAddCardAction addAction = new MexicoAddCardAction(ui, config, state, store, client, helper, cardNumber, cvv, month, year, verificationNeeded, false, null, addCallback);
                    Log.i("PAY: MexicoAddCardAction sendAddCard");
                    AsyncTasks.execute(addAction, new Void[0]);
                    return;
                }
            case "verify_card_otp":
                // The otp and pnd verifications share verifyCard and differ only in the type
                // string, which picks the child node it sends.
                verifyCard("otp", map, callback);
                return;
            case "verify_card_pnd":
                verifyCard("pnd", map, callback);
                return;
            case "verify_card_3ds":
                {
                    String url = (String) map.get("3ds_url");
                    // The browser is given the 3DS page, a callback URL that ends the flow,
                    // JavaScript enabled, and the credential id.
                    Context applicationContext = getApplicationContext();
                    Intent intent = new Intent(applicationContext, WaInAppBrowsingActivity.class);
                    intent.putExtra("webview_url", url);
                    intent.putExtra("webview_callback", "whatsapp://pay?type=3ds&provider=BBVA");
                    intent.putExtra("webview_javascript_enabled", true);
                    intent.putExtra("credential_id", (String) map.get("credential_id"));
                    // The callback is stored under this key before launch so that onActivityResult
                    // can find it and report failure if the browser does not return RESULT_OK.
                    callbackRegistry.callbacks.put("verify_card_3ds", callback);
                    // Request code 1 is the value onActivityResult checks to recognise the 3DS
                    // result.
                    launchForResult(intent, 1);
                    return;
                }
            case "resend_otp":
                resendVerificationCode("otp", map, callback);
                return;
            case "send_pnd":
                resendVerificationCode("pnd", map, callback);
                return;
            case "reset_pin_from_card":
                {
                    Object credential = map.get("credential_id");
                    Checks.notNull(credential);
                    String credentialId = (String) credential;
                    ArrayList fields = new ArrayList<>();
                    Object last8 = map.get("last8");
                    Checks.notNull(last8);
                    // Whitespace is removed before taking the first four characters, so the value
                    // must hold at least four non-space characters or substring throws.
                    String firstDigits = ((String) last8).replaceAll("\\s", "").substring(0, 4);
                    fields.add(new FormField("creditCardNumber", firstDigits));
                    Object cvv = map.get("cvv");
                    // The cvv is added to the form without a null check, unlike the other fields
                    // here.
                    fields.add(new FormField("csc", cvv));
                    PaymentsManager manager = paymentsManager;
                    GlobalUiHandler ui = uiHandler;
                    MeManager me = meManager;
                    PaymentsConfig config = paymentsConfig;
                    PaymentsStateManager state = stateManager;
                    AccountIdentity identity = accountIdentity;
                    PaymentsHelper helperForPayments = paymentsHelper;
                    PaymentNetworkClient client = super.networkClient;
                    PaymentRequestHelper helper = super.requestHelper;
                    ProviderKeyStore keys = keyStore;
                    String countryCode = PaymentCountryConfig.current.code;
                    String pin = (String) map.get("pin");
                    String provider = (String) map.get("provider");
                    MexicoResetPinAction resetAction = new MexicoResetPinAction(manager, ui, me, config, state, identity, helperForPayments, client, helper, keys, countryCode, credentialId, fields, pin, provider);
                    ResetPinCallback resetCallback = new ResetPinCallback(this, credentialId, callback);
                    // A non-empty pin must be encrypted, which needs the provider's PIN key. With
                    // no pin, the task is built with null pin and encryptor.
                    if (!TextUtils.isEmpty(resetAction.pin)) {
                        Checks.notNull(resetAction.provider);
                        // The stored PIN key for the provider is looked up first; a null result
                        // means it is not held locally.
                        ProviderKey key = resetAction.keyStore.getKey(resetAction.provider, "PIN", true);
                        if (key == null) {
                            // Fetch the provider key first, the task is started once it arrives
                            resetAction.keyFetcher.fetchKey(resetAction.provider, new ResetPinKeyCallback(resetAction, resetCallback));
                            return;
                        }
                        // With the key at hand, the pin is encrypted through a KeyEncryptor built
                        // on it, and the task starts right away.
                        AsyncTasks.execute(resetAction.createTask(resetAction.pin, new KeyEncryptor(key), resetCallback), new Void[0]);
                        return;
                    }
                    AsyncTasks.execute(resetAction.createTask(null, null, resetCallback), new Void[0]);
                    return;
                }
            case "request_card_verify":
                {
                    GlobalUiHandler ui = uiHandler;
                    PaymentsConfig config = paymentsConfig;
                    PaymentsStateManager state = stateManager;
                    PaymentStore store = super.paymentStore;
                    PaymentNetworkClient client = super.networkClient;
                    PaymentRequestHelper helper = super.requestHelper;
                    Object cvvValue = map.get("cvv");
                    Checks.notNull(cvvValue);
                    String cvv = (String) cvvValue;
                    Object credential = map.get("credential_id");
                    Checks.notNull(credential);
                    String credentialId = (String) credential;
                    RequestCardVerifyCallback verifyCallback = new RequestCardVerifyCallback(this, callback);
                    // Both the cvv and the credential id must be present. The action then asks for
                    // a fresh verification of an already added card.
                    MexicoAddCardVerifAction verifAction = new MexicoAddCardVerifAction(ui, config, state, store, client, helper, cvv, credentialId, null, verifyCallback);
                    Log.i("PAY: MexicoAddCardVerifAction sendRequestCardVerification");
                    AsyncTasks.execute(verifAction, new Void[0]);
                    return;
                }
            case "send_kyc":
                {
                    Object firstNameValue = map.get("first_name");
                    Checks.notNull(firstNameValue);
                    String firstName = (String) firstNameValue;
                    Object firstLastNameValue = map.get("first_last_name");
                    Checks.notNull(firstLastNameValue);
                    String firstLastName = (String) firstLastNameValue;
                    Object secondLastNameValue = map.get("second_last_name");
                    Checks.notNull(secondLastNameValue);
                    String secondLastName = (String) secondLastNameValue;
                    Object dobValue = map.get("dob");
                    Checks.notNull(dobValue);
                    String dobText = (String) dobValue;
                    // The date of birth is parsed from the screen's text and re-formatted as
                    // yyyy-MM-dd. Locale.US keeps the digits in ASCII whatever the device locale
                    // is.
                    String dob = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(DateUtils.parseDate(dobText));
                    String kycJson;
                    try {
                        JSONObject object = new JSONObject();
                        String userId = accountIdentity.getUserId();
                        int length = userId.length();
                        // Only the last 10 characters of the id are sent
                        kycJson = object.put("id", length > 10 ? userId.substring(length - 10) : userId).put("n", firstName).put("ln", firstLastName)
                                .put("sln", secondLastName).put("dob", dob).toString();
                    } catch (JSONException e) {
                        Log.e("PAY: MexicoPayBloksActivity performAsyncRequestAction: send-kyc json error: " + e);
                        // The JSON failure is logged and then rethrown unchecked, so no callback
                        // is invoked on this path.
                        throw new RuntimeException(e);
                    }
                    // A stored KYC key lets the data go out at once. Otherwise the key is fetched
                    // and KycKeyCallback receives the same JSON and screen callback.
                    ProviderKey key = keyStore.getKey("BBVA", "KYC", true);
                    if (key != null) {
                        sendKycData(key, kycJson, callback);
                        return;
                    }
                    GlobalUiHandler ui = uiHandler;
                    AccountIdentity identity = accountIdentity;
                    PaymentNetworkClient client = super.networkClient;
                    PaymentRequestHelper helper = super.requestHelper;
                    ProviderKeyStore keys = keyStore;
                    new ProviderKeyFetcher(ui, identity, client, helper, keys, "KYC").fetchKey("BBVA", new KycKeyCallback(this, kycJson, callback));
                    return;
                }
            case "get_kyc_status":
                {
                    GlobalUiHandler ui = globalUiHandler;
                    PaymentsStateManager state = stateManager;
                    PaymentNetworkClient client = super.networkClient;
                    PaymentRequestHelper helper = super.requestHelper;
                    // Unlike the other actions, the status query uses the inherited
                    // globalUiHandler, and no task is started: the request is built and sent right
                    // here.
                    MexicoKycAction kycAction = new MexicoKycAction(ui, state, client, helper);
                    KycStatusCallback statusCallback = new KycStatusCallback(callback);
                    // The account node carries the get-kyc-state action and the provider
                    // attribute; it has no children and no payload.
                    ProtocolAttribute[] attributes = {new ProtocolAttribute("action", "get-kyc-state", null, (byte) 0),
                            new ProtocolAttribute("provider", "BBVA", null, (byte) 0)};
                    ProtocolNode accountNode = new ProtocolNode("account", attributes, null, null);
                    // The response is routed through ActionResponseHandler under the same action
                    // name, and KycStatusCallback turns it into the screen result.
                    kycAction.networkClient.sendIq(false, accountNode, new ActionResponseHandler(kycAction.uiHandler, kycAction.requestHelper, "get-kyc-state", statusCallback), 0L);
                    return;
                }
            default:
                super.performAsyncRequestAction(action, map, callback);
                return;
        }
    }

    /**
     * Encrypts the KYC JSON with the provider key and sends it in one account request. It is
     * called directly when the key is already stored, and is the target once a fetched key
     * arrives.
     */
    public final void sendKycData(ProviderKey key, String kycJson, AsyncActionCallback callback) {
        MexicoKycAction kycAction = new MexicoKycAction(uiHandler, stateManager, super.networkClient, super.requestHelper);
        SendKycCallback kycCallback = new SendKycCallback(callback);
        ProtocolNode accountNode;
        try {
            ProtocolNode[] children = new ProtocolNode[1];
            // The JSON is encoded as UTF-8 and encrypted with 16 fresh random bytes from
            // CryptoUtils, so encrypting the same JSON twice gives different bytes.
            byte[] encrypted = key.encrypt(kycJson.getBytes("UTF-8"), CryptoUtils.randomBytes(16));
            Log.i("Text Blob : " + Base64.encodeToString(encrypted, Base64.NO_WRAP));
            // The ciphertext is the payload of a single text child, which names the key type so
            // the receiver can match it to the key.
            children[0] = new ProtocolNode("text", new ProtocolAttribute[]{new ProtocolAttribute("key-type", key.keyType, null, (byte) 0)}, null, encrypted);
            ArrayList attributes = new ArrayList<>();
            attributes.add(new ProtocolAttribute("action", "send-kyc-data", null, (byte) 0));
            attributes.add(new ProtocolAttribute("provider", key.provider, null, (byte) 0));
            // The key version and device id sit on the account node beside the action and
            // provider, so the request names which key encrypted the payload.
            attributes.add(new ProtocolAttribute("key-version", key.keyVersion, null, (byte) 0));
            attributes.add(new ProtocolAttribute("device-id", kycAction.deviceIdProvider.getDeviceId(), null, (byte) 0));
            accountNode = new ProtocolNode("account", (ProtocolAttribute[]) attributes.toArray(new ProtocolAttribute[0]), children, null);
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this Error cannot be reached in practice.
            throw new Error(e);
        }
        kycAction.networkClient.sendIq(true, accountNode, new ActionResponseHandler(kycAction.uiHandler, kycAction.requestHelper, "send-kyc-data", kycCallback), 0L);
    }

    /**
     * Sends a new verification code for an already added card. The type is "otp" or "pnd", as
     * chosen by the resend_otp and send_pnd actions. The cvv and the credential id must both be
     * present.
     */
    public final void resendVerificationCode(String type, Map map, AsyncActionCallback callback) {
        GlobalUiHandler ui = uiHandler;
        PaymentsConfig config = paymentsConfig;
        PaymentsStateManager state = stateManager;
        PaymentStore store = super.paymentStore;
        PaymentNetworkClient client = super.networkClient;
        PaymentRequestHelper helper = super.requestHelper;
        Object cvvValue = map.get("cvv");
        Checks.notNull(cvvValue);
        String cvv = (String) cvvValue;
        Object credential = map.get("credential_id");
        Checks.notNull(credential);
        String credentialId = (String) credential;
        ResendVerificationCallback resendCallback = new ResendVerificationCallback(this, callback);
        MexicoResendVerificationAction resendAction = new MexicoResendVerificationAction(ui, config, state, store, client, helper, type, cvv, credentialId, null, resendCallback);
        StringHelper.appendAndLog(StringHelper.newBuilder("PAY: MexicoResendVerificationAction resendVerification type: "), resendAction.type);
        AsyncTasks.execute(resendAction, new Void[0]);
    }

    public final void verifyCard(String type, Map map, AsyncActionCallback callback) {
        // Missing or empty deposits default to "0". An otp that is missing or empty becomes an
        // empty string.
        boolean noFirstDeposit = TextUtils.isEmpty((CharSequence) map.get("first_deposit"));
        String secondDeposit = "0";
        String firstDeposit;
        if (noFirstDeposit) {
            firstDeposit = "0";
        } else {
            firstDeposit = (String) map.get("first_deposit");
        }
        if (!TextUtils.isEmpty((CharSequence) map.get("second_deposit"))) {
            secondDeposit = (String) map.get("second_deposit");
        }
        String otp = TextUtils.isEmpty((CharSequence) map.get("otp")) ? "" : (String) map.get("otp");
        boolean isPnd = "pnd".equals(type);
        float firstAmount = 0.0F;
        float secondAmount;
        // Only pnd parses the deposits. The dollar signs are removed first, so "$0.12" becomes
        // 0.12f, while a non-numeric value throws NumberFormatException. For otp both amounts stay
        // 0.0.
        if (isPnd) {
            Checks.notNull(firstDeposit);
            Checks.notNull(secondDeposit);
            firstAmount = Float.valueOf(firstDeposit.replaceAll("\\$", ""));
            secondAmount = Float.valueOf(secondDeposit.replaceAll("\\$", ""));
        } else {
            secondAmount = 0.0F;
        }
        GlobalUiHandler ui = uiHandler;
        PaymentsStateManager state = stateManager;
        PaymentStore store = super.paymentStore;
        PaymentNetworkClient client = super.networkClient;
        PaymentRequestHelper helper = super.requestHelper;
        Object credential = map.get("credential_id");
        Checks.notNull(credential);
        String credentialId = (String) credential;
        // Spaces in the code are removed, so "123 456" is sent as "123456".
        String code = otp.replaceAll("\\s", "");
        // The amounts are turned back into text by String.valueOf, so an input of "1" is sent as
        // "1.0", and otp sends "0.0" for both.
        String firstAmountText = String.valueOf(firstAmount);
        String secondAmountText = String.valueOf(secondAmount);
        VerifyCardCallback verifyCallback = new VerifyCardCallback(this, callback);
        // The action is not started as a task. It only holds the values that the request below
        // reads and that VerifyCardResponseHandler uses on the response.
        MexicoVerifyCardAction verifyAction = new MexicoVerifyCardAction(ui, state, store, client, helper, credentialId, type, code, firstAmountText, secondAmountText, verifyCallback);
        Log.i("PAY: MexicoVerifyCardAction verifyCard");
        ArrayList accountAttributes = new ArrayList<>();
        accountAttributes.add(new ProtocolAttribute("action", "mx-verify-card", null, (byte) 0));
        accountAttributes.add(new ProtocolAttribute("credential-id", verifyAction.credentialId, null, (byte) 0));
        accountAttributes.add(new ProtocolAttribute("device-id", verifyAction.deviceIdProvider.getDeviceId(), null, (byte) 0));
        ArrayList verificationAttributes = new ArrayList<>();
        ProtocolNode verificationNode;
        // An otp request sends a child holding only the code. Any other type sends a pnd child
        // with both amounts.
        if ("otp".equals(verifyAction.type)) {
            verificationAttributes.add(new ProtocolAttribute("code", verifyAction.code, null, (byte) 0));
            ProtocolAttribute[] attributes = (ProtocolAttribute[]) verificationAttributes.toArray(new ProtocolAttribute[0]);
            verificationNode = new ProtocolNode("otp", attributes, null, null);
        } else {
            verificationAttributes.add(new ProtocolAttribute("amount-1", verifyAction.firstAmount, null, (byte) 0));
            verificationAttributes.add(new ProtocolAttribute("amount-2", verifyAction.secondAmount, null, (byte) 0));
            ProtocolAttribute[] attributes = (ProtocolAttribute[]) verificationAttributes.toArray(new ProtocolAttribute[0]);
            verificationNode = new ProtocolNode("pnd", attributes, null, null);
        }
        ProtocolAttribute[] attributes = (ProtocolAttribute[]) accountAttributes.toArray(new ProtocolAttribute[0]);
        ProtocolNode accountNode = new ProtocolNode("account", attributes, verificationNode);
        verifyAction.networkClient.sendIq(true, accountNode, new VerifyCardResponseHandler(verifyAction, verifyAction.uiHandler, verifyAction.requestHelper), 0L);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the 3DS browser launch uses request code 1; other results are left to the
        // superclass.
        if (requestCode == 1) {
            // The listener is removed before being added, so it is registered afresh whether or
            // not an earlier 3DS pass left it registered.
            if (resultCode == Activity.RESULT_OK) {
                eventBus.unregister(eventListener);
                eventBus.register(eventListener);
                // Handle the 3DS result after a delay of 30 seconds
                ThreeDsResultRunnable runnable = new ThreeDsResultRunnable(this, data);
                // The runnable is stored before posting, so that onDestroy can cancel it if the
                // activity goes away during the 30 seconds.
                threeDsRunnable = runnable;
                handler.postDelayed(runnable, 30000L);
            } else {
                // A failed or cancelled browser result is reported as "on_failure" to the callback
                // parked by verify_card_3ds. Nothing is sent if no callback was stored.
                AsyncActionCallback pendingCallback = (AsyncActionCallback) callbackRegistry.callbacks.get("verify_card_3ds");
                if (pendingCallback != null) {
                    pendingCallback.onResult("on_failure");
                    return;
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The listener is removed after the superclass handles the press, so the leaving activity
        // gets no more payment events.
        eventBus.unregister(eventListener);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ((LinearLayout) findViewById(R.id.bloks_background_layout)).setBackgroundResource(R.drawable.round_rectangle);
        if (getIntent() != null) {
            // A non-zero setup mode replaces the requested screen with the one the setup flow
            // names.
            if (getIntent().getIntExtra("extra_setup_mode", 0) != 0) {
                getIntent().putExtra("screen_name", setupFlow.getScreenName());
            }
            if (getIntent().getBooleanExtra("extra_receive_nux", false)) {
                HashMap params = new HashMap<>();
                // The receive flow presets verification_needed to "0", the one value add_card
                // reads as no verification.
                params.put("verification_needed", "0");
                callbackRegistry.setScreenParams(params);
            }
        }
        // If payments are already loaded the activity is marked ready and no progress bar is
        // shown. Otherwise the bar is made visible and PaymentsInitCallback receives it.
        if (super.paymentsLoader.isInitialized() && super.paymentsLoader.isReady()) {
            // Marking the activity ready and returning skips the progress bar and the initialize
            // call.
            super.ready = true;
            return;
        }
        ProgressBar progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        progressBar.setVisibility(View.VISIBLE);
        // The loader is initialized with this activity, and PaymentsInitCallback holds the visible
        // progress bar.
        super.paymentsLoader.initialize(this, false, new PaymentsInitCallback(this, progressBar));
    }

    @Override
    public void onDestroy() {
        // The listener and a pending 3DS result are removed before the session's pending
        // request and start time are cleared, so no payment event reaches this activity once it
        // is going away.
        eventBus.unregister(eventListener);
        // Removing the stored runnable stops a scheduled 3DS result from running against a
        // destroyed activity.
        handler.removeCallbacks(threeDsRunnable);
        PaymentsSessionState state = sessionState;
        // The pending request and start time are reset on the shared session state, so a later
        // screen does not start with them.
        state.pendingRequest = null;
        state.startTime = 0L;
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // onPause and onResume apply the same short bottom-up and bottom-down animation pair.
        overridePendingTransition(R.anim.bottom_up_short, R.anim.bottom_down_short);
    }

    @Override
    public void onResume() {
        super.onResume();
        overridePendingTransition(R.anim.bottom_up_short, R.anim.bottom_down_short);
    }
}
