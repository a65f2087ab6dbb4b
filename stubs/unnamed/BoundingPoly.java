package unnamed;

import java.util.List;

/**
 * Stand-in for the Cloud Vision API model class BoundingPoly
 * (com.google.api.services.vision.v1.model.BoundingPoly, not on the class path): the polygon
 * around a detected text block, as the list of its vertices that VertexBounds reads.
 */
public final class BoundingPoly {
  /**
   * This is a public field here, where the Vision model class keeps vertices private behind
   * getVertices and setVertices.
   */
  public List<Vertex> vertices;
}
