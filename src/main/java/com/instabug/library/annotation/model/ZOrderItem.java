package com.instabug.library.annotation.model;

/**
 * Item that can be sorted by its z order.
 */
public final class ZOrderItem implements Comparable {
    /**
     * the z Order of a {@code ZOrderItem} from the list.
     */
    public int zOrder;

    /**
     * The top y coordinate.
     */
    public int top;

    /**
     * The left x coordinate.
     */
    public int left;

    /**
     * The width.
     */
    public int width;

    /**
     * The height.
     */
    public int height;

    /**
     * The x coordinate of the center.
     */
    public float centerX;

    /**
     * The y coordinate of the center.
     */
    public float centerY;

    /**
     * The rotation angle.
     */
    public float rotation;

    public int x;

    /*
     * The x coordinate of the starting path point.
     */
    public float startX;

    /*
     * The y coordinate of the starting path point.
     */
    public float startY;

    /**
     * The stroke width.
     */
    public float strokeWidth;

    /**
     * Possible sides.
     */
    public enum Side {
        LEFT,
        TOP,
        RIGHT,
        BOTTOM
    }

    /**
     * Returns {@link Side#BOTTOM} when top is greater than height, otherwise {@link Side#TOP}.
     *
     * @return the side.
     */
    public final Side getSide() {
        // The comparison is strict, so an item whose top equals its height reports TOP.
        if (top > height) {
            return Side.BOTTOM;
        } else {
            return Side.TOP;
        }
    }

    @Override
    public final int compareTo(Object another) {
        // Throws ClassCastException when another is not a ZOrderItem; lower zOrder sorts first, so
        // ascending sort yields back-to-front order.
        int otherOrder = ((ZOrderItem) another).zOrder;
        // Explicit comparisons rather than subtraction avoid int overflow for widely separated
        // orders.
        if (otherOrder > zOrder) {
            return -1;
        }
        if (otherOrder < zOrder) {
            return 1;
        }
        return 0;
    }
}
