package com.bribefen.graphermenubar;

import com.bribefen.functionfield.DoubleField;

/**
 * @name TicSpacingPanel
 * <h2>The panel of GrapherMenuBar's "Tic marks spacing" dialog.</h2>
 */
public class TicSpacingPanel extends SpacingPanel {

  /** Creates new form TicSpacingPanel */
  public TicSpacingPanel() {
    super("x-axis tic spacing", "y-axis tic spacing");
  }

  /**
   * Returns the field of the spacing of the x-axis tic marks.
   * @return the x tic spacing field.
   */
  public DoubleField getXTicSpacingField() {
    return xSpacingField;
  }

  /**
   * Returns the field of the spacing of the y-axis tic marks.
   * @return the y tic spacing field.
   */
  public DoubleField getYTicSpacingField() {
    return ySpacingField;
  }
}
