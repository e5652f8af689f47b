/*
 * Builds a fixed 220x80 Swing panel with a vertical zoom slider, two radio buttons and an editable
 * "(x , y)" center point, and hands all zoom behaviour to a ZoomPanelMethods instance. The
 * constructor lays out the widgets, passes them to that helper, and wires their listeners to the
 * public delegate methods, which forward to the helper. Property changes fired by the helper are
 * re-fired by this panel, so outside code listens to the panel only. Every delegate reads the
 * helper field, which is only set in the constructor after the widgets exist.
 */
package com.bribefen.zoompanel;

import com.bribefen.functionfield.DoubleField;
import com.bribefen.grapher2d.Grapher2D;
import com.bribefen.slider.Slider;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;

import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * ZoomPanel220x80
 * A JPanel with Zoom functionality that can be attached to any Grapher2D
*/
public class ZoomPanel220x80 extends javax.swing.JPanel implements ZoomPanelInterface
    {
    /**
     * Holds all zoom state and logic; this panel keeps none of its own. It is assigned in the
     * constructor right after initComponents, so the delegates only work on a constructed panel.
     */
    private ZoomPanelMethods zpm = null;
    
    /**
     * Plain pass-through to JPanel; listeners added here receive the helper's events once
     * zoomPanelPropertyChange re-fires them.
     */
    public void addPropertyChangeListener(java.beans.PropertyChangeListener l) 
        {
        super.addPropertyChangeListener(l);
        }

    public void removePropertyChangeListener(java.beans.PropertyChangeListener l) 
        {
        super.removePropertyChangeListener(l);
        }

    /* ************************************************************************ */
    /* Subclasses of ZoomPanelInterface MUST implement the following methods!!! */
    /* ************************************************************************ */
        
    public Grapher2D getGrapher() { return zpm.getGrapher() ; }
    /**
     * The panel stores no grapher itself; the helper's copy is the only one.
     */
    public void setGrapher(Grapher2D grapher) { zpm.setGrapher(grapher) ; }

    /**
     * Forwarded unchanged; any hookup between the grapher and the zoom controls happens inside the
     * helper.
     */
    public void register(Grapher2D g) {zpm.register(g);}
    
    /**
     * After construction this returns the panel's own xCenterField unless a caller has swapped it
     * through the setter.
     */
    public DoubleField getXCenterField() { return zpm.getXCenterField() ; }
    public void setXCenterField(DoubleField xtf) { zpm.setXCenterField(xtf) ; }
    
    public DoubleField getYCenterField() { return zpm.getYCenterField() ; }
    public void setYCenterField(DoubleField ytf) { zpm.setYCenterField(ytf) ; }
    
    public Slider getZoomSlider() { return zpm.getZoomSlider() ; }
    public void setZoomSlider(Slider zoomSlider) { zpm.setZoomSlider(zoomSlider) ; }
       
    public JRadioButton getZoomCenterCursorButton() { return zpm.getZoomCenterCursorButton() ; }
    public void setZoomCenterCursorButton(JRadioButton zoomCenterCursorButton) { zpm.setZoomCenterCursorButton(zoomCenterCursorButton) ; }
    
    public JRadioButton getZoomCenterDefaultButton() { return zpm.getZoomCenterDefaultButton() ; }
    public void setZoomCenterDefaultButton(JRadioButton zoomCenterDefaultButton) { zpm.setZoomCenterDefaultButton(zoomCenterDefaultButton) ; }
    
    /**
     * The both/X/Y buttons are never created or set by this panel, so the helper only has them if
     * a caller supplies them.
     */
    public JRadioButton getZoomBothButton() { return zpm.getZoomBothButton() ; }
    public void setZoomBothButton(JRadioButton zoomBothButton) { zpm.setZoomBothButton(zoomBothButton) ; }
    
    public JRadioButton getZoomXButton() { return zpm.getZoomXButton() ; }
    public void setZoomXButton(JRadioButton zoomXButton) { zpm.setZoomXButton(zoomXButton) ; }
    
    public JRadioButton getZoomYButton() { return zpm.getZoomYButton() ; }
    public void setZoomYButton(JRadioButton zoomYButton) { zpm.setZoomYButton(zoomYButton) ; }
    
    /**
     * Read-only here; the panel offers no way to choose the focus field.
     */
    public JTextField getFocusField() { return zpm.getFocusField() ; }
    
    public void clearAll()                          { zpm.clearAll() ; }
    
    
    //reset...
    public void clearLabels()                       { zpm.clearLabels() ; }
    
    //color..
    public Color getFieldColor()                    { return zpm.getFieldColor() ; }
    /**
     * Forwarded to the helper; this panel's own field backgrounds are set separately in
     * initComponents.
     */
    public void setFieldColor(Color fieldColor)     { zpm.setFieldColor(fieldColor) ; }
    
    //zoom...
    public void zoomSliderKeyPressed(KeyEvent evt)                  { zpm.zoomSliderKeyPressed(evt) ; }  
    /**
     * The constructor attaches the slider and center-field listeners to these methods, so a
     * subclass that overrides one changes what those widgets do.
     */
    public void zoomSliderMouseDragged(MouseEvent evt)              { zpm.zoomSliderMouseDragged(evt) ; } 
    public void zoomSliderMouseEntered(MouseEvent evt)              { zpm.zoomSliderMouseEntered(evt) ; }
    public void zoomSliderMouseExited(MouseEvent evt)               { zpm.zoomSliderMouseExited(evt) ; }
    public void zoomSliderMouseReleased(MouseEvent evt)             { zpm.zoomSliderMouseReleased(evt) ; }
    public void xCenterFieldFocusGained(FocusEvent evt)             { zpm.xCenterFieldFocusGained(evt) ; }
    public void yCenterFieldFocusGained(FocusEvent evt)             { zpm.yCenterFieldFocusGained(evt) ; }   
    /**
     * zoomByClicking and zoomByMouseWheel are not attached to any component here; a caller must
     * route grapher mouse events to them.
     */
    public void zoomByClicking(MouseEvent evt)                      { zpm.zoomByClicking(evt) ; }
    
    
    //mouse wheel...
    public void zoomByMouseWheel(MouseWheelEvent evt)               { zpm.zoomByMouseWheel(evt) ; }
   
               
    public ZoomPanel220x80()
        {
        // Must run first: it creates the widgets, and until then the fields passed to the helper
        // below are null.
        initComponents();
        // Matches the children's absolute bounds: two 110-wide, 80-high subpanels at x=0 and x=110
        // give 220x80 under the null layout.
        setSize(220,80);
        zpm = new ZoomPanelMethods();
        zpm.setXCenterField(this.xCenterField);
        zpm.setYCenterField(this.yCenterField);
        zpm.setZoomCenterCursorButton(this.zoomCenterCursorButton);
        zpm.setZoomCenterDefaultButton(this.zoomCenterDefaultButton);
        zpm.setZoomSlider(this.zoomSlider);
        // initComponents selected the cursor button; both buttons share one ButtonGroup, so
        // selecting this one deselects it and "Center at default" ends up chosen.
        zoomCenterDefaultButton.setSelected(true);
        // Each listener calls the panel's delegate method rather than the helper directly, so
        // dynamic dispatch reaches any subclass override.
        zoomSlider.addMouseMotionListener(new java.awt.event.MouseMotionAdapter() 
            {
            public void mouseDragged(MouseEvent evt) { zoomSliderMouseDragged(evt);  }
            });  
        zoomSlider.addKeyListener(new java.awt.event.KeyAdapter() 
            {
            public void keyPressed(KeyEvent evt) { zoomSliderKeyPressed(evt); }
            });
        zoomSlider.addMouseListener(new java.awt.event.MouseAdapter() 
            {
            public void mouseEntered(MouseEvent evt) { zoomSliderMouseEntered(evt); }        
            public void mouseExited(MouseEvent evt) {  zoomSliderMouseExited(evt) ; }
            public void mouseReleased(MouseEvent evt) { zoomSliderMouseReleased(evt) ; }      
            }); 
        yCenterField.addFocusListener(new java.awt.event.FocusAdapter() 
            {
            public void focusGained(FocusEvent evt) { yCenterFieldFocusGained(evt); }
            });         
        xCenterField.addFocusListener(new java.awt.event.FocusAdapter() 
            {
            public void focusGained(FocusEvent evt) {  xCenterFieldFocusGained(evt); }
            });
        // Without this relay, listeners registered on the panel would never hear of changes made
        // inside the helper.
        zpm.addPropertyChangeListener(new java.beans.PropertyChangeListener() 
            {
            public void propertyChange(java.beans.PropertyChangeEvent evt) {  zoomPanelPropertyChange(evt); }
            });    
        }
            
    private void zoomPanelPropertyChange(java.beans.PropertyChangeEvent evt) 
        {
        // Re-fired with this panel as the source. JComponent drops the event when old and new
        // values are equal and non-null, e.g. two equal Doubles produce no notification.
        firePropertyChange(evt.getPropertyName(), evt.getOldValue(), evt.getNewValue()) ;
        }
        
    // <editor-fold defaultstate="collapsed" desc=" Generated Code ">                          
    private void initComponents() 
        {
        // Form-generated layout: every child is placed with setBounds, because both panels use a
        // null layout.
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

        setBackground(new Color(255, 255, 255));
        // With a null layout nothing is resized automatically, so the hard-coded bounds below must
        // stay within the 220x80 size.
        setLayout(null);

        zoomInOutPanel.setBackground(new Color(255, 255, 255));
        zoomInOutPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        zoomInOutPanel.setOpaque(false);
        zoomInOutPanel.setLayout(null);

        // Font style 1 is Font.BOLD and 0 is Font.PLAIN in these constructors.
        minusLabel.setFont(new Font("LucidaSans", 1, 10));
        minusLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        minusLabel.setText("(-)");
        minusLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
        zoomInOutPanel.add(minusLabel);
        // The "(-)" label sits at y=65, beside the bottom of the vertical slider, and "(+)" sits
        // at y=0, beside the top.
        minusLabel.setBounds(29, 65, 16, 13);

        plusLabel.setFont(new Font("LucidaSans", 1, 10));
        plusLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        plusLabel.setText("(+)");
        plusLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
        zoomInOutPanel.add(plusLabel);
        plusLabel.setBounds(29, 0, 16, 13);

        zoomSlider.setForeground(new Color(0, 0, 0));
        // Snap-to-ticks with minor spacing 1 keeps the integer position on whole steps of a
        // maximum of 12, starting at 6. The double range of -6.0 to 6.0 is set separately through
        // Slider's own setters.
        zoomSlider.setMajorTickSpacing(2);
        zoomSlider.setMaximum(12);
        zoomSlider.setMinorTickSpacing(1);
        zoomSlider.setOrientation(SwingConstants.VERTICAL);
        zoomSlider.setPaintTicks(true);
        zoomSlider.setPaintTrack(false);
        zoomSlider.setSnapToTicks(true);
        zoomSlider.setValue(6);
        zoomSlider.setDoubleMax(6.0);
        zoomSlider.setDoubleMin(-6.0);
        zoomSlider.setOpaque(false);
        zoomInOutPanel.add(zoomSlider);
        // At 30x77 from (1,1), the slider fills the height of the 110x80 left panel, leaving x=40
        // onward for the help labels.
        zoomSlider.setBounds(1, 1, 30, 77);

        zoomInOutLabel.setFont(new Font("LucidaSans", 0, 8));
        zoomInOutLabel.setText("To zoom:");
        zoomInOutPanel.add(zoomInOutLabel);
        // The four help labels are stacked 14 pixels apart, at y=14, 28, 42 and 56.
        zoomInOutLabel.setBounds(40, 14, 65, 12);

        zoomInOutLabel1.setFont(new Font("LucidaSans", 0, 8));
        zoomInOutLabel1.setText("* R/L click graph");
        zoomInOutPanel.add(zoomInOutLabel1);
        zoomInOutLabel1.setBounds(42, 28, 65, 12);

        zoomInOutLabel2.setFont(new Font("LucidaSans", 0, 8));
        zoomInOutLabel2.setText("* Drag slider");
        zoomInOutPanel.add(zoomInOutLabel2);
        zoomInOutLabel2.setBounds(42, 42, 65, 12);

        zoomInOutLabel3.setFont(new Font("LucidaSans", 0, 8));
        zoomInOutLabel3.setText("* Scroll wheel");
        zoomInOutPanel.add(zoomInOutLabel3);
        zoomInOutLabel3.setBounds(42, 56, 65, 12);

        add(zoomInOutPanel);
        // Left half of the panel: zoom slider and usage hints.
        zoomInOutPanel.setBounds(0, 0, 110, 80);

        zoomDirectionPanel.setBackground(new Color(255, 255, 255));
        zoomDirectionPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        zoomDirectionPanel.setOpaque(false);
        zoomDirectionPanel.setLayout(null);

        zoomCenterCursorButton.setBackground(new Color(255, 255, 255));
        // Sharing this group with zoomCenterDefaultButton lets only one centering mode be selected
        // at a time.
        zoomCenterButtonGroup.add(zoomCenterCursorButton);
        zoomCenterCursorButton.setFont(new Font("LucidaSans", 0, 10));
        zoomCenterCursorButton.setSelected(true);
        zoomCenterCursorButton.setText("Center at cursor");
        zoomCenterCursorButton.setHorizontalAlignment(SwingConstants.LEFT);
        zoomCenterCursorButton.setOpaque(false);
        zoomDirectionPanel.add(zoomCenterCursorButton);
        zoomCenterCursorButton.setBounds(0, 10, 110, 16);

        zoomCenterDefaultButton.setBackground(new Color(255, 255, 255));
        zoomCenterButtonGroup.add(zoomCenterDefaultButton);
        zoomCenterDefaultButton.setFont(new Font("LucidaSans", 0, 10));
        zoomCenterDefaultButton.setText("Center at default");
        zoomCenterDefaultButton.setOpaque(false);
        zoomDirectionPanel.add(zoomCenterDefaultButton);
        zoomCenterDefaultButton.setBounds(0, 30, 110, 16);

        commaLabel.setFont(new Font("LucidaSans", 1, 14));
        commaLabel.setHorizontalAlignment(SwingConstants.CENTER);
        commaLabel.setText(",");
        zoomDirectionPanel.add(commaLabel);
        // With the labels around it, the row reads "( x , y )": "(" at x=1, x field 7–52, comma at
        // 53, y field 57–102, ")" at 103.
        commaLabel.setBounds(53, 55, 3, 17);

        rightParenthesisLabel.setFont(new Font("LucidaSans", 1, 14));
        rightParenthesisLabel.setHorizontalAlignment(SwingConstants.CENTER);
        rightParenthesisLabel.setText(")");
        zoomDirectionPanel.add(rightParenthesisLabel);
        rightParenthesisLabel.setBounds(103, 53, 5, 17);

        // Both center fields get the same light tint so they stand out as editable against the
        // white panel.
        yCenterField.setBackground(new Color(242, 242, 251));
        zoomDirectionPanel.add(yCenterField);
        yCenterField.setBounds(57, 55, 45, 16);

        xCenterField.setBackground(new Color(242, 242, 251));
        zoomDirectionPanel.add(xCenterField);
        xCenterField.setBounds(7, 55, 45, 16);

        leftParenthesisLabel.setFont(new Font("LucidaSans", 1, 14));
        leftParenthesisLabel.setHorizontalAlignment(SwingConstants.CENTER);
        leftParenthesisLabel.setText("(");
        zoomDirectionPanel.add(leftParenthesisLabel);
        leftParenthesisLabel.setBounds(1, 53, 5, 17);

        add(zoomDirectionPanel);
        // Right half of the panel: centering mode and center-point fields.
        zoomDirectionPanel.setBounds(110, 0, 110, 80);

    }                                                   
    // </editor-fold>
    // Variables declaration - do not modify                     
    private javax.swing.JLabel commaLabel;
    private javax.swing.JLabel leftParenthesisLabel;
    private javax.swing.JLabel minusLabel;
    private javax.swing.JLabel plusLabel;
    private javax.swing.JLabel rightParenthesisLabel;
    /**
     * The center fields and slider are handed to the helper in the constructor, so the helper and
     * this panel refer to the same widget objects.
     */
    private com.bribefen.functionfield.DoubleField xCenterField;
    private com.bribefen.functionfield.DoubleField yCenterField;
    /**
     * Kept as a field only so initComponents can group the two centering buttons; it is not
     * otherwise read.
     */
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
    // End of variables declaration                   
    }
