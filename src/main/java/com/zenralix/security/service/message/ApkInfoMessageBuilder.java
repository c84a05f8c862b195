/*
 * Collects the twelve text fields of an ApkInfoMessage, either from numbered fields read off an
 * input stream or from an existing message. Each path that stores a value also sets the field's
 * bit in bitField0, using the same layout as the message: 0x1 for field 1 through 0x800 for field
 * 12. build() hands the current field objects and bits to a new message without resetting the
 * builder, so one builder can produce several messages. b() puts all twelve fields back to "" and
 * clears their bits.
 */
package com.zenralix.security.service.message;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;

public final class ApkInfoMessageBuilder extends com.a.a.i
{
  /**
   * Same presence layout as ApkInfoMessage.bitField0. Bits are set when a value arrives and
   * cleared only by b().
   */
  private int bitField0;
  /**
   * Because every field defaults to "", an absent field still reads as an empty string in the
   * built message.
   */
  private Object packageName = "";
  private Object appName = "";
  private Object versionName = "";
  private Object md5 = "";
  private Object path = "";
  private Object label = "";
  private Object signature = "";
  private Object permission = "";
  private Object source = "";
  private Object category = "";
  private Object developer = "";
  private Object description = "";

  ApkInfoMessageBuilder()
  {
  }

  /**
   * Reads tags until input.a() returns 0. Each case is a protobuf tag, field number times 8 plus
   * wire type 2: 10 is field 1 and 98 is field 12. A repeated field overwrites the earlier value,
   * so the last one wins.
   */
  private ApkInfoMessageBuilder mergeFromStream(com.a.a.d input)
  {
    while (true)
    {
      int tag = input.a();
      switch (tag)
      {
      // Although listed first, default runs only for unmatched tags. When input.b(tag) is false it
      // falls through to case 0, and parsing stops with the fields read so far.
      default:
        if (input.b(tag))
          continue;
      case 0:
        return this;
      case 10:
        // The bit is set before the read. If input.e() throws, the bit stays set while the field
        // keeps its previous value.
        this.bitField0 = (0x1 | this.bitField0);
        // The value is stored in its ByteString form; conversion to String is left to the message
        // getters.
        this.packageName = input.e();
        break;
      case 18:
        this.bitField0 = (0x2 | this.bitField0);
        this.appName = input.e();
        break;
      case 26:
        this.bitField0 = (0x4 | this.bitField0);
        this.versionName = input.e();
        break;
      case 34:
        this.bitField0 = (0x8 | this.bitField0);
        this.md5 = input.e();
        break;
      case 42:
        this.bitField0 = (0x10 | this.bitField0);
        this.path = input.e();
        break;
      case 50:
        this.bitField0 = (0x20 | this.bitField0);
        this.label = input.e();
        break;
      case 58:
        this.bitField0 = (0x40 | this.bitField0);
        this.signature = input.e();
        break;
      case 66:
        this.bitField0 = (0x80 | this.bitField0);
        this.permission = input.e();
        break;
      case 74:
        this.bitField0 = (0x100 | this.bitField0);
        this.source = input.e();
        break;
      case 82:
        this.bitField0 = (0x200 | this.bitField0);
        this.category = input.e();
        break;
      case 90:
        this.bitField0 = (0x400 | this.bitField0);
        this.developer = input.e();
        break;
      case 98:
        this.bitField0 = (0x800 | this.bitField0);
        // As the last case this needs no break; control goes back to the loop for the next tag.
        this.description = input.e();
      }
    }
  }

  /**
   * Both stream entry points ignore the registry and delegate to mergeFromStream, returning this
   * builder.
   */
  @Override
  public final com.a.a.b a(com.a.a.d input, ExtensionRegistryLite registry)
  {
    return mergeFromStream(input);
  }

  /**
   * Copies only the fields the message marks present, overwriting this builder's values and
   * setting their bits; absent fields keep their current values. Passing the default instance,
   * checked by identity, changes nothing.
   */
  public final ApkInfoMessageBuilder mergeFrom(ApkInfoMessage message)
  {
    if (message != ApkInfoMessage.getDefaultInstance())
    {
      if (message.hasPackageName())
      {
        // The getter may decode the message's stored bytes and cache the String in the message, so
        // merging can change the message's stored form without changing its values.
        String str12 = message.getPackageName();
        if (str12 == null)
          throw new NullPointerException();
        this.bitField0 = (0x1 | this.bitField0);
        this.packageName = str12;
      }
      if (message.hasAppName())
      {
        String str11 = message.getAppName();
        if (str11 == null)
          throw new NullPointerException();
        this.bitField0 = (0x2 | this.bitField0);
        this.appName = str11;
      }
      if (message.hasVersionName())
      {
        String str10 = message.getVersionName();
        if (str10 == null)
          throw new NullPointerException();
        this.bitField0 = (0x4 | this.bitField0);
        this.versionName = str10;
      }
      if (message.hasMd5())
      {
        String str9 = message.getMd5();
        if (str9 == null)
          throw new NullPointerException();
        this.bitField0 = (0x8 | this.bitField0);
        this.md5 = str9;
      }
      if (message.hasPath())
      {
        String str8 = message.getPath();
        if (str8 == null)
          throw new NullPointerException();
        this.bitField0 = (0x10 | this.bitField0);
        this.path = str8;
      }
      if (message.hasLabel())
      {
        String str7 = message.getLabel();
        if (str7 == null)
          throw new NullPointerException();
        this.bitField0 = (0x20 | this.bitField0);
        this.label = str7;
      }
      if (message.hasSignature())
      {
        String str6 = message.getSignature();
        if (str6 == null)
          throw new NullPointerException();
        this.bitField0 = (0x40 | this.bitField0);
        this.signature = str6;
      }
      if (message.hasPermission())
      {
        String str5 = message.getPermission();
        if (str5 == null)
          throw new NullPointerException();
        this.bitField0 = (0x80 | this.bitField0);
        this.permission = str5;
      }
      if (message.hasSource())
      {
        String str4 = message.getSource();
        if (str4 == null)
          throw new NullPointerException();
        this.bitField0 = (0x100 | this.bitField0);
        this.source = str4;
      }
      if (message.hasCategory())
      {
        String str3 = message.getCategory();
        if (str3 == null)
          throw new NullPointerException();
        this.bitField0 = (0x200 | this.bitField0);
        this.category = str3;
      }
      if (message.hasDeveloper())
      {
        String str2 = message.getDeveloper();
        if (str2 == null)
          throw new NullPointerException();
        this.bitField0 = (0x400 | this.bitField0);
        this.developer = str2;
      }
      if (message.hasDescription())
      {
        String str1 = message.getDescription();
        if (str1 == null)
          throw new NullPointerException();
        this.bitField0 = (0x800 | this.bitField0);
        this.description = str1;
      }
    }
    return this;
  }

  /**
   * Calls super.b() first, then resets each field and clears its bit. For example, 0xFFFFFFFE
   * clears 0x1 and 0xFFFFF7FF clears 0x800; bits above 0x800 are left as they were.
   */
  @Override
  public final com.a.a.i b()
  {
    super.b();
    this.packageName = "";
    this.bitField0 = (0xFFFFFFFE & this.bitField0);
    this.appName = "";
    this.bitField0 = (0xFFFFFFFD & this.bitField0);
    this.versionName = "";
    this.bitField0 = (0xFFFFFFFB & this.bitField0);
    this.md5 = "";
    this.bitField0 = (0xFFFFFFF7 & this.bitField0);
    this.path = "";
    this.bitField0 = (0xFFFFFFEF & this.bitField0);
    this.label = "";
    this.bitField0 = (0xFFFFFFDF & this.bitField0);
    this.signature = "";
    this.bitField0 = (0xFFFFFFBF & this.bitField0);
    this.permission = "";
    this.bitField0 = (0xFFFFFF7F & this.bitField0);
    this.source = "";
    this.bitField0 = (0xFFFFFEFF & this.bitField0);
    this.category = "";
    this.bitField0 = (0xFFFFFDFF & this.bitField0);
    this.developer = "";
    this.bitField0 = (0xFFFFFBFF & this.bitField0);
    this.description = "";
    this.bitField0 = (0xFFFFF7FF & this.bitField0);
    return this;
  }

  @Override
  public final com.a.a.p b(com.a.a.d input, ExtensionRegistryLite registry)
  {
    return mergeFromStream(input);
  }

  /**
   * Builds a message from the current state and merges it into a fresh builder, so only present
   * fields carry over to the copy.
   */
  @Override
  public final com.a.a.i c()
  {
    return new ApkInfoMessageBuilder().mergeFrom(build());
  }

  /**
   * Copies every field object, present or not, plus a presence mask rebuilt bit by bit. Example:
   * bitField0 0x805 gives j 0x5 after the if-chain and k 0x805, while 0x1000 gives 0. The builder
   * is not reset, so the builder and the new message share the same String or ByteString objects.
   */
  public final ApkInfoMessage build()
  {
    // j starts at 1 and is cleared when bit 0x1 is absent, which sets up the first field without
    // an OR.
    int j = 1;
    ApkInfoMessage message = new ApkInfoMessage('\0');
    int i = this.bitField0;
    if ((i & 0x1) != 1)
      j = 0;
    message.packageName = this.packageName;
    if ((i & 0x2) == 2)
      j |= 2;
    message.appName = this.appName;
    if ((i & 0x4) == 4)
      j |= 4;
    message.versionName = this.versionName;
    if ((i & 0x8) == 8)
      j |= 8;
    message.md5 = this.md5;
    if ((i & 0x10) == 16)
      j |= 16;
    message.path = this.path;
    if ((i & 0x20) == 32)
      j |= 32;
    message.label = this.label;
    if ((i & 0x40) == 64)
      j |= 64;
    message.signature = this.signature;
    if ((i & 0x80) == 128)
      j |= 128;
    message.permission = this.permission;
    if ((i & 0x100) == 256)
      j |= 256;
    message.source = this.source;
    if ((i & 0x200) == 512)
      j |= 512;
    message.category = this.category;
    if ((i & 0x400) == 1024)
      j |= 1024;
    message.developer = this.developer;
    int k = (i & 0x800) == 2048 ? j | 0x800 : j;
    message.description = this.description;
    message.bitField0 = k;
    return message;
  }
}
