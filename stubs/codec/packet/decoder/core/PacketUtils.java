// Stands in for the codec.packet.decoder.core library, which no registry serves. Its only use here
// is reading an outgoing SMS (an SMS-SUBMIT PDU, 3GPP TS 23.040, led by the SMSC address): this
// class reads the PDU's octets, semi-octet addresses and user data (GSM 7-bit or UCS-2).
package codec.packet.decoder.core;

import java.nio.charset.StandardCharsets;

public final class PacketUtils {
    // GSM 03.38 default alphabet, indexed by septet; 0x1B escapes to the extension table.
    private static final String ALPHABET = "@\u00a3$\u00a5\u00e8\u00e9\u00f9\u00ec\u00f2\u00c7\n\u00d8\u00f8\r\u00c5\u00e5"
            + "\u0394_\u03a6\u0393\u039b\u03a9\u03a0\u03a8\u03a3\u0398\u039e\u001b\u00c6\u00e6\u00df\u00c9"
            + " !\"#\u00a4%&'()*+,-./0123456789:;<=>?"
            + "\u00a1ABCDEFGHIJKLMNOPQRSTUVWXYZ\u00c4\u00d6\u00d1\u00dc\u00a7"
            + "\u00bfabcdefghijklmnopqrstuvwxyz\u00e4\u00f6\u00f1\u00fc\u00e0";
    private static final String EXTENSION_CODES = "\n\u0014()/<=>@e";
    private static final String EXTENSION_CHARS = "\f^{}\\[~]|\u20ac";
    private static final String DIGITS = "0123456789*#abc";

    private final byte[] data;
    private int position;

    private PacketUtils(byte[] data) {
        this.data = data;
    }

    public static PacketUtils fromBytes(byte[] data) {
        return new PacketUtils(data);
    }

    final int next() {
        return data[position++] & 0xff;
    }

    final void skip(int octets) {
        position += octets;
    }

    /**
     * A type-of-address octet, then the digits two to an octet, low nibble first; an odd count
     * ends with a 0xF filler. International numbers get a leading '+'.
     */
    final String readAddress(int digits) {
        int type = next();
        StringBuilder address = new StringBuilder((type & 0x70) == 0x10 ? "+" : "");
        for (int i = 0; i < digits; i++) {
            int nibble = (data[position + i / 2] >> ((i % 2) * 4)) & 0x0f;
            if (nibble != 0x0f) {
                address.append(DIGITS.charAt(nibble));
            }
        }
        position += (digits + 1) / 2;
        return address.toString();
    }

    /**
     * septets counts the whole user data, header included; a header is skipped along with the fill
     * bits that align the text to a septet.
     */
    final String readGsm7(int septets, boolean hasHeader) {
        int start = hasHeader ? (((data[position] & 0xff) + 1) * 8 + 6) / 7 : 0;
        StringBuilder text = new StringBuilder();
        boolean escape = false;
        for (int i = start; i < septets; i++) {
            int bit = i * 7;
            int value = (data[position + bit / 8] & 0xff) >> (bit % 8);
            if (bit % 8 > 1) {
                value |= data[position + bit / 8 + 1] << (8 - bit % 8);
            }
            value &= 0x7f;
            if (escape) {
                int index = EXTENSION_CODES.indexOf(value);
                text.append(index < 0 ? ALPHABET.charAt(value) : EXTENSION_CHARS.charAt(index));
                escape = false;
            } else if (value == 0x1b) {
                escape = true;
            } else {
                text.append(ALPHABET.charAt(value));
            }
        }
        position += (septets * 7 + 7) / 8;
        return text.toString();
    }

    final String readUcs2(int octets, boolean hasHeader) {
        int start = hasHeader ? (data[position] & 0xff) + 1 : 0;
        String text = new String(data, position + start, octets - start, StandardCharsets.UTF_16BE);
        position += octets;
        return text;
    }
}
