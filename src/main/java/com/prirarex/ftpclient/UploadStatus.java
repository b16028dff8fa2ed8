/*
 * Result codes for directory creation, new-file uploads, uploads from a break, remote deletion and
 * remote-versus-local size cases.
 */
package com.prirarex.ftpclient;

public enum UploadStatus {

    CREATE_DIRECTORY_FAIL,

    CREATE_DIRECTORY_SUCCESS,

    UPLOAD_NEW_FILE_SUCCESS,

    UPLOAD_NEW_FILE_STOP,

    UPLOAD_NEW_FILE_FAILED,

    FILE_EXITS,

    REMOTE_BIGGER_LOCAL,

    UPLOAD_FROM_BREAK_SUCCESS,

    UPLOAD_FROM_BREAK_FAILED,
    DELETE_REMOTE_FAILD
}
