/*
 * Uploads local image files in one multipart POST to the common upload endpoint. The request is
 * signed with the same header scheme as HttpRequestUtil, and the library's start, success, failure
 * and finish events are passed on to an optional UploadFileCallback. Each path becomes a
 * FileWrapper whose media type is picked from the file extension.
 */
package com.ralnerel.doudeduo.http;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.FileWrapper;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.personal.baseutils.Api;
import com.personal.baseutils.model.FileHttpResponse;
import com.personal.baseutils.utils.AppUils;
import com.personal.baseutils.utils.secrecy.MD5Util;
import com.ralnerel.doudeduo.Global;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;

public class FileUploadDownManager {
    /**
     * 文件上传 根据文件后缀获取文件的MIME类型
     *
     * @param filePaths
     * @param uploadFileCallback
     */
    public static void uploadFiles(List<String> filePaths, final UploadFileCallback uploadFileCallback) {

        List<FileWrapper> files = new ArrayList<>();

        for (String filePath : filePaths) {
            File file = new File(filePath);
            String fileName = file.getName();
            /** 根据文件名后缀判断文件mime类型 */
            String substring = fileName.substring(fileName.lastIndexOf(".") + 1);
            String fileMime;
            // The comparison is case-sensitive: "IMG.JPG" gives "JPG", which matches nothing, so
            // the file is sent as image/png.
            if ("png".equals(substring)) {
                fileMime = "image/png";
            } else if ("jpg".equals(substring)) {
                fileMime = "image/jpg";
            } else if ("gif".equals(substring)) {
                fileMime = "image/gif";
            } else if ("jpeg".equals(substring)) {
                fileMime = "image/jpeg";
            } else {
                fileMime = "image/png";
            }
            files.add(new FileWrapper(file, MediaType.parse(fileMime)));
        }
        RequestParams params = new RequestParams();
        // All files go under one repeated form field, so the server receives them as an array in
        // path order.
        params.addFormDataPart("file[]", files);

        // OPENKEY is the MD5 of the nonce, the current second formatted as yyyyMMddHHmmss, and the
        // shared socket key, joined in that order.
        String nonce = AppUils.getRandomNum(100000, 999999) + "";//随机数
        String curTime = AppUils.convertDate((System.currentTimeMillis() / 1000) + "", "yyyyMMddHHmmss");//当前时间
        String openKey = nonce + curTime + Api.socketKey;
        openKey = MD5Util.encrypt(openKey);

        params.addHeader("jwt", Global.jwt);
        params.addHeader("CLIENT", "ANDROID");
        params.addHeader("NONCE", nonce);
        params.addHeader("CURTIME", curTime);
        params.addHeader("OPENKEY", openKey);

        HttpRequest.post(Api.baseUrl + Api.COMMON_UPLOAD, params, new BaseHttpRequestCallback<FileHttpResponse>() {
            @Override
            public void onStart() {
                // Each relay checks for null, so a caller may pass no callback and the upload
                // still runs.
                if (uploadFileCallback != null) {
                    uploadFileCallback.start();
                }
            }

            @Override
            protected void onSuccess(FileHttpResponse fileResponse) {
                if (uploadFileCallback != null) {
                    uploadFileCallback.successUpload(fileResponse);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                if (uploadFileCallback != null) {
                    uploadFileCallback.failUpload(errorCode, msg);
                }

            }

            @Override
            public void onFinish() {
                if (uploadFileCallback != null) {
                    uploadFileCallback.finish();
                }
            }
        });
    }
}
