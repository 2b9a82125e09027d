/*
 * Static helpers for storage sizes, size text and download paths. Free and total space come from
 * StatFs on the external storage or data directory, in whole megabytes. The formatting methods
 * turn those values into strings rounded to two decimals in GB or MB. Directory sizes are summed
 * recursively from file lengths, and the path helpers build directories under the app's files
 * directory or external storage.
 */
package com.talletia.iptvclient.android.baseclient.download;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import com.talletia.iptvclient.android.R;

import java.io.File;

public class StorageUtil {

    /**
     * getDirectorySize returns bytes as a long, and this integer division runs before the float
     * conversion, so remainders under 1 KB are dropped; 3,000 bytes gives 2.0.
     */
    private static float getFileSizeKb(File f) {
        return getDirectorySize(f) / 1024;
    }

    public static String getExternalFreeSizeFormatted(){

        long availableMb = getExternalFreeSpaceMb();
        float availableFloat = (float)availableMb;
        String availableFormatedString;

        // At 1024 MB and above the value is shown in GB with two decimals: 1536 MB gives
        // 1536/1024*100 = 150, then /100.0 = 1.5, shown as "1.5GB". Below that the MB value prints
        // as a float, so 500 gives "500.0MB".
        if(availableFloat >= 1024){
            float tempFloat = (float) (Math.round(availableFloat/1024*100)/100.0);
            availableFormatedString = tempFloat + "GB";
        }else{
            availableFormatedString = availableFloat + "MB";
        }

        return availableFormatedString;
    }

    public static long getExternalFreeSpaceMb( ){
        return getAvailableMb(Environment.getExternalStorageDirectory().getPath());
    }

    public static Boolean isExternalStorageMounted(){
        // Only MEDIA_MOUNTED counts; a read-only mount or any other state returns false.
        boolean exsit = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if(exsit){
            return true ;
        }
        return false ;
    }

    public static String getExternalFreeSizeText( ){
        return formatSize(getExternalFreeSpaceMb());
    }

    /** Size of the external storage (card or USB), e.g. "14.9GB". */
    public static String getUsbTotalSizeText() {
        return formatSize(getTotalSpaceMb(Environment.getExternalStorageDirectory().getPath()));
    }

    public static String getInternalTotalSizeText( ){
        return formatSize(getInternalTotalSpaceMb());
    }

    public static String getInternalFreeSizeText( ){
        return formatSize(getInternalFreeSpaceMb());
    }

    /**
     * Always reports GB, even for small values: 500 MB gives 500/1024*100 = 48.83, which rounds to
     * 49, shown as "0.49GB".
     */
    private static String formatSize(long availableMb){
        float availableFloat = (float)availableMb;
        float tempFloat = (float) (Math.round(availableFloat/1024 * 100) / 100.0);
        return tempFloat + "GB";
    }

    public static String getInternalFreeSizeFormatted(){

        long availableMb = getInternalFreeSpaceMb();
        float availableFloat = (float)availableMb;
        String availableFormatedString;

        if(availableFloat >= 1024){
            float tempFloat = (float) (Math.round(availableFloat/1024 * 100) / 100.0);
            availableFormatedString = tempFloat + "GB";
        }else{
            availableFormatedString = availableFloat + "MB";
        }

        return availableFormatedString;
    }

    public static long getInternalFreeSpaceMb( ){
        return getAvailableMb(Environment.getDataDirectory().getPath());
    }

    public static long getInternalTotalSpaceMb( ){
        return getTotalSpaceMb(Environment.getDataDirectory().getPath());
    }


    /**
     * Converts KB to MB with two decimals, then switches to GB once the rounded MB value reaches
     * 1024: 2,097,152 KB is 2048.0 MB, so it is recomputed as "2.0GB".
     */
    public static String formatFileSize(File f){
        float sizeFloat = getFileSizeKb(f);
        float tempFloat = (float) (Math.round(sizeFloat/1024 * 100) / 100.0);
        String sizeFormatedString = tempFloat + "MB";

        if(tempFloat >= 1024){
            tempFloat = (float) (Math.round(sizeFloat/1024/1024 * 100) / 100.0);
            sizeFormatedString = tempFloat + "GB";
        }

        return sizeFormatedString;
    }

    /**
     * Uses the same KB-to-MB rounding as formatFileSize but never switches to GB.
     */
    public static String formatFileSizeMb(File f){
        float sizeFloat = getFileSizeKb(f);
        float tempFloat = (float) (Math.round(sizeFloat/1024 * 100) / 100.0);

        return tempFloat + "MB";
    }

    /**
     * Returns 0 for null or for a non-directory, so a plain file passed in counts as zero; each
     * subdirectory adds its own length() as well as the size of its contents.
     */
    private static long getDirectorySize(File file1){
        long lSize=0;
        if(file1 !=null && file1.isDirectory()){
            File flist[] = file1.listFiles();

            for (File file:flist) {
                if(file.isFile()){
                    lSize += file.length();
                }else{
                    if(file.isDirectory()){
                        lSize += file.length();
                        lSize += getDirectorySize(file);
                    }

                }
            }
        }
        return lSize;
    }

    private static long getAvailableMb(String path){
        long ret = 0;
        // A null or empty path yields 0 without calling StatFs.
        if (path != null && !path.equals("")) {
            StatFs stat = new StatFs(path);
            long blockSize = 0;
            long availableBlocks = 0;
            blockSize = stat.getBlockSize();
            availableBlocks = stat.getAvailableBlocks();
            // The multiplication is done in long before dividing: 1,000,000 blocks of 4096 bytes
            // is 4,096,000,000 bytes, or 3906 MB after integer division.
            ret = (availableBlocks * blockSize) / 1024 / 1024;
        }

        return ret;
    }

    private static long getTotalSpaceMb(String path){
        long ret = 0;
        if (path != null && !path.equals("")) {
            StatFs stat = new StatFs(path);
            long blockSize = 0;
            long totalBlocks = 0;
            blockSize = stat.getBlockSize();
            totalBlocks = stat.getBlockCount();
            // Same computation as getAvailableMb, but over the block count of the whole volume
            // rather than only the available blocks.
            ret = (totalBlocks * blockSize) / 1024 / 1024;
        }

        return ret;
    }

    public static void ensureDir(String path){
        File tdir = new File(path);
        if(tdir == null) return;

        // mkdirs also creates any missing parent directories.
        if(!tdir.exists() && !tdir.isDirectory()){
            tdir.mkdirs();
        }
    }

    /**
     * Both valid types end in /ITV/Download/ with a trailing slash; any other type returns the
     * wrong_store_path string resource in place of a path.
     */
    public static String getDownloadDir(Context context, int type){
        String dataPath;
        switch (type){
            case 0:// INTERNAL_STORAGE
                dataPath = context.getFilesDir().getAbsolutePath() + "/ITV/Download/";
                break;
            case 1:// EXTERNAL_STORAGE
                dataPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/ITV/Download/";
                break;
            default:
                dataPath =  context.getResources().getString(R.string.wrong_store_path);
                break;
        }

        return dataPath;
    }

    /**
     * This path always sits under the internal files directory, whichever storage type the
     * downloads use.
     */
    public static String getDrmKeyDir(Context context){
        String datapath = context.getFilesDir().getAbsolutePath() + "/ITV/DrmKey/";

        return datapath;
    }
}
