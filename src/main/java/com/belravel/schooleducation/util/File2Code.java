/*
 * Reads a whole file into memory and returns its bytes as Base64 text. A missing or unreadable
 * file surfaces as the thrown exception.
 */
package com.belravel.schooleducation.util;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;

/**
 * Turns a file into the Base64 text that attachments and avatars are uploaded as.
 */
public class File2Code {

    public static String encodeBase64File(String path) throws Exception {
        InputStream in = new FileInputStream(path);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            // read returns -1 at end of file and may fill less than the buffer, so only the first
            // len bytes of each chunk are copied.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // Android's Base64.DEFAULT breaks the output into lines.
            return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
        } finally {
            // Runs even when reading or encoding throws, so the file stream is always closed.
            in.close();
        }
    }
}
