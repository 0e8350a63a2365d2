// Stand-in for the host's payment event bus: the registered listeners.
package core;

import java.util.ArrayList;
import java.util.List;

public class PaymentEventBus {
    public static final PaymentEventBus instance = new PaymentEventBus();
    public final List<PaymentEventListener> listeners = new ArrayList<>();

    public void register(PaymentEventListener listener) {
        listeners.add(listener);
    }

    public void unregister(PaymentEventListener listener) {
        listeners.remove(listener);
    }
}
