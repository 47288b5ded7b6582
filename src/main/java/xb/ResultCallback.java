package xb;

/**
 * Gets the folder a saved file was written to.
 */
public interface ResultCallback {
    void onResult(String fileUri);
}
