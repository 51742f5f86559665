/*
 * Callback contract for image compression: one file, several files, or an error.
 */
package com.zalvarel.atmtpro.network_model;

import java.io.File;
import java.util.List;

public interface IImageCompressTaskListener {
    void onComplete(File compressedFile);
    void onComplete(List<File> compressedFiles);
    void onError(Throwable error);
}
