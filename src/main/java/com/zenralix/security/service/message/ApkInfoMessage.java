/*
 * Holds twelve optional text fields for one application package and writes them as numbered fields
 * 1 to 12. Each field is an Object that is either a String or a ByteString, and bitField0 records
 * which fields are present. Instances are filled by ApkInfoMessageBuilder.build, which assigns the
 * field objects and bitField0 directly. After that, b() totals and caches a per-field sum, and a()
 * writes each present field. The getters and the private byte accessors switch a field between its
 * two forms and cache whichever form they produce.
 */
package com.zenralix.security.service.message;

import com.google.protobuf.ByteString;
import com.google.protobuf.Internal;
import java.io.IOException;

public final class ApkInfoMessage extends com.a.a.h
{
  /**
   * Shared instance whose fields are set to "" and whose bitField0 stays 0, so every has-method on
   * it returns false. Builders' mergeFrom recognise it by identity and skip it.
   */
  private static final ApkInfoMessage DEFAULT_INSTANCE = new ApkInfoMessage((byte) 0);
  /**
   * Presence bits: field n is present when bit 1 << (n - 1) is set. For example, 0x5 means
   * packageName and versionName are present. build() sets it from the builder's bits.
   */
  int bitField0;
  /**
   * Which form each of these fields holds depends on the last accessor that touched it, not on how
   * the value first arrived.
   */
  Object packageName;
  Object appName;
  Object versionName;
  Object md5;
  Object path;
  Object label;
  Object signature;
  Object permission;
  Object source;
  Object category;
  Object developer;
  Object description;
  private byte memoizedInitialized = -1;
  /**
   * -1 means not yet computed. b() stores its total here on the first call and nothing in this
   * class resets it, so the fields must not change after that call.
   */
  private int memoizedSize = -1;

  /**
   * Needed because the byte constructor used for DEFAULT_INSTANCE leaves every field null.
   */
  static
  {
    DEFAULT_INSTANCE.packageName = "";
    DEFAULT_INSTANCE.appName = "";
    DEFAULT_INSTANCE.versionName = "";
    DEFAULT_INSTANCE.md5 = "";
    DEFAULT_INSTANCE.path = "";
    DEFAULT_INSTANCE.label = "";
    DEFAULT_INSTANCE.signature = "";
    DEFAULT_INSTANCE.permission = "";
    DEFAULT_INSTANCE.source = "";
    DEFAULT_INSTANCE.category = "";
    DEFAULT_INSTANCE.developer = "";
    DEFAULT_INSTANCE.description = "";
  }

  /**
   * Passes a byte to the superclass constructor; it is private, so it is reached only through the
   * char constructor.
   */
  private ApkInfoMessage()
  {
    super((byte) 0);
  }

  /**
   * Used only for DEFAULT_INSTANCE; it runs the superclass no-argument constructor and leaves the
   * fields null until the static block fills them.
   */
  private ApkInfoMessage(byte unused)
  {
  }

  /**
   * Package-private entry point for ApkInfoMessageBuilder.build, which assigns every field and
   * bitField0 right after construction.
   */
  ApkInfoMessage(char unused)
  {
    this();
  }

  public static ApkInfoMessageBuilder newBuilder()
  {
    return new ApkInfoMessageBuilder();
  }

  // Each field holds either a String or its encoded bytes; the first call converts and caches the bytes
  private ByteString packageNameBytes()
  {
    Object value = this.packageName;
    ByteString bytes;
    if (value instanceof String)
    {
      bytes = ByteString.copyFromUtf8((String)value);
      // Later writes reuse these cached bytes, but getPackageName decodes them again on its next
      // call.
      this.packageName = bytes;
    }
    else
      bytes = (ByteString)value;
    return bytes;
  }

  /**
   * Same conversion as packageNameBytes, for field 2; each accessor converts only its own field.
   */
  private ByteString appNameBytes()
  {
    Object value = this.appName;
    ByteString bytes;
    if (value instanceof String)
    {
      bytes = ByteString.copyFromUtf8((String)value);
      this.appName = bytes;
    }
    else
      bytes = (ByteString)value;
    return bytes;
  }

  private ByteString versionNameBytes()
  {
    Object value = this.versionName;
    ByteString bytes;
    if (value instanceof String)
    {
      bytes = ByteString.copyFromUtf8((String)value);
      this.versionName = bytes;
    }
    else
      bytes = (ByteString)value;
    return bytes;
  }

  private ByteString md5Bytes()
  {
    Object value = this.md5;
    ByteString bytes;
    if (value instanceof String)
    {
      bytes = ByteString.copyFromUtf8((String)value);
      this.md5 = bytes;
    }
    else
      bytes = (ByteString)value;
    return bytes;
  }

  private ByteString pathBytes()
  {
    Object value = this.path;
    ByteString bytes;
    if (value instanceof String)
    {
      bytes = ByteString.copyFromUtf8((String)value);
      this.path = bytes;
    }
    else
      bytes = (ByteString)value;
    return bytes;
  }

  private ByteString labelBytes()
  {
    Object value = this.label;
    ByteString bytes;
    if (value instanceof String)
    {
      bytes = ByteString.copyFromUtf8((String)value);
      this.label = bytes;
    }
    else
      bytes = (ByteString)value;
    return bytes;
  }

  private ByteString signatureBytes()
  {
    Object value = this.signature;
    ByteString bytes;
    if (value instanceof String)
    {
      bytes = ByteString.copyFromUtf8((String)value);
      this.signature = bytes;
    }
    else
      bytes = (ByteString)value;
    return bytes;
  }

  private ByteString permissionBytes()
  {
    Object value = this.permission;
    ByteString bytes;
    if (value instanceof String)
    {
      bytes = ByteString.copyFromUtf8((String)value);
      this.permission = bytes;
    }
    else
      bytes = (ByteString)value;
    return bytes;
  }

  private ByteString sourceBytes()
  {
    Object value = this.source;
    ByteString bytes;
    if (value instanceof String)
    {
      bytes = ByteString.copyFromUtf8((String)value);
      this.source = bytes;
    }
    else
      bytes = (ByteString)value;
    return bytes;
  }

  private ByteString categoryBytes()
  {
    Object value = this.category;
    ByteString bytes;
    if (value instanceof String)
    {
      bytes = ByteString.copyFromUtf8((String)value);
      this.category = bytes;
    }
    else
      bytes = (ByteString)value;
    return bytes;
  }

  private ByteString developerBytes()
  {
    Object value = this.developer;
    ByteString bytes;
    if (value instanceof String)
    {
      bytes = ByteString.copyFromUtf8((String)value);
      this.developer = bytes;
    }
    else
      bytes = (ByteString)value;
    return bytes;
  }

  private ByteString descriptionBytes()
  {
    Object value = this.description;
    ByteString bytes;
    if (value instanceof String)
    {
      bytes = ByteString.copyFromUtf8((String)value);
      this.description = bytes;
    }
    else
      bytes = (ByteString)value;
    return bytes;
  }

  /**
   * Present fields are copied into the new builder; absent ones keep the builder's "" defaults and
   * stay absent.
   */
  public static ApkInfoMessageBuilder newBuilderFrom(ApkInfoMessage message)
  {
    return new ApkInfoMessageBuilder().mergeFrom(message);
  }

  public static ApkInfoMessage getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }

  // Getters decode stored bytes and cache the string only when the bytes are valid UTF-8
  public final String getDescription()
  {
    Object value = this.description;
    String str;
    if (value instanceof String)
      str = (String)value;
    else
    {
      ByteString bytes = (ByteString)value;
      // While the field stays a ByteString, decoding repeats on every call, and invalid byte
      // sequences come back with replacement characters.
      str = bytes.toStringUtf8();
      if (Internal.isValidUtf8(bytes))
        this.description = str;
    }
    return str;
  }

  @Override
  public final void a(com.a.a.e output)
    throws IOException
  {
    // Size is computed first, and that pass also leaves every present field in its ByteString form.
    // Only fields whose bit is set are written, so an absent field emits nothing even though it
    // holds "".
    b();
    // Example: bitField0 0x801 writes field 1 and then field 12, always in ascending field order,
    // and nothing else.
    if ((0x1 & this.bitField0) == 1)
      output.a(1, packageNameBytes());
    if ((0x2 & this.bitField0) == 2)
      output.a(2, appNameBytes());
    if ((0x4 & this.bitField0) == 4)
      output.a(3, versionNameBytes());
    if ((0x8 & this.bitField0) == 8)
      output.a(4, md5Bytes());
    if ((0x10 & this.bitField0) == 16)
      output.a(5, pathBytes());
    if ((0x20 & this.bitField0) == 32)
      output.a(6, labelBytes());
    if ((0x40 & this.bitField0) == 64)
      output.a(7, signatureBytes());
    if ((0x80 & this.bitField0) == 128)
      output.a(8, permissionBytes());
    if ((0x100 & this.bitField0) == 256)
      output.a(9, sourceBytes());
    if ((0x200 & this.bitField0) == 512)
      output.a(10, categoryBytes());
    if ((0x400 & this.bitField0) == 1024)
      output.a(11, developerBytes());
    if ((0x800 & this.bitField0) == 2048)
      output.a(12, descriptionBytes());
  }

  /**
   * Returns the cached total when memoizedSize is not -1. Otherwise it adds
   * com.a.a.e.b(fieldNumber, bytes) for every present field and caches the sum. As a side effect,
   * each present field is left in its ByteString form.
   */
  @Override
  public final int b()
  {
    int i = this.memoizedSize;
    if (i == -1)
    {
      i = 0;
      if ((0x1 & this.bitField0) == 1)
        i = com.a.a.e.b(1, packageNameBytes()) + 0;
      if ((0x2 & this.bitField0) == 2)
        i += com.a.a.e.b(2, appNameBytes());
      if ((0x4 & this.bitField0) == 4)
        i += com.a.a.e.b(3, versionNameBytes());
      if ((0x8 & this.bitField0) == 8)
        i += com.a.a.e.b(4, md5Bytes());
      if ((0x10 & this.bitField0) == 16)
        i += com.a.a.e.b(5, pathBytes());
      if ((0x20 & this.bitField0) == 32)
        i += com.a.a.e.b(6, labelBytes());
      if ((0x40 & this.bitField0) == 64)
        i += com.a.a.e.b(7, signatureBytes());
      if ((0x80 & this.bitField0) == 128)
        i += com.a.a.e.b(8, permissionBytes());
      if ((0x100 & this.bitField0) == 256)
        i += com.a.a.e.b(9, sourceBytes());
      if ((0x200 & this.bitField0) == 512)
        i += com.a.a.e.b(10, categoryBytes());
      if ((0x400 & this.bitField0) == 1024)
        i += com.a.a.e.b(11, developerBytes());
      if ((0x800 & this.bitField0) == 2048)
        i += com.a.a.e.b(12, descriptionBytes());
      this.memoizedSize = i;
    }
    return i;
  }

  /**
   * Bit 0x1 is field 1; each has-method masks one bit and compares against the same value.
   */
  public final boolean hasPackageName()
  {
    return (0x1 & this.bitField0) == 1;
  }

  /**
   * Same decode-and-cache rule as getDescription. When Internal.isValidUtf8 rejects the stored value, the
   * original form is kept, so a later write emits it unchanged rather than a re-encoded string.
   */
  public final String getPackageName()
  {
    Object value = this.packageName;
    String str;
    if (value instanceof String)
      str = (String)value;
    else
    {
      ByteString bytes = (ByteString)value;
      str = bytes.toStringUtf8();
      if (Internal.isValidUtf8(bytes))
        this.packageName = str;
    }
    return str;
  }

  public final boolean hasAppName()
  {
    return (0x2 & this.bitField0) == 2;
  }

  /**
   * A call after a() or b() turns the field back into a String when its bytes are valid UTF-8.
   */
  public final String getAppName()
  {
    Object value = this.appName;
    String str;
    if (value instanceof String)
      str = (String)value;
    else
    {
      ByteString bytes = (ByteString)value;
      str = bytes.toStringUtf8();
      if (Internal.isValidUtf8(bytes))
        this.appName = str;
    }
    return str;
  }

  public final boolean hasVersionName()
  {
    return (0x4 & this.bitField0) == 4;
  }

  public final String getVersionName()
  {
    Object value = this.versionName;
    String str;
    if (value instanceof String)
      str = (String)value;
    else
    {
      ByteString bytes = (ByteString)value;
      str = bytes.toStringUtf8();
      if (Internal.isValidUtf8(bytes))
        this.versionName = str;
    }
    return str;
  }

  public final boolean hasMd5()
  {
    return (0x8 & this.bitField0) == 8;
  }

  public final String getMd5()
  {
    Object value = this.md5;
    String str;
    if (value instanceof String)
      str = (String)value;
    else
    {
      ByteString bytes = (ByteString)value;
      str = bytes.toStringUtf8();
      if (Internal.isValidUtf8(bytes))
        this.md5 = str;
    }
    return str;
  }

  public final boolean hasPath()
  {
    return (0x10 & this.bitField0) == 16;
  }

  public final String getPath()
  {
    Object value = this.path;
    String str;
    if (value instanceof String)
      str = (String)value;
    else
    {
      ByteString bytes = (ByteString)value;
      str = bytes.toStringUtf8();
      if (Internal.isValidUtf8(bytes))
        this.path = str;
    }
    return str;
  }

  public final boolean hasLabel()
  {
    return (0x20 & this.bitField0) == 32;
  }

  public final String getLabel()
  {
    Object value = this.label;
    String str;
    if (value instanceof String)
      str = (String)value;
    else
    {
      ByteString bytes = (ByteString)value;
      str = bytes.toStringUtf8();
      if (Internal.isValidUtf8(bytes))
        this.label = str;
    }
    return str;
  }

  public final boolean hasSignature()
  {
    return (0x40 & this.bitField0) == 64;
  }

  public final String getSignature()
  {
    Object value = this.signature;
    String str;
    if (value instanceof String)
      str = (String)value;
    else
    {
      ByteString bytes = (ByteString)value;
      str = bytes.toStringUtf8();
      if (Internal.isValidUtf8(bytes))
        this.signature = str;
    }
    return str;
  }

  public final boolean hasPermission()
  {
    return (0x80 & this.bitField0) == 128;
  }

  public final String getPermission()
  {
    Object value = this.permission;
    String str;
    if (value instanceof String)
      str = (String)value;
    else
    {
      ByteString bytes = (ByteString)value;
      str = bytes.toStringUtf8();
      if (Internal.isValidUtf8(bytes))
        this.permission = str;
    }
    return str;
  }

  public final boolean hasSource()
  {
    return (0x100 & this.bitField0) == 256;
  }

  public final String getSource()
  {
    Object value = this.source;
    String str;
    if (value instanceof String)
      str = (String)value;
    else
    {
      ByteString bytes = (ByteString)value;
      str = bytes.toStringUtf8();
      if (Internal.isValidUtf8(bytes))
        this.source = str;
    }
    return str;
  }

  public final boolean hasCategory()
  {
    return (0x200 & this.bitField0) == 512;
  }

  public final String getCategory()
  {
    Object value = this.category;
    String str;
    if (value instanceof String)
      str = (String)value;
    else
    {
      ByteString bytes = (ByteString)value;
      str = bytes.toStringUtf8();
      if (Internal.isValidUtf8(bytes))
        this.category = str;
    }
    return str;
  }

  public final boolean hasDeveloper()
  {
    return (0x400 & this.bitField0) == 1024;
  }

  public final String getDeveloper()
  {
    Object value = this.developer;
    String str;
    if (value instanceof String)
      str = (String)value;
    else
    {
      ByteString bytes = (ByteString)value;
      str = bytes.toStringUtf8();
      if (Internal.isValidUtf8(bytes))
        this.developer = str;
    }
    return str;
  }

  public final boolean hasDescription()
  {
    // Bit 0x800 is the highest presence bit; build() copies no bit above it.
    return (0x800 & this.bitField0) == 2048;
  }
}
