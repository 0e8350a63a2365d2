// Stand-in for the host's payments error: the server's error code and text.
package core;

public class PaymentError {
    public final int code;
    public final String text;

    public PaymentError(int code, String text) {
        this.code = code;
        this.text = text;
    }

    @Override
    public String toString() { return code + " " + text; }
}
