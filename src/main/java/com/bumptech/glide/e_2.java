/*
 * Provides static helpers for image and animation loading. They map view state to a status code,
 * clamp numbers and convert EXIF orientation to degrees. They build keyframe parsers, each with a
 * type tag and a scale factor. They read WebP frame sizes and little- or big-endian integers from
 * an InputStream. Each stream reader catches any Throwable and passes it to rethrow, so checked
 * IOExceptions leave these methods undeclared.
 */
package com.bumptech.glide;

import android.util.Pair;
import android.view.View;

import androidx.appcompat.app.v0_2;

import java.io.IOException;
import java.io.InputStream;

import kotlinx.coroutines.internal.Symbol;

import animatable.KeyframeValue;
import common.TypedKeyframeValue;
import composition.Composition;
import errors.JsonParseException;
import json.JsonReader;
import json.JsonStreamReader;
import keyframes.KeyframesParser;
import media.MediaFiles;
import parsers.ParserHolder;
import app.util.AppUtils;
import shared.ParserSet;
import units.DisplayScale;

public abstract class e_2 {

    public static final int NO_DECISION_CODE = 0;
    public static final Symbol NO_DECISION_TOKEN = new Symbol("NO_DECISION");
    public static final Symbol REMOVED_TASK_TOKEN = new Symbol("REMOVED_TASK");
    public static final Symbol CLOSED_EMPTY_TOKEN = new Symbol("CLOSED_EMPTY");
    public static final int INVALID_OFFSET = 0;
    public static final v0_2 VARIANT_TWO = new v0_2(2);
    public static final v0_2 VARIANT_THREE = new v0_2(3);

    // 2 for visible, 3 for gone, 4 for invisible or fully transparent.
    public static int getVisibilityStatus(View view) {
        int transparent;
        // A transparent view only yields 4 while it is VISIBLE; any other visibility goes through
        // the switch. Example: alpha 0 with GONE (8) gives 3. A value other than 0, 4 or 8 throws.
        if(view.getAlpha() == 0.0F) {
            transparent = 1;
        } else {
            transparent = 0;
        }

        int status = 4;
        if(transparent == 0 || view.getVisibility() != 0) {
            int visibility = view.getVisibility();
            switch(visibility) {
                case 0:
                    status = 2;
                    break;
                case 4:
                    status = 4;
                    break;
                case 8:
                    status = 3;
                    break;
                default:
                    throw new IllegalArgumentException(androidx.activity.f_2.m("Unknown visibility ", visibility));
            }

        }

        return status;
    }

    /**
     * The minimum is checked first, so if min is greater than max, a value below min returns min.
     * Example: clampFloat(5, 0, 3) gives 3, and clampFloat(-1, 0, 3) gives 0.
     */
    public static float clampFloat(float value, float min, float max) {
        float result;
        if(value < min) {
            result = min;
        } else {
            result = value;
            if(value > max) {
                result = max;
            }
        }

        return result;
    }

    /**
     * Same rule as clampFloat for ints: clampInt(7, 1, 4) gives 4.
     */
    public static int clampInt(int value, int min, int max) {
        int result;
        if(value < min) {
            result = min;
        } else {
            result = value;
            if(value > max) {
                result = max;
            }
        }

        return result;
    }

    /**
     * EXIF orientation 3 maps to 180, 6 to 90 and 8 to 270. Every other value gives 0, including 1
     * and the mirrored codes 2, 4, 5 and 7.
     */
    public static int exifOrientationToDegrees(int orientation) {
        short degrees;
        if(orientation != 3) {
            if(orientation != 6) {
                if(orientation != 8) {
                    degrees = 0;
                } else {
                    degrees = 270;
                }
            } else {
                degrees = 90;
            }
        } else {
            degrees = 180;
        }

        return degrees;
    }

    /**
     * The four builders differ only in tag, scale and final flag. Only type 3 passes true, and
     * DisplayScale.factor() is used for type 3, and for the animated builder when scaled is true;
     * the rest use 1.0.
     */
    public static TypedKeyframeValue buildDecoderType3(JsonStreamReader reader, Composition composition) throws JsonParseException {
        return new TypedKeyframeValue(3, KeyframesParser.parse(reader, composition, DisplayScale.factor(), MediaFiles.parser, true));
    }

    public static TypedKeyframeValue buildDecoderType2(JsonStreamReader reader, Composition composition) throws JsonParseException {
        return new TypedKeyframeValue(2, KeyframesParser.parse(reader, composition, 1.0F, ParserHolder.parser, false));
    }

    public static KeyframeValue buildAnimatedDecoder(JsonReader reader, Composition composition, boolean scaled) throws JsonParseException {
        return new KeyframeValue(KeyframesParser.parse(reader, composition, scaled ? DisplayScale.factor() : 1.0F, ParserSet.parser, false));
    }

    public static TypedKeyframeValue buildStaticDecoder(JsonStreamReader reader, Composition composition) throws JsonParseException {
        return new TypedKeyframeValue(0, KeyframesParser.parse(reader, composition, 1.0F, AppUtils.parser, false));
    }

    /**
     * Discards four bytes and ignores what read returns, so reaching the end of the stream here
     * goes unnoticed.
     */
    public static void skipHeaderBytes(InputStream stream) {
        try {
            stream.read();
            stream.read();
            stream.read();
            stream.read();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Reads the frame size after the 0x9d 0x01 0x2a start code; null if the code is missing.
    public static Pair getVp8Dimensions(InputStream stream) {
        try {
            // Skips the seven bytes that come before the three-byte start code.
            stream.skip(7L);
            short first = (short) (stream.read() & 0xff);
            short second = (short) (stream.read() & 0xff);
            short third = (short) (stream.read() & 0xff);
            if(first == 157 && second == 1 && third == 42) {
                // Low byte then high byte, because Java evaluates the operands of | left to right;
                // all 16 bits are kept. Example: 0x80 then 0x02 gives 640.
                Integer width = (byte) stream.read() & 0xff | (byte) stream.read() << 8 & 0xff00;
                // The low height byte is read into a variable first, because the next expression
                // names the high byte before the low one.
                byte heightLow = (byte) stream.read();
                Integer height = (byte) stream.read() << 8 & 0xff00 | heightLow & 0xff;
                return new Pair<>(width, height);
            }
            return null;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Reads the 14-bit sizes after the 0x2f signature byte; null if the signature is missing.
    public static Pair getVp8lDimensions(InputStream stream) {
        try {
            skipHeaderBytes(stream);
            // Four bytes are skipped first, and only then is the 0x2f signature byte checked.
            if((byte) (stream.read() & 0xff) != 47) {
                return null;
            }
            int byte0 = (byte) stream.read() & 0xff;
            int byte1 = (byte) stream.read() & 0xff;
            int byte2 = (byte) stream.read() & 0xff;
            int byte3 = (byte) stream.read() & 0xff;
            // Each size is stored as value minus 1. Width is byte0 plus the low 6 bits of byte1.
            // Height joins the top 2 bits of byte1, all of byte2 and the low 4 bits of byte3.
            // Example: bytes FF C3 FF 00 give 1024 by 1024.
            Integer width = (byte0 | (byte1 & 0x3f) << 8) + 1;
            Integer height = ((byte3 & 0xf) << 10 | byte2 << 2 | (byte1 & 0xc0) >> 6) + 1;
            return new Pair<>(width, height);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Reads three bytes as a little-endian integer.
    public static int readLittleEndian24(InputStream stream) {
        try {
            byte low = (byte) (stream.read() & 0xff);
            byte middle = (byte) (stream.read() & 0xff);
            // End of stream (-1) becomes 0xff after masking, so it is not detected. Example: bytes
            // 0x10 0x27 0x00 give 0x2710, which is 10000.
            return (byte) (stream.read() & 0xff) << 16 & 0xff0000 | middle << 8 & 0xff00 | low & 0xff;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * In little-endian order each byte is shifted by 8 bits per position; in big-endian order the
     * running result moves up 8 bits before the byte is added. Example: bytes 01 02 give 513 in
     * little-endian and 258 in big-endian. Up to 4 bytes fit in the int, and an early end of
     * stream throws.
     */
    public static int readInt(InputStream stream, int byteCount, boolean littleEndian) {
        try {
            int result = 0;
            for (int index = 0; index < byteCount; index++) {
                int read = stream.read();
                if (read == -1) {
                    throw new IOException("no more bytes");
                }
                int part;
                if (littleEndian) {
                    part = (read & 0xff) << index * 8;
                } else {
                    result <<= 8;
                    part = read & 0xff;
                }
                result |= part;
            }
            return result;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * The unchecked generic cast lets a checked Throwable be thrown unchanged without a throws
     * clause. Returning RuntimeException lets callers write throw rethrow(e), so the compiler
     * treats that branch as ending there.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
