package com.bribefen.zoompanel;

import com.bribefen.grapher2d.Grapher2D;

import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;

/**
 * The ZoomPanel logic for the zoom panels that delegate every ZoomPanelInterface call to a ZoomPanelMethods.
 * <p>
 * Such a panel hands its components over with the setters, never with uploadComponents, and attaches its own
 * slider and center field listeners, so ZoomPanelMethods adds no listener. Instead of the radio button listeners
 * of uploadComponents, the zoom center and zoom direction buttons are read when the Grapher2D is zoomed by
 * clicking or by the mouse wheel. The zoom slider reads the direction buttons itself.
 * </p>
 * @see com.bribefen.zoompanel.ZoomPanel
 */
public class ZoomPanelMethods extends ZoomPanel
{
    /**
      * public void zoomByClicking(MouseEvent evt)
      * <p>
      * Read the zoom center and zoom direction buttons, then zoom the Grapher2D for a mouse click.
      * </p>
      * @param evt The MouseEvent received from a mouse clicking action.
      */
    @Override
    public void zoomByClicking(MouseEvent evt)
    {
        // No radio button listener is attached here, so the selection is read on every click
        // before zooming; reading it after the zoom would apply the previous selection.
        readButtons();
        super.zoomByClicking(evt);
    } // end zoomByClicking()

    /**
      * public void zoomByMouseWheel(MouseWheelEvent evt)
      * <p>
      * Read the zoom center and zoom direction buttons, then zoom the Grapher2D for a mouse wheel movement.
      * </p>
      * @param evt The MouseWheelEvent received from a mouse wheel movement.
      */
    @Override
    public void zoomByMouseWheel(MouseWheelEvent evt)
    {
        readButtons();
        super.zoomByMouseWheel(evt);
    } // end zoomByMouseWheel()

    /**
      * private void readButtons()
      * <p>
      * Set the method for defining the center of zooming from the selected zoom center button, and inform the
      * Grapher2D of the zoom direction selected by the zoom direction buttons (0 = x, 1 = y, 2 = both).
      * </p>
      */
    private void readButtons()
    {
        // If neither center button is selected, or both are null, zoomCenter keeps its previous
        // value.
        if (zoomCenterCursorButton != null && zoomCenterCursorButton.isSelected())
            zoomCenter = CURSOR;
        else if (zoomCenterDefaultButton != null && zoomCenterDefaultButton.isSelected())
            zoomCenter = DEFAULT;
        // Checked in x, y, both order, and the first selected button wins; with none selected the
        // Grapher2D keeps its zoom direction. getGrapher() is only called once a direction button
        // is selected, so a Grapher2D must be set by then.
        if (zoomXButton != null && zoomXButton.isSelected())
            getGrapher().setZoomDirection(Grapher2D.X_DIRECTION);
        else if (zoomYButton != null && zoomYButton.isSelected())
            getGrapher().setZoomDirection(Grapher2D.Y_DIRECTION);
        else if (zoomBothButton != null && zoomBothButton.isSelected())
            getGrapher().setZoomDirection(Grapher2D.BOTH_DIRECTIONS);
    } // end readButtons()
} // end class ZoomPanelMethods
