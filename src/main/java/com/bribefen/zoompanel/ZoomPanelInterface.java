package com.bribefen.zoompanel;

import com.bribefen.functionfield.DoubleField;
import com.bribefen.grapher2d.Grapher2D;
import com.bribefen.slider.Slider;

import java.awt.Color;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;

import javax.swing.JRadioButton;
import javax.swing.JTextField;

/**
 * The methods common to every zoom panel: ZoomPanel, ZoomPanelMethods and the ZoomPanelWxH panels that
 * delegate to a ZoomPanelMethods.
 * @see com.bribefen.zoompanel.ZoomPanel
 */
public interface ZoomPanelInterface
{
    /**
      * public Grapher2D getGrapher()
      * @return The Grapher2D being zoomed.
      */
    public Grapher2D getGrapher();

    /**
      * public void setGrapher(Grapher2D grapher)
      * @param grapher The Grapher2D to be zoomed.
      */
    public void setGrapher(Grapher2D grapher);

    /**
      * public void register(Grapher2D grapher)
      * @param grapher The Grapher2D to be registered.
      */
    public void register(Grapher2D grapher);

    /**
      * public DoubleField getXCenterField()
      * @return The DoubleField for the x center location of the graph.
      */
    public DoubleField getXCenterField();

    /**
      * public void setXCenterField(DoubleField xCenterField)
      * @param xCenterField The DoubleField for the x center location of the graph.
      */
    public void setXCenterField(DoubleField xCenterField);

    /**
      * public DoubleField getYCenterField()
      * @return The DoubleField for the y center location of the graph.
      */
    public DoubleField getYCenterField();

    /**
      * public void setYCenterField(DoubleField yCenterField)
      * @param yCenterField The DoubleField for the y center location of the graph.
      */
    public void setYCenterField(DoubleField yCenterField);

    /**
      * public Slider getZoomSlider()
      * @return The Slider for zooming.
      */
    public Slider getZoomSlider();

    /**
      * public void setZoomSlider(Slider zoomSlider)
      * @param zoomSlider The Slider for zooming.
      */
    public void setZoomSlider(Slider zoomSlider);

    /**
      * public JRadioButton getZoomCenterCursorButton()
      * @return The JRadioButton for the cursor center for zooming.
      */
    public JRadioButton getZoomCenterCursorButton();

    /**
      * public void setZoomCenterCursorButton(JRadioButton zoomCenterCursorButton)
      * @param zoomCenterCursorButton The JRadioButton for the cursor center for zooming.
      */
    public void setZoomCenterCursorButton(JRadioButton zoomCenterCursorButton);

    /**
      * public JRadioButton getZoomCenterDefaultButton()
      * @return The JRadioButton for the default center for zooming.
      */
    public JRadioButton getZoomCenterDefaultButton();

    /**
      * public void setZoomCenterDefaultButton(JRadioButton zoomCenterDefaultButton)
      * @param zoomCenterDefaultButton The JRadioButton for the default center for zooming.
      */
    public void setZoomCenterDefaultButton(JRadioButton zoomCenterDefaultButton);

    /**
      * public JRadioButton getZoomBothButton()
      * @return The JRadioButton for zooming in both directions.
      */
    public JRadioButton getZoomBothButton();

    /**
      * public void setZoomBothButton(JRadioButton zoomBothButton)
      * @param zoomBothButton The JRadioButton for zooming in both directions.
      */
    public void setZoomBothButton(JRadioButton zoomBothButton);

    /**
      * public JRadioButton getZoomXButton()
      * @return The JRadioButton for zooming along the x-only.
      */
    public JRadioButton getZoomXButton();

    /**
      * public void setZoomXButton(JRadioButton zoomXButton)
      * @param zoomXButton The JRadioButton for zooming along the x-only.
      */
    public void setZoomXButton(JRadioButton zoomXButton);

    /**
      * public JRadioButton getZoomYButton()
      * @return The JRadioButton for zooming along the y-only.
      */
    public JRadioButton getZoomYButton();

    /**
      * public void setZoomYButton(JRadioButton zoomYButton)
      * @param zoomYButton The JRadioButton for zooming along the y-only.
      */
    public void setZoomYButton(JRadioButton zoomYButton);

    /**
      * public JTextField getFocusField()
      * @return The center field that most recently gained focus.
      */
    public JTextField getFocusField();

    /**
      * public void clearAll()
      * <p>
      * Reset the center fields and their colors, and the zoom slider.
      * </p>
      */
    public void clearAll();

    /**
      * public void clearLabels()
      * <p>
      * Reset the center fields back to their original colors.
      * </p>
      */
    public void clearLabels();

    /**
      * public Color getFieldColor()
      * @return The color of the center fields when they contain correct information.
      */
    public Color getFieldColor();

    /**
      * public void setFieldColor(Color fieldColor)
      * @param fieldColor The color of the center fields when they contain correct information.
      */
    public void setFieldColor(Color fieldColor);

    /**
      * public void zoomSliderKeyPressed(KeyEvent evt)
      * @param evt The KeyEvent that was caused by pressing arrow keys.
      */
    public void zoomSliderKeyPressed(KeyEvent evt);

    /**
      * public void zoomSliderMouseDragged(MouseEvent evt)
      * @param evt The MouseEvent that was caused by dragging the slider knob.
      */
    public void zoomSliderMouseDragged(MouseEvent evt);

    /**
      * public void zoomSliderMouseEntered(MouseEvent evt)
      * @param evt The MouseEvent that was caused by the mouse entering the slider area.
      */
    public void zoomSliderMouseEntered(MouseEvent evt);

    /**
      * public void zoomSliderMouseExited(MouseEvent evt)
      * @param evt The MouseEvent that was caused by the mouse exiting the slider area.
      */
    public void zoomSliderMouseExited(MouseEvent evt);

    /**
      * public void zoomSliderMouseReleased(MouseEvent evt)
      * @param evt The MouseEvent that was caused by releasing the mouse button.
      */
    public void zoomSliderMouseReleased(MouseEvent evt);

    /**
      * public void xCenterFieldFocusGained(FocusEvent evt)
      * @param evt The FocusEvent that is received.
      */
    public void xCenterFieldFocusGained(FocusEvent evt);

    /**
      * public void yCenterFieldFocusGained(FocusEvent evt)
      * @param evt The FocusEvent that is received.
      */
    public void yCenterFieldFocusGained(FocusEvent evt);

    /**
      * public void zoomByClicking(MouseEvent evt)
      * @param evt The MouseEvent received from a mouse clicking action on the Grapher2D.
      */
    public void zoomByClicking(MouseEvent evt);

    /**
      * public void zoomByMouseWheel(MouseWheelEvent evt)
      * @param evt The MouseWheelEvent received from a mouse wheel movement on the Grapher2D.
      */
    public void zoomByMouseWheel(MouseWheelEvent evt);
} // end interface ZoomPanelInterface
