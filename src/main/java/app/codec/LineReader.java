/*
 * Reads text one line at a time from a byte stream, turning each byte into one char and stopping
 * at a line terminator or end of stream. The char buffer is kept in lineBuffer and reused by later
 * calls. When a lone CR is followed by another byte, the wrapped stream is swapped for a
 * PushbackInputStream so the next call reads that byte first.
 */
package app.codec;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;

public final class LineReader extends FilterInputStream {
    public char[] lineBuffer = null;

    public LineReader(InputStream inputStream) {
        super(inputStream);
    }

    public final String readLine() throws IOException {
        InputStream inputStream = this.in;
        char[] buffer = this.lineBuffer;
        if (buffer == null) {
            buffer = new char[128];
            this.lineBuffer = buffer;
        }
        int room = buffer.length;
        int count = 0;
        int read;
        while (true) {
            read = inputStream.read();
            if (read == -1 || read == 10) {
                break;
            }
            if (read != 13) {
                // room counts the free slots left. Example: after 128 bytes, the 129th drops room
                // to -1, the buffer grows to 256, and room becomes 127 once this byte is stored.
                if (--room < 0) {
                    int newLength = count + 128;
                    buffer = new char[newLength];
                    System.arraycopy(this.lineBuffer, 0, buffer, 0, count);
                    this.lineBuffer = buffer;
                    room = newLength - count - 1;
                }
                buffer[count++] = (char) read;
                continue;
            }
            // CR, CRLF and CRCRLF end the line; any other byte read after them is pushed back
            int next = inputStream.read();
            if (next == 13) {
                next = inputStream.read();
            }
            if (next != 10 && next != -1) {
                if (!(inputStream instanceof PushbackInputStream)) {
                    inputStream = this.in = new PushbackInputStream(inputStream);
                }
                ((PushbackInputStream) inputStream).unread(next);
            }
            break;
        }
        // Returns null only at end of stream with nothing read. An empty line returns "", and a
        // partial last line is still returned.
        if (read == -1 && count == 0) {
            return null;
        }
        // copyValueOf copies the chars, so reusing lineBuffer on the next call leaves earlier
        // results intact.
        return String.copyValueOf(buffer, 0, count);
    }
}
