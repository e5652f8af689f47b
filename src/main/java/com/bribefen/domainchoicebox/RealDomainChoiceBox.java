package com.bribefen.domainchoicebox;

import com.bribefen.functionfield.DoubleField;
import com.bribefen.grapher2d.Grapher2D;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import javax.swing.JComboBox;

/**
 * @name RealDomainChoiceBox
 * <h2>The domain/range combo box of a graph panel.  Each entry is a preset view
 * {xMin, xMax, yMin, yMax}; the first is the view the graph starts with.  Choosing an
 * entry (itemClicked), or the graph panel's Default View button (putDomainRangeVals),
 * puts the chosen view into the domainRange array, the four fields and the grapher
 * given to registerObjects.  The caller replots.</h2>
 */
public class RealDomainChoiceBox extends JComboBox {

  private double[][] domainRangeVals = {
    {-3.0, 3.0, -3.0, 3.0},
    {-1.0, 1.0, -1.0, 1.0},
    {0.0, 1.0, 0.0, 1.0},
    {-5.0, 5.0, -5.0, 5.0},
    {-10.0, 10.0, -10.0, 10.0}
  };
  private DecimalFormat outNumber = new DecimalFormat("0.##", new DecimalFormatSymbols(Locale.US));
  private Grapher2D grapher = null;
  private double[] domainRange = null;
  private DoubleField xMinField = null;
  private DoubleField xMaxField = null;
  private DoubleField yMinField = null;
  private DoubleField yMaxField = null;

  /** Creates the combo box with one entry for each preset view. */
  public RealDomainChoiceBox() {
    for (int i = 0; i <= domainRangeVals.length - 1; i++) {
      addItem("x: [" + outNumber.format(domainRangeVals[i][0]) + ", " + outNumber.format(domainRangeVals[i][1])
          + "]   y: [" + outNumber.format(domainRangeVals[i][2]) + ", " + outNumber.format(domainRangeVals[i][3]) + "]");
    }
  }

  /**
   * Registers the objects that take the chosen view.
   * @param grapher the grapher of the graph panel.
   * @param domainRange the {xMin, xMax, yMin, yMax} array of the graph.
   * @param xMinField the field of xMin.
   * @param xMaxField the field of xMax.
   * @param yMinField the field of yMin.
   * @param yMaxField the field of yMax.
   */
  public void registerObjects(Grapher2D grapher, double[] domainRange, DoubleField xMinField,
      DoubleField xMaxField, DoubleField yMinField, DoubleField yMaxField) {
    this.grapher = grapher;
    this.domainRange = domainRange;
    this.xMinField = xMinField;
    this.xMaxField = xMaxField;
    this.yMinField = yMinField;
    this.yMaxField = yMaxField;
  }

  /**
   * Handler for the choice of an entry: applies the chosen view.
   */
  public void itemClicked() {
    putDomainRangeVals();
  }

  /**
   * Puts the values of the chosen view into the domainRange array, the four fields and the grapher.
   */
  public void putDomainRangeVals() {
    double[] vals = domainRangeVals[getSelectedIndex()];
    for (int i = 0; i <= 3; i++) {
      domainRange[i] = vals[i];
    }
    xMinField.setDoubleText(vals[0]);
    xMaxField.setDoubleText(vals[1]);
    yMinField.setDoubleText(vals[2]);
    yMaxField.setDoubleText(vals[3]);
    grapher.setDomainRange(domainRange);
  }
}
