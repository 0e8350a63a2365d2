package com.DorreZo.model;

/** A message row of the host's message database, by its key id. */
public class Message {
    private final String mKeyId;

    /**
     * The key id as the column holds it; a NULL column gives null.
     */
    public Message(String keyId) {
        mKeyId = keyId;
    }

    public String getKeyId() {
        return mKeyId;
    }
}
