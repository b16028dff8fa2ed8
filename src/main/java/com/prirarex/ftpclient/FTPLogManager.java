/*
 * Uploads a local file to an FTP server in the background and reports the outcome through a
 * callback. upload() fills an FtpConfigItem with fixed address, port and credentials plus the
 * caller's folder, then queues an UploadRunnable on a single-thread executor. On that thread the
 * runnable connects, changes to the folder, uploads under the file's base name and disconnects. It
 * then maps the outcome to onUploadSuccess or to onUploadFail with one of the negative codes. All
 * uploads share one FTPClientFunctions instance owned by the singleton.
 */
package com.prirarex.ftpclient;

import app.log.RcLog;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class FTPLogManager {
    private static final String TAG = "FTPLogManager";

    /**
     * Default ftp server address
     */
    private static final String DEFAULT_FTP_ADDRESS = "ftp.example";

    /**
     * Default ftp server port
     */
    private static final int DEFAULT_FTP_PORT = 2121;

    /**
     * Ftp server username, a setting (system property); the source holds none
     */
    private static final String DEFAULT_FTP_USERNAME = System.getProperty("rainbowstone.ftpUsername");

    /**
     * Ftp server password, a setting (system property); the source holds none
     */
    private static final String DEFAULT_FTP_PASSWORD = System.getProperty("rainbowstone.ftpPassword");

    /**
     * Default ftp folder for upload log
     */
    private static final String DEFAULT_FTP_FOLDER = "rainbowStone_android_log";

    /**
     * Negative reason codes passed to onUploadFail: -1 covers any failure after a successful
     * connect, -2 a failed connect, and -3 the server result FILE_EXITS.
     */
    public static final int UPLOAD_FAILED = -1;

    public static final int CONNECT_FAILED = -2;

    public static final int UPLOAD_FILE_EXITS = -3;

    /**
     * Holds connection state shared by every upload; it is only used from uploadExecutor's one
     * thread, so the connect, change-directory, upload and disconnect steps of two uploads never
     * interleave.
     */
    private final FTPClientFunctions ftpClient = new FTPClientFunctions();

    /**
     * With one worker thread, queued uploads run one at a time in the order upload() was called.
     */
    private final Executor uploadExecutor = Executors.newSingleThreadExecutor();

    private static FTPLogManager instance;

    private FTPLogManager() {
    }

    /**
     * Creates the shared instance lazily on the first call; later calls return the same object.
     */
    public static FTPLogManager getInstance() {
        if (instance == null) {
            synchronized (FTPLogManager.class) {
                if (instance == null) {
                    instance = new FTPLogManager();
                }
            }
        }
        return instance;
    }

    /**
     * Uploads a file to the default ftp server on a background thread.
     *
     * @param filePath: path for the file to be upload
     */
    public void upload(String filePath, String ftpFolder, UploadListener uploadListener) {
        RcLog.INSTANCE.d(TAG, "[uploadLog]filePath:" + filePath);
        // Address, port and credentials always come from the defaults here; only the folder
        // varies, and a null ftpFolder is replaced by DEFAULT_FTP_FOLDER in the UploadRunnable
        // constructor.
        FtpConfigItem ftpConfigItem = new FtpConfigItem();
        ftpConfigItem.setAddress(DEFAULT_FTP_ADDRESS);
        ftpConfigItem.setPort(DEFAULT_FTP_PORT);
        ftpConfigItem.setUsername(DEFAULT_FTP_USERNAME);
        ftpConfigItem.setPassword(DEFAULT_FTP_PASSWORD);
        ftpConfigItem.setFolder(ftpFolder);
        final UploadRunnable runnable = new UploadRunnable(filePath, ftpConfigItem, uploadListener);
        // Returns at once; the listener is called later on the executor thread, not the caller's.
        uploadExecutor.execute(runnable);
    }

    /**
     * Each normal path through UploadRunnable.run ends in exactly one call to one of these
     * methods.
     */
    public interface UploadListener {

        void onUploadSuccess();

        void onUploadFail(int reason);
    }

    private class UploadRunnable implements Runnable {

        String filePath;
        FtpConfigItem ftpConfigItem;
        UploadListener uploadListener;

        public UploadRunnable(String filePath, FtpConfigItem ftpConfigItem, UploadListener uploadListener) {
            this.filePath = filePath;
            this.ftpConfigItem = ftpConfigItem;
            this.uploadListener = uploadListener;
            // Fills any missing setting with its default, so a null config becomes a full default
            // config; a port of 0 counts as unset and becomes 2121.
            if (this.ftpConfigItem == null) {
                this.ftpConfigItem = new FtpConfigItem();
            }

            if (this.ftpConfigItem.getAddress() == null) {
                this.ftpConfigItem.setAddress(DEFAULT_FTP_ADDRESS);
            }

            if (this.ftpConfigItem.getPort() == 0) {
                this.ftpConfigItem.setPort(DEFAULT_FTP_PORT);
            }

            if (this.ftpConfigItem.getUsername() == null) {
                this.ftpConfigItem.setUsername(DEFAULT_FTP_USERNAME);
            }

            if (this.ftpConfigItem.getPassword() == null) {
                this.ftpConfigItem.setPassword(DEFAULT_FTP_PASSWORD);
            }

            if (this.ftpConfigItem.getFolder() == null) {
                this.ftpConfigItem.setFolder(DEFAULT_FTP_FOLDER);
            }
        }

        @Override
        public void run() {
            RcLog.INSTANCE.d(TAG, "[UploadRunnable]Start");
            UploadStatus uploadResult;
            // Connecting comes first; if it fails, run reports CONNECT_FAILED and skips the
            // disconnect in the finally block below.
            boolean connectResult = ftpClient.ftpConnect(ftpConfigItem.getAddress(), ftpConfigItem.getUsername(),
                    ftpConfigItem.getPassword(), ftpConfigItem.getPort());
            // Keeps only the text after the last '/', e.g. "/sdcard/log/a.zip" gives "a.zip"; a
            // path without '/' gives lastIndexOf -1 + 1 = 0, so the whole path is used.
            String desFileName = filePath.substring(filePath.lastIndexOf("/") + 1);
            if (connectResult) {
                boolean changeDirResult = false;
                try {
                    // Encoding to GBK and decoding as ISO-8859-1 maps each GBK byte to one char,
                    // so writing the string back as ISO-8859-1 yields the GBK bytes. If the
                    // exception fires here, changeDirResult stays false and the upload is reported
                    // as UPLOAD_FAILED.
                    changeDirResult = ftpClient.ftpChangeDir(new String(("/" + ftpConfigItem.getFolder() + "/").getBytes("GBK"),
                            StandardCharsets.ISO_8859_1));

                    desFileName = new String(desFileName.getBytes("GBK"), StandardCharsets.ISO_8859_1);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    RcLog.INSTANCE.e(TAG, "[UploadRunnable] UnsupportedEncodingException", e);
                }
                // The finally block disconnects after every outcome once connected, including the
                // early returns below.
                try {
                if (changeDirResult) {
                    try {
                        uploadResult = ftpClient.upload(filePath, desFileName);
                        RcLog.INSTANCE.d(TAG, "[UploadRunnable]Upload uploadResult " + uploadResult);
                    } catch (IOException e) {
                        e.printStackTrace();
                        RcLog.INSTANCE.e(TAG, "[UploadRunnable]Upload Exception", e);
                        uploadListener.onUploadFail(UPLOAD_FAILED);
                        return;
                    }
                    // Checked before the switch because switching on a null enum throws
                    // NullPointerException.
                    if (uploadResult == null) {
                        uploadListener.onUploadFail(UPLOAD_FAILED);
                        return;
                    }
                    // Both success results report success; FILE_EXITS maps to UPLOAD_FILE_EXITS,
                    // and any other result to UPLOAD_FAILED.
                    switch (uploadResult) {
                        case FILE_EXITS:
                            uploadListener.onUploadFail(UPLOAD_FILE_EXITS);
                            break;
                        case UPLOAD_NEW_FILE_SUCCESS:
                        case UPLOAD_FROM_BREAK_SUCCESS:
                            RcLog.INSTANCE.d(TAG, "[UploadRunnable]uplodad ftp success : " + desFileName);
                            uploadListener.onUploadSuccess();
                            break;
                        default:
                            RcLog.INSTANCE.d(TAG, "[UploadRunnable] uploadResult : " + uploadResult);
                            uploadListener.onUploadFail(UPLOAD_FAILED);
                            break;
                    }
                } else {
                    RcLog.INSTANCE.d(TAG, "[UploadRunnable]failed to switch directory");
                    uploadListener.onUploadFail(UPLOAD_FAILED);
                }
                } finally {
                    boolean disconnectResult = ftpClient.ftpDisconnect();
                    RcLog.INSTANCE.d(TAG, "[UploadRunnable]close ftp connect " + (disconnectResult ? "success" : "fail"));
                }
            } else {
                RcLog.INSTANCE.d(TAG, "[UploadRunnable]connect ftp fail");
                uploadListener.onUploadFail(CONNECT_FAILED);
            }
            RcLog.INSTANCE.d(TAG, "[UploadRunnable]End");
        }
    }
}
