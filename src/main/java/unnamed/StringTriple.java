/*
 * Mutable holder for three public strings, each starting null.
 */
package unnamed;

public final class StringTriple {
    public String text1;
    public String text2;
    public String text3;
}
