/*
 * Builds a fixed 350 by 80 zoom control and hands all of its behavior to one ZoomPanelMethods
 * object. initComponents places two sub-panels with absolute positions: a left panel with a
 * vertical slider and instruction labels, and a right panel with the two zoom-center radio buttons
 * and the x and y center fields. The constructor gives those components to the ZoomPanelMethods
 * object, then sends slider mouse and key events and field focus events to it through small
 * forwarding methods. Property changes raised by that object are fired again from this panel, so
 * listeners only need to register here.
 */
package com.bribefen.zoompanel;

import com.bribefen.functionfield.DoubleField;
import com.bribefen.grapher2d.Grapher2D;
import com.bribefen.slider.Slider;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.MouseWheelEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Implements ZoomPanelInterface entirely by delegation; apart from its child components and the
 * zpm reference, the panel keeps no zoom state of its own.
 */
public class ZoomPanel350x80 extends JPanel implements ZoomPanelInterface {

    /**
     * Holds the zoom behavior; it stays null until the constructor has built the components, so
     * every delegating method below needs construction to have finished.
     */
    private ZoomPanelMethods zpm = null;

    /** Creates new form ZoomPanel350x80 */
    public ZoomPanel350x80() {
        // Must run first: it creates the slider, fields and buttons, and without it the setters
        // below would hand null references to ZoomPanelMethods.
        initComponents();
        // Matches the null layout, where the two sub-panels together are exactly 350 wide and 80
        // high.
        this.setSize(350, 80);
        // Created after the components exist and before any listener is added, so no forwarded
        // event can reach a null zpm.
        zpm = new ZoomPanelMethods();
        zpm.setXCenterField(xCenterField);
        zpm.setYCenterField(yCenterField);
        zpm.setZoomCenterCursorButton(zoomCenterCursorButton);
        zpm.setZoomCenterDefaultButton(zoomCenterDefaultButton);
        zpm.setZoomSlider(this.zoomSlider);

        // Each listener calls this panel's public forwarding method rather than zpm directly, so a
        // subclass that overrides one of those methods also receives the matching event.
        zoomSlider.addMouseMotionListener(new MouseMotionAdapter() {
            public void mouseDragged(MouseEvent evt) {
                zoomSliderMouseDragged(evt);
            }
        });

        zoomSlider.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                zoomSliderKeyPressed(evt);
            }
        });

        // One adapter covers release, enter and exit; the other mouse callbacks keep
        // MouseAdapter's empty defaults, so presses and clicks on the slider are not forwarded.
        zoomSlider.addMouseListener(new MouseAdapter() {
            public void mouseReleased(MouseEvent evt) {
                zoomSliderMouseReleased(evt);
            }
            public void mouseEntered(MouseEvent evt) {
                zoomSliderMouseEntered(evt);
            }
            public void mouseExited(MouseEvent evt) {
                zoomSliderMouseExited(evt);
            }
        });

        // Only focus gained is forwarded for the center fields; losing focus sends nothing to
        // ZoomPanelMethods.
        yCenterField.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                yCenterFieldFocusGained(evt);
            }
        });

        xCenterField.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                xCenterFieldFocusGained(evt);
            }
        });

        // Re-fire property changes from the shared zoom methods as this panel's own
        zpm.addPropertyChangeListener(new PropertyChangeListener() {

            public void propertyChange(PropertyChangeEvent evt) {
                zoomPanelPropertyChange(evt);
            }
        });

    }

    /**
     * Fires again under the same name and values with this panel as the source;
     * Component.firePropertyChange drops an event whose old and new values are equal and not null,
     * so a report such as 2.0 to 2.0 never reaches this panel's listeners.
     */
    private void zoomPanelPropertyChange(PropertyChangeEvent evt) {
        firePropertyChange(evt.getPropertyName(),
                evt.getOldValue(), evt.getNewValue());
    }

    /*
     * The xCenterField gained focus.
     */
    public void xCenterFieldFocusGained(FocusEvent evt) {
        zpm.xCenterFieldFocusGained(evt);
    }

    /*
     * The yCenterField gained focus.
     */
    public void yCenterFieldFocusGained(FocusEvent evt) {
        zpm.yCenterFieldFocusGained(evt);
    }

    /*
     * A key press while the zoom slider has focus
     */
    public void zoomSliderKeyPressed(KeyEvent evt) {
        zpm.zoomSliderKeyPressed(evt);

    }

    /* A mouse drag on the zoom slider. */
    public void zoomSliderMouseDragged(MouseEvent evt) {
        zpm.zoomSliderMouseDragged(evt);
    }

    /* The cursor has entered the zoom slider. */
    public void zoomSliderMouseEntered(MouseEvent evt) {
        zpm.zoomSliderMouseEntered(evt);
    }

    /* The cursor has left the zoom slider. */
    public void zoomSliderMouseExited(MouseEvent evt) {
          zpm.zoomSliderMouseExited(evt);
       }

    /* A mouse release on the zoom slider. */
    public void zoomSliderMouseReleased(MouseEvent evt) {
        zpm.zoomSliderMouseReleased(evt);
    }

    /* Reset all the zoom information. */
    public void clearAll() {
        // Only delegates; this panel does not reset the slider or fields itself.
        zpm.clearAll();

    }

    /* A mouse clicked action event. */
    public void zoomByClicking(MouseEvent evt) {
        // No listener in this class calls this, so the caller must pass clicks on the graph here,
        // the input the "R/L click graph" label describes.
        this.zpm.zoomByClicking(evt);
    }

    /* A mouse wheel action event.
     * @param  evt the MouseWheelEvent  */
    public void zoomByMouseWheel(MouseWheelEvent evt) {
        // Likewise not registered here; wheel events must be passed in by the caller, matching the
        // "Scroll wheel" label.
        this.zpm.zoomByMouseWheel(evt);
    }

    public void clearLabels() {
        this.zpm.clearLabels();
    }

    /* Get the color that indicates text in the field is "dirty."
     * @return Color color that will be used to indicate that text has
     * been changed but the information represented by the color has not
     * been used yet */
    public Color getFieldColor() {
        return this.zpm.getFieldColor();
    }

    /* Set the color that indicates text in the field is "dirty."
     * @param  fieldColor a new color that can be discerned from the usual
     *          color of a JTextField*/
    public void setFieldColor(Color fieldColor) {
        this.zpm.setFieldColor(fieldColor);
    }

    //    ************************************************************************
    //    
    //    PropertyChangeListener mechanism section
    //    
    //    ************************************************************************

    public void addPropertyChangeListener(
            PropertyChangeListener l) {
        // Calls only the JComponent version; listeners added here receive the events that
        // zoomPanelPropertyChange fires again, whatever property name ZoomPanelMethods uses.
        super.addPropertyChangeListener(l);
    }

    public void removePropertyChangeListener(
            PropertyChangeListener l) {
        super.removePropertyChangeListener(l);
    }

    public Grapher2D getGrapher() {
        return this.zpm.getGrapher();
    }

    public void setGrapher(Grapher2D grapher) {
        this.zpm.setGrapher(grapher);
    }

    public JTextField getFocusField() {
        return this.zpm.getFocusField();
    }

    /**
     * Hands the grapher to ZoomPanelMethods; setGrapher is a separate delegation, and this class
     * does not call either one itself.
     */
    public void register(Grapher2D grapher) {
        this.zpm.register(grapher);
    }

    public DoubleField getXCenterField() {
        return this.zpm.getXCenterField();
    }

    /**
     * Changes only the reference held by ZoomPanelMethods; the field built in initComponents stays
     * in the layout and keeps the focus listener the constructor added.
     */
    public void setXCenterField(DoubleField xCenterField) {
        this.zpm.setXCenterField(xCenterField);
    }

    public DoubleField getYCenterField() {
        return this.zpm.getYCenterField();
    }

    public void setYCenterField(DoubleField yCenterField) {
        this.zpm.setYCenterField(yCenterField);
    }

    public Slider getZoomSlider() {
        return this.zpm.getZoomSlider();
    }

    /**
     * Only the ZoomPanelMethods reference changes; the slider laid out here stays on screen with
     * its listeners.
     */
    public void setZoomSlider(Slider zoomSlider) {
        this.zpm.setZoomSlider(zoomSlider);
    }

    public JRadioButton getZoomCenterCursorButton() {
        return this.zpm.getZoomCenterCursorButton();
    }

    public void setZoomCenterCursorButton(JRadioButton zoomCenterCursorButton) {
        this.zpm.setZoomCenterCursorButton(zoomCenterCursorButton);
    }

    public JRadioButton getZoomCenterDefaultButton() {
        return this.zpm.getZoomCenterDefaultButton();
    }

    public void setZoomCenterDefaultButton(JRadioButton zoomCenterDefaultButton) {
        this.zpm.setZoomCenterDefaultButton(zoomCenterDefaultButton);
    }

    /**
     * The x, y and both buttons are not part of this layout; these accessors only read and write
     * the references kept by ZoomPanelMethods.
     */
    public JRadioButton getZoomBothButton() {
        return this.zpm.getZoomBothButton();
    }

    public void setZoomBothButton(JRadioButton zoomBothButton) {
        this.zpm.setZoomBothButton(zoomBothButton);
    }

    public JRadioButton getZoomXButton() {
        return this.zpm.getZoomXButton();
    }

    public void setZoomXButton(JRadioButton zoomXButton) {
        this.zpm.setZoomXButton(zoomXButton);
    }

    public JRadioButton getZoomYButton() {
        return this.zpm.getZoomYButton();
    }

    public void setZoomYButton(JRadioButton zoomYButton) {
        this.zpm.setZoomYButton(zoomYButton);
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        // Creates every child before configuring any; the null layouts then make each setBounds
        // call an absolute pixel position inside its parent.
        zoomCenterButtonGroup = new ButtonGroup();
        zoomInOutPanel = new JPanel();
        minusLabel = new JLabel();
        plusLabel = new JLabel();
        zoomSlider = new Slider();
        zoomInOutLabel = new JLabel();
        zoomInOutLabel1 = new JLabel();
        zoomInOutLabel2 = new JLabel();
        zoomInOutLabel3 = new JLabel();
        zoomDirectionPanel = new JPanel();
        zoomCenterCursorButton = new JRadioButton();
        zoomCenterDefaultButton = new JRadioButton();
        commaLabel = new JLabel();
        rightParenthesisLabel = new JLabel();
        yCenterField = new DoubleField();
        xCenterField = new DoubleField();
        leftParenthesisLabel = new JLabel();

        setBackground(new Color(255, 255, 255));
        setLayout(null);

        zoomInOutPanel.setBackground(new Color(255, 255, 255));
        zoomInOutPanel.setBorder(BorderFactory.createEtchedBorder());
        zoomInOutPanel.setOpaque(false);
        zoomInOutPanel.setLayout(null);

        // Font style 1 is Font.BOLD and 0 is Font.PLAIN; the last argument is the point size.
        minusLabel.setFont(new Font("LucidaSans", 1, 10));
        minusLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        minusLabel.setText("(-)");
        minusLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
        zoomInOutPanel.add(minusLabel);
        minusLabel.setBounds(34, 65, 16, 13);

        plusLabel.setFont(new Font("LucidaSans", 1, 10));
        plusLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        plusLabel.setText("(+)");
        plusLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
        zoomInOutPanel.add(plusLabel);
        plusLabel.setBounds(34, 0, 16, 13);

        // Minor ticks every 1 and major ticks every 2, with snapping on, keep the knob on whole
        // integer steps.
        zoomSlider.setMajorTickSpacing(2);
        zoomSlider.setMinorTickSpacing(1);
        zoomSlider.setPaintTicks(true);
        zoomSlider.setPaintTrack(false);
        zoomSlider.setSnapToTicks(true);
        zoomSlider.setDoubleBuffered(true);
        // Integer value 6 out of maximum 12 and double value 0 in the range -6 to 6 both put the
        // knob at the middle of the track.
        zoomSlider.setDoubleMax(6.0);
        zoomSlider.setDoubleMin(-6.0);
        zoomSlider.setDoubleVal(0.0);
        zoomSlider.setForeground(new Color(0, 0, 0));
        zoomSlider.setMaximum(12);
        zoomSlider.setOpaque(false);
        zoomSlider.setOrientation(SwingConstants.VERTICAL);
        zoomSlider.setValue(6);
        zoomInOutPanel.add(zoomSlider);
        // The 30 by 80 slider fills the left panel's height; the plus label at y 0 and the minus
        // label at y 65 sit beside its two ends.
        zoomSlider.setBounds(5, 0, 30, 80);

        zoomInOutLabel.setFont(new Font("LucidaSans", 1, 9));
        zoomInOutLabel.setText("To zoom:");
        zoomInOutPanel.add(zoomInOutLabel);
        zoomInOutLabel.setBounds(55, 5, 62, 15);

        zoomInOutLabel1.setFont(new Font("LucidaSans", 0, 9));
        zoomInOutLabel1.setText("* R/L click graph");
        zoomInOutPanel.add(zoomInOutLabel1);
        zoomInOutLabel1.setBounds(55, 23, 76, 15);

        zoomInOutLabel2.setFont(new Font("LucidaSans", 0, 9));
        zoomInOutLabel2.setText("* Drag slider");
        zoomInOutPanel.add(zoomInOutLabel2);
        zoomInOutLabel2.setBounds(55, 40, 62, 15);

        zoomInOutLabel3.setFont(new Font("LucidaSans", 0, 9));
        zoomInOutLabel3.setText("* Scroll wheel");
        zoomInOutPanel.add(zoomInOutLabel3);
        zoomInOutLabel3.setBounds(55, 57, 62, 15);

        add(zoomInOutPanel);
        // The left panel covers x 0 to 140, so the instruction labels at x 55 sit to the right of
        // the slider and its plus and minus labels.
        zoomInOutPanel.setBounds(0, 0, 140, 80);

        zoomDirectionPanel.setBackground(new Color(255, 255, 255));
        zoomDirectionPanel.setBorder(BorderFactory.createEtchedBorder());
        zoomDirectionPanel.setOpaque(false);
        zoomDirectionPanel.setLayout(null);

        zoomCenterCursorButton.setBackground(new Color(255, 255, 255));
        // Both radio buttons join zoomCenterButtonGroup, so selecting one clears the other; the
        // cursor option starts selected.
        zoomCenterButtonGroup.add(zoomCenterCursorButton);
        zoomCenterCursorButton.setFont(new Font("LucidaSans", 0, 10));
        zoomCenterCursorButton.setSelected(true);
        zoomCenterCursorButton.setText("Center zoom at cursor");
        zoomCenterCursorButton.setOpaque(false);
        zoomDirectionPanel.add(zoomCenterCursorButton);
        zoomCenterCursorButton.setBounds(33, 10, 134, 16);

        zoomCenterDefaultButton.setBackground(new Color(255, 255, 255));
        zoomCenterButtonGroup.add(zoomCenterDefaultButton);
        zoomCenterDefaultButton.setFont(new Font("LucidaSans", 0, 10));
        zoomCenterDefaultButton.setText("Center zoom at default");
        zoomCenterDefaultButton.setOpaque(false);
        zoomDirectionPanel.add(zoomCenterDefaultButton);
        zoomCenterDefaultButton.setBounds(33, 30, 144, 16);

        commaLabel.setFont(new Font("LucidaSans", 1, 14));
        commaLabel.setHorizontalAlignment(SwingConstants.CENTER);
        commaLabel.setText(",");
        zoomDirectionPanel.add(commaLabel);
        // The x field spans x 10 to 100, the comma 101 to 104 and the y field 107 to 197, so the
        // labels and fields read as "(x, y)".
        commaLabel.setBounds(101, 55, 3, 17);

        rightParenthesisLabel.setFont(new Font("LucidaSans", 1, 14));
        rightParenthesisLabel.setHorizontalAlignment(SwingConstants.CENTER);
        rightParenthesisLabel.setText(")");
        zoomDirectionPanel.add(rightParenthesisLabel);
        rightParenthesisLabel.setBounds(199, 53, 5, 17);

        yCenterField.setBackground(new Color(242, 242, 251));
        yCenterField.setFont(new Font("LucidaSans", 0, 10));
        zoomDirectionPanel.add(yCenterField);
        yCenterField.setBounds(107, 55, 90, 16);

        xCenterField.setBackground(new Color(242, 242, 251));
        xCenterField.setFont(new Font("LucidaSans", 0, 10));
        zoomDirectionPanel.add(xCenterField);
        xCenterField.setBounds(10, 55, 90, 16);

        leftParenthesisLabel.setFont(new Font("LucidaSans", 1, 14));
        leftParenthesisLabel.setHorizontalAlignment(SwingConstants.CENTER);
        leftParenthesisLabel.setText("(");
        zoomDirectionPanel.add(leftParenthesisLabel);
        leftParenthesisLabel.setBounds(4, 53, 5, 17);

        add(zoomDirectionPanel);
        // Starts at x 140 where the left panel ends, and 140 plus 210 gives the 350 width set in
        // the constructor.
        zoomDirectionPanel.setBounds(140, 0, 210, 80);

    }
    // Variables declaration
    private JLabel commaLabel;
    private JLabel leftParenthesisLabel;
    private JLabel minusLabel;
    private JLabel plusLabel;
    private JLabel rightParenthesisLabel;
    /**
     * The center fields, radio buttons and slider are the children shared with ZoomPanelMethods;
     * the labels and sub-panels serve only the layout.
     */
    private DoubleField xCenterField;
    private DoubleField yCenterField;
    /**
     * Used only inside initComponents, to make the two center buttons exclusive.
     */
    private ButtonGroup zoomCenterButtonGroup;
    private JRadioButton zoomCenterCursorButton;
    private JRadioButton zoomCenterDefaultButton;
    private JPanel zoomDirectionPanel;
    private JLabel zoomInOutLabel;
    private JLabel zoomInOutLabel1;
    private JLabel zoomInOutLabel2;
    private JLabel zoomInOutLabel3;
    private JPanel zoomInOutPanel;
    private Slider zoomSlider;
    // End of variables declaration
}
