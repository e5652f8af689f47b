/*
 * A 350 by 100 Swing panel of zoom controls for a Grapher2D: a vertical zoom slider with usage
 * hints on the left, and on the right two radio buttons choosing where zooming is centered plus an
 * editable "(x , y)" center point. It builds its widgets itself and hands the slider, both center
 * fields and both center buttons to a ZoomPanelMethods helper that holds the zoom logic. Widget
 * events and the ZoomPanelInterface methods are forwarded to that helper. Property changes the
 * helper fires are re-fired from this panel, so listeners attach to the panel, not the helper.
 */
package com.bribefen.zoompanel;

import com.bribefen.functionfield.DoubleField;
import com.bribefen.grapher2d.Grapher2D;

import java.awt.Color;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;

import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/**
 * Nearly all state lives in the helper; the fields here only hold the widgets built by
 * initComponents.
 */
public class ZoomPanel350x100WithCtrlLabel extends JPanel implements ZoomPanelInterface {
    /**
     * Assigned once in the constructor and never replaced, so every delegating method below acts
     * on this one helper.
     */
    private ZoomPanelMethods zpm = null;

    public ZoomPanel350x100WithCtrlLabel() {
        // Has to come first: the widget fields stay null until initComponents runs, and the setter
        // calls below would hand null to the helper.
        initComponents();
        // The layout is null and children are placed by absolute bounds, so this explicit size
        // matches the two sub-panels: 140 wide at x 0 plus 210 wide at x 140 gives 350, and both
        // are 100 high.
        this.setSize(350, 100);
        zpm = new ZoomPanelMethods();

        zpm.setXCenterField(this.xCenterField);
        zpm.setYCenterField(this.yCenterField);
        zpm.setZoomCenterCursorButton(this.zoomCenterCursorButton);
        zpm.setZoomCenterDefaultButton(this.zoomCenterDefaultButton);
        zpm.setZoomSlider(this.zoomSlider);

        // Drag, key, enter, exit and release events on the slider go to the helper through the
        // forwarding methods below, so slider input reaches the zoom logic by this route.
        zoomSlider.addMouseMotionListener(new java.awt.event.MouseMotionAdapter() {

            public void mouseDragged(java.awt.event.MouseEvent evt) {
                zoomSliderMouseDragged(evt);
            }

        });
        zoomSlider.addKeyListener(new KeyAdapter() {

            public void keyPressed(KeyEvent evt) {
                zoomSliderKeyPressed(evt);
            }

        });
        zoomSlider.addMouseListener(new java.awt.event.MouseAdapter() {

            public void mouseEntered(java.awt.event.MouseEvent evt) {
                zoomSliderMouseEntered(evt);
            }

            public void mouseExited(java.awt.event.MouseEvent evt) {
                zoomSliderMouseExited(evt);
            }

            public void mouseReleased(java.awt.event.MouseEvent evt) {
                zoomSliderMouseReleased(evt);
            }

        });

        // Focus on either center field is reported to the helper, which returns the most recent
        // value through getFocusField.
        this.yCenterField.addFocusListener(new java.awt.event.FocusAdapter() {

            public void focusGained(java.awt.event.FocusEvent evt) {
                yCenterFieldFocusGained(evt);
            }

        });

        this.xCenterField.addFocusListener(new java.awt.event.FocusAdapter() {

            public void focusGained(java.awt.event.FocusEvent evt) {
                xCenterFieldFocusGained(evt);
            }

        });

        // Registering on the helper is what makes re-firing possible; panel listeners are notified
        // only of changes the helper fires after this point.
        zpm.addPropertyChangeListener(new java.beans.PropertyChangeListener() {

            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                zoomPanelPropertyChange(evt);
            }

        });
    }

    // Re-fires property changes from the helper as coming from this panel.
    private void zoomPanelPropertyChange(java.beans.PropertyChangeEvent evt) {
        firePropertyChange(evt.getPropertyName(), evt.getOldValue(), evt.getNewValue());
    }


    /**
     * The event forwarders are public, so a caller can drive the helper directly with its own
     * events as well.
     */
    public void xCenterFieldFocusGained(java.awt.event.FocusEvent evt) {
        zpm.xCenterFieldFocusGained(evt);
    }

    public void yCenterFieldFocusGained(java.awt.event.FocusEvent evt) {
        zpm.yCenterFieldFocusGained(evt);
    }

    public void zoomSliderKeyPressed(KeyEvent evt) {
        zpm.zoomSliderKeyPressed(evt);
    }

    public void zoomSliderMouseDragged(java.awt.event.MouseEvent evt) {
        zpm.zoomSliderMouseDragged(evt);
    }

    public void zoomSliderMouseEntered(java.awt.event.MouseEvent evt) {
        zpm.zoomSliderMouseEntered(evt);
    }

    public void zoomSliderMouseExited(java.awt.event.MouseEvent evt) {
        zpm.zoomSliderMouseExited(evt);
    }

    public void zoomSliderMouseReleased(java.awt.event.MouseEvent evt) {
        zpm.zoomSliderMouseReleased(evt);
    }

    public void clearAll() {
        zpm.clearAll();
    }

    /**
     * Clicks and wheel turns come from the graph, not from this panel, so whoever owns the graph's
     * mouse listeners has to call these two methods.
     */
    public void zoomByClicking(MouseEvent evt) {
        zpm.zoomByClicking(evt);
    }

    public void zoomByMouseWheel(MouseWheelEvent evt) {
        zpm.zoomByMouseWheel(evt);
    }


    public void clearLabels() {
        zpm.clearLabels();
    }


    public Color getFieldColor() {
        return zpm.getFieldColor();
    }

    public void setFieldColor(Color fieldColor) {
        zpm.setFieldColor(fieldColor);
    }

    /**
     * These just call the JComponent versions; listeners added here receive both the panel's own
     * property events and those re-fired from the helper.
     */
    public void addPropertyChangeListener(java.beans.PropertyChangeListener l) {
        super.addPropertyChangeListener(l);
    }

    public void removePropertyChangeListener(java.beans.PropertyChangeListener l) {
        super.removePropertyChangeListener(l);
    }


    /**
     * The grapher is held by the helper, not by this panel; setGrapher and register both pass
     * their argument straight to it.
     */
    public Grapher2D getGrapher() {
        return zpm.getGrapher();
    }


    public void setGrapher(Grapher2D grapher) {
        zpm.setGrapher(grapher);
    }


    public JTextField getFocusField() {
        return zpm.getFocusField();
    }


    public void register(Grapher2D grapher) {
        zpm.register(grapher);
    }


    public DoubleField getXCenterField() {
        return zpm.getXCenterField();
    }


    /**
     * Replacing a field here updates the helper only. The field created in initComponents stays in
     * the layout and keeps its focus listener, which still reports to the helper.
     */
    public void setXCenterField(DoubleField xCenterField) {
        zpm.setXCenterField(xCenterField);
    }


    public DoubleField getYCenterField() {
        return zpm.getYCenterField();
    }


    public void setYCenterField(DoubleField yCenterField) {
        zpm.setYCenterField(yCenterField);
    }


    public com.bribefen.slider.Slider getZoomSlider() {
        return zpm.getZoomSlider();
    }


    public void setZoomSlider(com.bribefen.slider.Slider zoomSlider) {
        zpm.setZoomSlider(zoomSlider);
    }


    public JRadioButton getZoomCenterCursorButton() {
        return zpm.getZoomCenterCursorButton();
    }


    public void setZoomCenterCursorButton(JRadioButton zoomCenterCursorButton) {
        zpm.setZoomCenterCursorButton(zoomCenterCursorButton);
    }


    public JRadioButton getZoomCenterDefaultButton() {
        return zpm.getZoomCenterDefaultButton();
    }


    public void setZoomCenterDefaultButton(JRadioButton zoomCenterDefaultButton) {
        zpm.setZoomCenterDefaultButton(zoomCenterDefaultButton);
    }


    /**
     * The panel builds no both, X-only or Y-only buttons and does not pass any to the helper, so
     * these slots hold only what a caller sets.
     */
    public JRadioButton getZoomBothButton() {
        return zpm.getZoomBothButton();
    }


    public void setZoomBothButton(JRadioButton zoomBothButton) {
        zpm.setZoomBothButton(zoomBothButton);
    }


    public JRadioButton getZoomXButton() {
        return zpm.getZoomXButton();
    }


    public void setZoomXButton(JRadioButton zoomXButton) {
        zpm.setZoomXButton(zoomXButton);
    }


    public JRadioButton getZoomYButton() {
        return zpm.getZoomYButton();
    }


    public void setZoomYButton(JRadioButton zoomYButton) {
        zpm.setZoomYButton(zoomYButton);
    }

    /**
     * Builds and positions every widget with absolute bounds, since this panel and both sub-panels
     * use a null layout. Font style 1 is Font.BOLD and 0 is Font.PLAIN.
     */
    private void initComponents() {
        zoomCenterButtonGroup = new javax.swing.ButtonGroup();
        zoomInOutPanel = new javax.swing.JPanel();
        minusLabel = new javax.swing.JLabel();
        plusLabel = new javax.swing.JLabel();
        zoomSlider = new com.bribefen.slider.Slider();
        zoomInOutLabel = new javax.swing.JLabel();
        zoomInOutLabel1 = new javax.swing.JLabel();
        zoomInOutLabel2 = new javax.swing.JLabel();
        zoomInOutLabel3 = new javax.swing.JLabel();
        zoomDirectionPanel = new javax.swing.JPanel();
        zoomCenterCursorButton = new javax.swing.JRadioButton();
        zoomCenterDefaultButton = new javax.swing.JRadioButton();
        commaLabel = new javax.swing.JLabel();
        rightParenthesisLabel = new javax.swing.JLabel();
        yCenterField = new com.bribefen.functionfield.DoubleField();
        xCenterField = new com.bribefen.functionfield.DoubleField();
        leftParenthesisLabel = new javax.swing.JLabel();
        ctrlClickLabel = new javax.swing.JLabel();

        setBackground(new java.awt.Color(255, 255, 255));
        // With no layout manager, each child must receive setBounds, or it keeps a zero size and
        // stays invisible.
        setLayout(null);

        zoomInOutPanel.setBackground(new java.awt.Color(255, 255, 255));
        zoomInOutPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        zoomInOutPanel.setOpaque(false);
        zoomInOutPanel.setLayout(null);

        minusLabel.setFont(new java.awt.Font("LucidaSans", 1, 10));
        minusLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        minusLabel.setText("(-)");
        minusLabel.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        zoomInOutPanel.add(minusLabel);
        minusLabel.setBounds(34, 80, 16, 13);

        plusLabel.setFont(new java.awt.Font("LucidaSans", 1, 10));
        plusLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        plusLabel.setText("(+)");
        plusLabel.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        zoomInOutPanel.add(plusLabel);
        plusLabel.setBounds(34, 5, 16, 13);

        // Tick spacing and snapping operate on the integer scale; the double range set next is a
        // separate scale held by the custom Slider.
        zoomSlider.setMajorTickSpacing(2);
        zoomSlider.setMinorTickSpacing(1);
        zoomSlider.setPaintTicks(true);
        zoomSlider.setPaintTrack(false);
        zoomSlider.setSnapToTicks(true);
        zoomSlider.setDoubleBuffered(true);
        // Integer range 0 to 12 (the minimum stays at the JSlider default of 0) alongside a double
        // range of -6 to 6. The start value of 6 is the midpoint of 0 to 12, which lines up with
        // the double value 0.0 at the midpoint of -6 to 6.
        zoomSlider.setDoubleMax(6.0);
        zoomSlider.setDoubleMin(-6.0);
        zoomSlider.setDoubleVal(0.0);
        zoomSlider.setForeground(new java.awt.Color(0, 0, 0));
        zoomSlider.setMaximum(12);
        zoomSlider.setOpaque(false);
        // Vertical, so the (+) label at y 5 sits at the top end of the slider and (-) at y 80 sits
        // at the bottom.
        zoomSlider.setOrientation(javax.swing.SwingConstants.VERTICAL);
        zoomSlider.setValue(6);
        zoomInOutPanel.add(zoomSlider);
        zoomSlider.setBounds(5, 5, 30, 90);

        zoomInOutLabel.setFont(new java.awt.Font("LucidaSans", 1, 9));
        zoomInOutLabel.setText("To zoom:");
        zoomInOutPanel.add(zoomInOutLabel);
        zoomInOutLabel.setBounds(55, 12, 62, 15);

        zoomInOutLabel1.setFont(new java.awt.Font("LucidaSans", 0, 9));
        zoomInOutLabel1.setText("* R/L click graph");
        zoomInOutPanel.add(zoomInOutLabel1);
        zoomInOutLabel1.setBounds(55, 27, 76, 15);

        zoomInOutLabel2.setFont(new java.awt.Font("LucidaSans", 0, 9));
        zoomInOutLabel2.setText("* Drag slider");
        zoomInOutPanel.add(zoomInOutLabel2);
        zoomInOutLabel2.setBounds(55, 42, 62, 15);

        zoomInOutLabel3.setFont(new java.awt.Font("LucidaSans", 0, 9));
        zoomInOutLabel3.setText("* Scroll wheel");
        zoomInOutPanel.add(zoomInOutLabel3);
        zoomInOutLabel3.setBounds(55, 57, 62, 15);

        add(zoomInOutPanel);
        zoomInOutPanel.setBounds(0, 0, 140, 100);

        zoomDirectionPanel.setBackground(new java.awt.Color(255, 255, 255));
        zoomDirectionPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        zoomDirectionPanel.setOpaque(false);
        zoomDirectionPanel.setLayout(null);

        zoomCenterCursorButton.setBackground(new java.awt.Color(255, 255, 255));
        // Putting both center buttons in one ButtonGroup makes them exclusive; the cursor option
        // starts selected.
        zoomCenterButtonGroup.add(zoomCenterCursorButton);
        zoomCenterCursorButton.setFont(new java.awt.Font("LucidaSans", 0, 10));
        zoomCenterCursorButton.setSelected(true);
        zoomCenterCursorButton.setText("Center zoom at cursor");
        zoomCenterCursorButton.setOpaque(false);
        zoomDirectionPanel.add(zoomCenterCursorButton);
        zoomCenterCursorButton.setBounds(33, 10, 134, 16);

        zoomCenterDefaultButton.setBackground(new java.awt.Color(255, 255, 255));
        zoomCenterButtonGroup.add(zoomCenterDefaultButton);
        zoomCenterDefaultButton.setFont(new java.awt.Font("LucidaSans", 0, 10));
        zoomCenterDefaultButton.setText("Center zoom at default");
        zoomCenterDefaultButton.setOpaque(false);
        zoomDirectionPanel.add(zoomCenterDefaultButton);
        zoomCenterDefaultButton.setBounds(33, 30, 144, 16);

        commaLabel.setFont(new java.awt.Font("LucidaSans", 1, 14));
        commaLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        commaLabel.setText(",");
        zoomDirectionPanel.add(commaLabel);
        // The center point is laid out as "(" at x 4, the x field at 10 to 100, "," at 101, the y
        // field at 107 to 197 and ")" at 199, all on row y 55 inside the 210-wide sub-panel.
        commaLabel.setBounds(101, 55, 3, 17);

        rightParenthesisLabel.setFont(new java.awt.Font("LucidaSans", 1, 14));
        rightParenthesisLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        rightParenthesisLabel.setText(")");
        zoomDirectionPanel.add(rightParenthesisLabel);
        rightParenthesisLabel.setBounds(199, 55, 5, 17);

        yCenterField.setBackground(new java.awt.Color(242, 242, 251));
        yCenterField.setFont(new java.awt.Font("LucidaSans", 0, 10));
        zoomDirectionPanel.add(yCenterField);
        yCenterField.setBounds(107, 55, 90, 16);

        xCenterField.setBackground(new java.awt.Color(242, 242, 251));
        xCenterField.setFont(new java.awt.Font("LucidaSans", 0, 10));
        zoomDirectionPanel.add(xCenterField);
        xCenterField.setBounds(10, 55, 90, 16);

        leftParenthesisLabel.setFont(new java.awt.Font("LucidaSans", 1, 14));
        leftParenthesisLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        leftParenthesisLabel.setText("(");
        zoomDirectionPanel.add(leftParenthesisLabel);
        leftParenthesisLabel.setBounds(4, 55, 5, 17);

        // This hint uses the font name "Lucida Sans", while the other labels use "LucidaSans".
        ctrlClickLabel.setFont(new java.awt.Font("Lucida Sans", 0, 9));
        ctrlClickLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        ctrlClickLabel.setText("ctrl+click to reset center");
        zoomDirectionPanel.add(ctrlClickLabel);
        ctrlClickLabel.setBounds(1, 75, 208, 16);

        add(zoomDirectionPanel);
        zoomDirectionPanel.setBounds(140, 0, 210, 100);
    }

    /**
     * Each widget below is created only in initComponents; the constructor passes some of these
     * fields to the helper.
     */
    private javax.swing.JLabel commaLabel;
    private javax.swing.JLabel ctrlClickLabel;
    private javax.swing.JLabel leftParenthesisLabel;
    private javax.swing.JLabel minusLabel;
    private javax.swing.JLabel plusLabel;
    private javax.swing.JLabel rightParenthesisLabel;
    private com.bribefen.functionfield.DoubleField xCenterField;
    private com.bribefen.functionfield.DoubleField yCenterField;
    private javax.swing.ButtonGroup zoomCenterButtonGroup;
    private javax.swing.JRadioButton zoomCenterCursorButton;
    private javax.swing.JRadioButton zoomCenterDefaultButton;
    private javax.swing.JPanel zoomDirectionPanel;
    private javax.swing.JLabel zoomInOutLabel;
    private javax.swing.JLabel zoomInOutLabel1;
    private javax.swing.JLabel zoomInOutLabel2;
    private javax.swing.JLabel zoomInOutLabel3;
    private javax.swing.JPanel zoomInOutPanel;
    private com.bribefen.slider.Slider zoomSlider;

}
