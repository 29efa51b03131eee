// Stand-in for ML Kit's text recognizer (com.google.mlkit), for running under Robolectric here: the real
// recognizer needs Google's native libraries, which do not run on this host.
package com.google.mlkit.vision.text;

import android.graphics.Rect;

import java.util.List;

/**
 * Recognised text: blocks of lines, each line made of elements (words).
 */
public class Text {

    /**
     * Unlike ML Kit's Text, there is no getText() joining all blocks.
     */
    private final List<TextBlock> textBlocks;

    Text(List<TextBlock> textBlocks) {
        this.textBlocks = textBlocks;
    }

    public List<TextBlock> getTextBlocks() {
        return textBlocks;
    }

    public static class TextBlock {
        private final List<Line> lines;

        TextBlock(List<Line> lines) {
            this.lines = lines;
        }

        public List<Line> getLines() {
            return lines;
        }
    }

    public static class Line {
        private final List<Element> elements;

        Line(List<Element> elements) {
            this.elements = elements;
        }

        public List<Element> getElements() {
            return elements;
        }
    }

    public static class Element {
        private final String text;
        private final Rect boundingBox;

        Element(String text, Rect boundingBox) {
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
}
