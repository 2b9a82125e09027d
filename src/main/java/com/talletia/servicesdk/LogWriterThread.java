/*
 * Drains CrashLogManager.logQueue to disk on its own thread, writing each polled entry as one line
 * of a timestamp-named .txt file in the configured log directory. The constructor creates the
 * directory if needed, passes every existing .txt file to owner.archive, calls prepareDir, and
 * opens a new file for appending. run() writes until close() clears the running flag or a writer
 * cannot be reopened. When the file grows past the size limit, it is closed, archived and replaced
 * by a new file.
 */
package com.talletia.servicesdk;

import com.talletia.iptvclient.android.androidsdk.uiframe.ConfigManager;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

class LogWriterThread extends Thread {

    /**
     * The writer has a 512000-character buffer, so written lines reach the file only when the
     * buffer fills or is flushed.
     */
    private BufferedWriter bufferedWriter;
    private File currentFile;
    private String currentFilePath;
    private FileWriter fileWriter;
    private String logDir = (ConfigManager.getLogPath() + "/");
    /**
     * This flag is cleared by close() or when a writer cannot be opened, and run() loops only
     * while it is true.
     */
    private boolean running = true;

    final CrashLogManager owner;

    public LogWriterThread(CrashLogManager crashLogManager) {
        this.owner = crashLogManager;
        File file = new File(this.logDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        // Existing .txt files are archived before the new file is created, so the new file is not
        // among them.
        File[] listFiles = file.listFiles();
        if (listFiles != null) {
            for (File file2 : listFiles) {
                if (file2.getAbsolutePath().endsWith(".txt")) {
                    crashLogManager.archive(file2);
                }
            }
        }
        crashLogManager.prepareDir(file);
        this.currentFile = createLogFile();
        try {
            this.fileWriter = new FileWriter(this.currentFile, true);
            this.bufferedWriter = new BufferedWriter(this.fileWriter, 512000);
        } catch (IOException e) {
            e.printStackTrace();
            this.running = false;
        }
    }

    private File createLogFile() {
        // The name is the 17-character timestamp, then one random digit from 0 to 9, then ".txt",
        // the same pattern CrashUploadThread uses for its zips.
        this.currentFilePath = this.logDir + new SimpleDateFormat("yyyyMMddhhmmssSSS").format(new Date()) + new Random().nextInt(10) + ".txt";
        File file = new File(this.currentFilePath);
        try {
            // The boolean result is ignored; if the file already exists, the FileWriter still
            // opens it in append mode.
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    public void close() {
        try {
            if (this.bufferedWriter != null) {
                this.bufferedWriter.flush();
                this.bufferedWriter.close();
                this.bufferedWriter = null;
            }
            if (this.fileWriter != null) {
                this.fileWriter.flush();
                this.fileWriter.close();
                this.fileWriter = null;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // This is set after the try block, so the loop stops even if flushing or closing throws.
        this.running = false;
    }

    @Override
    public void run() {
        while (this.running) {
            // An empty or null queue sends the loop straight back to this check.
            if (this.owner.logQueue != null && !this.owner.logQueue.isEmpty()) {
                try {
                    // roll over to a new log file once the current one exceeds 70 MB
                    if (this.currentFile.length() <= 73400320L) {
                        // Only one entry is written per pass, so the size is checked again before
                        // every line.
                        this.bufferedWriter.write(this.owner.logQueue.poll());
                        this.bufferedWriter.newLine();
                    } else {
                        if (this.bufferedWriter != null) {
                            this.bufferedWriter.flush();
                            this.bufferedWriter.close();
                            this.bufferedWriter = null;
                        } else if (this.fileWriter != null) {
                            this.fileWriter.flush();
                            this.fileWriter.close();
                            this.fileWriter = null;
                        }
                        // The old file is archived only after its writer is closed, and logging
                        // then continues in a freshly created file.
                        this.owner.archive(this.currentFile);
                        this.currentFile = createLogFile();
                        try {
                            this.fileWriter = new FileWriter(this.currentFile, true);
                            this.bufferedWriter = new BufferedWriter(this.fileWriter, 512000);
                        } catch (IOException e) {
                            e.printStackTrace();
                            // If the new file cannot be opened, writing stops for good and any
                            // entries still queued stay in logQueue.
                            this.running = false;
                        }
                    }
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
        }
    }
}
