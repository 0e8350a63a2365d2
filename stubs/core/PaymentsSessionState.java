// Stand-in for the host's payments session state: the request in flight and when it started.
package core;

public class PaymentsSessionState {
    static final PaymentsSessionState instance = new PaymentsSessionState();
    public ProtocolNode pendingRequest;
    public long startTime;

    public static PaymentsSessionState getInstance() { return instance; }
}
