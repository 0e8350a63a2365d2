package com.DorreZo.task;

import android.os.Handler;
import android.os.Looper;

import com.DorreZo.presenter.TranslateListener;

import java.io.IOException;

import shared.TranslationService;

/** Translates a text into a language through the translation service, off the main thread. */
public class Translater {
    private final String mToLanguage;
    private final String mText;

    public Translater(String toLanguage, String text) {
        mToLanguage = toLanguage;
        mText = text;
    }

    /** Sets the listener and starts the translation; the listener hears the result on the main thread. */
    public void setTranslateListener(TranslateListener listener) {
        // Each call starts a new thread and a new translation, so calling it twice translates
        // twice.
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                String translated = TranslationService.getInstance().translate(mText, mToLanguage);
                main.post(() -> listener.onSuccess(translated));
            } catch (IOException e) {
                // Only an IOException reaches onFailure; any other exception ends the thread with
                // no callback.
                main.post(() -> listener.onFailure(e.getMessage()));
            }
        }).start();
    }
}
