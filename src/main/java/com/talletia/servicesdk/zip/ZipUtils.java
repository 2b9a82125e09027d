package com.talletia.servicesdk.zip;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * 压缩工具包
 */
public class ZipUtils {

    /**
     * 把指定目录或文件打包成zip包
     * @param sourcePath 要打包目录或文件路径
     * @param zipPath 压缩包存放位置，必须包括打包的zip包文件名，如:/sdcard/MyApp/texture.zip
     */
    public static void zip(String sourcePath, String zipPath) {
        // Stays null until the output stream opens, so the finally block closes only a stream that
        // was actually created.
        ZipOutputStream zos = null;

        try {
            File zipFile = new File(zipPath);
            File toBeZip = new File(sourcePath);
            zos = new ZipOutputStream(new FileOutputStream(zipFile));

            // A single file is stored at the archive root under its own name. For a directory, its
            // children go in without the directory's own name as a prefix. So "/a" holding "b.txt"
            // yields the entry "b.txt", not "a/b.txt".
            if (toBeZip.isFile()) {
                addToZip(zos, toBeZip, "");
            } else {//如果是目录，则把目录下的所有文件也加进去
                File[] files = toBeZip.listFiles();
                if (files == null) {
                    throw new IOException("Cannot list source directory: " + sourcePath);
                }
                for (int i = 0; i < files.length; i++) {
                    addToZip(zos, files[i], "");
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            // A half-written archive would pass for a complete one, so none is left behind.
            new File(zipPath).delete();
        } finally {
            if (zos != null) {
                try {
                    zos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    new File(zipPath).delete();
                }
            }
        }
    }

    /**
     * Recursively writes sourceFile. A directory adds "name/" to the prefix of its children but
     * gets no entry of its own, so empty directories leave nothing in the archive. An IOException
     * on one file is printed and thrown on, so zip() leaves no incomplete archive.
     */
    private static void addToZip(ZipOutputStream zos, File sourceFile, String prefix) throws IOException {
        File[] files = null;
        FileInputStream fis = null;
        ZipEntry zipEntry = null;
        int len = -1;
        // Copies in 4096-byte chunks.
        byte[] buffer = new byte[4096];

        try {

            if (sourceFile.isDirectory()) {
                files = sourceFile.listFiles();
                for (int i = 0; i < files.length; i++) {
                    addToZip(zos, files[i], prefix + sourceFile.getName() + "/");
                }
            } else {
                fis = new FileInputStream(sourceFile);
                zipEntry = new ZipEntry(prefix + sourceFile.getName());
                // The entry must be opened before writing and closed after, or the bytes land in
                // the wrong entry.
                zos.putNextEntry(zipEntry);
                while ((len = fis.read(buffer)) != -1) {
                    zos.write(buffer, 0, len);
                }
                zos.closeEntry();
            }

        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }
}
