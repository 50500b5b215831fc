/*
 * Decodes quoted-printable input one byte at a time. '_' becomes a space, and '=' plus two hex
 * digits becomes that byte. Every other value passes through unchanged, including -1 at end of
 * stream. The bulk read is built on the single-byte read, and available() reports the wrapped
 * stream's count of still-encoded bytes.
 */
package app.codec;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;

public final class QuotedPrintableInputStream extends FilterInputStream {
    public final byte[] hexBuffer = new byte[2];

    public QuotedPrintableInputStream(InputStream inputStream) {
        super(new PushbackInputStream(inputStream, 2));
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final int available() throws IOException {
        return this.in.available();
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final boolean markSupported() {
        return false;
    }

    @Override // java.io.FilterInputStream
    public final int read() throws IOException {
        int read = this.in.read();
        if (read == 95) {
            return 32;
        }
        if (read != 61) {
            return read;
        }
        byte[] buffer = this.hexBuffer;
        // If the two bytes are not hex digits, or the stream ends after '=', parseHex throws and
        // the error is rethrown as IOException. "=3D" decodes to 61.
        buffer[0] = (byte) this.in.read();
        buffer[1] = (byte) this.in.read();
        try {
            return Hex.parseHex(this.hexBuffer);
        } catch (NumberFormatException e) {
            throw new IOException("Error in QP stream " + e.getMessage());
        }
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        int read;
        int count = 0;
        while (count < length && (read = read()) != -1) {
            buffer[offset + count] = (byte) read;
            count++;
        }
        // Returns -1 only when nothing was read and length was positive; a length of 0 returns 0.
        return (count != 0 || length <= count) ? count : -1;
    }
}
