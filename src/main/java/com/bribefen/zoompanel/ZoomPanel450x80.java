/*
 * A 450 by 80 pixel Swing panel of zoom controls. It holds a vertical zoom slider, two radio
 * buttons that choose where zooming is centred, and x and y centre fields. The constructor builds
 * the widgets, hands them to a ZoomPanelMethods helper, and wires their mouse, key and focus
 * events to public handlers. Each handler, and nearly every other public method, only forwards to
 * that helper. Property changes fired by the helper are re-fired from this panel, so outside code
 * listens to the panel, not the helper.
 */
package com.bribefen.zoompanel;

import com.bribefen.functionfield.DoubleField;
import com.bribefen.grapher2d.Grapher2D;
import com.bribefen.slider.Slider;

import java.awt.Color;

import javax.swing.JRadioButton;

public class ZoomPanel450x80 extends javax.swing.JPanel implements ZoomPanelInterface {
	/**
	 * Stays null until the constructor creates it after initComponents, so initComponents must not
	 * call any method that forwards to it.
	 */
	private ZoomPanelMethods zpm = null;

    /** Creates new form ZoomPanel450x80 */
    public ZoomPanel450x80() {
        // Must run before the helper setters below, because the widget fields it assigns are null
        // until then.
        initComponents();
        // The panel and its two child panels use null layouts, so this fixed size has to match the
        // absolute bounds set in initComponents: two 225-wide panels side by side.
        setSize(450,80);
        zpm = new ZoomPanelMethods();
        // The helper gets the same widget instances that are laid out here, so whatever it writes
        // into the fields or slider shows on screen.
        zpm.setXCenterField(xCenterField);
        zpm.setYCenterField(yCenterField);
        zpm.setZoomCenterCursorButton(zoomCenterCursorButton);
        zpm.setZoomCenterDefaultButton(zoomCenterDefaultButton);
        zpm.setZoomSlider(zoomSlider);
        // Each listener only calls the matching public handler below, which forwards the event to
        // the helper; the slider reacts to drag, key press, enter, exit and release.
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
    	// Focus gain on either centre field is reported to the helper, which can then return the
    	// field through getFocusField.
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
    	// This is the bridge that lets listeners registered on the panel receive the helper's
    	// property changes.
    	zpm.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
    		public void propertyChange(java.beans.PropertyChangeEvent evt) {
    			zoomPanelPropertyChange(evt);
    		}
    	});
    }

    /**
     * Re-fires with the same name and values; as with any PropertyChangeSupport, nothing reaches
     * listeners when old and new values are equal and non-null.
     */
    private void zoomPanelPropertyChange(java.beans.PropertyChangeEvent evt) {
    	firePropertyChange(evt.getPropertyName(), evt.getOldValue(), evt.getNewValue());
    }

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

	public void clearAll() {
		zpm.clearAll();
	}

	/**
	 * No component in this panel is wired to this or to zoomByMouseWheel; callers pass their own
	 * mouse events in.
	 */
	public void zoomByClicking (java.awt.event.MouseEvent evt) {
		zpm.zoomByClicking(evt);
	}

	public void zoomByMouseWheel(java.awt.event.MouseWheelEvent evt) {
		zpm.zoomByMouseWheel(evt);
	}

	public void clearLabels () {
		zpm.clearLabels();
	}

	public Color getFieldColor() {
		return zpm.getFieldColor();
	}

	public void setFieldColor(Color fieldColor) {
		zpm.setFieldColor(fieldColor);
	}

    /**
     * These simply defer to JComponent, and the listeners added here are the ones that receive
     * events re-fired by zoomPanelPropertyChange.
     */
    public void addPropertyChangeListener(java.beans.PropertyChangeListener l) {
    	super.addPropertyChangeListener(l);
    }

    public void removePropertyChangeListener(java.beans.PropertyChangeListener l) {
    	super.removePropertyChangeListener(l);
    }

	public Grapher2D getGrapher() {
		return zpm.getGrapher();
	}

	public void setGrapher(Grapher2D grapher) {
		zpm.setGrapher(grapher);
	}

	public javax.swing.JTextField getFocusField() {
		return zpm.getFocusField();
	}

	public void register(Grapher2D grapher) {
		zpm.register(grapher);
	}

	public DoubleField getXCenterField() {
		return zpm.getXCenterField();
	}

	/**
	 * Replaces only the helper's reference. The field laid out in this panel, and its focus
	 * listener, stay on the original instance, and the new field is not added to the layout. The
	 * same holds for the other widget setters.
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

	public void setZoomSlider(Slider zoomSlider) {
		zpm.setZoomSlider(zoomSlider);
	}

	public javax.swing.JRadioButton getZoomCenterCursorButton() {
		return zpm.getZoomCenterCursorButton();
	}

	public void setZoomCenterCursorButton(JRadioButton zoomCenterCursorButton) {
		zpm.setZoomCenterCursorButton(zoomCenterCursorButton);
	}

	public javax.swing.JRadioButton getZoomCenterDefaultButton() {
		return zpm.getZoomCenterDefaultButton();
	}

	public void setZoomCenterDefaultButton(JRadioButton zoomCenterDefaultButton) {
		zpm.setZoomCenterDefaultButton(zoomCenterDefaultButton);
	}

	/**
	 * Unlike the centre buttons, the both, x and y buttons are never passed to the helper by the
	 * constructor; the helper only gets them through these setters.
	 */
	public javax.swing.JRadioButton getZoomBothButton() {
		return zpm.getZoomBothButton();
	}

	public void setZoomBothButton(JRadioButton zoomBothButton) {
		zpm.setZoomBothButton(zoomBothButton);
	}

	public javax.swing.JRadioButton getZoomXButton() {
		return zpm.getZoomXButton();
	}

	public void setZoomXButton(JRadioButton zoomXButton) {
		zpm.setZoomXButton(zoomXButton);
	}

	public javax.swing.JRadioButton getZoomYButton() {
		return zpm.getZoomYButton();
	}

	public void setZoomYButton(JRadioButton zoomYButton) {
		zpm.setZoomYButton(zoomYButton);
	}
    /**
     * All assigned in initComponents; the ones passed to the helper in the constructor are shared
     * with it.
     */
    private javax.swing.JLabel commaLabel;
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

    /**
     * Builds two etched gray sub-panels with absolute positions. The left holds the slider and
     * usage hints. The right holds the centre choice and the (x, y) fields.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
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

        setBackground(new java.awt.Color(255, 255, 255));
        setOpaque(false);
        // With a null layout, every child needs explicit setBounds or it will not be visible.
        setLayout(null);

        zoomInOutPanel.setBackground(java.awt.Color.gray);
        zoomInOutPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        zoomInOutPanel.setLayout(null);

        minusLabel.setFont(new java.awt.Font("LucidaSans", 1, 10));
        minusLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        // The minus label sits at the bottom of the vertical slider (y 65) and the plus label at
        // the top (y 0), marking which direction zooms in.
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

        zoomSlider.setForeground(new java.awt.Color(0, 0, 0));
        // The integer range is 0 to 12 in steps of 1, with ticks drawn every 1 and 2. Snapping
        // keeps it on one of those 13 whole positions.
        zoomSlider.setMajorTickSpacing(2);
        zoomSlider.setMaximum(12);
        zoomSlider.setMinorTickSpacing(1);
        zoomSlider.setOrientation(javax.swing.SwingConstants.VERTICAL);
        zoomSlider.setPaintTicks(true);
        zoomSlider.setPaintTrack(false);
        zoomSlider.setSnapToTicks(true);
        // The integer value 6 is the middle of 0..12, which lines up with 0.0, the middle of the
        // double range -6.0..6.0 set below.
        zoomSlider.setValue(6);
        zoomSlider.setDoubleBuffered(true);
        zoomSlider.setDoubleMax(6.0);
        zoomSlider.setDoubleMin(-6.0);
        zoomSlider.setDoubleVal(0.0);
        // Not opaque, so the gray zoomInOutPanel shows through behind the ticks.
        zoomSlider.setOpaque(false);
        zoomInOutPanel.add(zoomSlider);
        zoomSlider.setBounds(5, 0, 30, 80);

        // The hint labels sit to the right of the slider at x 75, stacked about every 17 pixels.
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
        // Fills the left half, x 0 to 225, at the panel's full height of 80.
        zoomInOutPanel.setBounds(0, 0, 225, 80);

        zoomDirectionPanel.setBackground(java.awt.Color.gray);
        zoomDirectionPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        zoomDirectionPanel.setLayout(null);

        zoomCenterCursorButton.setBackground(new java.awt.Color(255, 255, 255));
        // Both centre buttons share one ButtonGroup, so selecting one clears the other, and the
        // cursor option starts selected.
        zoomCenterButtonGroup.add(zoomCenterCursorButton);
        zoomCenterCursorButton.setFont(new java.awt.Font("LucidaSans", 0, 10));
        zoomCenterCursorButton.setSelected(true);
        zoomCenterCursorButton.setText("Center zoom at cursor");
        // The white background set above is hidden, because the button is not opaque and the gray
        // panel shows instead.
        zoomCenterCursorButton.setOpaque(false);
        zoomDirectionPanel.add(zoomCenterCursorButton);
        zoomCenterCursorButton.setBounds(38, 10, 134, 16);

        zoomCenterDefaultButton.setBackground(new java.awt.Color(255, 255, 255));
        zoomCenterButtonGroup.add(zoomCenterDefaultButton);
        zoomCenterDefaultButton.setFont(new java.awt.Font("LucidaSans", 0, 10));
        zoomCenterDefaultButton.setText("Center zoom at default");
        zoomCenterDefaultButton.setOpaque(false);
        zoomDirectionPanel.add(zoomCenterDefaultButton);
        zoomCenterDefaultButton.setBounds(38, 30, 144, 16);

        commaLabel.setFont(new java.awt.Font("LucidaSans", 1, 14));
        commaLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        commaLabel.setText(",");
        zoomDirectionPanel.add(commaLabel);
        // The parenthesis and comma labels frame the two fields so they read as (x, y). The x
        // field starts at 10, the comma is at 106 and the y field is at 112.
        commaLabel.setBounds(106, 55, 3, 17);

        rightParenthesisLabel.setFont(new java.awt.Font("LucidaSans", 1, 14));
        rightParenthesisLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        rightParenthesisLabel.setText(")");
        zoomDirectionPanel.add(rightParenthesisLabel);
        rightParenthesisLabel.setBounds(209, 53, 5, 17);

        // Both centre fields get the same light tint; getFieldColor and setFieldColor go through
        // the helper, not these widgets directly.
        yCenterField.setBackground(new java.awt.Color(242, 242, 251));
        yCenterField.setFont(new java.awt.Font("LucidaSans", 0, 10));
        zoomDirectionPanel.add(yCenterField);
        yCenterField.setBounds(112, 55, 95, 16);

        xCenterField.setBackground(new java.awt.Color(242, 242, 251));
        xCenterField.setFont(new java.awt.Font("LucidaSans", 0, 10));
        zoomDirectionPanel.add(xCenterField);
        xCenterField.setBounds(10, 55, 95, 16);

        leftParenthesisLabel.setFont(new java.awt.Font("LucidaSans", 1, 14));
        leftParenthesisLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        leftParenthesisLabel.setText("(");
        zoomDirectionPanel.add(leftParenthesisLabel);
        leftParenthesisLabel.setBounds(4, 53, 5, 17);

        add(zoomDirectionPanel);
        // Fills the right half, starting where the left panel ends at x 225.
        zoomDirectionPanel.setBounds(225, 0, 225, 80);

    }//GEN-END:initComponents

}
