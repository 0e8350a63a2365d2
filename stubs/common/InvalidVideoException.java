// Stand-in for the host app's error for a file that can't be read as a video.
package common;

public class InvalidVideoException extends Exception {
    public InvalidVideoException(String message, Throwable cause) { super(message, cause); }
}
