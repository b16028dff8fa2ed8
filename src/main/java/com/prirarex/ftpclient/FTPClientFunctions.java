package com.prirarex.ftpclient;

import app.log.RcLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;
import org.apache.commons.net.ftp.FTPReply;

/**
 * One FTP session for FTPLogManager: connect and log in, change to the upload folder, upload a
 * file (resuming a shorter remote copy), disconnect.
 */
public class FTPClientFunctions {
    private static final String TAG = "FTPClientFunctions";
    private final FTPClient client = new FTPClient();

    public boolean ftpConnect(String host, String username, String password, int port) {
        try {
            client.connect(host, port);
            if (!FTPReply.isPositiveCompletion(client.getReplyCode()) || !client.login(username, password)) {
                ftpDisconnect();
                return false;
            }
            client.enterLocalPassiveMode();
            return client.setFileType(FTP.BINARY_FILE_TYPE);
        } catch (IOException e) {
            RcLog.INSTANCE.w(TAG, "[ftpConnect]", e);
            ftpDisconnect();
            return false;
        }
    }

    /** Changes to the folder, making it first when the server has none of that name. */
    public boolean ftpChangeDir(String dir) {
        try {
            return client.changeWorkingDirectory(dir) || (client.makeDirectory(dir) && client.changeWorkingDirectory(dir));
        } catch (IOException e) {
            RcLog.INSTANCE.w(TAG, "[ftpChangeDir]", e);
            return false;
        }
    }

    /**
     * Uploads the local file as remoteName into the current folder. A remote file of the same size
     * counts as already there; a shorter one is completed from where it broke off.
     */
    public UploadStatus upload(String localPath, String remoteName) throws IOException {
        File local = new File(localPath);
        FTPFile[] remote = client.listFiles(remoteName);
        long done = remote.length == 1 ? remote[0].getSize() : 0;
        if (remote.length == 1 && done == local.length()) return UploadStatus.FILE_EXITS;
        if (done > local.length()) return UploadStatus.REMOTE_BIGGER_LOCAL;
        try (InputStream in = new FileInputStream(local)) {
            if (done > 0) {
                if (in.skip(done) != done) return UploadStatus.UPLOAD_FROM_BREAK_FAILED;
                return client.appendFile(remoteName, in) ? UploadStatus.UPLOAD_FROM_BREAK_SUCCESS : UploadStatus.UPLOAD_FROM_BREAK_FAILED;
            }
            return client.storeFile(remoteName, in) ? UploadStatus.UPLOAD_NEW_FILE_SUCCESS : UploadStatus.UPLOAD_NEW_FILE_FAILED;
        }
    }

    public boolean ftpDisconnect() {
        try {
            if (client.isConnected()) {
                try {
                    client.logout();
                } finally {
                    client.disconnect();
                }
            }
            return true;
        } catch (IOException e) {
            RcLog.INSTANCE.w(TAG, "[ftpDisconnect]", e);
            return false;
        }
    }
}
