/*
 * Checks the bean support for the plot classes. PlotStylePropertyEditor must map display names to
 * style constants, give the constant's Java initialization string, list every tag and refuse an
 * unknown name. The SlopeField2D bean info must expose exactly five properties, whose reflected
 * setter and getter act on the bean.
 */
package com.bribefen.plotstuff2d;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

class PlotStuff2DBeansTest {

    @Test
    void plotStyleEditorTurnsANameIntoItsValueAndBack() {
        PlotStylePropertyEditor e = new PlotStylePropertyEditor();
        e.setAsText("Contours");
        assertEquals(PlotStuff.CONTOUR_LINES, e.getValue());
        assertEquals("PlotStuff.CONTOUR_LINES", e.getJavaInitializationString());
        e.setValue(PlotStuff.HASH_MARKS);
        assertEquals("Hash marks", e.getAsText());
        assertEquals(Arrays.asList("Lines", "Points", "Arrows", "Crosses", "Hash marks", "Points and lines", "Rect",
                "Rect and lines", "Rect no shade", "Trap", "Trap no shade", "Contours"), Arrays.asList(e.getTags()));
        // An unknown name throws and keeps the earlier value, HASH_MARKS.
        assertThrows(IllegalArgumentException.class, () -> e.setAsText("Circles"));
        assertEquals(PlotStuff.HASH_MARKS, e.getValue());
    }

    @Test
    void slopeField2DBeanInfoDescribesItsPropertiesToTheIntrospector() throws Exception {
        // With PlotStuff2D as the stop class, properties from PlotStuff2D and its superclasses are
        // left out. The names are sorted so the comparison does not depend on descriptor order.
        BeanInfo info = Introspector.getBeanInfo(SlopeField2D.class, PlotStuff2D.class);
        String[] names = Arrays.stream(info.getPropertyDescriptors()).map(PropertyDescriptor::getName)
                .sorted().toArray(String[]::new);
        assertArrayEquals(new String[] {"numPoints", "numXGridPoints", "numYGridPoints", "plotColor", "plotSize"},
                names);
        SlopeField2D s = new SlopeField2D();
        for (PropertyDescriptor p : info.getPropertyDescriptors()) {
            if (p.getName().equals("numXGridPoints")) {
                // Invokes the described setter and getter by reflection; the getter's boxed result
                // must equal 7.
                p.getWriteMethod().invoke(s, 7);
                assertEquals(7, p.getReadMethod().invoke(s));
            }
        }
        // Confirms through the plain getter that the reflected write reached the bean.
        assertEquals(7, s.getNumXGridPoints());
    }
}
