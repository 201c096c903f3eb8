package com.brireza.TripleFight.alipay;

public final class Base64 {
    private static char PADDING_CHAR = '=';
    private static byte[] decodeTable = new byte[128];
    private static char[] encodeTable = new char[64];


    static {
        int i, j;
        for (i = 0; i < decodeTable.length; i++) {
            decodeTable[i] = -1;
        }

        for (i = 'Z'; i >= 'A'; i--) {
            decodeTable[i] = (byte) ((i - 'A'));
        }
        for (i = 'z'; i >= 'a'; i--) {
            decodeTable[i] = (byte) ((i - 'a') + 26);
        }
        for (i = '9'; i >= '0'; i--) {
            decodeTable[i] = (byte) ((i - '0') + 52);
        }

        decodeTable['+'] = 62;
        decodeTable['/'] = 63;

        for (i = 0; i <= 25; i++) {
            encodeTable[i] = (char) ('A' + i);

        }

        for (i = 0, j = 26; i + j <= 51; i++) {
            encodeTable[i + j] = (char) ('a' + i);
        }

        for (i = 0, j = 52; i + j <= 61; i++) {
            encodeTable[i + j] = (char) ('0' + i);
        }

        encodeTable[62] = '+';

        encodeTable[63] = '/';


    }

    private static int removeWhitespace(char[] data) {
        int p = 0, len1 = 0;
        if (data == null)
            return 0;
        len1 = data.length;
        for (int q = 0; q < len1; q++) {
            if (!isWhitespace(data[q]))
                data[p++] = data[q];
        }

        return p;
    }

    /**
     * encodes a byte array into a String.
     *
     * @param data Byte array to be encoded.
     * @return String representing input byte array, or null if data is null.
     */

    public static String encode(byte[] data) {
        if (data == null)
            return null;
        int start = 0;
        int len = data.length;
        if (len == 0)
            return "";
        StringBuffer buf = new StringBuffer(data.length * 3 / 2);

        int end = data.length - 3;
        int i = start;

        while (i <= end) {
            int d = ((((int) data[i]) & 0x0ff) << 16)
                    | ((((int) data[i + 1]) & 0x0ff) << 8)
                    | (((int) data[i + 2]) & 0x0ff);

            buf.append(encodeTable[(d >> 18) & 63]);
            buf.append(encodeTable[(d >> 12) & 63]);
            buf.append(encodeTable[(d >> 6) & 63]);
            buf.append(encodeTable[d & 63]);

            i += 3;
        }

        if (i == start + len - 2) {
            int d = ((((int) data[i]) & 0x0ff) << 16)
                    | ((((int) data[i + 1]) & 255) << 8);

            buf.append(encodeTable[(d >> 18) & 63]);
            buf.append(encodeTable[(d >> 12) & 63]);
            buf.append(encodeTable[(d >> 6) & 63]);
            buf.append(PADDING_CHAR);
        } else if (i == start + len - 1) {
            int d = (((int) data[i]) & 0x0ff) << 16;

            buf.append(encodeTable[(d >> 18) & 63]);
            buf.append(encodeTable[(d >> 12) & 63]);
            buf.append(PADDING_CHAR);
            buf.append(PADDING_CHAR);
        }

        return new String(buf.toString());

    }

    /**
     * Decodes a BASE64 encoded string. Whitespace is skipped; any other
     * illegal character, a length that is not a multiple of 4 or invalid
     * padding makes the result null.
     *
     * @param orin A string containing BASE64 characters.
     * @return Returns a byte array representing the input string.
     */
    public static byte[] decode(String orin) {
        if (orin == null) {
            return null;
        }
        char[] in = orin.toCharArray();

        int iLen = removeWhitespace(in);

        if (iLen % 4 != 0) {
            return null;
        }

        int quads = iLen / 4;
        if (quads == 0) {
            return new byte[0];
        }

        byte[] out = new byte[quads * 3];
        int ip = 0;
        int op = 0;
        int q;

        for (q = 0; q < quads - 1; q++) {
            char i0 = in[ip++];
            char i1 = in[ip++];
            char i2 = in[ip++];
            char i3 = in[ip++];

            if (!isBase64Char(i0) || !isBase64Char(i1) || !isBase64Char(i2)
                    || !isBase64Char(i3)) {
                return null;
            }
            int b0 = decodeTable[i0];
            int b1 = decodeTable[i1];
            int b2 = decodeTable[i2];
            int b3 = decodeTable[i3];

            out[op++] = (byte) ((b0 << 2) | (b1 >> 4));
            out[op++] = (byte) (((b1 & 0x0f) << 4) | ((b2 >> 2) & 0x0f));
            out[op++] = (byte) ((b2 << 6) | b3);
        }

        // the last quad may end with one or two padding chars
        char i0 = in[ip++];
        char i1 = in[ip++];
        if (!isBase64Char(i0) || !isBase64Char(i1)) {
            return null;
        }
        int b0 = decodeTable[i0];
        int b1 = decodeTable[i1];
        char i2 = in[ip++];
        char i3 = in[ip++];

        if (isBase64Char(i2) && isBase64Char(i3)) {
            int b2 = decodeTable[i2];
            int b3 = decodeTable[i3];
            out[op++] = (byte) ((b0 << 2) | (b1 >> 4));
            out[op++] = (byte) (((b1 & 0x0f) << 4) | ((b2 >> 2) & 0x0f));
            out[op++] = (byte) ((b2 << 6) | b3);
            return out;
        }
        if (isPadding(i2) && isPadding(i3)) {
            if ((b1 & 0x0f) != 0) {
                return null;
            }
            byte[] result = new byte[q * 3 + 1];
            System.arraycopy(out, 0, result, 0, q * 3);
            result[op] = (byte) ((b0 << 2) | (b1 >> 4));
            return result;
        }
        if (isBase64Char(i2) && isPadding(i3)) {
            int b2 = decodeTable[i2];
            if ((b2 & 3) != 0) {
                return null;
            }
            byte[] result = new byte[q * 3 + 2];
            System.arraycopy(out, 0, result, 0, q * 3);
            result[op] = (byte) ((b0 << 2) | (b1 >> 4));
            result[op + 1] = (byte) (((b1 & 0x0f) << 4) | ((b2 >> 2) & 0x0f));
            return result;
        }
        return null;
    }

    /**
     * Checks if is char is whitespace character.
     *
     * @param c char to be checked.
     * @return True if character is whitespace, false otherwise.
     */
    private static boolean isWhitespace(char c) {
        return (c == ' ' || c == '\r' || c == '\n' || c == '\t');
    }

    /**
     * Checks if char is the padding character.
     *
     * @param c char to be checked.
     * @return True is char is padding character, false otherwise.
     */
    private static boolean isPadding(char c) {
        return (c == PADDING_CHAR);
    }

    /**
     * Checks if char is base64 character.
     *
     * @param c value to be checked.
     * @return true if value is base64 character.
     */
    private static boolean isBase64Char(char c) {
        return (c < 128 && decodeTable[c] != -1);
    }

}
