/*
 * Both values are compile-time constants, so code that uses them compiles the numbers in and must
 * be rebuilt if they change.
 */
package com.melnefen.jxttn.djh;

/**
 * Binding ids of this module, as the data-binding compiler would number them. {@code _all} is the
 * id a LiveData change reports to onFieldChange (always 0); {@code Wz} is the layout variable
 * that holds the WenzhangViewModel.
 */
public class BR {
    public static final int _all = 0;
    public static final int Wz = 1;
}
