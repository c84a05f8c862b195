/*
 * Maps long keys to objects through two parallel arrays kept in ascending key order, so put finds
 * a slot by binary search and opens room by shifting later entries right. Slots whose value is the
 * private tombstone object count as free: put can fill one that sits at the insertion point, and
 * size, keyAt and valueAt compact first whenever needsCompaction is set so their indexes never
 * land on such a slot.
 */
package com.zenralix.security.utility;

public class LongSparseMap
{
    /**
     * Recognised by identity only; being private, no caller can pass it to put as a real value.
     */
    private static final Object tombstone = new Object();
    /**
     * Only the first size slots are meaningful; keys[i] pairs with values[i], and those keys
     * ascend.
     */
    private long keys[];
    private boolean needsCompaction;
    private int size;
    private Object values[];

    public LongSparseMap()
    {
        needsCompaction = false;
        int i = ArraySizes.idealArraySize(10);
        keys = new long[i];
        values = new Object[i];
        size = 0;
    }

    // Returns the index of the key, or the complement of its insertion point.
    private static int binarySearch(long keys[], int size, long key)
    {
        // low and high are exclusive bounds, and high ends at the first key that is not less than key.
        // Example: keys {2,5,9} and key 6 return ~2 = -3.
        int high = size;
        for(int low = -1; high - low > 1;)
        {
            int mid = (high + low) / 2;
            if(keys[mid] < key)
                low = mid;
            else
                high = mid;
        }

        if(high == size)
            high = ~size;
        else
        if(keys[high] != key)
            high = ~high;
        return high;
    }

    /**
     * Copies each non-tombstone pair left over the gaps in one pass, keeping their order so keys
     * stay sorted; values {a, T, b} become {a, b} with size 2.
     */
    private void compact()
    {
        int i = size;
        long al[] = keys;
        Object aobj[] = values;
        int j = 0;
        int k = 0;
        while(k < i) 
        {
            Object obj = aobj[k];
            if(obj != tombstone)
            {
                if(k != j)
                {
                    al[j] = al[k];
                    aobj[j] = obj;
                }
                j++;
            }
            k++;
        }
        needsCompaction = false;
        size = j;
    }

    public final int size()
    {
        if(needsCompaction)
            compact();
        return size;
    }

    public final long keyAt(int i)
    {
        if(needsCompaction)
            compact();
        return keys[i];
    }

    public final void put(long key, Object value)
    {
        int i = binarySearch(keys, size, key);
        if(i >= 0)
        {
            values[i] = value;
        } else
        {
            i = ~i;
            // Reusing the tombstone slot keeps the order: every key before i is smaller and the
            // key there was not smaller, so no shift is needed.
            if(i < size && values[i] == tombstone)
            {
                keys[i] = key;
                values[i] = value;
            } else
            {
                // Compacting a full array may free room so no reallocation is needed; the
                // insertion index is searched again because entries moved.
                if(needsCompaction && size >= keys.length)
                {
                    compact();
                    i = ~binarySearch(keys, size, key);
                }
                if(size >= keys.length)
                {
                    int j = ArraySizes.idealArraySize(size + 1);
                    long al[] = new long[j];
                    Object aobj[] = new Object[j];
                    System.arraycopy(keys, 0, al, 0, keys.length);
                    System.arraycopy(values, 0, aobj, 0, values.length);
                    keys = al;
                    values = aobj;
                }
                // Opens slot i by moving the tail right one place; with size 3 and i 1, entries 1
                // and 2 move to 2 and 3.
                if(size - i != 0)
                {
                    System.arraycopy(keys, i, keys, i + 1, size - i);
                    System.arraycopy(values, i, values, i + 1, size - i);
                }
                keys[i] = key;
                values[i] = value;
                size = 1 + size;
            }
        }
    }

    public final Object valueAt(int i)
    {
        if(needsCompaction)
            compact();
        return values[i];
    }
}
