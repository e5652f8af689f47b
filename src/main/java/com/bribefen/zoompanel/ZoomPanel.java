package com.bribefen.zoompanel;

import com.bribefen.functionfield.DoubleField;
import com.bribefen.grapher2d.Grapher2D;
import com.bribefen.slider.Slider;

import java.awt.Color;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.MouseWheelEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/**
 * 2-D zooming for use with a Grapher2D window.
 * <p>
 * The ZoomPanel works with a Grapher2D by calling the following Grapher2D public methods:
 * <ul>
 * <li>zoomIn</li>
 * <li>zoomOut</li>
 * <li>zoomByClickingAtCursor</li>
 * <li>zoomByClickingAtGraphCenter</li>
 * <li>zoomByMouseWheelAtCursor</li>
 * <li>zoomByMouseWheelAtGraphCenter</li>
 * <li>setZoomCenterX</li>
 * <li>setZoomCenterY</li>
 * <li>setZoomDirection</li>
 * </ul>
 * </p>
 * <p>
 * The ZoomPanel can also:
 * <ul>
 * <li>get center (x,y) coordinates from the user.</li>
 * <li>get the zoom direction (x-zoom, y-zoom, or both) from the user.</li>
 * <li>get the "center of zooming" (mouse cursor or the grapher's default position) from the user.</li>
 * <li>pass user zoom action information to the Grapher2D.</li>
 * <li>zoom the Grapher2D for mouse clicking and mouse wheel events passed to zoomByClicking and
 * zoomByMouseWheel.</li>
 * <li>fire a property change event, "zoomSliderHasMoved", when the user drags or uses the arrow keys
 * to move the zoom slider.</li>
 * </ul>
 * <p>
 * The ZoomPanel does not work by itself. It needs to be linked to a Grapher2D using
 * <code>myZoomPanel.register(myGrapher2D);</code> and optionally uploaded using
 * <code>myZoomPanel.uploadComponents(myXCenterField, myYCenterField, myZoomCenterCursorButton,
 * myZoomCenterDefaultButton, myZoomXButton, myZoomYButton, myZoomBothButton, myZoomSlider);</code>
 * <p>
 * Application should then add:
 * <ul>
 * <li>a Grapher2D</li>
 * <li>two DoubleFields (for x and y center coordinates)</li>
 * <li>zoom direction radio buttons</li>
 * <li>zoom center radio buttons</li>
 * <li>a Slider</li>
 * </ul>
 * @see com.bribefen.grapher2d.Grapher2D
 */
public class ZoomPanel extends JPanel implements ZoomPanelInterface
{
    /**
      * public static final int CURSOR
      * <p>
      * Static integer representing the (x, y) coordinates of the cursor.
      * </p>
      */
    public final static int CURSOR = 0;
    /**
      * public static final int DEFAULT
      * <p>
      * Static integer representing the default (x, y) center coordinates of the graph.
      * </p>
      */
    public final static int DEFAULT = 1;
    /**
     * Records whether the slider's focus request on mouse entry was accepted. It is cleared when
     * the mouse exits.
     */
    private boolean componentIsFocused = false;
    /**
     * Holds the slider value of the current drag event, which is compared with sliderDoubleVal.
     */
    private double newSliderDoubleVal = 0.0;
    /**
     * Recomputed on every mouse entry into the slider. It is false while either center field holds
     * an error, which blocks both drag and key zooming.
     */
    private boolean isOkToDragAndSlide = true;
    /**
     * This is the slider value seen by the last drag or key step. Drag and key handlers compare
     * against it and step it; a mouse release or reaching a slider bound resets it to 0.0.
     */
    private double sliderDoubleVal = 0.0;

    /**
      * protected void uploadComponents(DoubleField xCenterField, DoubleField yCenterField,
      * JRadioButton zoomCenterCursorButton, JRadioButton zoomCenterDefaultButton,
      * JRadioButton zoomXButton, JRadioButton zoomYButton, JRadioButton zoomBothButton,
      * Slider zoomSlider)
      * <p>
      * <ol>
      * <li>Establish instance references to the ZoomPanel components.</li>
      * <li>Add listeners to the components.</li>
      * <li>Add new ButtonGroups for the radiobuttons.</li>
      * </ol>
      * </p>
      * @param xCenterField The DoubleField for inputting the x center location of the graph.
      * @param yCenterField The DoubleField for inputting the y center location of the graph.
      * @param zoomCenterCursorButton The JRadioButton for selecting the cursor center for zooming.
      * @param zoomCenterDefaultButton The JRadioButton for selecting the default center for zooming.
      * @param zoomXButton The JRadioButton for selecting the x-direction for zooming.
      * @param zoomYButton The JRadioButton for selecting the y-direction for zooming.
      * @param zoomBothButton The JRadioButton for selecting the both x- and y-directions for zooming.
      * @param zoomSlider The Slider for dynamic zooming.
      */
    protected void uploadComponents(DoubleField xCenterField, DoubleField yCenterField,
                                    JRadioButton zoomCenterCursorButton, JRadioButton zoomCenterDefaultButton,
                                    JRadioButton zoomXButton, JRadioButton zoomYButton, JRadioButton zoomBothButton,
                                    Slider zoomSlider)
    {
        // Establish instance references to the ZoomPanel components.
        this.xCenterField = xCenterField;
        this.yCenterField = yCenterField;
        this.zoomCenterCursorButton = zoomCenterCursorButton;
        this.zoomCenterDefaultButton = zoomCenterDefaultButton;
        this.zoomXButton = zoomXButton;
        this.zoomYButton = zoomYButton;
        this.zoomBothButton = zoomBothButton;
        // All references are stored before addListeners and addButtonGroups run, since both read
        // these fields to decide what to wire.
        this.zoomSlider = zoomSlider;

        // Add listeners to the components.
        addListeners();

        // Add new ButtonGroups for the radiobuttons.
        addButtonGroups();
    }

    /**
      * protected void addButtonGroups()
      * <p>
      * Create new ButtonGroups for the defined radiobuttons.
      * </p>
      */
    protected void addButtonGroups()
    {
        // A group is built only when every button of its set is present. A partly supplied set
        // gets neither a group nor listeners, so its buttons are not mutually exclusive.
        if (zoomCenterCursorButton != null && zoomCenterDefaultButton != null)
        {
            zoomCenterButtonGroup = new ButtonGroup();
            zoomCenterButtonGroup.add(zoomCenterCursorButton);
            zoomCenterButtonGroup.add(zoomCenterDefaultButton);
        }
        if (zoomXButton != null && zoomYButton != null && zoomBothButton != null)
        {
            zoomDirectionButtonGroup = new ButtonGroup();
            zoomDirectionButtonGroup.add(zoomXButton);
            zoomDirectionButtonGroup.add(zoomYButton);
            zoomDirectionButtonGroup.add(zoomBothButton);
        }
    }

    /**
      * protected void addListeners()
      * <p>
      * Add listeners to the components.
      * </p>
      */
    protected void addListeners()
    {
        // Add listeners to the zoom center JRadioButtons if defined.
        if (zoomCenterCursorButton != null && zoomCenterDefaultButton != null)
        {
            zoomCenterCursorButton.addItemListener(new ItemListener()
            {// zoomCenterButtonItemStateChanged() method called after zoom center buttons are clicked.
                public void itemStateChanged(ItemEvent evt)
                {
                    zoomCenterButtonItemStateChanged(evt);
                } // end itemStateChanged()
            }); // end addItemListener()

            zoomCenterDefaultButton.addItemListener(new ItemListener()
            {// zoomCenterButtonItemStateChanged() method called after zoom center buttons are clicked.
                public void itemStateChanged(ItemEvent evt)
                {
                    zoomCenterButtonItemStateChanged(evt);
                } // end itemStateChanged()
            }); // end addItemListener()
        }
        // Add listeners to the zoom direction JRadioButtons if defined.
        if (zoomXButton != null && zoomYButton != null && zoomBothButton != null)
        {
            zoomXButton.addItemListener(new ItemListener()
            {// zoomDirectionButtonItemStateChanged() method called after direction buttons are clicked.
                public void itemStateChanged(ItemEvent evt)
                {
                    zoomDirectionButtonItemStateChanged(evt);
                } // end itemStateChanged()
            }); // end addItemListener()

            zoomYButton.addItemListener(new ItemListener()
            {// zoomDirectionButtonItemStateChanged() method called after direction buttons are clicked.
                public void itemStateChanged(ItemEvent evt)
                {
                    zoomDirectionButtonItemStateChanged(evt);
                } // end itemStateChanged()
            }); // end addItemListener()

            zoomBothButton.addItemListener(new ItemListener()
            {// zoomDirectionButtonItemStateChanged() method called after direction buttons are clicked.
                public void itemStateChanged(ItemEvent evt)
                {
                    zoomDirectionButtonItemStateChanged(evt);
                } // end itemStateChanged()
            }); // end addItemListener()
        }
        // Add listeners to the zoom slider if defined.
        if (zoomSlider != null)
        {
            zoomSlider.addMouseMotionListener(new MouseMotionAdapter()
            {// zoomSliderMouseDragged() method called after mouse drags the zoom slider knob.
                public void mouseDragged(MouseEvent evt)
                {
                    zoomSliderMouseDragged(evt);
                } // end mouseDragged()
            }); // end addMouseMotionListener()

            zoomSlider.addKeyListener(new KeyAdapter()
            {// zoomSliderKeyPressed() method called after keys from a keyboard are pressed.
                public void keyPressed(KeyEvent evt)
                {
                    zoomSliderKeyPressed(evt);
                } // end keyPressed()
            }); // end addKeyListener()

            zoomSlider.addMouseListener(new MouseAdapter()
            {// zoomSliderMouseEntered() method called after the mouse location enters the zoom slider area.
                public void mouseEntered(MouseEvent evt)
                {
                    zoomSliderMouseEntered(evt);
                } // end mouseEntered()
                // zoomSliderMouseExited() method called after the mouse location leaves the zoom slider area.
                public void mouseExited(MouseEvent evt)
                {
                    zoomSliderMouseExited(evt);
                } // end mouseExited()
                // zoomSliderMouseReleased() method called after mouse button is released.
                public void mouseReleased(MouseEvent evt)
                {
                    zoomSliderMouseReleased(evt);
                } // end mouseReleased()
            }); // end addMouseListener()
        }
        // Add listeners to the center DoubleFields.
        xCenterField.addFocusListener(new FocusAdapter()
        {// xCenterFieldFocusGained() method called after xCenterField component gains focus.
            public void focusGained(FocusEvent evt)
            {
                xCenterFieldFocusGained(evt);
            } // end focusGained()
        }); // end addFocusListener()
        // The center fields are used without a null check, so uploadComponents needs both
        // DoubleFields. The other components are optional.
        yCenterField.addFocusListener(new FocusAdapter()
        {// yCenterFieldFocusGained() method called after yCenterField component gains focus.
            public void focusGained(FocusEvent evt)
            {
                yCenterFieldFocusGained(evt);
            } // end focusGained()
        }); // end addFocusListener()
    } // end addListeners()

    /**
      * private void zoomDirectionButtonItemStateChanged(ItemEvent evt)
      * <p>
      * Inform the Grapher2D of the zoom direction selected by the zoom direction buttons
      * (0 = x, 1 = y, 2 = both).
      * </p>
      * @param evt ItemEvent
      */
    private void zoomDirectionButtonItemStateChanged(ItemEvent evt)
    {
        // The state change is not checked, so a deselection also reaches this method. Within a
        // ButtonGroup the deselected button's event comes first and the newly selected button's
        // event comes last, which leaves the grapher with the selected direction.
        if (zoomXButton != null && evt.getSource() == zoomXButton)
            grapher.setZoomDirection(Grapher2D.X_DIRECTION);
        else if (zoomYButton != null && evt.getSource() == zoomYButton)
            grapher.setZoomDirection(Grapher2D.Y_DIRECTION);
        else if (zoomBothButton != null && evt.getSource() == zoomBothButton)
            grapher.setZoomDirection(Grapher2D.BOTH_DIRECTIONS);
    } // end zoomDirectionButtonItemStateChanged()

    /**
      * private void zoomCenterButtonItemStateChanged(ItemEvent evt)
      * <p>
      * Set the method for defining the center of zooming from the zoom center buttons.
      * </p>
      * @param evt ItemEvent
      */
    private void zoomCenterButtonItemStateChanged(ItemEvent evt)
    {
        // This updates only the stored mode. The buttons are already in the right state, since the
        // event came from them.
        if (zoomCenterCursorButton != null && evt.getSource() == zoomCenterCursorButton)
            zoomCenter = CURSOR;
        else if (zoomCenterDefaultButton != null && evt.getSource() == zoomCenterDefaultButton)
            zoomCenter = DEFAULT;
    } // end zoomCenterButtonItemStateChanged()

    /**
      * protected ButtonGroup zoomCenterButtonGroup = null
      * <p>
      * The ButtonGroup instance for the zoom center buttons.
      * </p>
      */
    protected ButtonGroup zoomCenterButtonGroup = null;

    /**
      * public ButtonGroup getZoomCenterButtonGroup()
      * <p>
      * Return the reference to the ButtonGroup for the zoom center buttons.
      * </p>
      * @return A reference to the ButtonGroup contained in the zoomCenterButtonGroup field.
      */
    public ButtonGroup getZoomCenterButtonGroup()
    {
        return zoomCenterButtonGroup;
    } // end getZoomCenterButtonGroup()

    /**
      * public void setZoomCenterButtonGroup(ButtonGroup zoomCenterButtonGroup)
      * <p>
      * Set the reference to the ButtonGroup for the zoom center buttons.
      * </p>
      * @param zoomCenterButtonGroup The ButtonGroup reference to be stored in the zoomCenterButtonGroup field.
      */
    public void setZoomCenterButtonGroup(ButtonGroup zoomCenterButtonGroup)
    {
        this.zoomCenterButtonGroup = zoomCenterButtonGroup;
    } // end setZoomCenterButtonGroup()

    /**
      * protected ButtonGroup zoomDirectionButtonGroup = null
      * <p>
      * The ButtonGroup instance for the zoom direction buttons.
      * </p>
      */
    protected ButtonGroup zoomDirectionButtonGroup = null;

    /**
      * public ButtonGroup getZoomDirectionButtonGroup()
      * <p>
      * Return the reference to the ButtonGroup for the zoom direction buttons.
      * </p>
      * @return The ButtonGroup reference in the zoomDirectionButtonGroup field.
      */
    public ButtonGroup getZoomDirectionButtonGroup()
    {
        return zoomDirectionButtonGroup;
    } // end getZoomDirectionButtonGroup()

    /**
      * public void setZoomDirectionButtonGroup(ButtonGroup zoomDirectionButtonGroup)
      * <p>
      * Set the reference to the ButtonGroup for the zoom direction buttons.
      * </p>
      * @param zoomDirectionButtonGroup The ButtonGroup reference to be stored in the zoomDirectionButtonGroup
      * field.
      */
    public void setZoomDirectionButtonGroup(ButtonGroup zoomDirectionButtonGroup)
    {
        this.zoomDirectionButtonGroup = zoomDirectionButtonGroup;
    } // end setZoomDirectionButtonGroup()

    /**
      * protected JRadioButton zoomCenterCursorButton = null
      * <p>
      * The JRadioButton reference for the cursor center for zooming.
      * </p>
      */
    protected JRadioButton zoomCenterCursorButton = null;

    /**
      * public JRadioButton getZoomCenterCursorButton()
      * <p>
      * Return the reference to the cursor center for zooming JRadioButton.
      * </p>
      * @return The JRadioButton reference in the zoomCenterCursorButton field.
      */
    public JRadioButton getZoomCenterCursorButton()
    {
        return zoomCenterCursorButton;
    } // end getZoomCenterCursorButton()

    /**
      * public void setZoomCenterCursorButton(JRadioButton zoomCenterCursorButton)
      * <p>
      * Set the reference of the cursor center for zooming JRadioButton.
      * </p>
      * @param zoomCenterCursorButton The JRadioButton reference to be stored in the zoomCenterCursorButton
      * field.
      */
    public void setZoomCenterCursorButton(JRadioButton zoomCenterCursorButton)
    {
        this.zoomCenterCursorButton = zoomCenterCursorButton;
    } // end setZoomCenterCursorButton()

    /**
      * protected JRadioButton zoomCenterDefaultButton = null
      * <p>
      * The JRadioButton reference for the default center for zooming.
      * </p>
      */
    protected JRadioButton zoomCenterDefaultButton = null;

    /**
      * public JRadioButton getZoomCenterDefaultButton()
      * <p>
      * Return the reference to the Grapher2D default center for zooming JRadioButton.
      * </p>
      * @return The JRadioButton reference in the zoomCenterDefaultButton field.
      */
    public JRadioButton getZoomCenterDefaultButton()
    {
        return zoomCenterDefaultButton;
    } // end getZoomCenterDefaultButton()

    /**
      * public void setZoomCenterDefaultButton(JRadioButton zoomCenterDefaultButton)
      * <p>
      * Set the reference of the default center for zooming JRadioButton.
      * </p>
      * @param zoomCenterDefaultButton The JRadioButton reference to be stored in the zoomCenterDefaultButton
      * field.
      */
    public void setZoomCenterDefaultButton(JRadioButton zoomCenterDefaultButton)
    {
        this.zoomCenterDefaultButton = zoomCenterDefaultButton;
    } // end setZoomCenterDefaultButton()

    /**
      * protected DoubleField xCenterField = null
      * <p>
      * The DoubleField that captures the x center location of the graph.
      * </p>
      */
    protected DoubleField xCenterField = null;

    /**
      * public DoubleField getXCenterField()
      * <p>
      * Return the reference to the x center field.
      * </p>
      * @return The DoubleField reference in the xCenterField field.
      */
    public DoubleField getXCenterField()
    {
        return xCenterField;
    } // end getXCenterField()

    /**
      * public void setXCenterField(DoubleField xCenterField)
      * <p>
      * Set the reference of the x center field.
      * </p>
      * @param xCenterField The DoubleField reference to be stored in the xCenterField field.
      */
    public void setXCenterField(DoubleField xCenterField)
    {
        this.xCenterField = xCenterField;
    } // end setXCenterField()

    /**
      * protected DoubleField yCenterField = null
      * <p>
      * The DoubleField that captures the y center location of the graph.
      * </p>
      */
    protected DoubleField yCenterField = null;

    /**
      * public DoubleField getYCenterField()
      * <p>
      * Return the reference to the y center field.
      * </p>
      * @return The DoubleField reference in the yCenterField field.
      */
    public DoubleField getYCenterField()
    {
        return yCenterField;
    } // end getYCenterField()

    /**
      * public void setYCenterField(DoubleField yCenterField)
      * <p>
      * Set the reference of the y center field.
      * </p>
      * @param yCenterField The DoubleField reference to be stored in the yCenterField field.
      */
    public void setYCenterField(DoubleField yCenterField)
    {
        this.yCenterField = yCenterField;
    } // end setYCenterField()

    /**
      * protected Slider zoomSlider
      * <p>
      * The Slider for zooming.
      * </p>
      */
    protected Slider zoomSlider = null;

    /**
      * public Slider getZoomSlider()
      * <p>
      * Return the reference to the zoom slider.
      * </p>
      * @return The Slider reference in the zoomSlider field.
      */
    public Slider getZoomSlider()
    {
        return zoomSlider;
    } // end getZoomSlider()

    /**
      * public void setZoomSlider(Slider zoomSlider)
      * <p>
      * Set the reference of the zoom slider.
      * </p>
      * @param zoomSlider The Slider reference to be stored in the zoomSlider field.
      */
    public void setZoomSlider(Slider zoomSlider)
    {
        this.zoomSlider = zoomSlider;
    } // end setZoomSlider()

    /**
      * private JTextField focusField
      * <p>
      * The last center field that gained focus; cleared when the zoom slider zooms.
      * </p>
      */
    private JTextField focusField = null;

    /**
      * public JTextField getFocusField()
      * <p>
      * Return the reference to the center field that most recently gained focus.
      * </p>
      * @return The JTextField object reference in the focusField field.
      */
    public JTextField getFocusField()
    {
        return focusField;
    } // end getFocusField()

    /**
      * public void setFocusField(JTextField focusField)
      * <p>
      * Set the reference of the JTextField focused.
      * </p>
      * @param focusField The JTextField reference to be stored in the focusField field.
      */
    public void setFocusField(JTextField focusField)
    {
        // The fields are compared by reference. Setting the same field again, or null when it is
        // already null, fires nothing. Listeners receive the old and new fields.
        JTextField oldFocusField = this.focusField;
        this.focusField = focusField;
        if (oldFocusField != focusField)
            firePropertyChange("focusField", oldFocusField, focusField);
    } // end setFocusField()

    /**
      * public void addPropertyChangeListener(PropertyChangeListener l)
      * <p>
      * Store the PropertyChangeListeners linked to ZoomPanel properties.
      * </p>
      * @param l The PropertyChangeListener that is linked to ZoomPanel property changes.
      */
    @Override
    public void addPropertyChangeListener(PropertyChangeListener l)
    {
        super.addPropertyChangeListener(l);
    } // end addPropertyChangeListener()

    /**
      * public void removePropertyChangeListener(PropertyChangeListener l)
      * <p>
      * Remove the PropertyChangeListener from the collection linked to ZoomPanel property changes.
      * </p>
      * @param l The PropertyChangeListener that is linked to ZoomPanel property changes.
      */
    @Override
    public void removePropertyChangeListener(PropertyChangeListener l)
    {
        super.removePropertyChangeListener(l);
    } // end removePropertyChangeListener()

    /**
      * private void zoomPanelPropertyChange(PropertyChangeEvent evt)
      * <p>
      * Fire a property change event.
      * </p>
      * @param evt The PropertyChangeEvent that is fired.
      */
    @SuppressWarnings("unused")
    private void zoomPanelPropertyChange(PropertyChangeEvent evt)
    {
        firePropertyChange(evt.getPropertyName(), evt.getOldValue(), evt.getNewValue());
    } // end zoomPanelPropertyChange()

    /**
      * public void xCenterFieldFocusGained(FocusEvent evt)
      * <p>
      * Set the reference of xCenterField as the focusField when it gains focus.
      * </p>
      * @param evt The FocusEvent that is received.
      */
    public void xCenterFieldFocusGained(FocusEvent evt)
    {
        // The event source is the focused center field itself, and it becomes focusField.
        setFocusField((JTextField) evt.getSource());
    } // end xCenterFieldFocusGained()

    /**
      * public void yCenterFieldFocusGained(FocusEvent evt)
      * <p>
      * Set the reference of yCenterField as the focusField when it gains focus.
      * </p>
      * @param evt The FocusEvent that is received.
      */
    public void yCenterFieldFocusGained(FocusEvent evt)
    {
        setFocusField((JTextField) evt.getSource());
    } // end yCenterFieldFocusGained()

    /**
      * public void clearAll()
      * <p>
      * Reset center labels back to their original colors and their text to zeroes.
      * Also reset the zoom slider to zero.
      * </p>
      */
    public void clearAll()
    {
        // clearAll needs both center fields and the slider to be set.
        clearLabels();

        xCenterField.setDoubleText(0.0);
        yCenterField.setDoubleText(0.0);

        zoomSlider.setDoubleVal(0.0);
    } // end clearAll()

    /**
      * public void clearLabels()
      * <p>
      * Reset the center labels back to their original colors.
      * </p>
      */
    public void clearLabels()
    {
        xCenterField.setBackground(fieldColor); // Changes background color to default.
        yCenterField.setBackground(fieldColor); // Changes background color to default.
    } // end clearLabels()

    /**
      * private Color fieldColor = new java.awt.Color(242, 242, 251)
      * <p>
      * The color of DoubleFields when they contain correct information. The user can select a different color
      * by changing the fieldColor property.
      * </p>
      */
    private Color fieldColor = new java.awt.Color(242, 242, 251);

    /**
      * public Color getFieldColor()
      * <p>
      * Return the color of DoubleFields when they contain correct information.
      * </p>
      * @return The Color object reference contained in the fieldColor field.
      */
    public Color getFieldColor()
    {
        return fieldColor;
    } // end getFieldColor()

    /**
      * public void setFieldColor(Color fieldColor)
      * <p>
      * Set the color of DoubleFields when they contain correct information.
      * </p>
      * @param fieldColor The Color reference to be stored in the fieldColor field.
      */
    public void setFieldColor(Color fieldColor)
    {
        // The color is stored first so that later clearLabels calls use it. Both center fields
        // must be set.
        this.fieldColor = fieldColor;
        xCenterField.setBackground(fieldColor);
        yCenterField.setBackground(fieldColor);
    } // end setFieldColor()

    /**
      * private Grapher2D grapher
      * <p>
      * The Grapher2D being zoomed.
      * </p>
      */
    private Grapher2D grapher = null;

    /**
      * public Grapher2D getGrapher()
      * <p>
      * Return a reference to the Grapher2D associated with this ZoomPanel.
      * </p>
      * @return A reference to the Grapher2D.
      */
    public Grapher2D getGrapher()
    {
        return grapher;
    } // end getGrapher()

    /**
      * public void setGrapher(Grapher2D grapher)
      * <p>
      * Set the grapher field.
      * </p>
      * @param grapher The grapher to set.
      */
    public void setGrapher(Grapher2D grapher)
    {
        this.grapher = grapher;
    } // end setGrapher()

    /**
      * public void zoomSliderMouseEntered(MouseEvent evt)
      * <p>
      * 1. Focus on the slider when the mouse pointer comes within the slider area.
      * 2. Assume it is ok to drag and slide.
      * 3. Clear the center labels.
      * 4. If the center fields are correct, inform the Grapher2D.
      * </p>
      * @param evt The MouseEvent that was caused by the mouse entering the slider area.
      */
    public void zoomSliderMouseEntered(MouseEvent evt)
    {
        // Taking focus on entry lets arrow keys reach the key listener without a click.
        // componentIsFocused records whether the request was accepted.
        componentIsFocused = zoomSlider.requestFocusInWindow();
        // This is reset before the checks, so a slider blocked by earlier bad input works again
        // once both center fields are corrected. The flag only changes on mouse entry, so arrow
        // keys keep the result from the last entry.
        isOkToDragAndSlide = true;
        clearLabels();
        // Each field is checked on its own. A valid x center is still sent to the grapher when y
        // is bad, though dragging and keys stay blocked. The centers reach the grapher here,
        // before any drag or key zoom uses them.
        if (xCenterField.hasError())
            isOkToDragAndSlide = false;
        else
            grapher.setZoomCenterX(xCenterField.getDoubleVal());
        if (yCenterField.hasError())
            isOkToDragAndSlide = false;
        else
            grapher.setZoomCenterY(yCenterField.getDoubleVal());
    } // end zoomSliderMouseEntered()

    /**
      * public void zoomSliderMouseDragged(MouseEvent evt)
      * <p>
      * Zoom in or out depending on whether dragging the slider knob increases or decreases the slider value.
      * </p>
      * @param evt The MouseEvent that was caused by dragging the slider knob.
      */
    public void zoomSliderMouseDragged(MouseEvent evt)
    {
        if (isOkToDragAndSlide)
        {
            // Only the direction of change matters, not its size: each drag event that moves the
            // value gives exactly one zoom step. For example, dragging from 0.0 to 0.3 and then to
            // 0.7 gives two zoom-ins, and dragging back to 0.5 then gives one zoom-out.
            newSliderDoubleVal = zoomSlider.getDoubleVal(evt);
            if (newSliderDoubleVal > sliderDoubleVal)
            {// Slider value increased, so zoom in.
                zoomIn();
                // Clearing focusField fires a "focusField" change only if a center field had been
                // recorded.
                setFocusField(null);
            }
            else if (newSliderDoubleVal < sliderDoubleVal)
            {// Slider value decreased, so zoom out.
                zoomOut();
                setFocusField(null);
            }
            // The value is stored even when unchanged, and the move event fires on every permitted
            // drag event, including ones that zoomed nothing. With both values null the event is
            // still delivered, since Component drops a change only when old and new are equal and
            // non-null.
            sliderDoubleVal = newSliderDoubleVal;
            // Fire a property change event to signal that the zoom slider has moved.
            firePropertyChange("zoomSliderHasMoved", null, null);
        }
    } // end zoomSliderMouseDragged()

    /**
      * private void zoomOut()
      * <p>
      * Zoom out of the grapher in the direction indicated by the user (0 = x, 1 = y, 2 = both).
      * </p>
      */
    private void zoomOut()
    {
        // The direction rule is the same as in zoomIn: x only, y only, otherwise both. zoomOut
        // receives no center argument.
        if (zoomXButton != null && zoomXButton.isSelected())
            grapher.zoomOut(Grapher2D.X_DIRECTION);
        else if (zoomYButton != null && zoomYButton.isSelected())
            grapher.zoomOut(Grapher2D.Y_DIRECTION);
        else
            grapher.zoomOut(Grapher2D.BOTH_DIRECTIONS);
    } // end zoomOut()

    /**
      * private void zoomIn()
      * <p>
      * Zoom in to the grapher in the direction indicated by the user (0 = x, 1 = y, 2 = both).
      * </p>
      */
    private void zoomIn()
    {
        // Slider and key zoom-ins always center on the grapher's graph center, whatever zoomCenter
        // holds. The cursor/default choice only affects clicks and the mouse wheel. When neither
        // the x nor the y button is selected, or those buttons are absent, both directions are
        // zoomed.
        if (zoomXButton != null && zoomXButton.isSelected())
            grapher.zoomIn(Grapher2D.X_DIRECTION, Grapher2D.GRAPH_CENTER);
        else if (zoomYButton != null && zoomYButton.isSelected())
            grapher.zoomIn(Grapher2D.Y_DIRECTION, Grapher2D.GRAPH_CENTER);
        else
            grapher.zoomIn(Grapher2D.BOTH_DIRECTIONS, Grapher2D.GRAPH_CENTER);
    } // end zoomIn()

    /**
      * public void register(Grapher2D grapher)
      * <p>
      * Register the Grapher2D with this ZoomPanel.
      * </p>
      * @param grapher The Grapher2D to be registered.
      */
    public void register(Grapher2D grapher)
    {
        // This does the same as setGrapher. Every handler calls the grapher without a null check,
        // so register must run before the components can raise events.
        this.grapher = grapher;
    } // end register()

    /**
      * protected JRadioButton zoomBothButton = null
      * <p>
      * The JRadioButton to zoom in both directions.
      * </p>
      */
    protected JRadioButton zoomBothButton = null;

    /**
      * public JRadioButton getZoomBothButton()
      * <p>
      * Return the reference to the JRadioButton for zooming in both directions.
      * </p>
      * @return The JRadioButton reference contained in the zoomBothButton field.
      */
    public JRadioButton getZoomBothButton()
    {
        return zoomBothButton;
    } // end getZoomBothButton()

    /**
      * public void setZoomBothButton(JRadioButton zoomBothButton)
      * <p>
      * Set the reference of the JRadioButton for zooming in both directions.
      * </p>
      * @param zoomBothButton The JRadioButton reference to be stored in the zoomBothButton field.
      */
    public void setZoomBothButton(JRadioButton zoomBothButton)
    {
        this.zoomBothButton = zoomBothButton;
    } // end setZoomBothButton()

    /**
      * protected JRadioButton zoomXButton = null
      * <p>
      * The JRadioButton to zoom along x-only.
      * </p>
      */
    protected JRadioButton zoomXButton = null;

    /**
      * public JRadioButton getZoomXButton()
      * <p>
      * Return the reference to the JRadioButton for zooming along the x-only.
      * </p>
      * @return The JRadioButton reference contained in the zoomXButton field.
      */
    public JRadioButton getZoomXButton()
    {
        return zoomXButton;
    } // end getZoomXButton()

    /**
      * public void setZoomXButton(JRadioButton zoomXButton)
      * <p>
      * Set the reference of the JRadioButton for zooming along the x-only.
      * </p>
      * @param zoomXButton The JRadioButton reference to be stored in the zoomXButton field.
      */
    public void setZoomXButton(JRadioButton zoomXButton)
    {
        this.zoomXButton = zoomXButton;
    } // end setZoomXButton()

    /**
      * protected JRadioButton zoomYButton = null
      * <p>
      * The JRadioButton to zoom along y-only.
      * </p>
      */
    protected JRadioButton zoomYButton = null;

    /**
      * public JRadioButton getZoomYButton()
      * <p>
      * Return the reference to the JRadioButton for zooming along the y-only.
      * </p>
      * @return The JRadioButton reference contained in the zoomYButton field.
      */
    public JRadioButton getZoomYButton()
    {
        return zoomYButton;
    } // end getZoomYButton()

    /**
      * public void setZoomYButton(JRadioButton zoomYButton)
      * <p>
      * Set the reference of the JRadioButton for zooming along the y-only.
      * </p>
      * @param zoomYButton The JRadioButton reference to be stored in the zoomYButton field.
      */
    public void setZoomYButton(JRadioButton zoomYButton)
    {
        this.zoomYButton = zoomYButton;
    } // end setZoomYButton()

    /**
      * public void zoomSliderMouseExited(MouseEvent evt)
      * <p>
      * Mark the slider as not focused when the mouse leaves the slider area.
      * </p>
      * @param evt The MouseEvent that was caused by the mouse exiting the slider area.
      */
    public void zoomSliderMouseExited(MouseEvent evt)
    {
        componentIsFocused = false; // No focus when the mouse is outside of the slider area.
    } // end zoomSliderMouseExited()

    /**
      * public void zoomSliderMouseReleased(MouseEvent evt)
      * <p>
      * Reset the slider to zero after releasing the mouse.
      * </p>
      * @param evt The MouseEvent that was caused by releasing the mouse button.
      */
    public void zoomSliderMouseReleased(MouseEvent evt)
    {
        // Release puts the slider display and the baseline back to zero. Each new drag therefore
        // starts from 0, and its first move away from 0 gives one zoom step.
        zoomSlider.setDoubleVal(0.0);
        sliderDoubleVal = 0.0;
    } // end zoomSliderMouseReleased()

    /**
      * public void zoomSliderKeyPressed(KeyEvent evt)
      * <p>
      * Zoom in or out depending on whether an arrow key is pressed.
      * This method immediately uses the new key pressed.
      * </p>
      * @param evt The KeyEvent that was caused by pressing arrow keys.
      */
    public void zoomSliderKeyPressed(KeyEvent evt)
    {
        if (isOkToDragAndSlide)
        {
            // The key counter is reset to zero once it reaches either slider bound. This is
            // checked before the step, so arrow keys can keep zooming beyond the slider's range.
            // With a maximum of 3, the third right-arrow press brings the counter to 3, and the
            // fourth first resets it to 0 and then steps it to 1.
            if (sliderDoubleVal >= zoomSlider.getDoubleMax() || sliderDoubleVal <= zoomSlider.getDoubleMin())
            {
                zoomSlider.setDoubleVal(0.0);
                sliderDoubleVal = 0.0;
            }
            // Keypad arrows count as well. Any other key returns before the move event and leaves
            // the counter unchanged.
            if (evt.getKeyCode() == KeyEvent.VK_LEFT || evt.getKeyCode() == KeyEvent.VK_KP_LEFT ||
                evt.getKeyCode() == KeyEvent.VK_DOWN || evt.getKeyCode() == KeyEvent.VK_KP_DOWN)
            {// Arrow key left or down pressed. Zoom out.
                zoomOut();
                setFocusField(null);
                // Keys move the shared baseline by whole units. A later drag compares its slider
                // value against this counter until a mouse release sets it back to zero.
                sliderDoubleVal--;
            }
            else if (evt.getKeyCode() == KeyEvent.VK_RIGHT || evt.getKeyCode() == KeyEvent.VK_KP_RIGHT ||
                evt.getKeyCode() == KeyEvent.VK_UP || evt.getKeyCode() == KeyEvent.VK_KP_UP)
            {// Arrow key right or up pressed. Zoom in.
                zoomIn();
                setFocusField(null);
                sliderDoubleVal++;
            }
            else
                return; // No arrow key, so no zoom.
            // Fire a property change event to signal that the zoom slider has moved.
            firePropertyChange("zoomSliderHasMoved", null, null);
        }
    } // end zoomSliderKeyPressed()

    /**
      * public boolean isInputInfoGood()
      * <p>
      * Check if there is any bad input information, i.e., if there is bad information
      * stored in a DoubleField. Uploads the current (x, y) center information internally.
      * </p>
      * @return The boolean flag true if this is good input information; false otherwise.
      */
    public boolean isInputInfoGood()
    {
        boolean noProblems = true;

        if (xCenterField.hasError())
            noProblems = false;
        if (yCenterField.hasError())
            noProblems = false;

        if (noProblems)
        {
            // The centers are overwritten only when both fields are valid, so one bad field leaves
            // both previous values in place.
            xCenter = xCenterField.getDoubleVal();
            yCenter = yCenterField.getDoubleVal();
        }

        return noProblems;
    } // end isInputInfoGood()

    /**
      * protected double xCenter = 0.0
      * <p>
      * The x center definition for zooming the graph.
      * </p>
      */
    protected double xCenter = 0.0;

    /**
      * public double getXCenter()
      * <p>
      * Return the latest uploaded value for the x center definition for zooming the graph.
      * </p>
      * @return The double value for the xCenter field.
      */
    public double getXCenter()
    {
        return xCenter;
    } // end getXCenter()

    /**
      * public void setXCenter(double xCenter)
      * <p>
      * Set the x center definition for zooming the graph.
      * </p>
      * @param xCenter The double value for the xCenter field.
      */
    public void setXCenter(double xCenter)
    {
        this.xCenter = xCenter;
    } // end setXCenter()

    /**
      * protected double yCenter = 0.0
      * <p>
      * The y center definition for zooming the graph.
      * </p>
      */
    protected double yCenter = 0.0;

    /**
      * public double getYCenter()
      * <p>
      * Return the latest uploaded value for the y center definition for zooming the graph.
      * </p>
      * @return The double value for the yCenter field.
      */
    public double getYCenter()
    {
        return yCenter;
    } // end getYCenter()

    /**
      * public void setYCenter(double yCenter)
      * <p>
      * Set the y center definition for zooming the graph.
      * </p>
      * @param yCenter The double value for the yCenter field.
      */
    public void setYCenter(double yCenter)
    {
        this.yCenter = yCenter;
    } // end setYCenter()

    /**
      * protected int zoomCenter = CURSOR
      * <p>
      * The method for defining the center of zooming.
      * </p>
      */
    protected int zoomCenter = CURSOR;

    /**
      * public int getZoomCenter()
      * <p>
      * Return the method for defining the center of zooming.
      * </p>
      * @return The integer value for the zoomCenter field.
      */
    public int getZoomCenter()
    {
        return zoomCenter;
    } // end getZoomCenter()

    /**
      * public void setZoomCenter(int zoomCenter)
      * <p>
      * Set the method for defining the center of zooming. The CURSOR and DEFAULT properties
      * cause the (CURSOR or DEFAULT center) RadioButtons to be selected.
      * <p>
      * @param zoomCenter The integer value for the zoomCenter field.
      */
    public void setZoomCenter(int zoomCenter)
    {
        // Any value other than CURSOR selects the default button, but the raw value is stored.
        // zoomByClicking and zoomByMouseWheel treat every value other than CURSOR like DEFAULT.
        // Selecting a button that was not already selected also fires its item listener, which
        // rewrites zoomCenter as CURSOR or DEFAULT.
        this.zoomCenter = zoomCenter;
        if (zoomCenterCursorButton != null && zoomCenterDefaultButton != null)
        {
            if (zoomCenter == CURSOR)
                zoomCenterCursorButton.setSelected(true);
            else
                zoomCenterDefaultButton.setSelected(true);
        }
    } // end setZoomCenter()

    /**
      * public void zoomByClicking(MouseEvent evt)
      * <p>
      * Execute the latest instructions received from the ZoomPanel when the Grapher2D receives a
      * zoom-by-clicking event.
      * </p>
      * @param evt The MouseEvent received from a mouse clicking action.
      */
    public void zoomByClicking(MouseEvent evt)
    {
        // The cursor path ignores the center fields. The default path zooms only when both fields
        // hold valid numbers; otherwise the click does nothing. isInputInfoGood copies the values
        // first, so getXCenter and getYCenter return the checked numbers.
        if (getZoomCenter() == CURSOR)
            grapher.zoomByClickingAtCursor(evt);
        else if (isInputInfoGood())
            grapher.zoomByClickingAtGraphCenter(evt, getXCenter(), getYCenter());
    } // end zoomByClicking()

    /**
      * public void zoomByMouseWheel(MouseWheelEvent evt)
      * <p>
      * Execute the latest instructions received from the ZoomPanel when the Grapher2D receives a
      * zoom-by-mousewheel event.
      * </p>
      * @param evt The MouseWheelEvent received from a mouse wheel movement.
      */
    public void zoomByMouseWheel(MouseWheelEvent evt)
    {
        // The rule is the same as in zoomByClicking: on the default path, bad center input drops
        // the wheel event without any zoom.
        if (getZoomCenter() == CURSOR)
            grapher.zoomByMouseWheelAtCursor(evt);
        else if (isInputInfoGood())
            grapher.zoomByMouseWheelAtGraphCenter(evt, getXCenter(), getYCenter());
    } // end zoomByMouseWheel()
} // end class ZoomPanel
