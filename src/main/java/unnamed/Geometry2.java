/*
 * Stateless 2D math for points and paths; angles are in degrees and converted to radians before
 * each trig call.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

/**
 * Geometric helper utilities.
 */
public final class Geometry2 {

    public static void drawSegment(Canvas canvas, PointF a, PointF b, Paint paint) {
        canvas.drawLine(a.x, a.y, b.x, b.y, paint);
    }

    /**
     * Angle of the vector from the second point to the first, between -180 and 180 degrees; (0,1)
     * and (0,0) give atan2(1, 0), which is 90.
     */
    public static float angleBetween(float x1, float y1, float x2, float y2) {
        return (float) Math.toDegrees(Math.atan2(y1 - y2, x1 - x2));
    }

    /**
     * Angle runs from the positive x axis toward positive y; radius 10, angle 90 and origin (5,5)
     * give about (5,15).
     */
    public static void setPolarPoint(float radius, float angleDeg, PointF origin, PointF out) {
        double rad = angleDeg * Math.PI / 180.0;
        float px = (float) (radius * Math.cos(rad));
        float py = (float) (radius * Math.sin(rad));
        out.x = origin.x + px;
        out.y = origin.y + py;
    }

    /**
     * The cross product's magnitude is the area of the parallelogram on both vectors; dividing by
     * the base p1–p2 leaves its height, the distance from p3 to the infinite line. When p1 and p2
     * coincide, this is 0/0, which is NaN.
     */
    private static double pointLineDistance(double[] p1, double[] p2, double[] p3) {
        double[] v1 = new double[2];
        double[] v2 = new double[2];
        v1[0] = p2[0] - p1[0];
        v1[1] = p2[1] - p1[1];
        v2[0] = p3[0] - p1[0];
        v2[1] = p3[1] - p1[1];
        double cross = v1[0] * v2[1] - v1[1] * v2[0];
        double lineLen = Math.sqrt((p1[0] - p2[0]) * (p1[0] - p2[0]) + (p1[1] - p2[1]) * (p1[1] - p2[1]));
        return Math.abs(cross / lineLen);
    }

    public static PointF polarPoint(float radius, float angleDeg, PointF origin) {
        PointF pt = new PointF();
        setPolarPoint(radius, angleDeg, origin, pt);
        return pt;
    }

    /**
     * Changes and returns the point it is given: shift it so the center is at the origin, rotate
     * it, then shift it back. Rotating (1,0) about (0,0) by 90 gives about (0,1).
     */
    public static PointF rotatePoint(float cx, float cy, float angleDeg, PointF point) {
        double s = Math.sin(angleDeg * Math.PI / 180.0);
        double c = Math.cos(angleDeg * Math.PI / 180.0);
        point.x -= cx;
        point.y -= cy;
        float nx = (float) (point.x * c - point.y * s);
        float ny = (float) (point.x * s + point.y * c);
        point.x = nx + cx;
        point.y = ny + cy;
        return point;
    }

    public static double distanceToLine(PointF line1, PointF line2, PointF point) {
        return pointLineDistance(new double[]{line1.x, line1.y},
                new double[]{line2.x, line2.y},
                new double[]{point.x, point.y});
    }

    public static PointF midpoint(PointF a, PointF b) {
        PointF mid = new PointF();
        mid.x = (a.x + b.x) / 2.0f;
        mid.y = (a.y + b.y) / 2.0f;
        return mid;
    }

    /**
     * Takes one point at each whole unit of length, starting from 0, for the first contour only; a
     * length of 3.5 gives points at 0, 1, 2 and 3, and an empty path gives none.
     */
    public static List<PointF> samplePathPoints(Path path) {
        List<PointF> result = new ArrayList<>();
        PathMeasure measure = new PathMeasure(path, false);
        float total = measure.getLength();
        float[] coords = new float[2];
        for (int i = 0; i < total; i++) {
            measure.getPosTan(i, coords, null);
            result.add(new PointF(coords[0], coords[1]));
        }
        return result;
    }
}
