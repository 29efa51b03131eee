/*
 * Reads passport fields from camera frames with ML Kit text recognition. process wraps an NV21
 * frame in an InputImage and hands it to the recognizer, dropping frames while one is still
 * pending. On success the recognized elements are joined into scannedTextBuffer, and after each
 * element regexes look for the MRZ line, father's name, place of birth and date of issue. Each
 * field is taken once: it is stored through the project's SharedPreferences wrapper, a ModelCheck
 * event is posted on EventBus and its flag is set, and these flags persist across frames. Once all
 * four are set the MRZ values are checked and resultListener.onSuccess is posted a second later;
 * stop closes the recognizer.
 */
package dev.lanlanex.hamrahkargozar.utils.mlkit.Text;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizer;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

import dev.lanlanex.hamrahkargozar.data.model.ModelCheck;
import dev.lanlanex.hamrahkargozar.utils.SharedPreferences;
import dev.lanlanex.hamrahkargozar.utils.mlkit.Other.FrameMetadata;
import dev.lanlanex.hamrahkargozar.utils.mlkit.Other.GraphicOverlay;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.sf.scuba.data.Gender;

import org.greenrobot.eventbus.EventBus;
import org.jmrtd.lds.icao.MRZInfo;

public class TextRecognitionProcessor {

    /**
     * Callback for the scan outcome: onSuccess follows a complete and checked set of fields,
     * onError each failed recognition.
     */
    public interface ResultListener {
        void onSuccess();

        void onError(Exception e);
    }
    private static final String TAG = TextRecognitionProcessor.class.getName();
    /**
     * MRZ line as recognized: one letter or digit, nine digits, literal "IRN", seven digits, one
     * letter, seven digits, then "<<". The fixed widths let filterScannedText cut fields out by
     * offset.
     */
    public static final String PASSPORT_TD_1_LINE_2_REGEX = "([A-Z0-9])([0-9]{9})IRN([0-9]{7})([A-Z])([0-9]{7})<<";

    public static final String PASSPORT_FatherName_REGEX_1 = "Father'sName:\\s*(.+)\n";
    public static final String PASSPORT_PlaceOfBirth_REGEX_1_1 = "\\d{2}\\/\\d{2}\\/\\d{4}\\s*-\\s*(.+)";
    public static final String PASSPORT_PlaceOfBirth_REGEX_1_2 = "\\d{2}\\/\\d{2}\\/\\d{4}\\s*-\\s*(\\w+)";
    /**
     * Four date-of-issue spellings, differing only in where spaces fall; filterScannedText tries
     * them in order and keeps the first value found.
     */
    public static final String PASSPORT_DateOfIssue_REGEX_1_1 = "Dateoflssue:\\s*(\\d{2}/\\d{2}/\\d{4})";
    public static final String PASSPORT_DateOfIssue_REGEX_1_2 = "Date oflssue:\\s*(\\d{2}/\\d{2}/\\d{4})";
    public static final String PASSPORT_DateOfIssue_REGEX_1_3 = "Date of lssue:\\s*(\\d{2}/\\d{2}/\\d{4})";
    public static final String PASSPORT_DateOfIssue_REGEX_1_4 = "Date of lssue:\\s*(\\d{2}/\\d{2}/\\d{4})";
    private int detectedItemCount = 0;
    /**
     * A field is read only while its flag is false, and nothing resets the flags, so values found
     * in different frames add up and each field is stored once per processor.
     */
    private boolean checkMRZ = false;
    private boolean checkFatherName = false;
    private boolean checkPlaceOfBirth = false;
    private boolean checkDateOfIssue = false;
    private ModelCheck modelCheck = new ModelCheck();
    /**
     * Rebuilt from empty for each recognition result, then grown element by element; matching
     * always runs on the whole buffer.
     */
    private String scannedTextBuffer;
    /**
     * True while a recognition task is pending; process drops frames instead of queueing them.
     */
    private final AtomicBoolean shouldThrottle = new AtomicBoolean(false);
    private ResultListener resultListener;
    /**
     * Built from the MRZ match; stays null if building failed, which keeps finish false.
     */
    private MRZInfo mrzInfo;
    private Context context;
    TextRecognizer recognizer;
    /**
     * Set once all fields are in and mrzInfo exists; from then on filterScannedText returns at
     * once, so finishScanning runs only once in that case.
     */
    private Boolean finish = false;

    public TextRecognitionProcessor(ResultListener resultListener, Context context) {
        this.resultListener = resultListener;
        this.context = context;
        // The recognizer is created here and released only by stop.
        recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS);
    }

    public void stop() {
        recognizer.close();
    }

    public void process(ByteBuffer data, FrameMetadata frameMetadata, GraphicOverlay graphicOverlay)
            throws MlKitException {
        // Frames arriving while the previous one is still being recognized are discarded, so at
        // most one task is pending.
        if (shouldThrottle.get()) {
            return;
        }
        // Width, height and rotation come from the frame metadata, so the buffer must hold NV21
        // data of that size.
        InputImage image =
                InputImage.fromByteBuffer(
                        data,
                        frameMetadata.getWidth(),
                        frameMetadata.getHeight(),
                        frameMetadata.getRotation(),
                        InputImage.IMAGE_FORMAT_NV21);
        detectInVisionImage(image, frameMetadata, graphicOverlay);
    }

    protected Task<Text> detectInImage(InputImage image) {
        return recognizer.process(image);
    }

    protected void onSuccess(
            Text results,
            FrameMetadata frameMetadata,
            GraphicOverlay graphicOverlay) {
        // Reset the overlay and the accumulated scanned text
        graphicOverlay.clear();
        scannedTextBuffer = "";
        List<Text.TextBlock> blocks = results.getTextBlocks();
        // Elements are visited in block, line, element order, which is the order they are appended
        // to the buffer.
        for (int i = 0; i < blocks.size(); i++) {
            List<Text.Line> lines = blocks.get(i).getLines();
            for (int j = 0; j < lines.size(); j++) {
                List<Text.Element> elements = lines.get(j).getElements();
                for (int k = 0; k < elements.size(); k++) {
                    filterScannedText(graphicOverlay, elements.get(k));
                }
                // A line break closes each line, so a field can be read up to the end of its line.
                scannedTextBuffer = scannedTextBuffer + "\n";
            }
        }
    }

    private void filterScannedText(GraphicOverlay graphicOverlay, Text.Element element) {

        // Once finish is set nothing is appended or matched, so the overlay stays empty after
        // completion.
        if (finish)
            return;
        // Added to the overlay only when this element completes a first match; it shows the
        // element's text in green with no visible box.
        TextGraphic textGraphic = new TextGraphic(graphicOverlay, element, Color.GREEN);

        // Element texts are joined with no separator, and lines with a line break. The patterns
        // therefore match across element boundaries, and expect text with spaces removed, as in
        // "Father'sName:".
        scannedTextBuffer = scannedTextBuffer + element.getText();

        Log.i("scanbuffer", scannedTextBuffer);

        // Patterns are compiled and matched anew for every element, against the buffer up to and
        // including it, so a field is caught on the earliest element that completes it.
        Pattern pattern = Pattern.compile(PASSPORT_TD_1_LINE_2_REGEX);
        Matcher matcherMRZ = pattern.matcher(scannedTextBuffer

        );

        Pattern patternFatherName1 = Pattern.compile(PASSPORT_FatherName_REGEX_1);
        Matcher matcherFatherName1 = patternFatherName1.matcher(scannedTextBuffer);

        // Only the second place-of-birth pattern is used: a dd/dd/dddd date, a hyphen, then a run
        // of word characters. Since matching runs after each element, the place is what is present
        // at the first match, e.g. buffer "12/05/1980-Xyz" gives "Xyz".
        Pattern patternPlaceOfBirth1 = Pattern.compile(PASSPORT_PlaceOfBirth_REGEX_1_2);
        Matcher matcherPlaceOfBirth1 = patternPlaceOfBirth1.matcher(scannedTextBuffer);

        Pattern patternDateOfIssue1 = Pattern.compile(PASSPORT_DateOfIssue_REGEX_1_1);
        Matcher matcherDateOfIssue1 = patternDateOfIssue1.matcher(scannedTextBuffer);
        Pattern patternDateOfIssue2 = Pattern.compile(PASSPORT_DateOfIssue_REGEX_1_2);
        Matcher matcherDateOfIssue2 = patternDateOfIssue2.matcher(scannedTextBuffer);
        Pattern patternDateOfIssue3 = Pattern.compile(PASSPORT_DateOfIssue_REGEX_1_3);
        Matcher matcherDateOfIssue3 = patternDateOfIssue3.matcher(scannedTextBuffer);
        Pattern patternDateOfIssue4 = Pattern.compile(PASSPORT_DateOfIssue_REGEX_1_4);
        Matcher matcherDateOfIssue4 = patternDateOfIssue4.matcher(scannedTextBuffer);

        // Each field is stored under the key passed to setMRZPersonString.
        SharedPreferences sharedPreferences = new SharedPreferences(context);
        // group(0) is the whole match, so the offsets below count from its first character.
        if (matcherMRZ.find() && !checkMRZ
        ) {
            graphicOverlay.add(textGraphic);
            String mrz = matcherMRZ.group(0);
            // Example: for "A123456789IRN9001011M3001012<<" the document number is "A12345678"
            // (offsets 0 to 8), dateOfBirth "900101" (13 to 18) and expiryDate "300101" (21 to
            // 26), each leaving out the seventh digit of its group. Only offset 0 can hold a
            // letter, so an 'O' read there becomes '0'.
            String documentNumber = mrz.substring(0, 9).replace("O", "0");
            String dateOfBirth = mrz.substring(13, 19);
            String expiryDate = mrz.substring(21, 27);
            sharedPreferences.setMRZPersonString("documentNumber", documentNumber);
            sharedPreferences.setMRZPersonString("dateOfBirth", dateOfBirth);
            sharedPreferences.setMRZPersonString("expiryDate", expiryDate);

            Log.d("TextRecognitionProcessor", "Scanned Text Buffer Passport ->>>> \nDoc Number: " + documentNumber +
                    "\n DateOfBirth: " + dateOfBirth +
                    "\n ExpiryDate: " + expiryDate);
           mrzInfo = buildTempMrz(documentNumber, dateOfBirth, expiryDate);
            checkMRZ = true;
            // Each event names the field just found, for any EventBus subscriber tracking
            // progress.
            EventBus.getDefault().post(new ModelCheck("checkMRZ"));
        }
        // The match is found once the line holding the name has ended, that is, when the next line
        // begins. The name is then the whole rest of that line, its words joined.
        if (matcherFatherName1.find() && !checkFatherName
        ) {
            graphicOverlay.add(textGraphic);
            String fatherName_1 = matcherFatherName1.group(1);
            Log.d("TextRecognitionProcessor", fatherName_1);
            checkFatherName = true;
            sharedPreferences.setMRZPersonString("fatherName", fatherName_1);
            EventBus.getDefault().post(new ModelCheck("checkFatherName"));
        }
        if (matcherPlaceOfBirth1.find() && !checkPlaceOfBirth
        ) {
            graphicOverlay.add(textGraphic);
            String placeOfBirth = matcherPlaceOfBirth1.group(1);
            Log.d("TextRecognitionProcessor", placeOfBirth);
            checkPlaceOfBirth = true;
            sharedPreferences.setMRZPersonString("placeOfBirth", placeOfBirth);
            EventBus.getDefault().post(new ModelCheck("checkPlaceOfBirth"));
        }
        // Only one date of issue is kept: the flag set by the first matching pattern makes the
        // later checks skip even if they also match.
        if (matcherDateOfIssue1.find() && !checkDateOfIssue
        ) {
            graphicOverlay.add(textGraphic);
            String dateOfIssue = matcherDateOfIssue1.group(1);
            Log.d("TextRecognitionProcessor", dateOfIssue);
            checkDateOfIssue = true;
            sharedPreferences.setMRZPersonString("dateOfIssue", dateOfIssue);
            EventBus.getDefault().post(new ModelCheck("checkDateOfIssue"));
        }
        if (matcherDateOfIssue2.find() && !checkDateOfIssue
        ) {
            graphicOverlay.add(textGraphic);
            String dateOfIssue = matcherDateOfIssue2.group(1);
            Log.d("TextRecognitionProcessor", dateOfIssue);
            checkDateOfIssue = true;
            sharedPreferences.setMRZPersonString("dateOfIssue", dateOfIssue);
            EventBus.getDefault().post(new ModelCheck("checkDateOfIssue"));
        }
        if (matcherDateOfIssue3.find() && !checkDateOfIssue
        ) {
            graphicOverlay.add(textGraphic);
            String dateOfIssue = matcherDateOfIssue3.group(1);
            Log.d("TextRecognitionProcessor", dateOfIssue);
            checkDateOfIssue = true;
            sharedPreferences.setMRZPersonString("dateOfIssue", dateOfIssue);
            EventBus.getDefault().post(new ModelCheck("checkDateOfIssue"));
        }
        if (matcherDateOfIssue4.find() && !checkDateOfIssue
        ) {
            graphicOverlay.add(textGraphic);
            String dateOfIssue = matcherDateOfIssue4.group(1);
            Log.d("TextRecognitionProcessor", dateOfIssue);
            checkDateOfIssue = true;
            sharedPreferences.setMRZPersonString("dateOfIssue", dateOfIssue);
            EventBus.getDefault().post(new ModelCheck("checkDateOfIssue"));
        }

        // Checked after every element; with mrzInfo null, finish stays false, so later elements
        // keep reaching this point and calling finishScanning again.
        if (checkMRZ && checkFatherName && checkPlaceOfBirth && checkDateOfIssue) {
            if (mrzInfo != null)
                finish = true;
            finishScanning(mrzInfo);
        }
    }


    /**
     * Errors go to the listener but don't stop scanning: the throttle is already cleared, so the
     * next frame is processed.
     */
    protected void onFailure(Exception e) {
        Log.w(TAG, "Text detection failed." + e);
        resultListener.onError(e);
    }

    private void detectInVisionImage(
            InputImage image, final FrameMetadata metadata, final GraphicOverlay graphicOverlay) {
        detectInImage(image)
                .addOnSuccessListener(
                        new OnSuccessListener<Text>() {
                            @Override
                            public void onSuccess(Text results) {
                                // Cleared before handling, so the next frame is accepted as soon
                                // as this result arrives.
                                shouldThrottle.set(false);
                                TextRecognitionProcessor.this.onSuccess(results, metadata, graphicOverlay);
                            }
                        })
                .addOnFailureListener(
                        new OnFailureListener() {
                            @Override
                            public void onFailure(Exception e) {
                                shouldThrottle.set(false);
                                TextRecognitionProcessor.this.onFailure(e);
                            }
                        });
        // Begin throttling until this frame of input has been processed, either in onSuccess or
        // onFailure.
        shouldThrottle.set(true);
    }

    private void finishScanning(MRZInfo mrzInfo) {

        try {
            // A null mrzInfo makes isMrzValid throw, which the catch only logs; a false result
            // also skips the listener, so neither case reports anything.
            if (isMrzValid(mrzInfo)) {
                // new Handler() binds to the calling thread's Looper, so the listener runs on that
                // thread 1000 ms later.
                new Handler().postDelayed(() -> {
                    resultListener.onSuccess();
                }, 1000);
            }
        } catch (Exception e) {
            Log.d(TAG, "MRZ DATA is not valid");
        }
    }

    private MRZInfo buildTempMrz(String docNumber, String dateOfBirth, String expiry) {
        try {
            // Only the document number and the two dates come from the scan; the document code,
            // the "NNN" entries and the empty names are fixed values that let the MRZInfo be
            // built.
            return new MRZInfo("P", "NNN", "", "", docNumber, "NNN", dateOfBirth, Gender.UNSPECIFIED, expiry, "");
        } catch (Exception e) {
            Log.d(TAG, "MRZInfo error : " + e.getLocalizedMessage());
            return null;
        }
    }

    private boolean isMrzValid(MRZInfo mrzInfo) {
        // The document number needs at least 8 characters and both dates exactly 6, the length the
        // substrings in filterScannedText produce.
        return mrzInfo.getDocumentNumber() != null && mrzInfo.getDocumentNumber().length() >= 8 &&
                mrzInfo.getDateOfBirth() != null && mrzInfo.getDateOfBirth().length() == 6 &&
                mrzInfo.getDateOfExpiry() != null && mrzInfo.getDateOfExpiry().length() == 6;
    }

}
