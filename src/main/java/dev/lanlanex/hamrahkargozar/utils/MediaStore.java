/*
 * Captures what an ImageView currently shows, scales it to 450 pixels high while keeping its
 * aspect ratio, and stores it as a JPEG in a Pictures subfolder through MediaStore.
 * saveImageToDirectory drives the flow and calls resizeImage. It returns the new content Uri, or
 * null when insert returns null or an IOException occurs.
 */
package dev.lanlanex.hamrahkargozar.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

public class MediaStore {


    public static Uri saveImageToDirectory(Context context, ImageView imageView, String namePhoto, ContentResolver contentResolver) {
        OutputStream fos = null;
        Uri fileUri = null;

        // The drawing cache is enabled so the view's pixels can be read, and it is disabled again
        // on both return paths.
        imageView.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(imageView.getDrawingCache());


        // The height becomes 450, while the 300 is passed only as the target density argument.
        bitmap = resizeImage(bitmap, 450, 300);

        try {

            ContentResolver resolver = context.getContentResolver();
            ContentValues contentValues = new ContentValues();
            contentValues.put(android.provider.MediaStore.MediaColumns.DISPLAY_NAME, namePhoto + ".jpg");
            contentValues.put(android.provider.MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            contentValues.put(android.provider.MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "Passportify");

            fileUri = resolver.insert(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

            if (fileUri != null) {
                fos = resolver.openOutputStream(fileUri);

                // Quality 100 is the highest JPEG setting, and the finally block still closes fos
                // after this return.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                imageView.setDrawingCacheEnabled(false);
                return fileUri;

            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        imageView.setDrawingCacheEnabled(false);
        return null;
    }

    /**
     * Scales to targetHeight and derives the width from the source aspect ratio. For example, a
     * 600x400 bitmap has a ratio of 1.5 and becomes 675x450.
     */
    private static Bitmap resizeImage(Bitmap bitmap, final int targetHeight, final int targetDensity) {

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = false;
        options.inDensity = bitmap.getDensity();
        options.inTargetDensity = targetDensity;

        float ratio = (float) bitmap.getWidth() / bitmap.getHeight();

        //حالا میخوام این ارتفاع را در همون نسبت طول عکس اعمال کنم


        int targetWidth = Math.round(targetHeight * ratio);

        return Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true);


    }



}
