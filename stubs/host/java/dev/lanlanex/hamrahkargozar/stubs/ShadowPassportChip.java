// Stand-in for a passport chip (a device), for running under Robolectric here: Robolectric installs
// it for IsoDep (@Config(shadows = ShadowPassportChip.class)). It answers the APDUs JMRTD sends from
// an in-memory passport application whose files (EF.COM, DG1, DG2) are built with JMRTD's own
// classes from the MRZ text and face JPEG given to setPassport. It holds no EF.CardAccess,
// EF.CardSecurity, SOD, DG7 or DG15 and no BAC keys, so a reader goes the no-PACE, no-BAC way.
// newTagIntent() builds what NfcAdapter delivers for a tapped chip: ACTION_TECH_DISCOVERED with an
// EXTRA_TAG that has the IsoDep tech.
package dev.lanlanex.hamrahkargozar.stubs;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.nfc.tech.TagTechnology;
import android.os.Bundle;

import org.jmrtd.PassportService;
import org.jmrtd.lds.LDSFile;
import org.jmrtd.lds.icao.COMFile;
import org.jmrtd.lds.icao.DG1File;
import org.jmrtd.lds.icao.DG2File;
import org.jmrtd.lds.icao.MRZInfo;
import org.jmrtd.lds.iso19794.FaceImageInfo;
import org.jmrtd.lds.iso19794.FaceInfo;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowIsoDep;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

@Implements(IsoDep.class)
public class ShadowPassportChip extends ShadowIsoDep {
    private static final byte[] EMRTD_AID = {(byte) 0xA0, 0x00, 0x00, 0x02, 0x47, 0x10, 0x01};
    private static final int SW_OK = 0x9000;
    private static final int SW_FILE_NOT_FOUND = 0x6A82;
    private static final int SW_WRONG_P1P2 = 0x6B00;
    private static final int SW_INS_NOT_SUPPORTED = 0x6D00;
    private static final int SW_SECURITY_STATUS_NOT_SATISFIED = 0x6982;

    private static final Map<Short, byte[]> files = new HashMap<>();
    private static boolean refusing;

    private boolean appletSelected;
    private byte[] selectedFile;

    /**
     * Puts a passport on the chip: mrz is the two 44-character lines of a TD3 passport (with or
     * without the line break), faceJpeg the JPEG bytes of the face.
     */
    public static void setPassport(String mrz, byte[] faceJpeg) throws IOException {
        MRZInfo mrzInfo = new MRZInfo(mrz.replace("\n", ""));
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(faceJpeg, 0, faceJpeg.length, bounds);
        FaceImageInfo faceImageInfo = new FaceImageInfo(
                mrzInfo.getGender(), FaceImageInfo.EyeColor.UNSPECIFIED, 0,
                FaceImageInfo.HAIR_COLOR_UNSPECIFIED, FaceImageInfo.EXPRESSION_UNSPECIFIED,
                new int[3], new int[3], FaceImageInfo.FACE_IMAGE_TYPE_FULL_FRONTAL,
                FaceImageInfo.IMAGE_COLOR_SPACE_RGB24, FaceImageInfo.SOURCE_TYPE_UNSPECIFIED, 0, 0,
                new FaceImageInfo.FeaturePoint[0], bounds.outWidth, bounds.outHeight,
                new ByteArrayInputStream(faceJpeg), faceJpeg.length, FaceImageInfo.IMAGE_DATA_TYPE_JPEG);
        DG2File dg2 = new DG2File(Collections.singletonList(
                new FaceInfo(Collections.singletonList(faceImageInfo))));
        COMFile com = new COMFile("1.7", "4.0.0",
                new int[]{LDSFile.EF_DG1_TAG, LDSFile.EF_DG2_TAG});
        files.clear();
        files.put(PassportService.EF_COM, com.getEncoded());
        files.put(PassportService.EF_DG1, new DG1File(mrzInfo).getEncoded());
        files.put(PassportService.EF_DG2, dg2.getEncoded());
    }

    /** A refusing chip answers every APDU with 6982 (security status not satisfied). */
    public static void setRefusing(boolean refusing) {
        ShadowPassportChip.refusing = refusing;
    }

    /** The intent NfcAdapter delivers when a chip with the IsoDep tech is tapped. */
    public static Intent newTagIntent() {
        int isoDep = ReflectionHelpers.getStaticField(TagTechnology.class, "ISO_DEP");
        Tag tag = ReflectionHelpers.callStaticMethod(Tag.class, "createMockTag",
                ClassParameter.from(byte[].class, new byte[]{0x01, 0x02, 0x03, 0x04}),
                ClassParameter.from(int[].class, new int[]{isoDep}),
                ClassParameter.from(Bundle[].class, new Bundle[]{new Bundle()}),
                ClassParameter.from(long.class, 0L));
        // Carries only EXTRA_TAG. NfcAdapter's own dispatch also puts the tag's identifier in
        // EXTRA_ID.
        return new Intent(NfcAdapter.ACTION_TECH_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag);
    }

    /**
     * Short APDUs only: CLA INS P1 P2 [Lc data] [Le].
     */
    @Implementation
    protected byte[] transceive(byte[] apdu) throws IOException {
        if (refusing) {
            return status(SW_SECURITY_STATUS_NOT_SATISFIED);
        }
        int ins = apdu[1] & 0xFF;
        int p1 = apdu[2] & 0xFF;
        int p2 = apdu[3] & 0xFF;
        byte[] data = new byte[0];
        int le = 0;
        if (apdu.length == 5) {
            le = apdu[4] & 0xFF;
        } else if (apdu.length > 5) {
            // A byte 4 of zero with more bytes after it, which ISO 7816-4 reads as the start of a
            // three-byte extended Lc, is taken here as Lc 0 with no data.
            int lc = apdu[4] & 0xFF;
            data = Arrays.copyOfRange(apdu, 5, 5 + lc);
            if (apdu.length > 5 + lc) {
                le = apdu[5 + lc] & 0xFF;
            }
        }
        if (le == 0) {
            le = 256;
        }

        switch (ins) {
            case 0xA4: // SELECT
                if (p1 == 0x04) {
                    appletSelected = Arrays.equals(data, EMRTD_AID);
                    selectedFile = null;
                    return status(appletSelected ? SW_OK : SW_FILE_NOT_FOUND);
                }
                if (p1 == 0x02 && data.length == 2 && appletSelected) {
                    selectedFile = files.get((short) (((data[0] & 0xFF) << 8) | (data[1] & 0xFF)));
                    return status(selectedFile != null ? SW_OK : SW_FILE_NOT_FOUND);
                }
                return status(SW_FILE_NOT_FOUND);
            case 0xB0: { // READ BINARY, offset in P1 P2
                if (selectedFile == null) {
                    return status(SW_FILE_NOT_FOUND);
                }
                // P1 always gives the offset's high byte here. Under ISO 7816-4, a P1 with its top
                // bit set instead names a file by short identifier, with the offset in P2 alone.
                int offset = (p1 << 8) | p2;
                if (offset >= selectedFile.length) {
                    return status(SW_WRONG_P1P2);
                }
                byte[] chunk = Arrays.copyOfRange(selectedFile, offset,
                        Math.min(selectedFile.length, offset + le));
                return withStatus(chunk, SW_OK);
            }
            case 0xB1: { // READ BINARY, offset in data 54 02 hi lo, answer 53 len data
                if (selectedFile == null) {
                    return status(SW_FILE_NOT_FOUND);
                }
                int offset = ((data[2] & 0xFF) << 8) | (data[3] & 0xFF);
                if (offset >= selectedFile.length) {
                    return status(SW_WRONG_P1P2);
                }
                int n = Math.min(selectedFile.length - offset, le - (le - 2 < 128 ? 2 : 3));
                byte[] header = n < 128 ? new byte[]{0x53, (byte) n} : new byte[]{0x53, (byte) 0x81, (byte) n};
                byte[] answer = Arrays.copyOf(header, header.length + n);
                System.arraycopy(selectedFile, offset, answer, header.length, n);
                return withStatus(answer, SW_OK);
            }
            default:
                return status(SW_INS_NOT_SUPPORTED);
        }
    }

    private static byte[] status(int sw) {
        return withStatus(new byte[0], sw);
    }

    private static byte[] withStatus(byte[] data, int sw) {
        byte[] response = Arrays.copyOf(data, data.length + 2);
        response[data.length] = (byte) (sw >> 8);
        response[data.length + 1] = (byte) sw;
        return response;
    }
}
