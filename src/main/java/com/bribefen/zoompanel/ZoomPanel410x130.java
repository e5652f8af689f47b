/*
 * A fixed 410x130 Swing panel lays out zoom controls with absolute pixel positions: a vertical
 * zoom slider, radio buttons for the zoom centre and zoom direction, and two fields for the centre
 * coordinates. The constructor builds the widgets, hands the interactive ones to a
 * ZoomPanelMethods helper, and forwards slider mouse and key events and field focus events to it.
 * Property changes fired by the helper are re-fired from this panel, so listeners registered here
 * receive them. Every public getter, setter and zoom method passes straight through to the helper,
 * which holds all the zoom behaviour.
 */
package com.bribefen.zoompanel;

import com.bribefen.functionfield.DoubleField;
import com.bribefen.grapher2d.Grapher2D;
import com.bribefen.slider.Slider;

import java.awt.Color;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JRadioButton;
import javax.swing.JTextField;

/**
 * Zoom panel for graph. Delegates its behaviour to a ZoomPanelMethods instance.
 */
public class ZoomPanel410x130 extends javax.swing.JPanel implements ZoomPanelInterface {
  /**
   * Helper that owns the zoom logic and the references it acts on. It is null only until the
   * constructor body runs, and every delegating method below dereferences it.
   */
  ZoomPanelMethods zpm = null;

  public ZoomPanel410x130() {
    // Must run before the helper is wired, because it creates the widgets passed to the setters
    // below; otherwise the helper would receive nulls.
    initComponents();
    // Matches the absolute layout: the child panels' bounds in initComponents all fall within 410
    // by 130 pixels (the centre panel ends at y 82 + 46 = 128).
    setSize(410, 130);
    zpm = new ZoomPanelMethods();
    // The helper receives the same widget instances shown in this panel, so it reads and writes
    // them directly.
    zpm.setXCenterField(xCenterField);
    zpm.setYCenterField(yCenterField);
    zpm.setZoomCenterCursorButton(zoomCenterCursorButton);
    zpm.setZoomCenterDefaultButton(zoomCenterDefaultButton);
    zpm.setZoomSlider(zoomSlider);
    zpm.setZoomXButton(zoomXButton);
    zpm.setZoomYButton(zoomYButton);
    zpm.setZoomBothButton(zoomBothButton);

    // The listeners are attached after the helper is configured, so a forwarded event always
    // reaches a helper that already holds its widgets.
    zoomSlider.addMouseMotionListener(new java.awt.event.MouseMotionAdapter() {
      public void mouseDragged(java.awt.event.MouseEvent evt) {
        zoomSliderMouseDragged(evt);
      }
    });

    zoomSlider.addKeyListener(new java.awt.event.KeyAdapter() {
      public void keyPressed(java.awt.event.KeyEvent evt) {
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



    // Focus changes on the two centre fields are passed to the helper.
    yCenterField.addFocusListener(new java.awt.event.FocusAdapter() {
      public void focusGained(java.awt.event.FocusEvent evt) {
        yCenterFieldFocusGained(evt);
      }
    });

    xCenterField.addFocusListener(new java.awt.event.FocusAdapter() {
      public void focusGained(java.awt.event.FocusEvent evt) {
        xCenterFieldFocusGained(evt);
      }
    });

    // Bridges the helper's events onto this component; without it, listeners added to the panel
    // would never hear about zoom changes.
    zpm.addPropertyChangeListener(new PropertyChangeListener() {
        public void propertyChange(PropertyChangeEvent evt) {
          zoomPanelPropertyChange(evt);
        }
    });

  }

  private void zoomPanelPropertyChange(PropertyChangeEvent evt) {
    // Re-fires the event with the same name and values but with this panel as its source. Under
    // the standard property-change rules, nothing is delivered when the old and new values are
    // equal and non-null.
    firePropertyChange(evt.getPropertyName(),evt.getOldValue(),evt.getNewValue());
  }

  /**
   * This handler and the slider handlers down to zoomSliderMouseReleased only forward the raw
   * event; the helper decides what it means.
   */
  public void xCenterFieldFocusGained(java.awt.event.FocusEvent evt) {
    zpm.xCenterFieldFocusGained(evt);
  }

  public void yCenterFieldFocusGained(java.awt.event.FocusEvent evt) {
    zpm.yCenterFieldFocusGained(evt);
  }

  public void zoomSliderKeyPressed(java.awt.event.KeyEvent evt) {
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

  /**
   * Clearing is done entirely by the helper.
   */
  public void clearAll() {
    zpm.clearAll();
  }

  /**
   * No listener in this class calls this, so the owner must pass in the mouse clicks it wants to
   * zoom with.
   */
  public void zoomByClicking(java.awt.event.MouseEvent evt) {
    zpm.zoomByClicking(evt);
  }

  /**
   * Likewise, mouse-wheel events must be forwarded by the owner; this panel registers no wheel
   * listener.
   */
  public void zoomByMouseWheel(java.awt.event.MouseWheelEvent evt) {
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
   * Adds to this component's own listener list, which is where zoomPanelPropertyChange re-fires
   * the helper's events, rather than to the helper's list.
   */
  public void addPropertyChangeListener(PropertyChangeListener l) {
    super.addPropertyChangeListener(l);
  }

  public void removePropertyChangeListener(PropertyChangeListener l) {
    super.removePropertyChangeListener(l);
  }

  /**
   * Widget fields, all created in initComponents; the labels are static text and are not passed to
   * the helper.
   */
  private javax.swing.JLabel commaLabel;
  private javax.swing.JLabel leftParenthesisLabel;
  private javax.swing.JLabel minusLabel;
  private javax.swing.JLabel plusLabel;
  private javax.swing.JLabel rightParenthesisLabel;
  private com.bribefen.functionfield.DoubleField xCenterField;
  private com.bribefen.functionfield.DoubleField yCenterField;
  private javax.swing.JRadioButton zoomBothButton;
  private javax.swing.ButtonGroup zoomCenterButtonGroup;
  private javax.swing.JRadioButton zoomCenterCursorButton;
  private javax.swing.JRadioButton zoomCenterDefaultButton;
  private javax.swing.JPanel zoomCenterPanel;
  private javax.swing.ButtonGroup zoomDirectionButtonGroup;
  private javax.swing.JPanel zoomDirectionPanel;
  private javax.swing.JLabel zoomInOutLabel;
  private javax.swing.JLabel zoomInOutLabel1;
  private javax.swing.JLabel zoomInOutLabel2;
  private javax.swing.JLabel zoomInOutLabel3;
  private javax.swing.JPanel zoomInOutPanel;
  private com.bribefen.slider.Slider zoomSlider;
  private javax.swing.JRadioButton zoomXButton;
  private javax.swing.JRadioButton zoomYButton;

  /**
   * The graph being zoomed is stored in the helper, not in this panel.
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

  /**
   * Registration is handled by the helper.
   */
  public void register(Grapher2D grapher) {
    zpm.register(grapher);
  }

  public DoubleField getXCenterField() {
    return zpm.getXCenterField();
  }

  /**
   * Replaces only the helper's reference; the field laid out in this panel stays the one created
   * in initComponents. The other widget setters below behave the same way.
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

  public Slider getZoomSlider() {
    return zpm.getZoomSlider();
  }

  public void setZoomSlider(Slider zoomSlider) {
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
   * Builds every widget and places it with null layouts and explicit bounds, so each setBounds
   * value is a pixel position relative to its parent panel.
   */
  private void initComponents() {
    zoomCenterButtonGroup = new javax.swing.ButtonGroup();
    zoomDirectionButtonGroup = new javax.swing.ButtonGroup();
    zoomCenterPanel = new javax.swing.JPanel();
    zoomCenterCursorButton = new javax.swing.JRadioButton();
    zoomCenterDefaultButton = new javax.swing.JRadioButton();
    leftParenthesisLabel = new javax.swing.JLabel();
    xCenterField = new com.bribefen.functionfield.DoubleField();
    yCenterField = new com.bribefen.functionfield.DoubleField();
    rightParenthesisLabel = new javax.swing.JLabel();
    commaLabel = new javax.swing.JLabel();
    zoomDirectionPanel = new javax.swing.JPanel();
    zoomBothButton = new javax.swing.JRadioButton();
    zoomXButton = new javax.swing.JRadioButton();
    zoomYButton = new javax.swing.JRadioButton();
    zoomInOutPanel = new javax.swing.JPanel();
    minusLabel = new javax.swing.JLabel();
    plusLabel = new javax.swing.JLabel();
    zoomSlider = new com.bribefen.slider.Slider();
    zoomInOutLabel = new javax.swing.JLabel();
    zoomInOutLabel1 = new javax.swing.JLabel();
    zoomInOutLabel2 = new javax.swing.JLabel();
    zoomInOutLabel3 = new javax.swing.JLabel();

    // The white background is set but never painted, because the panel is made non-opaque and
    // whatever lies behind it shows through; the child panels repeat this pattern.
    setBackground(new Color(255, 255, 255));
    setBorder(javax.swing.BorderFactory.createEtchedBorder());
    setOpaque(false);
    setLayout(null);

    zoomCenterPanel.setBackground(new Color(255, 255, 255));
    zoomCenterPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder());
    zoomCenterPanel.setOpaque(false);
    zoomCenterPanel.setLayout(null);

    zoomCenterCursorButton.setBackground(new Color(255, 255, 255));
    // Each button group makes its radio buttons mutually exclusive. Centring at the cursor is
    // selected initially.
    zoomCenterButtonGroup.add(zoomCenterCursorButton);
    // Font style 1 is bold and style 0 is plain throughout this method.
    zoomCenterCursorButton.setFont(new java.awt.Font("LucidaSans", 1, 10));
    zoomCenterCursorButton.setSelected(true);
    zoomCenterCursorButton.setText("Center zoom at cursor");
    zoomCenterCursorButton.setOpaque(false);
    zoomCenterPanel.add(zoomCenterCursorButton);
    zoomCenterCursorButton.setBounds(60, 2, 141, 16);

    zoomCenterDefaultButton.setBackground(new Color(255, 255, 255));
    zoomCenterButtonGroup.add(zoomCenterDefaultButton);
    zoomCenterDefaultButton.setFont(new java.awt.Font("LucidaSans", 1, 10));
    zoomCenterDefaultButton.setText("Center zoom at default");
    zoomCenterDefaultButton.setOpaque(false);
    zoomCenterPanel.add(zoomCenterDefaultButton);
    zoomCenterDefaultButton.setBounds(210, 2, 144, 16);

    leftParenthesisLabel.setFont(new java.awt.Font("LucidaSans", 1, 14));
    leftParenthesisLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
    leftParenthesisLabel.setText("(");
    zoomCenterPanel.add(leftParenthesisLabel);
    // The parenthesis labels, the comma and the two fields are positioned so the row reads as "( x
    // , y )", with the x field at 105 and the y field at 207.
    leftParenthesisLabel.setBounds(99, 18, 5, 24);

    xCenterField.setBackground(new Color(242, 242, 251));
    xCenterField.setFont(new java.awt.Font("LucidaSans", 0, 10));
    zoomCenterPanel.add(xCenterField);
    xCenterField.setBounds(105, 24, 95, 16);

    yCenterField.setBackground(new Color(242, 242, 251));
    yCenterField.setFont(new java.awt.Font("LucidaSans", 0, 10));
    zoomCenterPanel.add(yCenterField);
    yCenterField.setBounds(207, 24, 95, 16);

    rightParenthesisLabel.setFont(new java.awt.Font("LucidaSans", 1, 14));
    rightParenthesisLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
    rightParenthesisLabel.setText(")");
    zoomCenterPanel.add(rightParenthesisLabel);
    rightParenthesisLabel.setBounds(303, 18, 5, 24);

    commaLabel.setFont(new java.awt.Font("LucidaSans", 1, 14));
    commaLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
    commaLabel.setText(",");
    zoomCenterPanel.add(commaLabel);
    commaLabel.setBounds(201, 20, 3, 24);

    add(zoomCenterPanel);
    // The centre panel spans the bottom strip beneath the other two panels.
    zoomCenterPanel.setBounds(2, 82, 406, 46);

    zoomDirectionPanel.setBackground(new Color(255, 255, 255));
    zoomDirectionPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder());
    zoomDirectionPanel.setOpaque(false);
    zoomDirectionPanel.setLayout(null);

    zoomBothButton.setBackground(new Color(255, 255, 255));
    // Zooming in both directions is selected initially in the direction group.
    zoomDirectionButtonGroup.add(zoomBothButton);
    zoomBothButton.setFont(new java.awt.Font("LucidaSans", 1, 10));
    zoomBothButton.setSelected(true);
    zoomBothButton.setText("Zoom both directions");
    zoomBothButton.setOpaque(false);
    zoomDirectionPanel.add(zoomBothButton);
    zoomBothButton.setBounds(38, 2, 136, 20);

    zoomXButton.setBackground(new Color(255, 255, 255));
    zoomDirectionButtonGroup.add(zoomXButton);
    zoomXButton.setFont(new java.awt.Font("LucidaSans", 1, 10));
    zoomXButton.setText("Zoom x direction only");
    zoomXButton.setOpaque(false);
    zoomDirectionPanel.add(zoomXButton);
    zoomXButton.setBounds(38, 28, 136, 20);

    zoomYButton.setBackground(new Color(255, 255, 255));
    zoomDirectionButtonGroup.add(zoomYButton);
    zoomYButton.setFont(new java.awt.Font("LucidaSans", 1, 10));
    zoomYButton.setText("Zoom y direction only");
    zoomYButton.setOpaque(false);
    zoomDirectionPanel.add(zoomYButton);
    zoomYButton.setBounds(38, 54, 136, 20);

    add(zoomDirectionPanel);
    // The direction panel fills the upper right, beside the zoom in/out panel.
    zoomDirectionPanel.setBounds(190, 2, 218, 80);

    zoomInOutPanel.setBackground(new Color(255, 255, 255));
    zoomInOutPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder());
    zoomInOutPanel.setOpaque(false);
    zoomInOutPanel.setLayout(null);

    minusLabel.setFont(new java.awt.Font("LucidaSans", 1, 10));
    minusLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
    // The minus label sits at the bottom of the slider (y 65) and the plus label at the top (y 0),
    // so on the vertical slider, up means zoom in.
    minusLabel.setText("(-)");
    minusLabel.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
    zoomInOutPanel.add(minusLabel);
    minusLabel.setBounds(34, 65, 16, 13);

    plusLabel.setFont(new java.awt.Font("LucidaSans", 1, 10));
    plusLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
    plusLabel.setText("(+)");
    plusLabel.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
    zoomInOutPanel.add(plusLabel);
    plusLabel.setBounds(34, 0, 16, 13);

    zoomSlider.setForeground(new Color(0, 0, 0));
    // Integer scale: major ticks every 2 and minor ticks every 1, up to a maximum of 12, with
    // snapping so the value stays on whole ticks; it starts at 6.
    zoomSlider.setMajorTickSpacing(2);
    zoomSlider.setMaximum(12);
    zoomSlider.setMinorTickSpacing(1);
    zoomSlider.setOrientation(javax.swing.SwingConstants.VERTICAL);
    zoomSlider.setPaintTicks(true);
    zoomSlider.setPaintTrack(false);
    zoomSlider.setSnapToTicks(true);
    zoomSlider.setValue(6);
    zoomSlider.setDoubleBuffered(true);
    // The slider also carries a double range from -6.0 to 6.0, starting at 0.0, the midpoint of
    // that range, just as 6 is set as the starting integer value.
    zoomSlider.setDoubleMax(6.0);
    zoomSlider.setDoubleMin(-6.0);
    zoomSlider.setDoubleVal(0.0);
    zoomSlider.setOpaque(false);
    zoomInOutPanel.add(zoomSlider);
    zoomSlider.setBounds(5, 0, 30, 80);

    // Instruction labels listing the three ways to zoom: clicking the graph, dragging the slider
    // and scrolling the wheel.
    zoomInOutLabel.setFont(new java.awt.Font("LucidaSans", 1, 9));
    zoomInOutLabel.setText("To zoom:");
    zoomInOutPanel.add(zoomInOutLabel);
    zoomInOutLabel.setBounds(75, 5, 62, 15);

    zoomInOutLabel1.setFont(new java.awt.Font("LucidaSans", 0, 9));
    zoomInOutLabel1.setText("* R/L click graph");
    zoomInOutPanel.add(zoomInOutLabel1);
    zoomInOutLabel1.setBounds(75, 23, 77, 15);

    zoomInOutLabel2.setFont(new java.awt.Font("LucidaSans", 0, 9));
    zoomInOutLabel2.setText("* Drag slider");
    zoomInOutPanel.add(zoomInOutLabel2);
    zoomInOutLabel2.setBounds(75, 40, 62, 15);

    zoomInOutLabel3.setFont(new java.awt.Font("LucidaSans", 0, 9));
    zoomInOutLabel3.setText("* Scroll wheel");
    zoomInOutPanel.add(zoomInOutLabel3);
    zoomInOutLabel3.setBounds(75, 57, 62, 15);

    add(zoomInOutPanel);
    // The zoom in/out panel occupies the upper left, 190 pixels wide, ending where the direction
    // panel begins at x 190.
    zoomInOutPanel.setBounds(0, 2, 190, 80);

  }

}
