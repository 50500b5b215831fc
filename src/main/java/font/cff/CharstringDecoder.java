/*
 * Decodes a Type 2 charstring byte array into one flat list of Number operands and PathSegment
 * operator markers, in the order they appear. interpret reads one byte at a time. Number bytes go
 * to readNumber, operator bytes go to readOperator, and subroutine-call bytes pop an index and
 * recursively interpret that subroutine into the same list. The list and both stem counters carry
 * over between calls unless resetStacks is true. readOperator needs those counters to size mask
 * bytes, so a glyph has to start with resetStacks set.
 */
package font.cff;

import app.util.AppUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class CharstringDecoder {

    /**
     * Running total of stems declared by opcodes 1 and 18, with two operands per stem; used to
     * size mask bytes.
     */
    public int horizontalStems;

    /**
     * Running total of stems declared by opcodes 3, 19, 20 and 23; added to horizontalStems when
     * sizing masks.
     */
    public int verticalStems;

    /**
     * Output of interpret, shared with every nested subroutine call; null until interpret runs
     * with resetStacks true.
     */
    public ArrayList stack;

    // Type 2 charstrings allow subroutine calls to nest at most ten deep
    private static final int MAX_SUBR_DEPTH = 10;

    /**
     * Current nesting depth; raised around each recursive call and restored in finally, so an
     * exception inside a subroutine does not leave it raised.
     */
    private int subrDepth;

    /**
     * Worked values: 139 gives 0. 247 followed by 0 gives 108. 251 followed by 0 gives -108. 28
     * reads a signed 16-bit value. 255 adds a signed high word to the low word divided by 65536.
     * Bytes 0-27 other than 28, and 29-31, throw.
     */
    public static Number readNumber(int first, CharstringReader reader) throws IOException {
        if (first == 28) {
            return (int) (short) reader.readUInt16();
        }
        if (first >= 32 && first <= 246) {
            return first - 139;
        }
        if (first >= 247 && first <= 250) {
            // Worked: 250 followed by 255 gives 3*256+255+108 = 1131, the largest value this form
            // can encode.
            return Integer.valueOf(((first - 247) * 256) + reader.readUInt8() + 108);
        } else if (first >= 251 && first <= 254) {
            return Integer.valueOf((((first - 251) * (-256)) - reader.readUInt8()) - 108);
        } else if (first != 255) {
            throw new IllegalArgumentException();
        } else {
            // Worked: high word 0xFFFF reads as -1 and low word 0x8000 adds 0.5, giving -0.5.
            return Double.valueOf((short) reader.readUInt16() + (reader.readUInt16() / 65536.0d));
        }
    }

    public final List<Object> interpret(byte[] code, byte[][] globalSubrs, byte[][] localSubrs, boolean resetStacks) throws IOException {
        if (resetStacks) {
            this.horizontalStems = 0;
            this.verticalStems = 0;
            this.stack = new ArrayList();
        }
        CharstringReader reader = new CharstringReader(code);
        // With no matching subroutines, byte 10 falls into the 0-27 branch and byte 29 into the
        // 29-31 branch, so each becomes a plain PathSegment.
        boolean hasLocalSubrs = localSubrs != null && localSubrs.length > 0;
        boolean hasGlobalSubrs = globalSubrs != null && globalSubrs.length > 0;
        while (reader.position < reader.data.length) {
            int first = reader.readUInt8();
            // Subroutine numbers are stored relative to a bias that depends on the subroutine count
            int bias = 32768;
            if (first == 10 && hasLocalSubrs) {
                ArrayList operands = this.stack;
                // The number is popped before any check, so it is used up even when the call is
                // skipped; an empty list or a top entry that is not an Integer throws.
                Integer subrNumber = (Integer) operands.remove(operands.size() - 1);
                // Worked bias: 5 subroutines give bias 107, so an operand of -107 picks index 0;
                // 2000 subroutines give 1131; 40000 keep 32768.
                if (localSubrs.length < 1240) {
                    bias = 107;
                } else if (localSubrs.length < 33900) {
                    bias = 1131;
                }
                int subrIndex = subrNumber.intValue() + bias;
                // An index out of range or a call past MAX_SUBR_DEPTH is skipped silently, which
                // also stops a subroutine that calls itself.
                if (subrIndex >= 0 && subrIndex < localSubrs.length && subrDepth < MAX_SUBR_DEPTH) {
                    subrDepth++;
                    try {
                        // resetStacks false makes the subroutine append to the caller's list and
                        // add to the same stem counts.
                        interpret(localSubrs[subrIndex], globalSubrs, localSubrs, false);
                    } finally {
                        subrDepth--;
                    }
                    Object fromEnd = AppUtils.fromEnd(1, this.stack);
                    // A trailing segment with opcode 11 left by the subroutine is removed, so it
                    // does not appear in the output.
                    if ((fromEnd instanceof PathSegment) && ((PathSegment) fromEnd).data.values[0] == 11) {
                        ArrayList result = this.stack;
                        result.remove(result.size() - 1);
                    }
                }
            } else if (first == 29 && hasGlobalSubrs) {
                ArrayList operands = this.stack;
                Integer subrNumber = (Integer) operands.remove(operands.size() - 1);
                // Same steps as the local branch, but using globalSubrs and a bias taken from the
                // global count.
                if (globalSubrs.length < 1240) {
                    bias = 107;
                } else if (globalSubrs.length < 33900) {
                    bias = 1131;
                }
                int subrIndex = subrNumber.intValue() + bias;
                if (subrIndex >= 0 && subrIndex < globalSubrs.length && subrDepth < MAX_SUBR_DEPTH) {
                    subrDepth++;
                    try {
                        interpret(globalSubrs[subrIndex], globalSubrs, localSubrs, false);
                    } finally {
                        subrDepth--;
                    }
                    Object fromEnd = AppUtils.fromEnd(1, this.stack);
                    if ((fromEnd instanceof PathSegment) && ((PathSegment) fromEnd).data.values[0] == 11) {
                        ArrayList result = this.stack;
                        result.remove(result.size() - 1);
                    }
                }
            } else if (first >= 0 && first <= 27) {
                this.stack.add(readOperator(first, reader));
            } else if (first == 28) {
                this.stack.add(readNumber(first, reader));
            } else if (first >= 29 && first <= 31) {
                this.stack.add(readOperator(first, reader));
            } else if (first >= 32 && first <= 255) {
                this.stack.add(readNumber(first, reader));
            } else {
                throw new IllegalArgumentException();
            }
        }
        return this.stack;
    }

    /**
     * Walks back from the end and collects the unbroken run of Numbers after the last non-Number,
     * inserting at index 0 to keep their order. Worked: [seg, 10, 20, 30, 40] returns [10, 20, 30,
     * 40]; a list ending in a PathSegment returns an empty list.
     */
    public final ArrayList collectOperands() {
        ArrayList arrayList = new ArrayList();
        for (int size = this.stack.size() - 1; size > -1; size--) {
            Object obj = this.stack.get(size);
            if (!(obj instanceof Number)) {
                break;
            }
            arrayList.add(0, (Number) obj);
        }
        return arrayList;
    }

    public final PathSegment readOperator(int first, CharstringReader charstringReader) throws IOException {
        int[] values;
        if (first == 1 || first == 18) {
            // Four pending operands add 2 stems; an odd count rounds down.
            this.horizontalStems = collectOperands().size() / 2 + this.horizontalStems;
        } else if (first == 3 || first == 19 || first == 20 || first == 23) {
            // Opcodes 19 and 20 are counted here too, so numbers left before a mask opcode are
            // added as stems before the mask length is worked out below.
            this.verticalStems = collectOperands().size() / 2 + this.verticalStems;
        }
        if (first == 12) {
            // Opcode 12 reads one more byte and keeps it as a second value.
            return new PathSegment(first, charstringReader.readUInt8());
        } else if (first != 19 && first != 20) {
            return new PathSegment(first);
        } else {
            // One mask bit per declared stem, rounded up to whole bytes
            int stemCount = this.horizontalStems + this.verticalStems;
            int fullBytes = stemCount / 8;
            int maskBytes = fullBytes;
            if (stemCount % 8 > 0) {
                maskBytes = fullBytes + 1;
            }
            // Worked: 3 horizontal plus 6 vertical stems make 9, which is 1 full byte plus a
            // partial one, so 2 mask bytes and a values array of length 3 with the opcode first.
            int length = maskBytes + 1;
            values = new int[length];
            values[0] = first;
            for (int index = 1; index < values.length; index++) {
                values[index] = charstringReader.readUInt8();
            }
            // Filled in through PathData directly, so values holds the opcode followed by the raw
            // mask bytes.
            PathSegment pathSegment = new PathSegment();
            PathSegment.PathData pathData = new PathSegment.PathData();
            pathData.values = values;
            pathSegment.data = pathData;
            return pathSegment;
        }
    }

}
