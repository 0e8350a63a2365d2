package core;

/** Once the PIN key is fetched, runs the reset task with the pin encrypted by it. */
public class ResetPinKeyCallback implements ProviderKeyCallback {
    final MexicoResetPinAction resetAction;
    final ResetPinCallback resetCallback;

    public ResetPinKeyCallback(MexicoResetPinAction resetAction, ResetPinCallback resetCallback) {
        this.resetAction = resetAction;
        this.resetCallback = resetCallback;
    }

    @Override
    public void onKey(ProviderKey key) {
        // The task is built only after the key arrives, since the KeyEncryptor needs it to encrypt
        // the pin.
        AsyncTasks.execute(resetAction.createTask(resetAction.pin, new KeyEncryptor(key), resetCallback), new Void[0]);
    }

    @Override
    public void onFailure(PaymentError error) {
        // A failed key fetch ends the reset as a failed reset.
        resetCallback.onFailure(error);
    }
}
