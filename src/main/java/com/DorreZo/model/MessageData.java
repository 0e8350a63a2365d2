package com.DorreZo.model;

/** A message's text and time (0 when the time stays as it is). */
public class MessageData {
    private final String mMessage;
    private final long mTimestamp;

    /**
     * Rows read from the database pass null as the message.
     */
    public MessageData(String message, long timestamp) {
        mMessage = message;
        mTimestamp = timestamp;
    }

    public String getMessage() {
        return mMessage;
    }

    public long getTimestamp() {
        return mTimestamp;
    }
}
