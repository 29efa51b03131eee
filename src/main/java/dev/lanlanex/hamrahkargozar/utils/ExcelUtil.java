/*
 * Exports a list of user records to an .xlsx spreadsheet and publishes it through MediaStore in a
 * Documents subfolder. createExcelFile builds an Apache POI workbook with one header row and one
 * row per record. Digits in the ID, number and date fields are converted by converPersianNumber.
 * The workbook is written to a temp file under the app's external files directory,
 * saveFileToMediaStore copies those bytes into a new MediaStore entry, and the temp file is then
 * deleted. IOExceptions are reported with a Toast rather than thrown.
 */
package dev.lanlanex.hamrahkargozar.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import dev.lanlanex.hamrahkargozar.data.model.UserEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class ExcelUtil {

    /**
     * Row 0 holds 17 column titles, and each record then fills rows 1, 2, … in list order, so
     * every data cell's column index must match its header. An empty list gives a header-only
     * sheet. It must run on a thread that can show a Toast, because both the error path and
     * saveFileToMediaStore call Toast.makeText.
     */
    public static void createExcelFile(Context context, List<UserEntity> data) {
        try {
            Workbook workbook = new XSSFWorkbook();

            Sheet sheet = workbook.createSheet("Users");

            // Header columns 0 to 16 must stay aligned with the data cells written in the loop
            // below.
            Row headerRow = sheet.createRow(0);
            headerRow.createCell(0).setCellValue("ID");
            headerRow.createCell(1).setCellValue("PersonalID");
            headerRow.createCell(2).setCellValue("FullName");
            headerRow.createCell(3).setCellValue("Name");
            headerRow.createCell(4).setCellValue("GivenNames");
            headerRow.createCell(5).setCellValue("Gender");
            headerRow.createCell(6).setCellValue("DateOfBirth");
            headerRow.createCell(7).setCellValue("Nationality");
            headerRow.createCell(8).setCellValue("DocumentCode");
            headerRow.createCell(9).setCellValue("DocumentNumber");
            headerRow.createCell(10).setCellValue("IssuingAuthority");
            headerRow.createCell(11).setCellValue("IssuingCountry");
            headerRow.createCell(12).setCellValue("DateOfIssue");
            headerRow.createCell(13).setCellValue("DateOfExpiry");
            headerRow.createCell(14).setCellValue("Validity");
            headerRow.createCell(15).setCellValue("FatherName");
            headerRow.createCell(16).setCellValue("PlaceOfBirth");

            // rowIndex starts at 1 because row 0 is the header, so three records fill rows 1, 2
            // and 3.
            int rowIndex = 1;
            for (UserEntity person : data) {
                Row dataRow = sheet.createRow(rowIndex++);
                dataRow.createCell(0).setCellValue(person.getId());
                // Only the ID, number and date columns pass through converPersianNumber, so digits
                // in those cells end up ASCII. A null value in any of them throws
                // NullPointerException, which the IOException handler does not catch.
                dataRow.createCell(1).setCellValue(converPersianNumber(person.getPersonalID()));
                dataRow.createCell(2).setCellValue(person.getFullName());
                dataRow.createCell(3).setCellValue(person.getName());
                dataRow.createCell(4).setCellValue(person.getGivenNames());
                dataRow.createCell(5).setCellValue(person.getGender());
                dataRow.createCell(6).setCellValue(converPersianNumber(person.getDateOfBirth()));
                dataRow.createCell(7).setCellValue(person.getNationality());
                dataRow.createCell(8).setCellValue(person.getDocumentCode());
                dataRow.createCell(9).setCellValue(converPersianNumber(person.getDocumentNumber()));
                dataRow.createCell(10).setCellValue(person.getIssuingAuthority());
                dataRow.createCell(11).setCellValue(person.getIssuingCountry());
                dataRow.createCell(12).setCellValue(converPersianNumber(person.getDateOfIssue()));
                dataRow.createCell(13).setCellValue(converPersianNumber(person.getDateOfExpiry()));
                dataRow.createCell(14).setCellValue(person.getValidity());
                // Only these two fields are trimmed, and as with the converted fields, a null
                // value here throws NullPointerException.
                dataRow.createCell(15).setCellValue(person.getFatherName().trim());
                dataRow.createCell(16).setCellValue(person.getPlaceOfBirth().trim());
            }


            // The workbook is written to app-specific storage first because MediaStore accepts a
            // stream, not a Workbook; the temp file is deleted once copied.
            File tempFile = createTempFile(context);
            // The stream is closed before the copy so that all workbook bytes are in tempFile when
            // saveFileToMediaStore reads it back.
            FileOutputStream fileOutputStream = new FileOutputStream(tempFile);
            workbook.write(fileOutputStream);
            fileOutputStream.close();
            workbook.close();


            saveFileToMediaStore(context, tempFile, "users.xlsx");
            // This runs even when saveFileToMediaStore failed, since that method catches its own
            // IOException, and the delete result is not checked.
            tempFile.delete();


        } catch (IOException e) {
            // This covers failures creating, writing or closing the temp file, and shows the
            // exception's own message.
            Toast.makeText(context, "Error creating Excel file: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }


    /**
     * Creates a uniquely named temp*.xlsx file in the app-specific external Documents subfolder,
     * which is the same relative path the MediaStore entry uses. getExternalFilesDir returns null
     * when external storage is unavailable, and createTempFile then falls back to the default temp
     * directory.
     */
    private static File createTempFile(Context context) throws IOException {
        // مشخص کردن مسیر دایرکتوری برای فایل موقت
        return File.createTempFile("temp", ".xlsx", context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS + File.separator + "Passportify"));
    }


    /**
     * Inserts a row into the external Files collection with the name, the spreadsheet MIME type
     * and the relative path, then copies sourceFile's bytes through the returned Uri. If insert or
     * openOutputStream returns null, nothing is written and no message appears. RELATIVE_PATH is a
     * column available from Android 10 (API 29).
     */
    private static void saveFileToMediaStore(Context context, File sourceFile, String fileName) {
        ContentValues contentValues = new ContentValues();

        // تنظیم مشخصات فایل
        contentValues.put(android.provider.MediaStore.MediaColumns.DISPLAY_NAME, fileName);
        contentValues.put(android.provider.MediaStore.MediaColumns.MIME_TYPE, "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        contentValues.put(android.provider.MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOCUMENTS + File.separator + "Passportify");

        // دسترسی به MediaStore
        ContentResolver contentResolver = context.getContentResolver();
        Uri fileUri = contentResolver.insert(android.provider.MediaStore.Files.getContentUri("external"), contentValues);

        if (fileUri != null) {
            try {
                // نوشتن داده‌های فایل در MediaStore
                OutputStream outputStream = contentResolver.openOutputStream(fileUri);
                if (outputStream != null) {
                    // The whole file is read into memory at once, so memory use grows with the
                    // size of the workbook.
                    byte[] fileBytes = FileUtils.readFileToByteArray(sourceFile);
                    outputStream.write(fileBytes);
                    outputStream.close();
                    Toast.makeText(context,  "Excel file has been saved to MediaStore." , Toast.LENGTH_SHORT).show();
                }
            } catch (IOException e) {
                Toast.makeText(context, "Error saving Excel file to MediaStore: " + e.getMessage() , Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
    }



    /**
     * Builds the digit map on every call and walks the input one char at a time. Each of the ten
     * Persian digits is replaced by its ASCII counterpart and anything else is copied unchanged,
     * so "۴۵-A" becomes "45-A". An empty string returns empty, and null throws at input.length().
     */
    private static String converPersianNumber(String input) {
        String[] persianDigits = {"۰", "۱", "۲", "۳", "۴", "۵", "۶", "۷", "۸", "۹"};
        String[] englishDigits = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
        Map<String, String> digitMap = new HashMap<>();

        for (int i = 0; i < persianDigits.length; i++) {
            digitMap.put(persianDigits[i], englishDigits[i]);
        }

        String result = "";

        for (int x = 0; x < input.length(); x++) {
            // Single-char substrings are enough because each Persian digit is one UTF-16 unit, and
            // the halves of a surrogate pair are copied back in order.
            String currentChar = input.substring(x, x + 1);
            if (digitMap.containsKey(currentChar)) {
                result += digitMap.get(currentChar);
            } else {
                result += currentChar;
            }
        }

        return result;
    }

}
