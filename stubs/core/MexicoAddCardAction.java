// Stand-in for the host's Mexico add-card task.
package core;

public class MexicoAddCardAction extends PaymentIqTask {
    final String cardNumber;
    final String cvv;
    final int month;
    final int year;
    final boolean verificationNeeded;
    final boolean setAsDefault;
    final String nickname;

    public MexicoAddCardAction(GlobalUiHandler uiHandler, PaymentsConfig config, PaymentsStateManager state, PaymentStore store, PaymentNetworkClient networkClient, PaymentRequestHelper requestHelper,
            String cardNumber, String cvv, int month, int year, boolean verificationNeeded, boolean setAsDefault, String nickname, PaymentResultCallback callback) {
        super(uiHandler, networkClient, requestHelper, callback);
        this.cardNumber = cardNumber;
        this.cvv = cvv;
        this.month = month;
        this.year = year;
        this.verificationNeeded = verificationNeeded;
        this.setAsDefault = setAsDefault;
        this.nickname = nickname;
    }

    @Override
    ProtocolNode request() {
        return ProtocolNode.account("mx-add-card", null, "card-number", cardNumber, "cvv", cvv, "expiry-month", String.valueOf(month), "expiry-year", String.valueOf(year),
                "verification-needed", String.valueOf(verificationNeeded), "default", String.valueOf(setAsDefault), "nickname", nickname);
    }
}
