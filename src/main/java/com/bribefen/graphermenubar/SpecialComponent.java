package com.bribefen.graphermenubar;

import java.awt.Color;

/**
 * @name SpecialComponent
 * <h2>An object that GrapherMenuBar's Colors menu recolors itself.  An object added with
 * GrapherMenuBar's addObject method that implements this interface is handed the new color
 * of its group through updateColor, before the JComponents and PlotStuff of that group.</h2>
 */
public interface SpecialComponent {

  /**
   * Takes the new color of the object's color group.
   * @param color the new color.
   */
  void updateColor(Color color);
}
