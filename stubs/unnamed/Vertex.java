/*
 * The public x and y fields stand in for the real Vertex's getters and setters.
 */
package unnamed;

/**
 * Stand-in for the Cloud Vision API model class Vertex
 * (com.google.api.services.vision.v1.model.Vertex, not on the class path): one corner of a
 * BoundingPoly in pixels; either coordinate may be absent (null).
 */
public final class Vertex {
  public Integer x;
  public Integer y;
}
