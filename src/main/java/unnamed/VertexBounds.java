package unnamed;

import android.graphics.Rect;

import java.util.List;

/** Utility used to get bounds information. */
public final class VertexBounds {

  /**
   * A missing coordinate counts as zero, so a vertex with a null x or y pulls the minimum down to
   * 0.
   */
  private static int valueOrZero(Integer value) {
    return value == null ? 0 : value;
  }

  /**
   * Computes the bounding rect from the given BoundingPoly. The fields {@link Rect#left} and {@link
   * Rect#top} of the bounding rect represent the minX/minY of the polygon and {@link Rect#right}
   * and {@link Rect#bottom} the maxX/maxY.
   *
   * <p>Returns null unless the polygon has exactly four vertices.
   */
  public static Rect toBoundingRect(BoundingPoly boundingPoly) {
    List<Vertex> vertices;
    if (boundingPoly == null
        || (vertices = boundingPoly.vertices) == null
        || vertices.size() != 4) {
      return null;
    }

    int minX = Integer.MAX_VALUE;
    int minY = Integer.MAX_VALUE;
    // Maxima start at 0, so an all-negative polygon yields right and bottom of 0, not its true
    // maximum.
    int maxX = 0;
    int maxY = 0;
    for (Vertex vertex : vertices) {
      minX = Math.min(valueOrZero(vertex.x), minX);
      minY = Math.min(valueOrZero(vertex.y), minY);
      maxX = Math.max(valueOrZero(vertex.x), maxX);
      maxY = Math.max(valueOrZero(vertex.y), maxY);
    }
    return new Rect(minX, minY, maxX, maxY);
  }
}
