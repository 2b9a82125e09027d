/*
 * Builds a multipart/form-data request body as one string. Instances must come from create(),
 * which picks a random 20-character boundary, derives the matching Content-Type value from it and
 * starts an empty body; the no-argument constructor sets none of these three. Parts are appended
 * in call order, and each opens with a "--boundary" line. build() closes the body with
 * "--boundary--", so it is called last, and getContentType() must go out with the same builder's
 * body.
 */
package com.talletia.androidsdk.http;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Random;

public class MultipartBuilder {
    /**
     * Multipart syntax needs CRLF, not a bare newline, after each header, for the blank line and
     * after each part's data.
     */
    final String LINE_BREAK = "\r\n";
    String contentType;
    String boundary;
    StringBuilder body;

    public MultipartBuilder() {

    }

    public static MultipartBuilder create() {
        MultipartBuilder builder = new MultipartBuilder();
        builder.generateBoundary();
        // The header value and every part delimiter must use the same boundary, so it is derived
        // once here from the generated string.
        builder.contentType = "multipart/form-data; boundary=" + builder.boundary;
        builder.body = new StringBuilder();
        return builder;
    }

    private String readFile(File file) throws IOException {
        char[] buffer = new char[4096];
        int count;
        StringBuilder result = new StringBuilder();
        // One char per byte (ISO-8859-1): HttpSender sends the body's string entity as ISO-8859-1
        // when the Content-Type names no charset, so the file's bytes go out as they are.
        BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(file), "ISO-8859-1"));
        try {
            // Each pass reads at most 4096 chars, and only the count actually read is appended, so
            // the last partial buffer adds no stale chars.
            while ((count = br.read(buffer)) != -1) {
                result.append(buffer, 0, count);
            }
        } finally {
            br.close();
        }
        return result.toString();
    }

    // 生成20位随机分隔字符串
    private void generateBoundary() {
        int aa = 57;
        int AA = 65;
        int zz = 90;
        int ZZ = 97;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 20; i++) {
            // nextInt(75)+48 gives 48..122. 58..64 move down 7 to 51..57, and 91..96 move up 6 to
            // 97..102. Every character is a digit or letter.
            int line = new Random().nextInt(aa + 18) + 48;
            if (aa < line && line < AA) {
                line = line - 7;
            } else if (zz < line && line < ZZ) {
                line = line + 6;
            }
            sb.append((char) (line));
        }

        boundary = sb.toString();
    }

    public void addFile(String fileName, File file) throws IOException {
        body.append("--").append(boundary).append(LINE_BREAK);
        // No filename parameter is written, so the part carries only its form name and the
        // octet-stream type.
        body.append("Content-Disposition: form-data; name=\"" + fileName + "\"").append(LINE_BREAK);
        body.append("Content-Type: application/octet-stream").append(LINE_BREAK);
        body.append(LINE_BREAK);
        // The trailing CRLF belongs to the next delimiter line, not to the file data that comes
        // before it.
        body.append(readFile(file)).append(LINE_BREAK);
    }

    public void addField(String name, String value) {
        body.append("--").append(boundary).append(LINE_BREAK);
        body.append("Content-Disposition: form-data; name=\"" + name + "\"").append(LINE_BREAK);
        body.append(LINE_BREAK);
        body.append(value).append(LINE_BREAK);
    }

    public String getContentType() {
        return contentType;
    }

    public String build() {
        // Each call appends another closing delimiter to the same body, so call it once, after the
        // last part.
        body.append("--").append(boundary).append("--").append(LINE_BREAK);
        return body.toString();
    }
}
