package com.personal.baseutils.model;

/**
 * Reply to a file upload; data holds the uploaded image's url.
 */
public class FileHttpResponse {
    public Data data;

    /**
     * The uploaded file.
     */
    public static class Data {
        private String img;

        public String getImg() {
            return img;
        }
    }
}
