package app.velnezo.com.util.audio;

import android.app.Activity;
import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;

/**
 * Voice recorder for the background-check answers. It records from the microphone straight into
 * the file named as the mp3 path (AAC in an MPEG-4 container, which MediaPlayer plays whatever the
 * name); the device has no MP3 encoder, so nothing is converted and the raw path is only cleaned
 * up.
 */
public class AudioRecorder2Mp3Util {
    private static final int CLEAN_RAW = 1;
    private static final int CLEAN_MP3 = 2;

    private final String rawPath;
    private final String mp3Path;
    private MediaRecorder recorder;

    /**
     * activity may be null.
     */
    public AudioRecorder2Mp3Util(Activity activity, String rawPath, String mp3Path) {
        this.rawPath = rawPath;
        this.mp3Path = mp3Path;
    }

    /**
     * Starts recording into the mp3 path; returns false when the microphone cannot be used.
     */
    public boolean startRecording() {
        if (recorder != null) {
            return true;
        }
        File out = new File(mp3Path);
        File parent = out.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        MediaRecorder mediaRecorder = new MediaRecorder();
        try {
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setAudioSamplingRate(44100);
            mediaRecorder.setAudioEncodingBitRate(64000);
            mediaRecorder.setOutputFile(mp3Path);
            mediaRecorder.prepare();
            mediaRecorder.start();
            recorder = mediaRecorder;
            return true;
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            mediaRecorder.release();
            return false;
        }
    }

    /**
     * Stops the recording; the recorded file is then complete at the mp3 path.
     */
    public boolean stopRecordingAndConvertFile() {
        if (recorder == null) {
            return false;
        }
        boolean ok = true;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // Stopped before any audio came in: the file is unusable.
            ok = false;
            new File(mp3Path).delete();
        }
        recorder.release();
        recorder = null;
        return ok;
    }

    /**
     * Deletes the raw file (flag 1), the recording (flag 2) or both (flag 3).
     */
    public void cleanFile(int cleanFlag) {
        if ((cleanFlag & CLEAN_RAW) != 0 && rawPath != null) {
            new File(rawPath).delete();
        }
        if ((cleanFlag & CLEAN_MP3) != 0 && mp3Path != null) {
            new File(mp3Path).delete();
        }
    }

    /**
     * The recording.
     */
    public File getFile() {
        return new File(mp3Path);
    }

    /**
     * Releases the microphone if still recording.
     */
    public void close() {
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException ignored) {
            }
            recorder.release();
            recorder = null;
        }
    }
}
