// Stand-in for Matisse (not served by any registry): the base of the size filters callers add to a pick; the system chooser used by this stand-in applies none.
package com.zhihu.matisse.filter;

public abstract class Filter {

    /** Bytes in a kilobyte, for size limits such as 5 * K * K. */
    public static final int K = 1024;
}
