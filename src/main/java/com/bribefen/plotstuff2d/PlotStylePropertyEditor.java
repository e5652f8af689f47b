/*
 * Supplies the fixed list of plot style choices to TaggedIntPropertyEditor; each entry pairs a
 * display label, the matching PlotStuff style constant and that constant's qualified name as text.
 * The table is built once in a static initializer, and every instance hands the same array to the
 * superclass.
 */
package com.bribefen.plotstuff2d;

import com.bribefen.taggedintpropertyeditor.TaggedIntPropertyEditor;

public class PlotStylePropertyEditor extends TaggedIntPropertyEditor {
    /**
     * Twelve entries, one per style constant listed below; a PlotStuff style left out of this
     * table has no label or name here.
     */
    static private TaggedInt[] tags = null;
    
    static {
        tags = new TaggedInt[]{
            new TaggedInt(
                "Lines",
                PlotStuff.LINES,
                "PlotStuff.LINES"
            ),
            new TaggedInt(
                "Points",
                PlotStuff.POINTS,
                "PlotStuff.POINTS"
            ),
            new TaggedInt(
                "Arrows",
                PlotStuff.ARROWS,
                "PlotStuff.ARROWS"
            ),
            new TaggedInt(
                "Crosses",
                PlotStuff.CROSSES,
                "PlotStuff.CROSSES"
            ),
            new TaggedInt(
                "Hash marks",
                PlotStuff.HASH_MARKS,
                "PlotStuff.HASH_MARKS"
            ),
            new TaggedInt(
                "Points and lines",
                PlotStuff.POINTS_AND_LINES,
                "PlotStuff.POINTS_AND_LINES"
            ),
            new TaggedInt(
                "Rect",
                PlotStuff.RECT,
                "PlotStuff.RECT"
            ),
            new TaggedInt(
                "Rect and lines",
                PlotStuff.RECT_AND_LINES,
                "PlotStuff.RECT_AND_LINES"
            ),
            new TaggedInt(
                "Rect no shade",
                PlotStuff.RECT_NO_SHADE,
                "PlotStuff.RECT_NO_SHADE"
            ),
            new TaggedInt(
                "Trap",
                PlotStuff.TRAP,
                "PlotStuff.TRAP"
            ),
            new TaggedInt(
                "Trap no shade",
                PlotStuff.TRAP_NO_SHADE,
                "PlotStuff.TRAP_NO_SHADE"
            ),
            new TaggedInt(
                "Contours",
                PlotStuff.CONTOUR_LINES,
                "PlotStuff.CONTOUR_LINES"
            )
        };
    }
        
    /**
     * Passes the shared table; tags is already filled because the static initializer runs when the
     * class loads, before any constructor.
     */
    public PlotStylePropertyEditor() {
        super(tags);
    }

}
