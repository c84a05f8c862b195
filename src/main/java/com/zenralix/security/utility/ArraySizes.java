package com.zenralix.security.utility;

final class ArraySizes
{
    private ArraySizes()
    {
    }

    /**
     * Grows a capacity of i to the next size whose 4-byte elements fill a power of two less 12
     * bytes of header.
     */
    static int idealArraySize(int i)
    {
        int need = i * 4;
        for(int j = 4; j < 32; j++)
            if(need <= (1 << j) - 12)
                return ((1 << j) - 12) / 4;
        return i;
    }
}
