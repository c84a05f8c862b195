/*
 * Accumulates three lists of Details messages, either by parsing nested items from an input stream
 * or by merging from an existing ItemListMessage, and hands them to a new message in build(). Here
 * bitField0 does not mean presence. A set bit means the matching list is an ArrayList this builder
 * owns and may append to. Lists taken from a message or handed to one have their bit cleared, so
 * the next append first copies into a fresh ArrayList instead of changing a list a message holds.
 */
package com.zenralix.security.service.message;

import com.google.protobuf.ExtensionRegistryLite;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ItemListMessageBuilder extends com.a.a.i
{
  /**
   * Bits 0x1, 0x2 and 0x4 mark primaryItems, secondaryItems and tertiaryItems as builder-owned
   * ArrayLists.
   */
  private int bitField0;
  private List primaryItems = Collections.emptyList();
  private List secondaryItems = Collections.emptyList();
  private List tertiaryItems = Collections.emptyList();

  ItemListMessageBuilder()
  {
  }

  /**
   * Tags 10, 18 and 26 are fields 1, 2 and 3 as length-delimited entries. Each is parsed into a
   * new Details through input.a with the registry, built, and appended. Tag 0 ends parsing, and so
   * does an unknown tag for which input.b returns false.
   */
  private ItemListMessageBuilder mergeFromStream(com.a.a.d input, ExtensionRegistryLite registry)
  {
    while (true)
    {
      int tag = input.a();
      switch (tag)
      {
      case 0:
        return this;
      case 10:
      {
        DetailsBuilder primaryBuilder = Details.newBuilder();
        input.a(primaryBuilder, registry);
        Details primary = primaryBuilder.build();
        if (primary == null)
          throw new NullPointerException();
        // The copy must come before the add, because the list may still be Collections.emptyList()
        // or a list a built message holds.
        ensurePrimaryItemsMutable();
        this.primaryItems.add(primary);
        break;
      }
      case 18:
      {
        DetailsBuilder secondaryBuilder = Details.newBuilder();
        input.a(secondaryBuilder, registry);
        Details secondary = secondaryBuilder.build();
        if (secondary == null)
          throw new NullPointerException();
        ensureSecondaryItemsMutable();
        this.secondaryItems.add(secondary);
        break;
      }
      case 26:
      {
        DetailsBuilder tertiaryBuilder = Details.newBuilder();
        input.a(tertiaryBuilder, registry);
        Details tertiary = tertiaryBuilder.build();
        if (tertiary == null)
          throw new NullPointerException();
        ensureTertiaryItemsMutable();
        this.tertiaryItems.add(tertiary);
        break;
      }
      default:
        if (!input.b(tag))
          return this;
        break;
      }
    }
  }

  /**
   * Copies into a new ArrayList only on the first append since the bit was last cleared; later
   * calls do nothing.
   */
  private void ensurePrimaryItemsMutable()
  {
    if ((0x1 & this.bitField0) != 1)
    {
      this.primaryItems = new ArrayList(this.primaryItems);
      this.bitField0 = (0x1 | this.bitField0);
    }
  }

  private void ensureSecondaryItemsMutable()
  {
    if ((0x2 & this.bitField0) != 2)
    {
      this.secondaryItems = new ArrayList(this.secondaryItems);
      this.bitField0 = (0x2 | this.bitField0);
    }
  }

  private void ensureTertiaryItemsMutable()
  {
    if ((0x4 & this.bitField0) != 4)
    {
      this.tertiaryItems = new ArrayList(this.tertiaryItems);
      this.bitField0 = (0x4 | this.bitField0);
    }
  }

  @Override
  public final com.a.a.b a(com.a.a.d input, ExtensionRegistryLite registry)
  {
    return mergeFromStream(input, registry);
  }

  /**
   * Appends the message's items after this builder's items. When this builder's list is empty, it
   * adopts the message's list without copying and clears the bit. Example: an empty builder merges
   * [A] and then parses B. The add copies [A] into a new ArrayList and appends, giving [A, B],
   * while the message still holds [A].
   */
  public final ItemListMessageBuilder mergeFrom(ItemListMessage message)
  {
    if (message != ItemListMessage.getDefaultInstance())
    {
      if (!message.primaryItems.isEmpty())
      {
        if (this.primaryItems.isEmpty())
        {
          this.primaryItems = message.primaryItems;
          this.bitField0 = (0xFFFFFFFE & this.bitField0);
        }
        else
        {
          ensurePrimaryItemsMutable();
          this.primaryItems.addAll(message.primaryItems);
        }
      }
      if (!message.secondaryItems.isEmpty())
      {
        if (this.secondaryItems.isEmpty())
        {
          this.secondaryItems = message.secondaryItems;
          this.bitField0 = (0xFFFFFFFD & this.bitField0);
        }
        else
        {
          ensureSecondaryItemsMutable();
          this.secondaryItems.addAll(message.secondaryItems);
        }
      }
      if (!message.tertiaryItems.isEmpty())
      {
        if (this.tertiaryItems.isEmpty())
        {
          this.tertiaryItems = message.tertiaryItems;
          this.bitField0 = (0xFFFFFFFB & this.bitField0);
        }
        else
        {
          ensureTertiaryItemsMutable();
          this.tertiaryItems.addAll(message.tertiaryItems);
        }
      }
    }
    return this;
  }

  @Override
  public final com.a.a.i b()
  {
    // With the lists back at Collections.emptyList() and the bits cleared, the next add allocates
    // a fresh list.
    super.b();
    this.primaryItems = Collections.emptyList();
    this.bitField0 = (0xFFFFFFFE & this.bitField0);
    this.secondaryItems = Collections.emptyList();
    this.bitField0 = (0xFFFFFFFD & this.bitField0);
    this.tertiaryItems = Collections.emptyList();
    this.bitField0 = (0xFFFFFFFB & this.bitField0);
    return this;
  }

  @Override
  public final com.a.a.p b(com.a.a.d input, ExtensionRegistryLite registry)
  {
    return mergeFromStream(input, registry);
  }

  @Override
  public final com.a.a.i c()
  {
    // The new builder is empty, so mergeFrom makes it adopt the built lists, and its first append
    // then copies them.
    return new ItemListMessageBuilder().mergeFrom(build());
  }

  /**
   * Wraps each list this builder owns in Collections.unmodifiableList and clears its bit, so the
   * message gets a read-only view and the builder copies before its next append. Lists the builder
   * does not own are passed through as they are.
   */
  public final ItemListMessage build()
  {
    ItemListMessage message = new ItemListMessage('\0');
    int i = this.bitField0;
    if ((0x1 & this.bitField0) == 1)
    {
      this.primaryItems = Collections.unmodifiableList(this.primaryItems);
      this.bitField0 = (0xFFFFFFFE & this.bitField0);
    }
    message.primaryItems = this.primaryItems;
    if ((0x2 & this.bitField0) == 2)
    {
      this.secondaryItems = Collections.unmodifiableList(this.secondaryItems);
      this.bitField0 = (0xFFFFFFFD & this.bitField0);
    }
    message.secondaryItems = this.secondaryItems;
    if ((0x4 & this.bitField0) == 4)
    {
      this.tertiaryItems = Collections.unmodifiableList(this.tertiaryItems);
      this.bitField0 = (0xFFFFFFFB & this.bitField0);
    }
    message.tertiaryItems = this.tertiaryItems;
    return message;
  }
}
