// Stands in for com.google.firebase.ml.vision.text.FirebaseVisionText (firebase-ml-vision, not
// served): recognised text as blocks of lines of elements, each element with its text and box.
package com.google.firebase.ml.vision.text;

import android.graphics.Rect;
import java.util.ArrayList;
import java.util.List;

public class FirebaseVisionText {
    private final List<TextBlock> textBlocks;

    public FirebaseVisionText(List<TextBlock> textBlocks) {
        this.textBlocks = textBlocks;
    }

    public List<TextBlock> getTextBlocks() {
        return textBlocks;
    }

    /**
     * Holds only its lines; the library's block also gives its own text, bounding box and corner
     * points.
     */
    public static class TextBlock {
        private final List<Line> lines;

        public TextBlock(List<Line> lines) {
            this.lines = lines;
        }

        public List<Line> getLines() {
            return lines;
        }
    }

    public static class Line {
        private final List<Element> elements;

        public Line(List<Element> elements) {
            this.elements = elements;
        }

        public List<Element> getElements() {
            return elements;
        }
    }

    public static class Element {
        private final String text;
        private final Rect boundingBox;

        public Element(String text, Rect boundingBox) {
            this.text = text;
            this.boundingBox = boundingBox;
        }

        public String getText() {
            return text;
        }

        public Rect getBoundingBox() {
            return boundingBox;
        }
    }

    static FirebaseVisionText empty() {
        return new FirebaseVisionText(new ArrayList<TextBlock>());
    }
}
