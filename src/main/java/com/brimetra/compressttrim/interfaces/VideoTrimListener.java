package com.brimetra.compressttrim.interfaces;

/**
 * Progress of a trim or compression: it starts, then either finishes with the path of the new
 * file or is cancelled. The calls arrive on the main thread.
 */
public interface VideoTrimListener {

    void onStartTrim();

    void onFinishTrim(String url);

    void onCancel();
}
