// Stand-in for the host's Bloks async action callback: takes the answer the Bloks screen gets.
package core;

public interface AsyncActionCallback {
    void onResult(String result);
}
