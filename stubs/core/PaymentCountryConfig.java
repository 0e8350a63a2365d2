// Stand-in for the host's payments country config: the country the payments run in.
package core;

public class PaymentCountryConfig {
    public static final PaymentCountryConfig current = new PaymentCountryConfig("MX");
    public final String code;

    PaymentCountryConfig(String code) {
        this.code = code;
    }
}
