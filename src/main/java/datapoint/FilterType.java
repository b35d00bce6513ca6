/*
 * Enumerates the two filter kinds, Lsq2 and Impulse.
 */
package datapoint;

public enum FilterType {
    Lsq2,

    Impulse
    ;
}
