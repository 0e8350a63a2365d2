/*
 * Receives a translation's outcome: the text, or an error message.
 */
package com.DorreZo.presenter;

public interface TranslateListener {
    void onSuccess(String translated);

    void onFailure(String error);
}
