/*
 * A fixed 220 by 80 Swing panel for controlling zoom on a graph: the left half holds a vertical
 * zoom slider with usage hints, and the right half holds two radio buttons choosing the zoom
 * center plus x and y fields for that center. The constructor builds the widgets, hands them to a
 * ZoomPanelMethods helper, and then attaches listeners. Each listener calls one of this panel's
 * handler methods, and each handler forwards to the helper. All other interface methods also
 * forward to the helper. Property changes fired by the helper are fired again from this panel, so
 * outside code only needs to listen to the panel.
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

public class ZoomPanel220x80WithCtrlLabel 
        extends javax.swing.JPanel
        implements ZoomPanelInterface 
{
    /**
     * Assigned once in the constructor, before any listener is attached. Every public method below
     * forwards to it, so it must be set before any of them can work; until then, a call would hit
     * a null reference.
     */
    private ZoomPanelMethods zpm = null;
    
    /**
     * Creates new form ZoomPanel220x80WithCtrlLabel
     */
    public ZoomPanel220x80WithCtrlLabel() 
    {
        // Has to run first, because the setter calls below pass the widget references it creates,
        // and those fields are null until it returns.
        initComponents();
        // The panel uses absolute positioning. The two sub-panels, each 110 wide at x 0 and x 110,
        // fill this 220 by 80 area exactly.
        this.setSize(220, 80);
        
        zpm = new ZoomPanelMethods();
        zpm.setXCenterField(xCenterField);
        zpm.setYCenterField(yCenterField);
        zpm.setZoomCenterCursorButton(zoomCenterCursorButton);
        zpm.setZoomCenterDefaultButton(zoomCenterDefaultButton);
        zpm.setZoomSlider(zoomSlider);
        
        // initComponents selected the cursor button. Both buttons share zoomCenterButtonGroup, so
        // selecting the default button here clears the cursor button, and the panel starts out
        // centered at the default.
        zoomCenterDefaultButton.setSelected(true);
        
        // Listeners are attached here, after zpm is assigned. Events can only arrive after
        // construction, so the forwarding handlers always find a helper.
        zoomSlider.addMouseMotionListener(
                new java.awt.event.MouseMotionAdapter() 
                {
                    @Override
                    public void mouseDragged(java.awt.event.MouseEvent evt) 
                    {
                        zoomSliderMouseDragged(evt);
                    }
                });

        zoomSlider.addKeyListener(
                new java.awt.event.KeyAdapter() 
                {
                    @Override
                    public void keyPressed(java.awt.event.KeyEvent evt) 
                    {
                        zoomSliderKeyPressed(evt);
                    }
                });

        // A single adapter covers the three slider mouse events the helper handles: enter, exit
        // and release. Drags arrive through the motion listener above.
        zoomSlider.addMouseListener(
                new java.awt.event.MouseAdapter() 
                {
                    @Override
                    public void mouseEntered(java.awt.event.MouseEvent evt) 
                    {
                        zoomSliderMouseEntered(evt);
                    }

                    @Override
                    public void mouseExited(java.awt.event.MouseEvent evt) 
                    {
                        zoomSliderMouseExited(evt);
                    }

                    @Override
                    public void mouseReleased(java.awt.event.MouseEvent evt) 
                    {
                        zoomSliderMouseReleased(evt);
                    }
                });

        // Focus events on the two center fields let the helper react when the user starts editing
        // a coordinate. getFocusField exposes the field it tracks.
        yCenterField.addFocusListener(
                new java.awt.event.FocusAdapter() 
                {
                    @Override
                    public void focusGained(java.awt.event.FocusEvent evt) 
                    {
                        yCenterFieldFocusGained(evt);
                    }
                });

        xCenterField.addFocusListener(
                new java.awt.event.FocusAdapter() 
                {
                    @Override
                    public void focusGained(java.awt.event.FocusEvent evt) 
                    {
                        xCenterFieldFocusGained(evt);
                    }
                });
        
        // Relays the helper's property events. Listeners registered on this panel receive them
        // with the panel as the event source, not the helper.
        zpm.addPropertyChangeListener(new PropertyChangeListener() 
        {
            @Override
            public void propertyChange(PropertyChangeEvent evt) 
            {
                zoomPanelPropertyChange(evt);
            }
        });
    }
    
    /**
     * Component.firePropertyChange sends nothing when the old and new values are equal and
     * non-null, so a helper event that reports no change is dropped here.
     */
    private void zoomPanelPropertyChange(java.beans.PropertyChangeEvent evt) 
    {
        this.firePropertyChange (evt.getPropertyName(), evt.getOldValue(), evt.getNewValue());
       
    }
    
    /**
     * Public because ZoomPanelInterface declares it. Callers can also drive the helper directly
     * with a synthetic event.
     */
    @Override
    public void xCenterFieldFocusGained(java.awt.event.FocusEvent evt)
    {
        zpm.xCenterFieldFocusGained(evt);
    }    
    
    @Override
    public void yCenterFieldFocusGained(java.awt.event.FocusEvent evt) {

        zpm.yCenterFieldFocusGained(evt);
    }
    @Override
    public void zoomSliderKeyPressed(java.awt.event.KeyEvent evt) 
    {

        zpm.zoomSliderKeyPressed(evt);
    }

   @Override
    public void zoomSliderMouseDragged(java.awt.event.MouseEvent evt) 
    {
        zpm.zoomSliderMouseDragged(evt);
    }

    @Override
    public void zoomSliderMouseEntered(java.awt.event.MouseEvent evt) 
    {
        zpm.zoomSliderMouseEntered(evt);
    }

    @Override
    public void zoomSliderMouseExited(java.awt.event.MouseEvent evt) 
    {
        zpm.zoomSliderMouseExited(evt);
    }

    @Override
    public void zoomSliderMouseReleased(java.awt.event.MouseEvent evt) 
    {
        zpm.zoomSliderMouseReleased(evt);
    }
    
    /**
     * Delegates to the helper; the reset itself happens entirely inside it.
     */
    @Override
    public void clearAll()
    {
       zpm.clearAll();
    }

    /**
     * Nothing in this class calls this or listens to a graph. Graph clicks and wheel turns reach
     * the helper only when outside code forwards them here or through register.
     */
    @Override
    public void zoomByClicking(java.awt.event.MouseEvent evt) 
    {
        zpm.zoomByClicking(evt);
    }

    @Override
    public void zoomByMouseWheel(java.awt.event.MouseWheelEvent evt)
    {
        zpm.zoomByMouseWheel(evt);
    }
    
    @Override
    public void clearLabels()
    {
        zpm.clearLabels();
    }
    
    @Override
    public Color getFieldColor()
    {
        return zpm.getFieldColor();
    }

    @Override
    public void setFieldColor(Color fieldColor) 
    {
        zpm.setFieldColor(fieldColor);
    }
    /**
     * Widgets created and laid out by initComponents. The six center-related ones are also handed
     * to zpm in the constructor, so both hold the same instances.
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
    // End of variables declaration//GEN-END:variables
    
    @Override
    public void addPropertyChangeListener(java.beans.PropertyChangeListener l) 
    {
        // Declared again only to match ZoomPanelInterface. Listeners go into the panel's own
        // support list, which is where zoomPanelPropertyChange fires the relayed events.
        super.addPropertyChangeListener(l);
    }
    @Override
    public void removePropertyChangeListener(java.beans.PropertyChangeListener l) {
        super.removePropertyChangeListener(l);
    }

    @Override
    public Grapher2D getGrapher() 
    {
        return zpm.getGrapher();
    }

    @Override
    public void setGrapher(Grapher2D grapher) 
    {
        zpm.setGrapher(grapher);
    }
    
    @Override
    public JTextField getFocusField()
    {
        return zpm.getFocusField();
    }
    
    /**
     * Forwards the graph to the helper. How the helper connects to it is decided there.
     */
    @Override
    public void register(Grapher2D grapher)
    {
        zpm.register(grapher);
    }
    
    @Override
    public DoubleField getXCenterField() 
    {
        return zpm.getXCenterField();
    }

    /**
     * Only the helper's reference changes. The field built by initComponents stays in the layout
     * and keeps the focus listener added in the constructor; a replacement field gets no listener
     * from this class.
     */
    @Override
    public void setXCenterField(DoubleField xCenterField) 
    {
        zpm.setXCenterField(xCenterField);
    }

    @Override
    public DoubleField getYCenterField() 
    {
        return zpm.getYCenterField();
    }

    @Override
    public void setYCenterField(DoubleField yCenterField) 
    {
        zpm.setYCenterField(yCenterField);        
    }

    @Override
    public Slider getZoomSlider() 
    {
        return zpm.getZoomSlider();
    }

    /**
     * As with the center fields, the replacement slider gets none of the mouse and key listeners
     * the constructor put on the original.
     */
    @Override
    public void setZoomSlider(Slider zoomSlider) 
    {
        zpm.setZoomSlider(zoomSlider);
    }

    @Override
    public JRadioButton getZoomCenterCursorButton() 
    {
        return zpm.getZoomCenterCursorButton();
    }

    @Override
    public void setZoomCenterCursorButton(JRadioButton zoomCenterCursorButton) 
    {
        zpm.setZoomCenterCursorButton(zoomCenterCursorButton);

    }

    @Override
    public JRadioButton getZoomCenterDefaultButton() 
    {
        return zpm.getZoomCenterDefaultButton();
    }

    @Override
    public void setZoomCenterDefaultButton(JRadioButton zoomCenterDefaultButton) 
    {
        zpm.setZoomCenterDefaultButton(zoomCenterDefaultButton);
    }

    /**
     * This panel never creates both, X or Y axis buttons. The helper holds such buttons only if a
     * caller supplies them through the setters below.
     */
    @Override
    public JRadioButton getZoomBothButton() 
    {
        return zpm.getZoomBothButton();
    }

    @Override
    public void setZoomBothButton(JRadioButton zoomBothButton) 
    {
        zpm.setZoomBothButton(zoomBothButton);
    }

    @Override
    public JRadioButton getZoomXButton() 
    {
        return zpm.getZoomXButton();
    }

    @Override
    public void setZoomXButton(JRadioButton zoomXButton) 
    {
        zpm.setZoomXButton(zoomXButton);
    }

    @Override
    public JRadioButton getZoomYButton() 
    {
        return zpm.getZoomYButton();
    }

    @Override
    public void setZoomYButton(JRadioButton zoomYButton) 
    {
        zpm.setZoomYButton(zoomYButton);
    }


    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Builds the widget tree. It is called once from the constructor, before zpm exists, and
        // has no dependence on the helper.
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
        // Null layout means every child is placed by its setBounds call. Moving a widget requires
        // editing those coordinates by hand.
        setLayout(null);

        zoomInOutPanel.setBackground(new java.awt.Color(255, 255, 255));
        zoomInOutPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        zoomInOutPanel.setOpaque(false);
        zoomInOutPanel.setLayout(null);

        minusLabel.setFont(new java.awt.Font("LucidaSans", 1, 10)); // NOI18N
        minusLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        minusLabel.setText("(-)");
        minusLabel.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        zoomInOutPanel.add(minusLabel);
        // The minus label sits at the bottom and the plus label at the top of the vertical slider,
        // which is 77 tall at y 1.
        minusLabel.setBounds(29, 65, 16, 13);

        plusLabel.setFont(new java.awt.Font("LucidaSans", 1, 10)); // NOI18N
        plusLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        plusLabel.setText("(+)");
        plusLabel.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        zoomInOutPanel.add(plusLabel);
        plusLabel.setBounds(29, 0, 16, 13);

        zoomSlider.setForeground(new java.awt.Color(0, 0, 0));
        // A minor spacing of 1 combined with snapToTicks keeps the integer value on whole steps
        // between 0 and the maximum of 12. The double range of -6.0 to 6.0 is configured
        // separately on the custom slider.
        zoomSlider.setMajorTickSpacing(2);
        zoomSlider.setMaximum(12);
        zoomSlider.setMinorTickSpacing(1);
        zoomSlider.setOrientation(javax.swing.SwingConstants.VERTICAL);
        zoomSlider.setPaintTicks(true);
        zoomSlider.setPaintTrack(false);
        zoomSlider.setSnapToTicks(true);
        zoomSlider.setValue(6);
        zoomSlider.setDoubleMax(6.0);
        zoomSlider.setDoubleMin(-6.0);
        zoomSlider.setOpaque(false);
        zoomInOutPanel.add(zoomSlider);
        zoomSlider.setBounds(1, 1, 30, 77);

        // The four hint labels are stacked 14 pixels apart (y 14, 28, 42, 56) to the right of the
        // slider.
        zoomInOutLabel.setFont(new java.awt.Font("LucidaSans", 0, 8));
        zoomInOutLabel.setText("To zoom:");
        zoomInOutPanel.add(zoomInOutLabel);
        zoomInOutLabel.setBounds(40, 14, 65, 12);

        zoomInOutLabel1.setFont(new java.awt.Font("LucidaSans", 0, 8));
        zoomInOutLabel1.setText("* R/L click graph");
        zoomInOutPanel.add(zoomInOutLabel1);
        zoomInOutLabel1.setBounds(42, 28, 65, 12);

        zoomInOutLabel2.setFont(new java.awt.Font("LucidaSans", 0, 8));
        zoomInOutLabel2.setText("* Drag slider");
        zoomInOutPanel.add(zoomInOutLabel2);
        zoomInOutLabel2.setBounds(42, 42, 65, 12);

        zoomInOutLabel3.setFont(new java.awt.Font("LucidaSans", 0, 8));
        zoomInOutLabel3.setText("* Scroll wheel");
        zoomInOutPanel.add(zoomInOutLabel3);
        zoomInOutLabel3.setBounds(42, 56, 65, 12);

        // This sub-panel forms the left half, from 0 to 110.
        add(zoomInOutPanel);
        zoomInOutPanel.setBounds(0, 0, 110, 80);

        zoomDirectionPanel.setBackground(new java.awt.Color(255, 255, 255));
        zoomDirectionPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        zoomDirectionPanel.setOpaque(false);
        zoomDirectionPanel.setLayout(null);

        zoomCenterCursorButton.setBackground(new java.awt.Color(255, 255, 255));
        zoomCenterButtonGroup.add(zoomCenterCursorButton);
        zoomCenterCursorButton.setFont(new java.awt.Font("LucidaSans", 0, 10)); // NOI18N
        // This selection is temporary: the constructor switches it to the default button after
        // initComponents returns.
        zoomCenterCursorButton.setSelected(true);
        zoomCenterCursorButton.setText("Center at cursor");
        zoomCenterCursorButton.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        zoomCenterCursorButton.setOpaque(false);
        zoomDirectionPanel.add(zoomCenterCursorButton);
        zoomCenterCursorButton.setBounds(0, 2, 110, 16);

        zoomCenterDefaultButton.setBackground(new java.awt.Color(255, 255, 255));
        zoomCenterButtonGroup.add(zoomCenterDefaultButton);
        zoomCenterDefaultButton.setFont(new java.awt.Font("LucidaSans", 0, 10)); // NOI18N
        zoomCenterDefaultButton.setText("Center at default");
        zoomCenterDefaultButton.setOpaque(false);
        zoomDirectionPanel.add(zoomCenterDefaultButton);
        zoomCenterDefaultButton.setBounds(0, 23, 110, 16);

        commaLabel.setFont(new java.awt.Font("LucidaSans", 1, 14)); // NOI18N
        commaLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        commaLabel.setText(",");
        zoomDirectionPanel.add(commaLabel);
        commaLabel.setBounds(53, 43, 3, 17);

        rightParenthesisLabel.setFont(new java.awt.Font("LucidaSans", 1, 14)); // NOI18N
        rightParenthesisLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        rightParenthesisLabel.setText(")");
        zoomDirectionPanel.add(rightParenthesisLabel);
        rightParenthesisLabel.setBounds(103, 43, 5, 17);

        // Both center fields get the same light tint. setFieldColor on the helper may change it
        // later.
        yCenterField.setBackground(new java.awt.Color(242, 242, 251));
        zoomDirectionPanel.add(yCenterField);
        // The y field covers x 57 to 102, between the comma at 53 and the right parenthesis at
        // 103.
        yCenterField.setBounds(57, 45, 45, 16);

        xCenterField.setBackground(new java.awt.Color(242, 242, 251));
        zoomDirectionPanel.add(xCenterField);
        // The x field covers x 7 to 52, so the labels and fields read as "( x , y )" from left to
        // right.
        xCenterField.setBounds(7, 45, 45, 16);

        leftParenthesisLabel.setFont(new java.awt.Font("LucidaSans", 1, 14)); // NOI18N
        leftParenthesisLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        leftParenthesisLabel.setText("(");
        zoomDirectionPanel.add(leftParenthesisLabel);
        leftParenthesisLabel.setBounds(1, 43, 5, 17);

        ctrlClickLabel.setFont(new java.awt.Font("Lucida Sans", 0, 9));
        ctrlClickLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        ctrlClickLabel.setText("ctrl+click resets center");
        zoomDirectionPanel.add(ctrlClickLabel);
        // The hint sits under the coordinate row at y 63 and spans almost the full sub-panel
        // width.
        ctrlClickLabel.setBounds(1, 63, 106, 16);

        add(zoomDirectionPanel);
        // The right half starts at x 110, directly after the zoom sub-panel.
        zoomDirectionPanel.setBounds(110, 0, 110, 80);
    }// </editor-fold>//GEN-END:initComponents

}
