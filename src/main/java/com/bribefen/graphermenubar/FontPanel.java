package com.bribefen.graphermenubar;

import com.bribefen.functionfield.IntField;

import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.GridLayout;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * @name FontPanel
 * <h2>The panel of GrapherMenuBar's "Choose font" dialog: the font family, the style and
 * the size of the axes titles.  getFont returns the font chosen in the panel.</h2>
 */
public class FontPanel extends JPanel {

  private Font fontMedium = new Font("Lucida Sans", Font.PLAIN, 12);
  // in the order of Font.PLAIN, Font.BOLD, Font.ITALIC and Font.BOLD + Font.ITALIC:
  private String[] fontStyles = {"Plain", "Bold", "Italic", "Bold italic"};
  private JLabel fontFamilyLabel;
  private JLabel fontStyleLabel;
  private JLabel fontSizeLabel;
  private JComboBox fontFamilyBox;
  private JComboBox fontStyleBox;
  private IntField fontSizeField;

  /** Creates new form FontPanel */
  public FontPanel() {
    initComponents();
  }

  /** This method is called from within the constructor to
   *  initialize the form.
   */
  private void initComponents() {
    fontFamilyLabel = new JLabel();
    fontStyleLabel = new JLabel();
    fontSizeLabel = new JLabel();
    fontFamilyBox = new JComboBox(GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames());
    fontStyleBox = new JComboBox(fontStyles);
    fontSizeField = new IntField();

    setLayout(new GridLayout(3, 2, 5, 5));

    fontFamilyLabel.setFont(fontMedium);
    fontFamilyLabel.setText("Font");
    add(fontFamilyLabel);
    add(fontFamilyBox);

    fontStyleLabel.setFont(fontMedium);
    fontStyleLabel.setText("Style");
    add(fontStyleLabel);
    add(fontStyleBox);

    fontSizeLabel.setFont(fontMedium);
    fontSizeLabel.setText("Size");
    add(fontSizeLabel);
    fontSizeField.setColumns(4);
    add(fontSizeField);
  }

  /**
   * Shows a font in the panel.
   * @param currentFont the font to show.
   */
  public void setCurrentFont(Font currentFont) {
    fontFamilyBox.setSelectedItem(currentFont.getFamily());
    fontStyleBox.setSelectedIndex(currentFont.getStyle());
    fontSizeField.setText("" + currentFont.getSize());
  }

  /**
   * Returns the font chosen in the panel, at the size typed in the size field.
   * @return the chosen font.
   */
  @Override
  public Font getFont() {
    // the look and feel asks for the panel's own font while the panel is being created:
    if (fontFamilyBox == null) {
      return super.getFont();
    }
    return new Font((String) fontFamilyBox.getSelectedItem(), fontStyleBox.getSelectedIndex(), fontSizeField.getIntVal());
  }

  /**
   * Returns the field of the font size.
   * @return the font size field.
   */
  public IntField getFontSizeField() {
    return fontSizeField;
  }

  /**
   * Puts the normal background back on the font size field.
   */
  public void clearBackground() {
    fontSizeField.setBackground(fontSizeField.getBackgroundColor());
  }
}
