/*
 * Shows one editable point as a row laid out as number, "(", x field, ",", y field, ")", and
 * reports user activity through property change events. Hovering any of the six components toggles
 * highlightPointNow and fires "highlightPointNow". Focusing a field fires "focusField" with that
 * field as the new value. Leaving the fields and typing in the x field fire their own named
 * events. Listeners learn what happened from the event name and read the panel's public state.
 */
package com.bribefen.approxtool;

import com.bribefen.functionfield.DoubleField;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class PointPanel extends JPanel {

  public int pointPanelNum = 0;
  /**
   * True while the mouse is over any of the row's six components, false after it leaves one.
   */
  public boolean highlightPointNow = false;
  public JLabel numLabel;
  public JLabel pointCommaLabel;
  public JLabel pointLeftParentheseLabel;
  public JLabel pointRightParentheseLabel;
  public DoubleField xField;
  public DoubleField yField;

  /**
   * Reset the background of the x field.
   */
  public void clearXFieldLabel() {
    // Each field restores the background colour it stores itself, undoing any highlight set on it
    // elsewhere.
    xField.setBackground(xField.getBackgroundColor());
  }

  /**
   * Reset the background of the y field.
   */
  public void clearYFieldLabel() {
    yField.setBackground(yField.getBackgroundColor());
  }

  public void clearLabels() {
    clearXFieldLabel();
    clearYFieldLabel();
  }

  public void addPropertyChangeListener(PropertyChangeListener l) {
    super.addPropertyChangeListener(l);
  }


  public void removePropertyChangeListener(PropertyChangeListener l) {
    super.removePropertyChangeListener(l);
  }

  /**
   * Old and new values are both null, and the event is still delivered because they are not
   * non-null and equal; listeners must read highlightPointNow for the new state.
   */
  private void objectMouseEntered(MouseEvent evt) {
    highlightPointNow = true;
    firePropertyChange("highlightPointNow", null, null);
  }

  private void objectMouseExited(MouseEvent evt) {
    highlightPointNow = false;
    firePropertyChange("highlightPointNow", null, null);
  }

  /** Creates new form PointPanel */
  public PointPanel() {
    // The components must exist before any listener is attached below, so initComponents runs
    // first.
    initComponents();
    setBackground(Color.GRAY);
    // The same enter and exit pair goes on all six components, so hovering anywhere on the row
    // drives the highlight. Moving between components fires an exit and then an enter.
    numLabel.addMouseListener(new java.awt.event.MouseAdapter() {
      public void mouseEntered(MouseEvent evt) {
        objectMouseEntered(evt);
      }


      public void mouseExited(MouseEvent evt) {
        objectMouseExited(evt);
      }

    });
    pointLeftParentheseLabel.addMouseListener(new java.awt.event.MouseAdapter() {
      public void mouseEntered(MouseEvent evt) {
        objectMouseEntered(evt);
      }


      public void mouseExited(MouseEvent evt) {
        objectMouseExited(evt);
      }

    });
    pointRightParentheseLabel.addMouseListener(new java.awt.event.MouseAdapter() {
      public void mouseEntered(MouseEvent evt) {
        objectMouseEntered(evt);
      }


      public void mouseExited(MouseEvent evt) {
        objectMouseExited(evt);
      }

    });
    pointCommaLabel.addMouseListener(new java.awt.event.MouseAdapter() {
      public void mouseEntered(MouseEvent evt) {
        objectMouseEntered(evt);
      }


      public void mouseExited(MouseEvent evt) {
        objectMouseExited(evt);
      }

    });
    xField.addMouseListener(new java.awt.event.MouseAdapter() {
      public void mouseEntered(MouseEvent evt) {
        objectMouseEntered(evt);
      }


      public void mouseExited(MouseEvent evt) {
        objectMouseExited(evt);
      }

    });
    yField.addMouseListener(new java.awt.event.MouseAdapter() {
      public void mouseEntered(MouseEvent evt) {
        objectMouseEntered(evt);
      }


      public void mouseExited(MouseEvent evt) {
        objectMouseExited(evt);
      }

    });
  }

  /** This method is called from within the constructor to
   *  initialize the form.
   */
  private void initComponents() {//GEN-BEGIN:initComponents
    numLabel = new JLabel();
    xField = new DoubleField();
    yField = new DoubleField();
    pointRightParentheseLabel = new JLabel();
    pointLeftParentheseLabel = new JLabel();
    pointCommaLabel = new JLabel();
    // With no layout manager, each component keeps the fixed pixel bounds given by its setBounds
    // call, so the row reads left to right by x position.
    setLayout(null);
    numLabel.setFont(new java.awt.Font("Lucida Sans", 0, 10));
    numLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    numLabel.setText("15.");
    add(numLabel);
    numLabel.setBounds(1, 1, 15, 18);
    // This exit listener is in addition to the highlight listener added in the constructor, so
    // leaving the x field triggers both.
    xField.addMouseListener(new MouseAdapter() {
      public void mouseExited(MouseEvent evt) {
        xFieldMouseExited(evt);
      }

    });
    xField.addFocusListener(new java.awt.event.FocusAdapter() {
      public void focusGained(java.awt.event.FocusEvent evt) {
        xFieldFocusGained(evt);
      }

    });
    // Only the x field gets a key listener; the y field reports no typing.
    xField.addKeyListener(new java.awt.event.KeyAdapter() {
      public void keyTyped(KeyEvent evt) {
        xFieldKeyTyped(evt);
      }

    });

    add(xField);
    xField.setBounds(26, 1, 60, 18);
    yField.addMouseListener(new MouseAdapter() {
      public void mouseExited(MouseEvent evt) {
        yFieldMouseExited(evt);
      }

    });
    yField.addFocusListener(new java.awt.event.FocusAdapter() {
      public void focusGained(java.awt.event.FocusEvent evt) {
        yFieldFocusGained(evt);
      }

    });

    add(yField);
    yField.setBounds(95, 1, 60, 18);
    pointRightParentheseLabel.setFont(new java.awt.Font("Lucida Sans", 1, 10));
    pointRightParentheseLabel.setText(")");
    add(pointRightParentheseLabel);
    pointRightParentheseLabel.setBounds(157, 1, 5, 18);
    pointLeftParentheseLabel.setFont(new java.awt.Font("Lucida Sans", 1, 10));
    pointLeftParentheseLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    pointLeftParentheseLabel.setText("(");
    add(pointLeftParentheseLabel);
    pointLeftParentheseLabel.setBounds(18, 1, 5, 18);
    pointCommaLabel.setFont(new java.awt.Font("Lucida Sans", 1, 10));
    pointCommaLabel.setHorizontalAlignment(SwingConstants.CENTER);
    pointCommaLabel.setText(",");
    add(pointCommaLabel);
    pointCommaLabel.setBounds(88, 1, 5, 18);
  }//GEN-END:initComponents

  private void xFieldFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_xFieldFocusGained
    // The field itself is sent as the new value, so listeners can tell which field took focus.
    firePropertyChange("focusField", null, xField);
  }//GEN-LAST:event_xFieldFocusGained

  private void yFieldFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_yFieldFocusGained
    firePropertyChange("focusField", null, yField);
  }//GEN-LAST:event_yFieldFocusGained

  private void xFieldMouseExited(MouseEvent evt) {//GEN-FIRST:event_xFieldMouseExited
    // Leaving the x field is reported only while its content has no error.
    if (!xField.hasError()){
      firePropertyChange("leavingXField", null, null);
    }
  }//GEN-LAST:event_xFieldMouseExited

  private void yFieldMouseExited(MouseEvent evt) {//GEN-FIRST:event_yFieldMouseExited
    // Leaving the y field is reported with no error check.
    firePropertyChange("leavingYField", null, null);
  }//GEN-LAST:event_yFieldMouseExited

  private void xFieldKeyTyped(KeyEvent evt) {//GEN-FIRST:event_xFieldKeyTyped
    // Fired for every typed key, with no old or new value attached.
    firePropertyChange("xFieldKeyTyped", null, null);

  }//GEN-LAST:event_xFieldKeyTyped

}
