/*
 * Builds a fixed-size 410 by 150 zoom control form and hands its working controls to the ZoomPanel
 * base class. The constructor first runs initComponents, which creates every child, places each
 * one at absolute pixel bounds and puts the radio buttons into groups. Only then does it pass the
 * two center fields, the two center-mode buttons, the three direction buttons and the slider to
 * uploadComponents, because those fields are still null before initComponents runs. The labels,
 * sub-panels and button groups stay private to this class and are not passed on.
 */
package com.bribefen.zoompanel;

import com.bribefen.functionfield.DoubleField;
import com.bribefen.slider.Slider;

import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingConstants;

public class ZoomPanel410x150 extends ZoomPanel {
    
    /** Creates new form ZoomPanel410x150 */
    public ZoomPanel410x150() {
        initComponents();
        // The arguments run: center x field, center y field, cursor-center button, default-center
        // button, x-only, y-only and both-directions buttons, then the slider. Keep this order in
        // step with the uploadComponents parameter list when adding or reordering controls.
        uploadComponents(xCenterField, yCenterField, zoomCenterCursorButton, zoomCenterDefaultButton, zoomXButton, zoomYButton, zoomBothButton, zoomSlider);
        // The three sub-panels placed in initComponents span x 2..408 and y 2..148, which leaves a
        // 2-pixel margin inside this 410 by 150 size.
        setSize(410, 150);
        
    }
    
    
    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        // Every child is constructed before any of them is configured, so the later add and
        // setBounds calls never touch a null field.
        zoomCenterButtonGroup = new ButtonGroup();
        zoomDirectionButtonGroup = new ButtonGroup();
        zoomInOutPanel = new JPanel();
        zoomInOutLabel = new JLabel();
        minusLabel = new JLabel();
        plusLabel = new JLabel();
        zoomSlider = new Slider();
        zoomCenterPanel = new JPanel();
        zoomCenterCursorButton = new JRadioButton();
        zoomCenterDefaultButton = new JRadioButton();
        leftParenthesisLabel = new JLabel();
        xCenterField = new DoubleField();
        yCenterField = new DoubleField();
        rightParenthesisLabel = new JLabel();
        commaLabel = new JLabel();
        zoomDirectionPanel = new JPanel();
        zoomBothButton = new JRadioButton();
        zoomXButton = new JRadioButton();
        zoomYButton = new JRadioButton();
        
        setBackground(new Color(255, 255, 255));
        setBorder(BorderFactory.createEtchedBorder());
        // With a null layout, each child below is positioned only by its own setBounds call, so
        // moving a control means editing its bounds and perhaps its neighbours'. setOpaque(false)
        // stops Swing from painting the white background, so the parent shows through; the same
        // pattern repeats on each sub-panel and button.
        setOpaque(false);
        setLayout(null);
        
        zoomInOutPanel.setBackground(new Color(255, 255, 255));
        zoomInOutPanel.setBorder(BorderFactory.createEtchedBorder());
        zoomInOutPanel.setOpaque(false);
        zoomInOutPanel.setLayout(null);
        
        // Font style 1 is Font.BOLD; the center fields later use 0, which is Font.PLAIN.
        zoomInOutLabel.setFont(new Font("LucidaSans", 1, 10));
        zoomInOutLabel.setText("Right/left click on graph to zoom.");
        zoomInOutPanel.add(zoomInOutLabel);
        zoomInOutLabel.setBounds(26, 2, 173, 13);
        
        minusLabel.setFont(new Font("LucidaSans", 1, 10));
        minusLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        minusLabel.setText("(-)");
        minusLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
        zoomInOutPanel.add(minusLabel);
        minusLabel.setBounds(108, 81, 16, 13);
        
        plusLabel.setFont(new Font("LucidaSans", 1, 10));
        plusLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        plusLabel.setText("(+)");
        plusLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
        zoomInOutPanel.add(plusLabel);
        // The plus label sits at y 14, at the top end of the vertical slider (y 15..95), and the
        // minus label sits at y 81, near its bottom.
        plusLabel.setBounds(108, 14, 16, 13);
        
        zoomSlider.setForeground(new Color(0, 0, 0));
        // Minor ticks every 1 and major ticks every 2, with snapping, keep the integer value on
        // whole steps. The integer maximum of 12 equals the width of the double range -6.0..6.0
        // set below.
        zoomSlider.setMajorTickSpacing(2);
        zoomSlider.setMaximum(12);
        zoomSlider.setMinorTickSpacing(1);
        zoomSlider.setOrientation(SwingConstants.VERTICAL);
        zoomSlider.setPaintTicks(true);
        zoomSlider.setPaintTrack(false);
        zoomSlider.setSnapToTicks(true);
        // Starts at integer 6 together with double value 0.0, the midpoint of -6.0..6.0, so the
        // slider opens at the middle of its double range.
        zoomSlider.setValue(6);
        zoomSlider.setDoubleBuffered(true);
        zoomSlider.setDoubleMax(6.0);
        zoomSlider.setDoubleMin(-6.0);
        zoomSlider.setDoubleVal(0.0);
        zoomSlider.setOpaque(false);
        zoomInOutPanel.add(zoomSlider);
        zoomSlider.setBounds(79, 15, 30, 80);
        
        add(zoomInOutPanel);
        // This is the top-left block, 214 wide and 100 tall; the direction panel starts at x 216,
        // just to its right.
        zoomInOutPanel.setBounds(2, 2, 214, 100);
        
        zoomCenterPanel.setBackground(new Color(255, 255, 255));
        zoomCenterPanel.setBorder(BorderFactory.createEtchedBorder());
        zoomCenterPanel.setOpaque(false);
        zoomCenterPanel.setLayout(null);
        
        zoomCenterCursorButton.setBackground(new Color(255, 255, 255));
        zoomCenterButtonGroup.add(zoomCenterCursorButton);
        zoomCenterCursorButton.setFont(new Font("LucidaSans", 1, 10));
        // Putting both center buttons in one group makes them mutually exclusive, and this one
        // starts selected.
        zoomCenterCursorButton.setSelected(true);
        zoomCenterCursorButton.setText("Center zoom at cursor");
        zoomCenterCursorButton.setOpaque(false);
        zoomCenterPanel.add(zoomCenterCursorButton);
        zoomCenterCursorButton.setBounds(60, 2, 141, 16);
        
        zoomCenterDefaultButton.setBackground(new Color(255, 255, 255));
        zoomCenterButtonGroup.add(zoomCenterDefaultButton);
        zoomCenterDefaultButton.setFont(new Font("LucidaSans", 1, 10));
        zoomCenterDefaultButton.setText("Center zoom at default");
        zoomCenterDefaultButton.setOpaque(false);
        zoomCenterPanel.add(zoomCenterDefaultButton);
        zoomCenterDefaultButton.setBounds(210, 2, 144, 16);
        
        // The center row reads "( x , y )": the left parenthesis is at x 99, the x field covers
        // 105..200, the comma is at 201, the y field covers 207..302 and the right parenthesis is
        // at 303.
        leftParenthesisLabel.setFont(new Font("LucidaSans", 1, 14));
        leftParenthesisLabel.setHorizontalAlignment(SwingConstants.CENTER);
        leftParenthesisLabel.setText("(");
        zoomCenterPanel.add(leftParenthesisLabel);
        leftParenthesisLabel.setBounds(99, 18, 5, 24);
        
        xCenterField.setBackground(new Color(242, 242, 251));
        xCenterField.setFont(new Font("LucidaSans", 0, 10));
        zoomCenterPanel.add(xCenterField);
        xCenterField.setBounds(105, 24, 95, 16);
        
        yCenterField.setBackground(new Color(242, 242, 251));
        yCenterField.setFont(new Font("LucidaSans", 0, 10));
        zoomCenterPanel.add(yCenterField);
        yCenterField.setBounds(207, 24, 95, 16);
        
        rightParenthesisLabel.setFont(new Font("LucidaSans", 1, 14));
        rightParenthesisLabel.setHorizontalAlignment(SwingConstants.CENTER);
        rightParenthesisLabel.setText(")");
        zoomCenterPanel.add(rightParenthesisLabel);
        rightParenthesisLabel.setBounds(303, 18, 5, 24);
        
        commaLabel.setFont(new Font("LucidaSans", 1, 14));
        commaLabel.setHorizontalAlignment(SwingConstants.CENTER);
        commaLabel.setText(",");
        zoomCenterPanel.add(commaLabel);
        commaLabel.setBounds(201, 20, 3, 24);
        
        add(zoomCenterPanel);
        // This block spans the full width beneath the two upper blocks, from x 2 to 408 and from y
        // 102 to 148.
        zoomCenterPanel.setBounds(2, 102, 406, 46);
        
        zoomDirectionPanel.setBackground(new Color(255, 255, 255));
        zoomDirectionPanel.setBorder(BorderFactory.createEtchedBorder());
        zoomDirectionPanel.setOpaque(false);
        zoomDirectionPanel.setLayout(null);
        
        zoomBothButton.setBackground(new Color(255, 255, 255));
        zoomDirectionButtonGroup.add(zoomBothButton);
        zoomBothButton.setFont(new Font("LucidaSans", 1, 10));
        // The direction buttons share a second group, separate from the center group, so one
        // center mode and one direction are selected at the same time. Both directions starts
        // selected.
        zoomBothButton.setSelected(true);
        zoomBothButton.setText("Zoom both directions");
        zoomBothButton.setOpaque(false);
        zoomDirectionPanel.add(zoomBothButton);
        zoomBothButton.setBounds(25, 10, 136, 20);
        
        zoomXButton.setBackground(new Color(255, 255, 255));
        zoomDirectionButtonGroup.add(zoomXButton);
        zoomXButton.setFont(new Font("LucidaSans", 1, 10));
        zoomXButton.setText("Zoom x direction only");
        zoomXButton.setOpaque(false);
        zoomDirectionPanel.add(zoomXButton);
        zoomXButton.setBounds(25, 40, 136, 20);
        
        zoomYButton.setBackground(new Color(255, 255, 255));
        zoomDirectionButtonGroup.add(zoomYButton);
        zoomYButton.setFont(new Font("LucidaSans", 1, 10));
        zoomYButton.setText("Zoom y direction only");
        zoomYButton.setOpaque(false);
        zoomDirectionPanel.add(zoomYButton);
        zoomYButton.setBounds(25, 70, 136, 20);
        
        add(zoomDirectionPanel);
        // This is the right-hand block, x 216..408, with the same 100-pixel height as the zoom
        // in/out block.
        zoomDirectionPanel.setBounds(216, 2, 192, 100);
        
    }//GEN-END:initComponents
    
    
    // Variables declaration//GEN-BEGIN:variables
    private ButtonGroup zoomCenterButtonGroup;
    /**
     * The base class reaches the slider, the center fields and the radio buttons only through the
     * uploadComponents call. The groups, labels and sub-panels are used only inside
     * initComponents.
     */
    private ButtonGroup zoomDirectionButtonGroup;
    private JPanel zoomInOutPanel;
    private JLabel zoomInOutLabel;
    private JLabel minusLabel;
    private JLabel plusLabel;
    private Slider zoomSlider;
    private JPanel zoomCenterPanel;
    private JRadioButton zoomCenterCursorButton;
    private JRadioButton zoomCenterDefaultButton;
    private JLabel leftParenthesisLabel;
    private DoubleField xCenterField;
    private DoubleField yCenterField;
    private JLabel rightParenthesisLabel;
    private JLabel commaLabel;
    private JPanel zoomDirectionPanel;
    private JRadioButton zoomBothButton;
    private JRadioButton zoomXButton;
    private JRadioButton zoomYButton;
    // End of variables declaration//GEN-END:variables
    
}
