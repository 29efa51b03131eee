/*
 * Packs the files under one or more local folders into a single zip archive written to a content
 * Uri. zipDirectories opens one ZipOutputStream over the Uri's stream and hands each folder to
 * zipFiles. zipFiles recurses through subfolders and adds each file as an entry named by its path
 * relative to that folder. IOExceptions are only logged, and success is announced with a Toast.
 */
package dev.lanlanex.hamrahkargozar.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipUtil {

    /**
     * Entries from all folders share one archive with no folder prefix, so equal relative paths
     * from two folders collide. On the duplicate, putNextEntry throws ZipException, which is an
     * IOException. An empty array gives an empty archive.
     */
    public static void zipDirectories(Context context, String[] sourceFolderPaths, Uri zipFilePath) {
        try {
            ContentResolver contentResolver = context.getContentResolver();
            OutputStream outputStream = contentResolver.openOutputStream(zipFilePath);
            ZipOutputStream zipOutputStream = new ZipOutputStream(outputStream);


            for (String sourceFolderPath : sourceFolderPaths) {
                File sourceFolder = new File(sourceFolderPath);

                zipFiles(sourceFolder, sourceFolder, zipOutputStream);

            }

            zipOutputStream.close();
            outputStream.close();

            Toast.makeText(context, "The zip file has been created successfully.", Toast.LENGTH_SHORT).show();

        } catch (IOException e) {
            Log.i("zipdebug", e.getMessage() + " ");
        }
    }

    private static void zipFiles(File rootFolder, File sourceFolder, ZipOutputStream zipOutputStream) throws IOException {
        // Empty directories add nothing to the archive, since only files produce entries.
        if (sourceFolder.isDirectory()) {
            String[] fileNames = sourceFolder.list();
            if (fileNames != null) {
                for (String fileName : fileNames) {
                    zipFiles(rootFolder, new File(sourceFolder, fileName), zipOutputStream);
                }
            }
        } else {
            FileInputStream fileInputStream = new FileInputStream(sourceFolder);
            // entry name is the path relative to the root folder
            String relativePath = sourceFolder.getPath().substring(rootFolder.getPath().length() + 1);
            ZipEntry zipEntry = new ZipEntry(relativePath);

            zipOutputStream.putNextEntry(zipEntry);
            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at end of file, which ends the loop.
            while ((length = fileInputStream.read(buffer)) > 0) {
                zipOutputStream.write(buffer, 0, length);
            }
            fileInputStream.close();
        }
    }




}
