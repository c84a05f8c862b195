/*
 * Holds four text fields, of which only the first is required by isInitialized. Each field is
 * stored as a String or a ByteString, with presence bits 1, 2, 4 and 8 in bitField0.
 * TextRecordBuilder.buildPartial fills the package-private fields, and the static block builds a
 * shared default instance with no bits set. b() totals the encoded size of the present fields and
 * caches it, and a(e) calls b() before passing each present field's bytes to the output in field
 * order 1 to 4. The bytes getters cache the ByteString form, while the public getters cache the
 * decoded String when it is valid UTF-8, so a field can switch form more than once.
 */
package com.zenralix.security.service.message;

import com.a.a.e;
import com.a.a.h;
import com.google.protobuf.ByteString;
import com.google.protobuf.Internal;
import java.io.IOException;

public final class TextRecord extends h
{
    /**
     * bitField0 stays 0 here, so hasFirst is false and isInitialized returns false for this
     * instance.
     */
    private static final TextRecord defaultInstance;
    
    static 
    {
        defaultInstance = new TextRecord((byte) 0);
        TextRecord.defaultInstance.firstText = "";
        TextRecord.defaultInstance.secondText = "";
        TextRecord.defaultInstance.thirdText = "";
        TextRecord.defaultInstance.fourthText = "";
    }
    
    /**
     * Presence bits are 1 for first, 2 for second, 4 for third and 8 for fourth.
     */
    int bitField0;
    // Each text field holds either a String or its encoded bytes, converted lazily.
    Object firstText;
    Object fourthText;
    /**
     * -1 means not checked, 0 means first is missing and 1 means first is present. It is set on
     * the first isInitialized call and never reset.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Stays -1 until b() runs; every later b() and a(e) call then reuses the cached total.
     */
    private int memoizedSerializedSize = -1;
    Object secondText;
    Object thirdText;
    
    private TextRecord()
    {
        super((byte) 0);
    }
    
    // Used only for the shared default instance.
    private TextRecord(byte noInit)
    {
    }
    
    // Used by the builder.
    TextRecord(char fromBuilder)
    {
        this();
    }
    
    public static TextRecord getDefaultInstance()
    {
        return TextRecord.defaultInstance;
    }
    
    public static TextRecordBuilder newBuilder()
    {
        return new TextRecordBuilder();
    }
    
    /**
     * Stores the ByteString form back into firstText so later size and write calls convert only once. A
     * later getFirst may swap it back to a String.
     */
    private ByteString getFirstBytes()
    {
        Object obj = firstText;
        ByteString b;
        if (obj instanceof String) {
            b = ByteString.copyFromUtf8((String) obj);
            firstText = b;
        } else {
            b = (ByteString) obj;
        }
        return b;
    }
    
    /**
     * Follows the same caching rule as getFirstBytes, applied to fourthText.
     */
    private ByteString getFourthBytes()
    {
        Object obj = fourthText;
        ByteString b;
        if (obj instanceof String) {
            b = ByteString.copyFromUtf8((String) obj);
            fourthText = b;
        } else {
            b = (ByteString) obj;
        }
        return b;
    }
    
    private ByteString getSecondBytes()
    {
        Object obj = secondText;
        ByteString b;
        if (obj instanceof String) {
            b = ByteString.copyFromUtf8((String) obj);
            secondText = b;
        } else {
            b = (ByteString) obj;
        }
        return b;
    }
    
    private ByteString getThirdBytes()
    {
        Object obj = thirdText;
        ByteString b;
        if (obj instanceof String) {
            b = ByteString.copyFromUtf8((String) obj);
            thirdText = b;
        } else {
            b = (ByteString) obj;
        }
        return b;
    }
    
    /**
     * Only hasFirst decides the result. A record with bit 1 alone is initialized, while one with
     * bits 2, 4 and 8 but not 1 is not.
     */
    public final boolean isInitialized()
    {
        boolean result = true;
        byte cached = memoizedIsInitialized;
        if (cached != -1) {
            if (cached != 1) {
                result = false;
            }
        } else if (!hasFirst()) {
            memoizedIsInitialized = 0;
            result = false;
        } else {
            memoizedIsInitialized = 1;
        }
        return result;
    }
    
    @Override
    public final void a(e output) throws IOException
    {
        // b() runs first and, through the bytes getters, leaves every present field as a
        // ByteString, so the writes below do no further encoding.
        b();
        if ((bitField0 & 1) == 1) {
            output.a(1, getFirstBytes());
        }
        if ((bitField0 & 2) == 2) {
            output.a(2, getSecondBytes());
        }
        if ((bitField0 & 4) == 4) {
            output.a(3, getThirdBytes());
        }
        if ((bitField0 & 8) == 8) {
            output.a(4, getFourthBytes());
        }
    }
    
    /**
     * Adds e.b(n, bytes) for each present field n from 1 to 4 and caches the total in
     * memoizedSerializedSize. Example: with bitField0 = 9, only the first and fourth fields are
     * counted.
     */
    @Override
    public final int b()
    {
        int size = memoizedSerializedSize;
        if (size == -1) {
            size = 0;
            int bitField = bitField0;
            if ((bitField & 1) == 1) {
                int fieldNumber = 1;
                ByteString bytes = getFirstBytes();
                int bytesFieldSize = e.b(fieldNumber, bytes);
                size += bytesFieldSize;
            }
            int bitField1 = bitField0;
            if ((bitField1 & 2) == 2) {
                int fieldNumber = 2;
                ByteString bytes = getSecondBytes();
                int bytesFieldSize = e.b(fieldNumber, bytes);
                size += bytesFieldSize;
            }
            int bitField2 = bitField0;
            if ((bitField2 & 4) == 4) {
                int fieldNumber = 3;
                ByteString bytes = getThirdBytes();
                int bytesFieldSize = e.b(fieldNumber, bytes);
                size += bytesFieldSize;
            }
            int bitField3 = bitField0;
            if ((bitField3 & 8) == 8) {
                int fieldNumber = 4;
                ByteString bytes = getFourthBytes();
                int bytesFieldSize = e.b(fieldNumber, bytes);
                size += bytesFieldSize;
            }
            memoizedSerializedSize = size;
        }
        return size;
    }
    
    public final String getFirst()
    {
        Object obj = firstText;
        String str;
        if (!(obj instanceof String)) {
            ByteString ref = (ByteString) obj;
            String str1 = ref.toStringUtf8();
            // The decoded String replaces the stored ByteString only when Internal.isValidUtf8(ref) returns true. Otherwise
            // the ByteString is kept and every call decodes again.
            boolean valid = Internal.isValidUtf8(ref);
            if (valid) {
                firstText = str1;
            }
            str = str1;
        } else {
            str = (String) obj;
        }
        return str;
    }
    
    /**
     * Works like getFirst: bytes that fail the UTF-8 check are decoded again on every call and
     * never cached as a String.
     */
    public final String getFourth()
    {
        Object obj = fourthText;
        String str;
        if (!(obj instanceof String)) {
            ByteString ref = (ByteString) obj;
            String str1 = ref.toStringUtf8();
            boolean valid = Internal.isValidUtf8(ref);
            if (valid) {
                fourthText = str1;
            }
            str = str1;
        } else {
            str = (String) obj;
        }
        return str;
    }
    
    public final String getSecond()
    {
        Object obj = secondText;
        String str;
        if (!(obj instanceof String)) {
            ByteString ref = (ByteString) obj;
            String str1 = ref.toStringUtf8();
            boolean valid = Internal.isValidUtf8(ref);
            if (valid) {
                secondText = str1;
            }
            str = str1;
        } else {
            str = (String) obj;
        }
        return str;
    }
    
    public final String getThird()
    {
        Object obj = thirdText;
        String str;
        if (!(obj instanceof String)) {
            ByteString ref = (ByteString) obj;
            String str1 = ref.toStringUtf8();
            boolean valid = Internal.isValidUtf8(ref);
            if (valid) {
                thirdText = str1;
            }
            str = str1;
        } else {
            str = (String) obj;
        }
        return str;
    }
    
    public final boolean hasFirst()
    {
        int i = bitField0;
        return (i & 1) == 1;
    }
    
    public final boolean hasFourth()
    {
        int i = bitField0;
        return (i & 8) == 8;
    }
    
    public final boolean hasSecond()
    {
        int i = bitField0;
        return (i & 2) == 2;
    }
    
    public final boolean hasThird()
    {
        int i = bitField0;
        return (i & 4) == 4;
    }
}
