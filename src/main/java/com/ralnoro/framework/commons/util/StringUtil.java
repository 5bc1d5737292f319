package com.ralnoro.framework.commons.util;

/**
 * This class provides convenience methods for transforming and processing Strings.
 * 
 */
public final class StringUtil
{

    //
    // Public Constants
    //

    public static final String[] EMPTY_ARRAY = {};
    /**
     * Also used, narrowed to a byte, as the delimiter for stringToIntArray.
     */
    public static final char DEFAULT_DELIMITER = ',';
    
    //
    // Private Constants
    //
    
    private static final byte BYTE_DELIMITER = (byte) DEFAULT_DELIMITER;
    private static final byte BYTE_ZERO = '0';
    private static final byte BYTE_NINE = '9';

    //
    // Constructors
    //

    /**
     * Constructor has non-public modifier so that classes cannot extend.
     */
    private StringUtil()
    {
    }

    //
    // Static Methods
    //

    /**
     * Append the object to the StringBuffer for the specified number of times. For example, if the
     * string "square" is specified, with an object "[]" and a count of four, the resulting string
     * would be "square[][][][]".
     * 
     * @param sb The buffer to append to.
     * @param o The object to append.
     * @param count The number of times to append the object.
     */
    public static void append(StringBuffer sb, Object o, int count)
    {
        while (count-- > 0)
            sb.append(o);
    }

    /**
     * Convert an integer-delimited String into an array of integers.
     * 
     * @param s An integer-delimited String.
     * 
     * @return An array of integers parsed from the string.
     */
    public static int[] stringToIntArray(String s)
    {
        return stringToIntArray(s, BYTE_DELIMITER);
    }

    /**
     * Convert an integer-delimited String into an array of integers, using the
     * supplied delimiter char.
     *
     * @param s An integer-delimited String.
     * @param delimiterChar The delimiter for integers.
     *
     * @return An array of the integers.
     */
    public static int[] stringToIntArray(String s, char delimiterChar)
    {
        // The char is narrowed to its low 8 bits and compared with the bytes of the string, so the
        // delimiter needs to be a single-byte character such as ','.
        return stringToIntArray(s, (byte)delimiterChar);
    }
    
    /**
     * Convert an integer-delimited String into an array of integers, using the
     * supplied delimiter char.
     *
     * @param s An integer-delimited String.
     * @param delimiter The delimiter for integers.
     *
     * @return An array of the integers.
     */
    private static int[] stringToIntArray(String s, byte delimiter)
    {
        // Null or empty input gives an empty array, not [0].
        if ((null == s) || (0 == s.length()))
            return ArrayUtil.EMPTY_INT_ARRAY;

        // Start by counting how many numbers we have.

        int b;
        int delimiterCount = 0;
        // Bytes come from the default charset. Signs, spaces and any non-digit other than the
        // delimiter throw NumberFormatException.
        byte[] bv = s.getBytes();

        for (int i = 0; i < bv.length; i++)
        {
            b = bv[i];
            if (b == delimiter)
            {
                delimiterCount++;
            }
            else if ((b < BYTE_ZERO) || (b >  BYTE_NINE))
            {
                // Only digits and the delimiter are allowed.

                throw new NumberFormatException(s);
            }
        }

        int val = 0;
        int currentVal = 0;
        // n delimiters give n + 1 values, and an empty field parses as 0: "1,,3" gives [1, 0, 3]
        // and "5," gives [5, 0].
        int[] returnArray = new int[delimiterCount + 1];

        for (int i = 0; i < bv.length; i++)
        {
            b = bv[i];
            if (b == delimiter)
            {
                returnArray[currentVal++] = val;
                val = 0;
            }
            else
            {
                // Accumulates digits left to right: for "42", 0*10+4 = 4, then 4*10+2 = 42. Values
                // past Integer.MAX_VALUE wrap around with no error.
                val = (val * 10) + b - BYTE_ZERO;
            }
        }
        returnArray[currentVal] = val;

        return returnArray;
    }

    /**
     * Convert an array of integers to a string.  Separate the integers
     * with the default delimiter (a comma).
     *
     * @param array the array of integers
     * @return null if the array is empty
     */
    public static String intArrayToString(int[] array)
    {
        return intArrayToString(array, DEFAULT_DELIMITER);
    }

    /**
     * Convert an array of integers to a string.  Separate the integers
     * with the supplied delimiter
     *
     * @param array the array of integers
     * @param delimiter a delimiter
     * @return null if the array is empty
     */
    public static String intArrayToString(int[] array, char delimiter)
    {
        // Null or empty input returns null, not an empty string.
        if ((null == array) || (0 == array.length))
            return null;

        // Assumes about five characters per number; this is only the initial capacity, and the
        // buffer grows as needed.
        StringBuffer buff = new StringBuffer(array.length * 5);
        int i;

        // The last element is appended after the loop so there is no trailing delimiter: [1, 2, 3]
        // gives "1,2,3".
        for (i = 0; i < array.length - 1; i++)
        {
            buff.append(array[i]).append(delimiter);
        }
        buff.append(array[array.length-1]);

        return buff.toString();
    }

}
