/*
 * ScreenRecorder reports progress after each drawn frame, then success or error once the recording
 * ends.
 */
package recorder;

/**
 * Hears how a ScreenRecorder recording went. ScreenRecorder calls it on the main thread.
 */
public interface RecordCallback {

    void onRecordSuccess(String videoFilePath, String coverFilePath, long recordTimeMS);

    void onRecordError(Throwable t, long recordTimeMS);

    void onProgress(long recordTimeMS);
}
