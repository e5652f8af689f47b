package com.bribefen.graphermenubar;

import com.bribefen.functionfield.DoubleField;

/**
 * @name GridSpacingPanel
 * <h2>The panel of GrapherMenuBar's "Grid spacing" dialog.</h2>
 */
public class GridSpacingPanel extends SpacingPanel {

  /** Creates new form GridSpacingPanel */
  public GridSpacingPanel() {
    super("x grid spacing", "y grid spacing");
  }

  /**
   * Returns the field of the spacing of the grid lines along the x-axis.
   * @return the x grid spacing field.
   */
  public DoubleField getXGridSpacingField() {
    return xSpacingField;
  }

  /**
   * Returns the field of the spacing of the grid lines along the y-axis.
   * @return the y grid spacing field.
   */
  public DoubleField getYGridSpacingField() {
    return ySpacingField;
  }
}
