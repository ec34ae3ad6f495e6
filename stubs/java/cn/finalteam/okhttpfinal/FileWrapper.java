package cn.finalteam.okhttpfinal;

import java.io.File;

import okhttp3.MediaType;

/**
 * Stand-in for okhttpfinal's FileWrapper (cn.finalteam:okhttpfinal, not served by the registry):
 * one file part of a multipart form, with the media type it is sent as.
 */
public class FileWrapper {
    final File file;
    final MediaType mediaType;

    public FileWrapper(File file, MediaType mediaType) {
        this.file = file;
        this.mediaType = mediaType;
    }
}
