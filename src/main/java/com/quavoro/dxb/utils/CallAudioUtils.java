/*
 * Records a call through the microphone (MediaRecorder, AMR into the record folder). One
 * recording runs at a time: startRecord begins it and stopRecord, which the call listener runs
 * when the line goes idle, ends it and keeps the file.
 */
package com.quavoro.dxb.utils;

import android.media.MediaRecorder;

import java.io.IOException;

public class CallAudioUtils {
    private static MediaRecorder sRecorder;

    /**
     * Starts recording into filePath, ending any recording still running; false when the
     * microphone cannot be opened.
     */
    public static synchronized boolean startRecord(String filePath) {
        stopRecord();
        MediaRecorder recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(filePath);
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            recorder.release();
            return false;
        }
        sRecorder = recorder;
        return true;
    }

    /**
     * Ends the recording, if one runs.
     */
    public static synchronized void stopRecord() {
        if (sRecorder == null) {
            return;
        }
        try {
            sRecorder.stop();
        } catch (RuntimeException ignored) {
            // stop throws when nothing was recorded yet; the recorder is released all the same.
        }
        sRecorder.release();
        sRecorder = null;
    }
}
