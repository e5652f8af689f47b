/*
 * Checks that RealDomainChoiceBox, sharing one range array and four DoubleFields with a grapher,
 * writes a chosen preset into all three, and that putDomainRangeVals puts the preset back after
 * the grapher's limits were moved.
 */
package com.bribefen.domainchoicebox;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.bribefen.functionfield.DoubleField;
import com.bribefen.grapher2d.Grapher2D;
import com.bribefen.plotstuff2d.PlotStuff;

import java.awt.Graphics2D;

import org.junit.jupiter.api.Test;

public class RealDomainChoiceBoxTest {

  @Test
  public void presetsAndDefaultViewSetTheArrayTheFieldsAndTheGrapher() {
    // Empty overrides of the drawing hooks keep the grapher from rendering, so only its limits are
    // exercised.
    Grapher2D grapher = new Grapher2D() {
      protected void plotData(PlotStuff data, Graphics2D gBI) {
      }

      protected void createBackgroundImage() {
      }
    };
    double[] domainRange = {-3.0, 3.0, -3.0, 3.0};
    DoubleField[] fields = {new DoubleField(), new DoubleField(), new DoubleField(), new DoubleField()};
    RealDomainChoiceBox box = new RealDomainChoiceBox();
    // as ApproxTool's initComponents and initStuff set it up
    box.addActionListener(evt -> box.itemClicked());
    box.registerObjects(grapher, domainRange, fields[0], fields[1], fields[2], fields[3]);
    // Both register the same array and fields, so a change made through either one shows up in all
    // of them.
    grapher.registerObjects(domainRange, fields[0], fields[1], fields[2], fields[3]);

    // Selecting the preset text fires the action listener above, which applies it through
    // itemClicked.
    box.setSelectedItem("x: [-10, 10]   y: [-10, 10]");
    assertArrayEquals(new double[] {-10.0, 10.0, -10.0, 10.0}, domainRange);
    assertEquals("-10.0", fields[0].getText());
    assertEquals(10.0, fields[3].getDoubleVal());
    assertEquals(-10.0, grapher.getXMin());
    assertEquals(10.0, grapher.getYMax());

    // zoomed away, Default View puts the chosen preset back
    grapher.setXMin(2.0);
    grapher.setYMax(4.5);
    // Pushes the moved limits into the array and fields first, so the restore below has something
    // to undo.
    grapher.updateRegisteredObjects();
    box.putDomainRangeVals();
    assertArrayEquals(new double[] {-10.0, 10.0, -10.0, 10.0}, domainRange);
    assertEquals("-10.0", fields[0].getText());
    assertEquals("10.0", fields[3].getText());
    assertEquals(-10.0, grapher.getXMin());
    assertEquals(10.0, grapher.getYMax());
  }
}
