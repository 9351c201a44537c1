/*
 * Callback contract that reports transfer progress as a percentage and byte count, then
 * completion.
 */
package app.velnezo.com.util.newnet;

public interface ProgressListener {
    void onProgress(int percentDone, long totalBytesTransferred);

    void onDone(long totalBytesTransferred);
}
