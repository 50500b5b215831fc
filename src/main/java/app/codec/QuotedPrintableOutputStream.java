/*
 * Encodes bytes as quoted-printable, writing '_' for a space. Printable ASCII is written as-is
 * unless it appears in safeChars; every other byte becomes '=' and two uppercase hex digits.
 * column tracks the width of the current output line, and writeByte puts a soft break '=' CR LF
 * before any byte that would push it past maxLineLength. safeChars must be non-null before
 * printable bytes are written.
 */
package app.codec;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class QuotedPrintableOutputStream extends FilterOutputStream {
    public static final int RESERVED = 0;
    public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
    /**
     * Chars on the current output line. After a soft break it restarts at 1 or 3. CR and LF input
     * bytes are encoded, so they never reset it.
     */
    public int column;
    public int maxLineLength;
    public String safeChars;

    public QuotedPrintableOutputStream(OutputStream outputStream) {
        super(outputStream);
    }

    public final void writeByte(int value, boolean encode) throws IOException {
        int maxLength = this.maxLineLength;
        // An unencoded byte adds 1 column and an encoded one adds 3. Example: with maxLineLength
        // 76 and column 75, an encoded byte would reach 78, so the break is written first and
        // column restarts at 3.
        if (!encode) {
            int newColumn = this.column + 1;
            this.column = newColumn;
            if (newColumn > maxLength) {
                this.out.write(61);
                this.out.write(13);
                this.out.write(10);
                this.column = 1;
            }
            this.out.write(value);
            return;
        }
        int newColumn = this.column + 3;
        this.column = newColumn;
        if (newColumn > maxLength) {
            this.out.write(61);
            this.out.write(13);
            this.out.write(10);
            this.column = 3;
        }
        this.out.write(61);
        OutputStream outputStream = this.out;
        char[] digits = HEX_DIGITS;
        // value must be 0..255 for both indexes to stay inside HEX_DIGITS, and write(int) masks it
        // to that range; 10 is written as "=0A".
        outputStream.write(digits[value >> 4]);
        this.out.write(digits[value & 15]);
    }

    @Override // java.io.FilterOutputStream, java.io.Flushable
    public final void flush() throws IOException {
        this.out.flush();
    }

    @Override // java.io.FilterOutputStream, java.io.OutputStream
    public final void write(byte[] bytes) throws IOException {
        write(bytes, 0, bytes.length);
    }

    @Override // java.io.FilterOutputStream, java.io.OutputStream
    public final void write(int value) throws IOException {
        // Masking turns a negative byte such as -1 into 255, which is written as "=FF".
        int unsigned = value & 255;
        if (unsigned == 32) {
            writeByte(95, false);
        } else if (unsigned >= 32 && unsigned < 127 && this.safeChars.indexOf(unsigned) < 0) {
            writeByte(unsigned, false);
        } else {
            writeByte(unsigned, true);
        }
    }

    @Override // java.io.FilterOutputStream, java.io.OutputStream, java.io.Closeable, java.lang.AutoCloseable
    public final void close() throws IOException {
        this.out.close();
    }

    @Override // java.io.FilterOutputStream, java.io.OutputStream
    public final void write(byte[] bytes, int offset, int length) throws IOException {
        for (int i = 0; i < length; i++) {
            write(bytes[offset + i]);
        }
    }
}
