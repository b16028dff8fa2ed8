/*
 * Zips either a single file or a whole directory into a zip archive at the given output path using
 * zip4j. It returns true on success and false when the source is missing or zip4j throws, and it
 * logs the library's message and error type in the failure case.
 */
package com.prirarex.compress;

import app.log.RcLog;

import java.io.File;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;

/**
 * 压缩文件操作
 */
public class CompressOperate {

    private static final String TAG = CompressOperate.class.getSimpleName();
    private static final boolean RESULT_EXCEPTION = false;
    private static final boolean RESULT_OK = true;

    /**
     * @param mInputPath  为待压缩的文件或目录路径["/dir_path"]
     * @param mOutputPath 为压缩后生成文件全路径 包含文件地址+文件名称["/dir_path/file_name.zip"]
     * @return 压缩成功返回 true，源文件不存在或压缩异常返回 false
     */
    public static boolean compress(String mInputPath, String mOutputPath) {
        File mSourceFile;
        ZipFile mZipFile;
        try {
            mSourceFile = new File(mInputPath);
            // A missing source returns false before any ZipFile object is built for the output
            // path.
            if (!mSourceFile.exists()) {
                return RESULT_EXCEPTION;
            }
            mZipFile = new ZipFile(mOutputPath);
            if (mSourceFile.isDirectory()) {
                mZipFile.addFolder(mSourceFile);
            } else {
                mZipFile.addFile(mSourceFile); // 压缩单文件
            }
        } catch (ZipException e) {
            e.printStackTrace();
            RcLog.INSTANCE.i(TAG, "[compress] ZipException message :" + e.getMessage());
            RcLog.INSTANCE.i(TAG, "[compress] ZipException type :" + e.getType());
            return RESULT_EXCEPTION;
        }
        return RESULT_OK;
    }
}
