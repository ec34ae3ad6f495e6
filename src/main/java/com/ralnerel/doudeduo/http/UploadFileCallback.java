/*
 * Receives FileUploadDownManager's upload events: start, then success with the parsed
 * FileHttpResponse or failure with code and message, and finish.
 */
package com.ralnerel.doudeduo.http;

import com.personal.baseutils.model.FileHttpResponse;

public interface UploadFileCallback {
    /**
     * 文件上传开始
     */
    public void start();

    /**
     * 文件上传结束
     */
    public void finish();
    /**
     * 文件上传成功
     */
    public void successUpload(FileHttpResponse fileResponse);

    /**
     * 文件上传失败
     *
     * @param errorCode
     * @param msg
     */
    public void failUpload(int errorCode, String msg);
}
