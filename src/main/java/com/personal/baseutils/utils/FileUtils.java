package com.personal.baseutils.utils;

import java.io.File;

/**
 * 描述：文件工具
 */
public class FileUtils {

    /**
     * Deletes everything inside the directory, sub-directories included, and keeps the directory
     * itself. A null path or a path that is not a directory is left alone.
     */
    public static void deleteFilesInDir(String dirPath) {
        if (dirPath == null) return;
        File[] files = new File(dirPath).listFiles();
        if (files == null) return;
        for (File file : files) {
            if (file.isDirectory()) {
                deleteFilesInDir(file.getPath());
            }
            file.delete();
        }
    }
}
