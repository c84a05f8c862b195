/*
 * Holds three lists of nested items, written as repeated fields 1, 2 and 3 in that order. The
 * lists come from ItemListMessageBuilder.build, and the builder copies a list before its next
 * append rather than changing one this message holds. b() totals and caches a per-item sum, and
 * a() calls it before writing.
 */
package com.zenralix.security.service.message;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class ItemListMessage extends com.a.a.h
{
  private static final ItemListMessage DEFAULT_INSTANCE = new ItemListMessage((byte) 0);
  /**
   * Elements are cast to com.a.a.o when written and sized, so every element must be of that type.
   */
  List primaryItems;
  List secondaryItems;
  List tertiaryItems;
  private byte memoizedInitialized = -1;
  private int memoizedSize = -1;

  static
  {
    DEFAULT_INSTANCE.primaryItems = Collections.emptyList();
    DEFAULT_INSTANCE.secondaryItems = Collections.emptyList();
    DEFAULT_INSTANCE.tertiaryItems = Collections.emptyList();
  }

  private ItemListMessage()
  {
    super((byte) 0);
  }

  private ItemListMessage(byte unused)
  {
  }

  ItemListMessage(char unused)
  {
    this();
  }

  public static ItemListMessageBuilder newBuilderFrom(ItemListMessage message)
  {
    return new ItemListMessageBuilder().mergeFrom(message);
  }

  public static ItemListMessage getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }

  public static ItemListMessageBuilder newBuilder()
  {
    return new ItemListMessageBuilder();
  }

  @Override
  public final void a(com.a.a.e output)
    throws IOException
  {
    b();
    // There are no presence bits here: every element is written, and an empty list writes nothing.
    for (int i = 0; i < this.primaryItems.size(); i++)
      output.a(1, (com.a.a.o)this.primaryItems.get(i));
    for (int j = 0; j < this.secondaryItems.size(); j++)
      output.a(2, (com.a.a.o)this.secondaryItems.get(j));
    for (int k = 0; k < this.tertiaryItems.size(); k++)
      output.a(3, (com.a.a.o)this.tertiaryItems.get(k));
  }

  @Override
  public final int b()
  {
    int i = this.memoizedSize;
    if (i == -1)
    {
      i = 0;
      for (int j = 0; j < this.primaryItems.size(); j++)
        i += com.a.a.e.b(1, (com.a.a.o)this.primaryItems.get(j));
      for (int k = 0; k < this.secondaryItems.size(); k++)
        i += com.a.a.e.b(2, (com.a.a.o)this.secondaryItems.get(k));
      for (int m = 0; m < this.tertiaryItems.size(); m++)
        i += com.a.a.e.b(3, (com.a.a.o)this.tertiaryItems.get(m));
      // memoizedSize is never reset, so the lists must not change after the first call.
      this.memoizedSize = i;
      return i;
    }
    return i;
  }
}
